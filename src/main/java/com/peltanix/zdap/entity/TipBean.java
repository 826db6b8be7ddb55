/*
 * Holds a tip result: a wrapper with Data, Code and Msg, where Data carries a Details text and an
 * ImgUrl string, all stored and returned exactly as set.
 */
package com.peltanix.zdap.entity;

/**
 * 提示
 */
public class TipBean {

    /**
     * Null until setData is called, so reading Details or ImgUrl needs a null check on Data first.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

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

    public static class DataBean {

        private String Details;
        /**
         * Kept as a plain String; no format is checked here.
         */
        private String ImgUrl;

        public String getDetails() {
            return Details;
        }

        public void setDetails(String Details) {
            this.Details = Details;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
