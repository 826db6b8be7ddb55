/*
 * Models a knowledge tree with a message. Top nodes implement HoldParentBeanInterf and nested
 * nodes HoldChildBeanInterf, so the tree holders can render any depth through the interface
 * getters. Each node maps Id to both getId and getskillId, and Label to both getNodeContent and
 * getskillName. Each node also carries a selection flag that setSeleted changes in place. Both
 * node types are Serializable, so a whole subtree serializes with its parent.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeListBean {
    private List<DataBean> Data;
    private String Msg;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public static class DataBean implements HoldParentBeanInterf<DataBean.ChildrenBean>, Serializable {
        private List<ChildrenBean> Children;
        private long Id;
        private String Label;
        private boolean isSeleted;
        private String SkillName;

        public List<ChildrenBean> getChildren() {
            return Children;
        }

        public long getId() {
            return Id;
        }

        public String getLabel() {
            return Label;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }

        /**
         * SkillName is reachable only here, because the interface's getskillName returns Label
         * instead; e.g. a node with Label "A" and SkillName "B" reports "A".
         */
        public String getSkillName() {
            return SkillName;
        }

        @Override
        public String getNodeContent() {
            return Label;
        }

        @Override
        public long getskillId() {
            return Id;
        }

        @Override
        public String getskillName() {
            return Label;
        }


        public static class ChildrenBean implements HoldChildBeanInterf, Serializable {
            private long Id;
            private String Label;
            private boolean isSeleted;
            private boolean IsExistTopic;
            /**
             * Children holds the same type, so depth is unbounded; it stays null on a node whose
             * children were never set.
             */
            private List<ChildrenBean> Children;

            public long getId() {
                return Id;
            }

            public String getLabel() {
                return Label;
            }

            public boolean isSeleted() {
                return isSeleted;
            }

            public void setSeleted(boolean isSeleted) {
                this.isSeleted = isSeleted;
            }

            public boolean isIsExistTopic() {
                return IsExistTopic;
            }

            public List<ChildrenBean> getChildren() {
                return Children;
            }

            @Override
            public String getNodeContent() {
                return Label;
            }

            @Override
            public long getskillId() {
                return Id;
            }

            @Override
            public String getskillName() {
                return Label;
            }
        }
    }
}
