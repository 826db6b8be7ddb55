/*
 * Response wrapper for one product's detail. It holds a status Code, a String Msg, and a DataBean
 * with image, name, short and full descriptions, current and old price, active flag, category and
 * sale status. The DataBean also carries a scheduled sale time and price, and a list of
 * ItemDetailBean entries naming linked target records. The wrapper and both nested classes
 * implement Serializable, so the whole tree can travel in an Intent or Bundle or through Java
 * serialization, as long as every value inside is serializable too.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class ShopDetailBean implements Serializable {

    /**
     * DataBean implements Serializable, so this field is written out together with the wrapper.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean implements Serializable{

        private long Id;
        private String Img;
        private String Name;
        private String ShortDesc;
        private String FullDesc;
        /**
         * Price, OldPrice and RegularSalePrice are three independent doubles; nothing here chooses
         * among them, so deciding which to show is left to callers.
         */
        private double Price;
        private double OldPrice;
        private boolean IsActive;
        /**
         * Typed as Object. Java serialization of this bean throws NotSerializableException at
         * write time if it holds a value whose class isn't Serializable.
         */
        private Object Remark;
        private String Category;
        /**
         * Integer code with no values defined here; 0 when unset.
         */
        private int SaleStatus;
        /**
         * Stored as text and never parsed in this class, so its format is whatever the source
         * supplies.
         */
        private String RegularSaleTime;
        private double RegularSalePrice;
        /**
         * Declared as java.util.List, which is not itself Serializable. It serializes only if the
         * runtime list class is, as ArrayList is.
         */
        private List<ItemDetailBean> ItemDetail;

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getShortDesc() {
            return ShortDesc;
        }

        public void setShortDesc(String ShortDesc) {
            this.ShortDesc = ShortDesc;
        }

        public String getFullDesc() {
            return FullDesc;
        }

        public void setFullDesc(String FullDesc) {
            this.FullDesc = FullDesc;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getOldPrice() {
            return OldPrice;
        }

        public void setOldPrice(double OldPrice) {
            this.OldPrice = OldPrice;
        }

        public boolean isIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        public int getSaleStatus() {
            return SaleStatus;
        }

        public void setSaleStatus(int SaleStatus) {
            this.SaleStatus = SaleStatus;
        }

        public String getRegularSaleTime() {
            return RegularSaleTime;
        }

        public void setRegularSaleTime(String RegularSaleTime) {
            this.RegularSaleTime = RegularSaleTime;
        }

        public double getRegularSalePrice() {
            return RegularSalePrice;
        }

        public void setRegularSalePrice(double RegularSalePrice) {
            this.RegularSalePrice = RegularSalePrice;
        }

        /**
         * Returns the stored reference directly, so changes through it affect this bean; null when
         * unset.
         */
        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public void setItemDetail(List<ItemDetailBean> ItemDetail) {
            this.ItemDetail = ItemDetail;
        }

        /**
         * One linked entry of the product. ProductId and TargetId are separate long ids,
         * TargetName is the display text, and Category and Source are integer codes; all stay
         * Serializable with the parent.
         */
        public static class ItemDetailBean implements Serializable{

            private long Id;
            private long ProductId;
            /**
             * An int here while the outer DataBean's Category is a String; the two are separate
             * fields and never converted between.
             */
            private int Category;
            private long TargetId;
            private String TargetName;
            /**
             * Integer code with no values defined in this class; 0 when unset.
             */
            private int Source;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public long getProductId() {
                return ProductId;
            }

            public void setProductId(long ProductId) {
                this.ProductId = ProductId;
            }

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public long getTargetId() {
                return TargetId;
            }

            public void setTargetId(long TargetId) {
                this.TargetId = TargetId;
            }

            public String getTargetName() {
                return TargetName;
            }

            public void setTargetName(String TargetName) {
                this.TargetName = TargetName;
            }

            public int getSource() {
                return Source;
            }

            public void setSource(int Source) {
                this.Source = Source;
            }
        }
    }
}
