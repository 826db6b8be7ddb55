/*
 * Wraps a list of named entries, each with a flow description and a task description, all
 * read-only strings.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class NameListBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String FlowDescription;
        private String Name;
        private String TaskDescription;

        public String getFlowDescription() {
            return FlowDescription;
        }

        public String getName() {
            return Name;
        }

        public String getTaskDescription() {
            return TaskDescription;
        }
    }
}
