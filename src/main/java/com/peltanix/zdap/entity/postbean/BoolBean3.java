/*
 * Event object holding one position name string, supplied through the only constructor and
 * replaceable later through its setter.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 新手教学首页  EventBus 对象
 */
public class BoolBean3 {

    private String postionName;

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public BoolBean3(String postionName) {
        this.postionName = postionName;
    }
}
