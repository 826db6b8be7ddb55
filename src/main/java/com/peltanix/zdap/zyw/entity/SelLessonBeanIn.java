/*
 * Holds four values that callers set: a course id, an int course source code, an order id and an
 * effective date string.
 */
package com.peltanix.zdap.zyw.entity;

public class SelLessonBeanIn {

    private long CourseId;
    private int CourseSource;
    private long OrderId;
    /**
     * EffectiveDate is an unparsed String and stays null until it is set.
     */
    private String EffectiveDate;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public int getCourseSource() {
        return CourseSource;
    }

    public void setCourseSource(int CourseSource) {
        this.CourseSource = CourseSource;
    }

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long OrderId) {
        this.OrderId = OrderId;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String EffectiveDate) {
        this.EffectiveDate = EffectiveDate;
    }
}
