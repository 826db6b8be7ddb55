/*
 * A write-only request with a group id, a list of class ids, an int module type, and IsSubmit held
 * as an int rather than a boolean.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class SendStaticBeanIn {
    private List<Long> ClassIds;
    private long GroupId;
    private int IsSubmit;
    private int ModuleType;

    public void setClassIds(List<Long> ClassIds) {
        this.ClassIds = ClassIds;
    }

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public void setIsSubmit(int IsSubmit) {
        this.IsSubmit = IsSubmit;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }
}
