/*
 * Payload of items plus a login type, filled through setters only. Each ItemsBean carries a
 * category, quantity, source and target id exactly as the caller sets them. No getters exist in
 * either class.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class AliPayBean {
    private List<ItemsBean> Items;
    private int LoginType;

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public void setLoginType(int LoginType) {
        this.LoginType = LoginType;
    }

    /**
     * Nothing here checks ranges, so zero or negative quantities and ids are kept as given.
     */
    public static class ItemsBean {
        private int Category;
        private int Quantity;
        private int Source;
        private long TargetId;

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public void setQuantity(int Quantity) {
            this.Quantity = Quantity;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public void setTargetId(long TargetId) {
            this.TargetId = TargetId;
        }
    }
}
