/*
 * Models a paged response for a two-level classification. The outer envelope holds a record count,
 * a count, a page count, a page index, a page size, a code and a message, plus a list of
 * categories. Each category has its own list of item details with an id, a name, a sort value, a
 * quantity and a creation time. The outer class and both nested classes implement Serializable, so
 * a whole tree can be written with Java serialization. Each item also carries a selection flag
 * that is not part of the payload sample and changes only through setSeleted.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class ClassifyBean implements Serializable {


    /**
     * RecordCount : 0
     * Count : 0
     * PageCount : 0
     * PageIndex : 0
     * PageSize : 0
     * Code : 0
     * Msg : null
     * Data : [{"Id":1,"Name":"名称","Sort":1001,"CreateTime":"2019-01-01 11:12:35","ItemDetail":[{"Id":1,"Name":"名称","Sort":1001,"Quantity":1001,"CreateTime":"2019-01-01 11:12:35"}]}]
     */
    private int RecordCount;
    private int Count;
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int Code;
    /**
     * Typed Object to match the null in the sample. For the tree to serialize, whatever object
     * this holds must itself be Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private Object Msg;
    /**
     * For serialization to succeed, both the List implementation and its elements must be
     * serializable; stays null until set.
     */
    private List<DataBean> Data;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public Object getMsg() {
        return Msg;
    }

    public void setMsg(Object msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One category; it implements Serializable too, because a non-serializable element in Data
     * would make serializing the outer object fail.
     */
    public static class DataBean implements Serializable {
        /**
         * Id : 1
         * Name : 名称
         * Sort : 1001
         * CreateTime : 2019-01-01 11:12:35
         * ItemDetail : [{"Id":1,"Name":"名称","Sort":1001,"Quantity":1001,"CreateTime":"2019-01-01 11:12:35"}]
         */

        private long Id;
        private String Name;
        /**
         * Sort values such as 1001 are only stored; this class applies no ordering to Data or
         * ItemDetail.
         */
        private int Sort;
        private String CreateTime;
        /**
         * Not among the sample keys; an int code with no meaning assigned here that stays 0 unless
         * set.
         */
        private int LayoutType;
        private List<ItemDetailBean> ItemDetail;

        public int getLayoutType() {
            return LayoutType;
        }

        public void setLayoutType(int layoutType) {
            LayoutType = layoutType;
        }

        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public void setItemDetail(List<ItemDetailBean> itemDetail) {
            ItemDetail = itemDetail;
        }

        /**
         * One item inside a category, with a Quantity count beside its Sort value; it is
         * Serializable for the same reason as its parent.
         */
        public static class ItemDetailBean implements Serializable {
            /**
             * Id : 1
             * Name : 名称
             * Sort : 1001
             * Quantity : 1001
             * CreateTime : 2019-01-01 11:12:35
             */
            private long Id;
            private String Name;
            private int Sort;
            private int Quantity;
            private String CreateTime;

            /**
             * Not among the sample keys; stays false until setSeleted is called, and its accessors
             * keep the spelling seleted.
             */
            private boolean seleted;

            public boolean isSeleted() {
                return seleted;
            }

            public void setSeleted(boolean seleted) {
                this.seleted = seleted;
            }

            public long getId() {
                return Id;
            }

            public void setId(long id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int quantity) {
                Quantity = quantity;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }
        }
    }
}
