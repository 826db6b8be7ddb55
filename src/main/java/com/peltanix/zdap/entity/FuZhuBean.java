/*
 * Holds a list of rows that each carry only a Name string. Both levels are Serializable, so Java
 * serialization can write the list as a whole.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class FuZhuBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private String Name;

        public String getName() {
            return Name;
        }
    }
}
