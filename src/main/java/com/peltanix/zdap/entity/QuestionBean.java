/*
 * Holds a question's name and a selection flag, both with getters only.
 */
package com.peltanix.zdap.entity;

public class QuestionBean {
    private String Name;
    private boolean isSeletor;

    public String getName() {
        return Name;
    }

    public boolean isSeletor() {
        return isSeletor;
    }
}
