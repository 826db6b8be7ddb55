/*
 * Serializable id and name pair with a Seleted flag. The flag can be set but has no getter here,
 * so it is read only from outside the class.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

public class TreeSeletedInfo implements Serializable {
    private long Id;
    private String Name;
    private boolean Seleted;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setSeleted(boolean Seleted) {
        this.Seleted = Seleted;
    }
}
