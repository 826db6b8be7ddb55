/*
 * Wraps a two-level tree: each top entry has a name, an integer type and a list of children. Each
 * child carries its own id and name plus its parent's id and name.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class NewAssistAccount {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private List<ChildrenBean> Children;
        private String Name;
        private int Type;

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public String getName() {
            return Name;
        }

        public int getType() {
            return Type;
        }

        public static class ChildrenBean {
            private long Id;
            private String Name;
            /**
             * ParenId is a String while Id is a long; both parent fields have setters, so they can
             * be filled after loading to link a child back to its group.
             */
            private String ParenId;
            private String ParentName;

            public long getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getParenId() {
                return ParenId;
            }

            public void setParenId(String ParenId) {
                this.ParenId = ParenId;
            }

            public String getParentName() {
                return ParentName;
            }

            public void setParentName(String ParentName) {
                this.ParentName = ParentName;
            }
        }
    }
}
