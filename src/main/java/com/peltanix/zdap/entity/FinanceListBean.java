/*
 * Holds a list of rows that each carry only a Title string, taken from the reply's Data array.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class FinanceListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Title;

        public String getTitle() {
            return Title;
        }
    }
}
