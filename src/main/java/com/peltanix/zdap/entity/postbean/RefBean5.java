package com.peltanix.zdap.entity.postbean;

/**
 * 随机训练  二级界面退出-界面刷新为 未完成
 */
public class RefBean5 {
}
