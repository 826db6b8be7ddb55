/*
 * Event object holding one position name string, supplied through the only constructor and
 * replaceable later through its setter.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 国家  EventBus 对象
 */
public class BoolBean8 {

    private String postionName;

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public BoolBean8(String postionName) {
        this.postionName = postionName;
    }
}
