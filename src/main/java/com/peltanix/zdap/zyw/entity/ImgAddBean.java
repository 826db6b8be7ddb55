/*
 * Holds one image entry: a URL, a name, a list of untyped image items and a network flag, all
 * read-only because no code here sets them.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class ImgAddBean {
    private String ImgUrl;
    private List<Object> Imgs;
    private String Name;
    private boolean isNet;

    public String getImgUrl() {
        return ImgUrl;
    }

    public List<Object> getImgs() {
        return Imgs;
    }

    public String getName() {
        return Name;
    }

    public boolean isNet() {
        return isNet;
    }
}
