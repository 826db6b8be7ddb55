/*
 * Response envelope with an int Code, a Msg string and a boolean Data result; the capitalized
 * field names mirror the keys in the sample comment.
 */
package com.peltanix.zdap.entity;

public class BindWechatBean {
    /**
    "Code": 0,
    "Msg": "",
    "Data": false
    * */

    private int Code;
    private String Msg;
    private boolean Data;

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }
}
