/*
 * Parses a list of selectable items. Each item has an id, a name, a selected flag from the server,
 * and a nested list of levels, each with its own id and name. DataBean and LevslsBean implement
 * Serializable, so a row together with its levels can be put into an Intent or Bundle; XZSListBean
 * itself does not implement it.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class XZSListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private long Id;
        /**
         * IsSelected comes only from the payload. There is no setter, so a selection cannot be
         * changed through this class.
         */
        private boolean IsSelected;
        /**
         * Levsls is null when the payload has no such key, so check it before iterating.
         */
        private List<LevslsBean> Levsls;
        private String Name;

        public long getId() {
            return Id;
        }

        public boolean isIsSelected() {
            return IsSelected;
        }

        public List<LevslsBean> getLevsls() {
            return Levsls;
        }

        public String getName() {
            return Name;
        }

        public static class LevslsBean implements Serializable {
            private long Id;
            private String Name;

            public long getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
