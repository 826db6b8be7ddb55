/*
 * Declares the accessors an option exposes: id, name and option text, plus settable flags for
 * correctness, current status and answer result status.
 */
package com.peltanix.zdap.zyw.entity;

public interface QuestionOptionsBeanInt {

    long getId();
    String getName();
    String getOpText();

    /**
     * 是否是正确的：是，不是
     */
    boolean isRight();
    void setRight(boolean right);

    /**
     * 当前 tag 状态
     */
    int getStatus();
    void setStatus(int status);


    /**
     * 题目的结果状态
     */
    int getAnswerResultStatus();
    void setAnswerResultStatus(int status);
}
