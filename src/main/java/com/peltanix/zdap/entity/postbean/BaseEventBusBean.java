/*
 * Generic event holder pairing a payload of any type with a flag; data starts null and isPost
 * false.
 */
package com.peltanix.zdap.entity.postbean;

public class BaseEventBusBean<T> {
    T data;
    private boolean isPost;

    public BaseEventBusBean(){

    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }
}
