package com.peltanix.zdap.entity.postbean;

/**
 * 倒计时  EventBus 对象
 */
public class CountDownBean {
}
