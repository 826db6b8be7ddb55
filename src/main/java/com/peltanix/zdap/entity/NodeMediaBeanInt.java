package com.peltanix.zdap.entity;

/**
 * A file node (courseware, video, teaching plan, case) under a section of the course tree.
 */
public interface NodeMediaBeanInt {

    String getFileName();

    String getFileUrl();

    int getFileType();

    boolean isIsFile();

    /**
     * IsExistSkillPoint starts with a capital letter, unlike the other methods. Implementations
     * must use this exact name.
     */
    boolean IsExistSkillPoint();
}
