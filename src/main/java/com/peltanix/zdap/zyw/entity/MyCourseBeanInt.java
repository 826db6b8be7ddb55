/*
 * Declares read-only accessors for a course item: an id, type, name, image URL, several text
 * fields, a list of content strings, author, education text, a network flag and class info, with
 * no setters.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public interface MyCourseBeanInt {
    long getId();

    String getType();

    String getName();

    String getImgUrl();

    String getXiti();

    String getKejian();

    String getZhang();

    List<String> getConts();

    String getAuthor();

    String getEdu();

    boolean isNet();

    String getClsInfo();
}
