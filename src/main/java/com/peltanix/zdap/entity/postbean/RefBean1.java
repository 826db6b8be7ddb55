package com.peltanix.zdap.entity.postbean;

/**
 * 随机训练  考核选择退出-界面刷新为 未完成
 */
public class RefBean1 {
}
