/*
 * A mutable pair of mobile phone and school strings, each with a getter and setter and null until
 * set.
 */
package com.peltanix.zdap.entity;

public class SxUserBean {
    private String MobilePhone;
    private String School;

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public String getSchool() {
        return School;
    }

    public void setSchool(String School) {
        this.School = School;
    }
}
