/*
 * Mutable holder for one drill type id string, null until the setter runs.
 */
package com.peltanix.zdap.entity.postbean;

public class DrillBean {

    private String DrillTypeId;

    public String getDrillTypeId() {
        return DrillTypeId;
    }

    public void setDrillTypeId(String DrillTypeId) {
        this.DrillTypeId = DrillTypeId;
    }
}
