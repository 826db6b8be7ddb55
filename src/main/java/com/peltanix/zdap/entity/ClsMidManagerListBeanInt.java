package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Row contract shared by ClsMidTeaListBean.DataBean and ClsMidManagerItemBean. getClassList1 may
 * be null, and setTeachCourseStatus may have no effect.
 */
public interface ClsMidManagerListBeanInt extends BaseListBeanInt {
    public String getTitle();

    public String getClsName();

    public List<ClsMidTeaListBean.DataBean.ClassListBean> getClassList1();

    public String getClsTime();

    public String getStatuStr();

    public int getStatus();

    public long getId();

    public long getCoursePrepareId();

    public void setTeachCourseStatus(int teachCourseStatus);
}
