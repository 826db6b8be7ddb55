/*
 * Holds one log entry: an id, a content string and a creation time kept as the raw timestamp
 * string seen in the sample. Plain getters and setters pass each value through unchanged.
 */
package com.peltanix.zdap.zyw.entity;

public class OperatorLogBeanOut {

    /**
     * Id : 1
     * Content : string
     * CreateTime : 2019-11-23T17:11:57.430273+08:00
     */

    private long Id;
    private String Content;
    /**
     * Stored as text with its offset included, so any date handling is left to the caller.
     */
    private String CreateTime;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
