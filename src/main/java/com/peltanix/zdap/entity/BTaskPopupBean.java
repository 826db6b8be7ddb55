/*
 * Holds the filter popup's reply: Data carries an industry list and a direction list. The rows of
 * both lists implement BTaskPopupInterface, so the popup can show either list the same way.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class BTaskPopupBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<IndustryListBean> IndustryList;
        private List<SxListBean> SxList;

        public List<IndustryListBean> getIndustryList() {
            return IndustryList;
        }

        public List<SxListBean> getSxList() {
            return SxList;
        }

        /**
         * An industry row gives the popup its Id and Name. getCourseName returns null, which makes
         * it a plain option, and getParametersType is fixed at 0.
         */
        public static class IndustryListBean implements BTaskPopupInterface {
            private String Name;
            private long Id;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public long getId() {
                return Id;
            }

            @Override
            public String getCourseName() {
                return null;
            }

            @Override
            public int getParametersType() {
                return 0;
            }
        }

        /** A direction row: the same Name and Id as an industry row, a type of its own for BTaskPopup's listener. */
        public static class SxListBean extends IndustryListBean {
        }
    }
}
