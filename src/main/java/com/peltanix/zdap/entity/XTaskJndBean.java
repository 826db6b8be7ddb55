/*
 * Holds a two-level skill summary: an envelope with code, msg and a DataBean payload. The payload
 * has three skill counters and a list of ItemDetailBeanX groups, and each group holds a list of
 * ItemDetailBean leaves. Both nested types implement TreeSecBeanInt by mapping their own fields
 * onto it. For either type, getList yields the children, or null for a leaf, getTagsName yields
 * name, and getQuestionId yields id. Beyond that mapping, every member is a plain getter/setter
 * pair with no validation or derived values.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTaskJndBean {

    /**
     * The envelope mirrors XQuestionBean's: data stays null and code stays 0 until set, and
     * nothing links the two.
     */
    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * skillCount, gradeSkillCount and masterySkillCount are stored as given; setting itemDetail
     * does not recount them, so they can disagree with the list's contents.
     */
    public static class DataBean {

        private int skillCount;
        private int gradeSkillCount;
        private int masterySkillCount;
        private List<ItemDetailBeanX> itemDetail;

        public int getSkillCount() {
            return skillCount;
        }

        public void setSkillCount(int skillCount) {
            this.skillCount = skillCount;
        }

        public int getGradeSkillCount() {
            return gradeSkillCount;
        }

        public void setGradeSkillCount(int gradeSkillCount) {
            this.gradeSkillCount = gradeSkillCount;
        }

        public int getMasterySkillCount() {
            return masterySkillCount;
        }

        public void setMasterySkillCount(int masterySkillCount) {
            this.masterySkillCount = masterySkillCount;
        }

        public List<ItemDetailBeanX> getItemDetail() {
            return itemDetail;
        }

        public void setItemDetail(List<ItemDetailBeanX> itemDetail) {
            this.itemDetail = itemDetail;
        }

        /**
         * Group level of the tree. It carries its own counts and mastery rate plus a child list
         * whose field shares the name itemDetail with the outer list but holds ItemDetailBean
         * elements.
         */
        public static class ItemDetailBeanX implements TreeSecBeanInt {

            private long id;
            private String name;
            private int sort;
            private int masteryRate;
            private int topicCount;
            private int masteryTopicCount;
            private List<ItemDetailBean> itemDetail;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getMasteryRate() {
                return masteryRate;
            }

            public void setMasteryRate(int masteryRate) {
                this.masteryRate = masteryRate;
            }

            public int getTopicCount() {
                return topicCount;
            }

            public void setTopicCount(int topicCount) {
                this.topicCount = topicCount;
            }

            public int getMasteryTopicCount() {
                return masteryTopicCount;
            }

            public void setMasteryTopicCount(int masteryTopicCount) {
                this.masteryTopicCount = masteryTopicCount;
            }

            public List<ItemDetailBean> getItemDetail() {
                return itemDetail;
            }

            public void setItemDetail(List<ItemDetailBean> itemDetail) {
                this.itemDetail = itemDetail;
            }

            @Override
            public String getTagsName() {
                return name;
            }

            @Override
            public String getSubName() {
                return null;
            }

            /**
             * Groups report 0 through the interface even when masteryRate is set; only
             * getMasteryRate returns the stored value.
             */
            @Override
            public int getRate() {
                return 0;
            }

            @Override
            public void setSeleted(boolean seleted) {

            }

            @Override
            public boolean isSeleted() {
                return false;
            }

            /**
             * The interface's question id is filled from this group's id; the class has no
             * separate question field.
             */
            @Override
            public long getQuestionId() {
                return id;
            }

            /**
             * Returns the same list as getItemDetail, so a group whose children were never set
             * returns null here and looks the same as a leaf to interface readers.
             */
            @Override
            public List<? extends TreeSecBeanInt> getList() {
                return getItemDetail();
            }

            @Override
            public String getRightText() {
                return null;
            }

            /**
             * Leaf level. It adds case counts, grade count and a work task id and name to the
             * group's fields, and its interface methods expose more of them than the group does.
             */
            public static class ItemDetailBean implements TreeSecBeanInt {

                private long id;
                private String name;
                private int caseCount;
                private int masteryCaseCount;
                private int topicCount;
                private int masteryTopicCount;
                private int masteryRate;
                private long workTaskId;
                private String workTaskName;
                private int gradeCount;

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getCaseCount() {
                    return caseCount;
                }

                public void setCaseCount(int caseCount) {
                    this.caseCount = caseCount;
                }

                public int getMasteryCaseCount() {
                    return masteryCaseCount;
                }

                public void setMasteryCaseCount(int masteryCaseCount) {
                    this.masteryCaseCount = masteryCaseCount;
                }

                public int getTopicCount() {
                    return topicCount;
                }

                public void setTopicCount(int topicCount) {
                    this.topicCount = topicCount;
                }

                public int getMasteryTopicCount() {
                    return masteryTopicCount;
                }

                public void setMasteryTopicCount(int masteryTopicCount) {
                    this.masteryTopicCount = masteryTopicCount;
                }

                public int getMasteryRate() {
                    return masteryRate;
                }

                public void setMasteryRate(int masteryRate) {
                    this.masteryRate = masteryRate;
                }

                public long getWorkTaskId() {
                    return workTaskId;
                }

                public void setWorkTaskId(long workTaskId) {
                    this.workTaskId = workTaskId;
                }

                public String getWorkTaskName() {
                    return workTaskName;
                }

                public void setWorkTaskName(String workTaskName) {
                    this.workTaskName = workTaskName;
                }

                public int getGradeCount() {
                    return gradeCount;
                }

                public void setGradeCount(int gradeCount) {
                    this.gradeCount = gradeCount;
                }

                @Override
                public String getTagsName() {
                    return name;
                }

                /**
                 * Leaves report workTaskName as their sub-name, where groups return null.
                 */
                @Override
                public String getSubName() {
                    return workTaskName;
                }

                /**
                 * Unlike the group, a leaf passes its stored masteryRate through the interface
                 * unchanged.
                 */
                @Override
                public int getRate() {
                    return masteryRate;
                }

                @Override
                public void setSeleted(boolean seleted) {

                }

                @Override
                public boolean isSeleted() {
                    return false;
                }

                @Override
                public long getQuestionId() {
                    return id;
                }

                /**
                 * Always null, which ends the tree at this level; an interface reader recursing
                 * through getList stops here.
                 */
                @Override
                public List<? extends TreeSecBeanInt> getList() {
                    return null;
                }

                @Override
                public String getRightText() {
                    return null;
                }
            }
        }
    }
}
