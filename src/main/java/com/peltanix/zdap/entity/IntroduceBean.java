/*
 * Models a list of product references, each a ProductId and an int ProductType; no value here is
 * checked or interpreted.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class IntroduceBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long ProductId;
        private int ProductType;

        public long getProductId() {
            return ProductId;
        }

        public int getProductType() {
            return ProductType;
        }
    }
}
