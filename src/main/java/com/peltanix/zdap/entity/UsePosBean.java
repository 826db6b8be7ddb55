/*
 * Serializable list of position id and name pairs held in Data. The list and each entry's id can
 * be replaced, while PositionName has only a getter.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class UsePosBean implements Serializable {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * DataBean is Serializable as well; without that, serializing the outer object would fail on
     * the first entry.
     */
    public static class DataBean implements Serializable {
        private long PositionId;
        private String PositionName;

        public long getPositionId() {
            return PositionId;
        }

        public void setPositionId(long PositionId) {
            this.PositionId = PositionId;
        }

        public String getPositionName() {
            return PositionName;
        }
    }
}
