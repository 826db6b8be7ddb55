package com.peltanix.zdap.entity;

/**
 * Row contract for the lists built from ClsAftStuItemBean. getClsTime and getStatuStr may return
 * null.
 */
public interface ClsAfterStuListBeanInt extends BaseListBeanInt {
    public String getTitle();

    public String getClsName();

    public String getTip();

    public String getClsTime();

    public String getStatuStr();

    public int getStatus();

    public long getId();



}
