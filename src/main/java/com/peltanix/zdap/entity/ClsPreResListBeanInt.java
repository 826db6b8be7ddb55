/*
 * Declares what a row reads: title, class names, time, status text and status code.
 */
package com.peltanix.zdap.entity;

public interface ClsPreResListBeanInt extends BaseListBeanInt {
    public String getTitle();

    public String getClsName();

    public String getClsTime();

    public String getStatuStr();

    public int getStatus();



}
