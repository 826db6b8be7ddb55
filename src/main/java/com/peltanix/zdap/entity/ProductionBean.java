/*
 * Holds a status Code, a Msg and one DataBean describing a product. The product carries an id, an
 * image string, a name, short and full descriptions, prices, an active flag, a sale status, a
 * regular-sale time and price, and a list of ItemDetailBean entries. Each entry points from the
 * product to a target by id and name. Data is a single object rather than a list, so each response
 * holds one product. Several DataBean fields are typed Object; they are only stored and returned,
 * never read as a concrete type here.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ProductionBean {

    /**
     * Null until setData runs; callers must check it before reading product fields.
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

    public static class DataBean {

        private long Id;
        private String Img;
        private String Name;
        private String ShortDesc;
        private String FullDesc;
        /**
         * Price, OldPrice and RegularSalePrice are doubles with no rounding here, so a caller
         * summing 0.1 and 0.2 gets 0.30000000000000004 rather than 0.3.
         */
        private double Price;
        private double OldPrice;
        /**
         * Read through isIsActive, which keeps the Is prefix of the field name; defaults to false
         * until set.
         */
        private boolean IsActive;
        /**
         * Remark, Category and RegularSaleTime are declared Object, so a caller must cast or
         * inspect them; this class puts no type on them.
         */
        private Object Remark;
        private Object Category;
        private int SaleStatus;
        private Object RegularSaleTime;
        private double RegularSalePrice;
        /**
         * Null until set; getItemDetail returns the stored list itself, so edits through it change
         * this product.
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

        public Object getCategory() {
            return Category;
        }

        public void setCategory(Object Category) {
            this.Category = Category;
        }

        public int getSaleStatus() {
            return SaleStatus;
        }

        public void setSaleStatus(int SaleStatus) {
            this.SaleStatus = SaleStatus;
        }

        public Object getRegularSaleTime() {
            return RegularSaleTime;
        }

        public void setRegularSaleTime(Object RegularSaleTime) {
            this.RegularSaleTime = RegularSaleTime;
        }

        public double getRegularSalePrice() {
            return RegularSalePrice;
        }

        public void setRegularSalePrice(double RegularSalePrice) {
            this.RegularSalePrice = RegularSalePrice;
        }

        public List<ItemDetailBean> getItemDetail() {
            return ItemDetail;
        }

        public void setItemDetail(List<ItemDetailBean> ItemDetail) {
            this.ItemDetail = ItemDetail;
        }

        /**
         * Each entry links back through ProductId and names a target by TargetId and TargetName.
         * Its Category is an int, unlike the Object-typed Category of DataBean, so the two values
         * are not interchangeable.
         */
        public static class ItemDetailBean {

            private long Id;
            private long ProductId;
            private int Category;
            private long TargetId;
            private String TargetName;
            /**
             * Plain int code, stored and returned unchanged; defaults to 0.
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
