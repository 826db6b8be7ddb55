/*
 * Wraps a list of entries that each carry only a name, read through getData().
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class MineClassBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
