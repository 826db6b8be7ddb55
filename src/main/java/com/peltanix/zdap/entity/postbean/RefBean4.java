package com.peltanix.zdap.entity.postbean;

/**
 * 新手教学  二级界面退出-界面刷新为 未完成
 */
public class RefBean4 {
}
