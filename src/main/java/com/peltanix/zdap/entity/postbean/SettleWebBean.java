package com.peltanix.zdap.entity.postbean;

/**
 * Sticky event for the settle-accounts page: the picked day and position (the name is absent when
 * posted from the settle path of DutyCartoonPopup1).
 */
public class SettleWebBean {

    private String positionName;
    private String date;
    private long positionId;

    public SettleWebBean(String positionName, String date, long positionId) {
        this.positionName = positionName;
        this.date = date;
        this.positionId = positionId;
    }

    /**
     * positionName stays null here, so getPositionName returns null for beans built this way.
     */
    public SettleWebBean(String date, long positionId) {
        this.date = date;
        this.positionId = positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getDate() {
        return date;
    }

    public long getPositionId() {
        return positionId;
    }
}
