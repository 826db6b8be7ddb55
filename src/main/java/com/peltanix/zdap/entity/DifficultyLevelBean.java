/*
 * Holds one difficulty choice: a display name, an index and a selection flag. Only the flag can
 * change after construction, through setSeleted.
 */
package com.peltanix.zdap.entity;

/**
 * A difficulty level (1 to 5 stars) offered by the question filter popups.
 */
public class DifficultyLevelBean {

    private String difficultyLevelName;
    private int difficultyLevelIndex;
    private boolean isSeleted;

    /**
     * All three values come from the caller, and nothing checks that the index lies within the
     * star range.
     */
    public DifficultyLevelBean(String difficultyLevelName, int difficultyLevelIndex, boolean isSeleted) {
        this.difficultyLevelName = difficultyLevelName;
        this.difficultyLevelIndex = difficultyLevelIndex;
        this.isSeleted = isSeleted;
    }

    public String getDifficultyLevelName() {
        return difficultyLevelName;
    }

    public int getDifficultyLevelIndex() {
        return difficultyLevelIndex;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }
}
