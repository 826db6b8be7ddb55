/*
 * Generic payload-plus-flag holder with the same fields as BaseEventBusBean but a distinct class,
 * so the two are told apart by type.
 */
package com.peltanix.zdap.entity.postbean;

public class BaseEventBusBean1<T> {
    T data;
    private boolean isPost;

    public BaseEventBusBean1(){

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
