/*
 * Interface for student records that exposes a number, a name, a numeric status with its text
 * form, and a boolean read through isIsViewCouPreview.
 */
package com.peltanix.zdap.entity;

public interface StuRecBeanInt {
    String getStuNo();

    String getName();

    int getStatus();

    String getStatusStr();

    boolean isIsViewCouPreview();
}
