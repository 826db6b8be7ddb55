/*
 * Declares the ids, title, creation time, remark, preview name and two boolean checks that a list
 * reads from each preparation entry.
 */
package com.peltanix.zdap.entity;

public interface ClsPrepareManagerStuListBeanInt extends BaseListBeanInt {
    public long getId();

    public long getCoursePrepareId();

    public long getCoursePreviewId();

    public String getTitle();

    public String getCreatTime();

    public String getRemark();

    public long getCourseId();

    public String getCoursePreviewName();

    public boolean IsViewCouPreview();

    public boolean isRemark();

}
