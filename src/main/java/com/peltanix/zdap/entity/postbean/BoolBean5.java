/*
 * Event object holding one position name string, supplied through the only constructor and
 * replaceable later through its setter.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 交卷或者考试提交  EventBus 对象
 */
public class BoolBean5 {
    private String postionName;

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public BoolBean5(String postionName) {
        this.postionName = postionName;
    }
}
