/*
 * Declares what a preparation list reads from an entry; getClassList returns
 * ClsPrepareManagerItemBean's nested class type, which every implementation must use.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public interface ClsPrepareManagerListBeanInt extends BaseListBeanInt {
    public String getTitle();

    public String getClsName();

    public String getClsTime();

    public String getTip();

    public String getStatuStr();

    public int getStatus();

    public long getId();

    public long getCoursePrepareId();

    public String getCoursePreviewName();

    public List<ClsPrepareManagerItemBean.ClassListBean> getClassList();




}
