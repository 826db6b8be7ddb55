/*
 * Holds one list of filter type names as strings, with a getter and setter and nothing else.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class ShaiXuanSXEntity {

    private List<String> sxTypeNames;

    public List<String> getSxTypeNames() {
        return sxTypeNames;
    }

    public void setSxTypeNames(List<String> sxTypeNames) {
        this.sxTypeNames = sxTypeNames;
    }
}
