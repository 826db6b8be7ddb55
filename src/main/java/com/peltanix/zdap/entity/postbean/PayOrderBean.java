/*
 * Event object wrapping one ShopDetailBean.DataBean; the constructor stores the reference it is
 * given, not a copy, and the getter hands back that same object.
 */
package com.peltanix.zdap.entity.postbean;

import com.peltanix.zdap.entity.ShopDetailBean;

/**
 * 首页跳转收银台 EventBus 对象
 */
public class PayOrderBean {

    private ShopDetailBean.DataBean shopDetailBean;

    public ShopDetailBean.DataBean getShopDetailBean() {
        return shopDetailBean;
    }

    public void setShopDetailBean(ShopDetailBean.DataBean shopDetailBean) {
        this.shopDetailBean = shopDetailBean;
    }

    public PayOrderBean(ShopDetailBean.DataBean shopDetailBean) {
        this.shopDetailBean = shopDetailBean;
    }
}
