/*
 * Event object with the same two flags as CashierCollectBackBean but a separate type; the
 * no-argument constructor leaves both false, the one-argument form sets isHomeCome only, and the
 * two-argument form sets both.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 收获退出到首页 EventBus 对象
 */
public class CashierCollectBean {

    private boolean isHomeCome;
    private boolean isPay;

    public boolean isHomeCome() {
        return isHomeCome;
    }

    public void setHomeCome(boolean homeCome) {
        isHomeCome = homeCome;
    }

    public CashierCollectBean() {
    }

    public CashierCollectBean(boolean homeCome) {
        isHomeCome = homeCome;
    }

    public CashierCollectBean(boolean homeCome, boolean pay) {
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
