/*
 * Holds a list of entries that each carry one url string, plus a separate nowImg string. Fields
 * that are not filled read as null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class WebImageBean {
    private List<ListBean> list;
    private String nowImg;

    public List<ListBean> getList() {
        return list;
    }

    public String getNowImg() {
        return nowImg;
    }

    public static class ListBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
