/*
 * Event object carrying two flags, with no no-argument constructor; the one-argument form sets
 * isHomeCome and leaves isPay false, while the two-argument form sets both.
 */
package com.peltanix.zdap.entity.postbean;

/**
 * 考核成绩首页 EventBus 对象
 */
public class BoolBean1 {
    private boolean isHomeCome;
    private boolean isPay;

    public boolean isHomeCome() {
        return isHomeCome;
    }

    public void setHomeCome(boolean homeCome) {
        isHomeCome = homeCome;
    }

    public BoolBean1(boolean homeCome) {
        isHomeCome = homeCome;
    }


    public BoolBean1(boolean homeCome, boolean pay) {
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
