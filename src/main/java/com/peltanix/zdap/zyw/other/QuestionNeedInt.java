/*
 * Exposes a read-write integer status plus a name, a text and a correctness flag.
 */
package com.peltanix.zdap.zyw.other;

public interface QuestionNeedInt {
    int getStatus();

    void setStatus(int yes);

    String getName();

    String getText();

    boolean isRight();
}
