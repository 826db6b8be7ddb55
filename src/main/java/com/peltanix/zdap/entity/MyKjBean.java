/*
 * Wraps one page of file entries, each a file name with an integer file type, plus PageCount
 * giving the total number of pages.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class MyKjBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private String FileName;
        private int FilesType;

        public String getFileName() {
            return FileName;
        }

        public int getFilesType() {
            return FilesType;
        }
    }
}
