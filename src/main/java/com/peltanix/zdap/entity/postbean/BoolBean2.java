/*
 * Event object wrapping a single position name string, which the only constructor requires and the
 * setter may later replace.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 提交试卷  EventBus 对象
 */
public class BoolBean2 {
    private String postionName;

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public BoolBean2(String postionName) {
        this.postionName = postionName;
    }
}
