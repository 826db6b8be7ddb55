/*
 * Contract for a grouped item that exposes its child entries, whose selection flag and sort order
 * can be both read and set.
 */
package com.peltanix.zdap.other;

import java.util.List;

/*
* 初始化试题标题和对应的列表接口
* */
public interface TextCardInt {
    List<? extends CardContentInt> getChildQuestions();//得到题目下的试题
    interface CardContentInt{
        boolean isSel();
        int getSort();
        void setSort(int sort);
        int getQuestionType();//得到试题类型
        void setSel(boolean sel);
        int getQuestionAnswerStatus();//得到试题作答状态
        String getName();

    }
}
