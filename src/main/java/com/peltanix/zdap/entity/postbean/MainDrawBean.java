package com.peltanix.zdap.entity.postbean;

/**
 * Event telling MainDrawerActivity which position and day were picked on the duty calendar.
 */
public class MainDrawBean {

    private String postionName;
    private String date;
    private long positionId;

    /**
     * Values are fixed at construction. date stays a String, so receivers parse it themselves.
     */
    public MainDrawBean(String postionName, String date, long positionId) {
        this.postionName = postionName;
        this.date = date;
        this.positionId = positionId;
    }

    public String getPostionName() {
        return postionName;
    }

    public String getDate() {
        return date;
    }

    public long getPositionId() {
        return positionId;
    }
}
