/*
 * Event object holding a long shop id supplied to its only constructor.
 */
package com.peltanix.zdap.entity.postbean;

public class PlayerShopBean {
    private long shopId;

    public PlayerShopBean(long shopId){
        this.shopId = shopId;
    }
}
