/*
 * Implementers must expose a long id, a name and an int, read-only.
 */
package com.peltanix.zdap.zyw.entity;

//班级列表基础接口
public interface ClsBeanInt {
    long getClsId();
    String getName();
    int getStuNo();
}
