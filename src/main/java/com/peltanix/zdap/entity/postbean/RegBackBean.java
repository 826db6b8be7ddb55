/*
 * Carries a single mobile number string that can be read and set.
 */
package com.peltanix.zdap.entity.postbean;

public class RegBackBean {
    private String Mobile;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
