/*
 * Event object with one package-visible flag, isPayBack, which stays false until setPayBack
 * changes it.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 公共的  EventBus 对象
 */
public class PublicBean {

    boolean isPayBack;

    public boolean isPayBack() {
        return isPayBack;
    }

    public void setPayBack(boolean payBack) {
        isPayBack = payBack;
    }
}
