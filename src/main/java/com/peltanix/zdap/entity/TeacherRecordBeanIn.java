/*
 * Write-only holder of a group id, an Ids list, a module type and a question id. It has setters
 * only, so its fields are read only from outside the class, for example when it is serialized.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TeacherRecordBeanIn {
    private long GroupId;
    private List<Long> Ids;
    private int ModuleType;
    private long QuestionId;

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public void setIds(List<Long> Ids) {
        this.Ids = Ids;
    }

    public void setModuleType(int ModuleType) {
        this.ModuleType = ModuleType;
    }

    public void setQuestionId(long QuestionId) {
        this.QuestionId = QuestionId;
    }
}
