/*
 * Event object with two flags, isHomeCome and isPay, both false unless set; three constructors let
 * a caller give neither, only isHomeCome, or both, and setters can change either afterwards.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 点击未付款订单，从收银返回到首页  EventBus 对象
 */
public class CashierCollectBackBean {

    private boolean isHomeCome;
    private boolean isPay;

    public boolean isHomeCome() {
        return isHomeCome;
    }

    public void setHomeCome(boolean homeCome) {
        isHomeCome = homeCome;
    }

    public CashierCollectBackBean(boolean homeCome) {
        isHomeCome = homeCome;
    }

    public CashierCollectBackBean() {
    }

    public CashierCollectBackBean(boolean homeCome, boolean pay) {
        isHomeCome = homeCome;
        isPay = pay;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
