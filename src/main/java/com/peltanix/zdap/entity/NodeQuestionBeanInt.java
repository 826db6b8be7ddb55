package com.peltanix.zdap.entity;

/**
 * The practice-question node under a section of the course tree.
 */
public interface NodeQuestionBeanInt {

    long getSectionId();

    String getSectionName();

    /**
     * IsExistSkillPoint keeps its capitalised name. Implementations must match it exactly.
     */
    boolean IsExistSkillPoint();
}
