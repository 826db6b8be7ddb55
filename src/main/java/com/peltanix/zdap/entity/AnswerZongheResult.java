/*
 * Read-only wrapper around a list of strings, which is null when no data was set.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class AnswerZongheResult {
    private List<String> Data;

    public List<String> getData() {
        return Data;
    }
}
