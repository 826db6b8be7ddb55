package com.peltanix.zdap.entity.postbean;

/**
 * 考核按钮-modealapha 考核成绩退出-界面刷新为 未完成
 */
public class RefBean3 {
}
