/*
 * Declares read-only accessors for an int type code and six content strings, with no setters.
 */
package com.peltanix.zdap.zyw.entity;

public interface MyCourseBeanInt2 {
    int getType();

    String getContent1();

    String getContent2();

    String getContent3();

    String getContent4();

    String getContent5();

    String getContent6();
}
