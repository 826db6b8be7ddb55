/*
 * Plain holder pairing a Name and QuesType with two long counts, Count and SelCount, each with a
 * getter and setter and no checks, so any value, negatives included, is stored as given.
 */
package com.peltanix.zdap.zyw.entity;

public class StrAndIntBean {
    private long Count;
    private String Name;
    private int QuesType;
    private long SelCount;

    public long getCount() {
        return Count;
    }

    public void setCount(long Count) {
        this.Count = Count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getQuesType() {
        return QuesType;
    }

    public void setQuesType(int QuesType) {
        this.QuesType = QuesType;
    }

    public long getSelCount() {
        return SelCount;
    }

    public void setSelCount(long SelCount) {
        this.SelCount = SelCount;
    }
}
