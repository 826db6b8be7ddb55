/*
 * Holds two int type markers and a CasePrevBeanOut payload, shaped like HtmlJson1 and HtmlJson3
 * but without the LoginData part. data stays null until setData is called.
 */
package com.peltanix.zdap.zyw.entity;

public class HtmlJson5 {

    private int appType;
    private int citeType;
    private CasePrevBeanOut data;

    public CasePrevBeanOut getData() {
        return data;
    }

    public void setData(CasePrevBeanOut data) {
        this.data = data;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getCiteType() {
        return citeType;
    }

    public void setCiteType(int citeType) {
        this.citeType = citeType;
    }
}
