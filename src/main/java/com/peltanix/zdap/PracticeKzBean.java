/*
 * Holds a response made of an integer code, a string message and a list of file entries. Each
 * entry has a long id, a sort value, a URL, a file name and two integer type codes. Getters and
 * setters copy values in and out without any check, so null lists or strings are stored and
 * returned as they are.
 */
package com.peltanix.zdap;

import java.util.List;

/**
 * 试卷带看的条目数据
 */
public class PracticeKzBean {

    private int Code;
    private String Msg;
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private long Id;
        /**
         * Sort only carries an ordering value; nothing in this class orders the list by it.
         */
        private int Sort;
        private String Url;
        private String FileName;
        /**
         * FileType and ResourseType are plain ints with no range checks here, so any value
         * received is stored unchanged.
         */
        private int FileType;
        private int ResourseType;

        public int getResourseType() {
            return ResourseType;
        }

        public void setResourseType(int resourseType) {
            ResourseType = resourseType;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public int getFileType() {
            return FileType;
        }

        public void setFileType(int fileType) {
            FileType = fileType;
        }
    }
}
