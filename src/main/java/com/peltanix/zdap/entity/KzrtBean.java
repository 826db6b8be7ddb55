/*
 * Models one page of resource rows, with PageCount for paging. Each row names a resource and its
 * relation by id and name, and gives a file type and URL, a question type, a score and text
 * content. It also lists attached knowledge point names and skill tags, each tag with a style
 * number. The class only reads values; nothing here interprets the int codes.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class KzrtBean {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    public static class DataBean {
        private String Content;
        private int FileType;
        private String FileUrl;
        /**
         * Both nested lists stay null when absent, since no default is assigned; callers should
         * check before iterating.
         */
        private List<KnowledgePointsBean> KnowledgePoints;
        private int QuestionType;
        private long RelationId;
        private String RelationName;
        private long ResourceId;
        private String ResourceName;
        private int ResourceType;
        /**
         * Score is a double, so fractional values are kept.
         */
        private double Score;
        private List<XSkillShowsBean> XSkillShows;

        public String getContent() {
            return Content;
        }

        public int getFileType() {
            return FileType;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public List<KnowledgePointsBean> getKnowledgePoints() {
            return KnowledgePoints;
        }

        public int getQuestionType() {
            return QuestionType;
        }

        public long getRelationId() {
            return RelationId;
        }

        public String getRelationName() {
            return RelationName;
        }

        public long getResourceId() {
            return ResourceId;
        }

        public String getResourceName() {
            return ResourceName;
        }

        public int getResourceType() {
            return ResourceType;
        }

        public double getScore() {
            return Score;
        }

        public List<XSkillShowsBean> getXSkillShows() {
            return XSkillShows;
        }

        public static class KnowledgePointsBean {
            private String Name;

            public String getName() {
                return Name;
            }
        }

        /**
         * Pairs a skill name with an int StyleType that this class does not interpret.
         */
        public static class XSkillShowsBean {
            private int StyleType;
            private String XSkillName;

            public int getStyleType() {
                return StyleType;
            }

            public String getXSkillName() {
                return XSkillName;
            }
        }
    }
}
