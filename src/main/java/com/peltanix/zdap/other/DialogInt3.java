/*
 * Single-callback listener whose onUpdateNote hands the implementer one string.
 */
package com.peltanix.zdap.other;

public interface DialogInt3 {
    void onUpdateNote(String s);
}
