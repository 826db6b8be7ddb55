/*
 * Models an envelope with a numeric code, a message and one DataBean as a tree of plain
 * serializable objects. The DataBean carries the paper's settings, scores and timing, plus two
 * lists: rule entries and questions. Each question may hold a list of sub-questions, and those
 * have no children of their own. Every member is a plain field with a getter and setter; nothing
 * is computed, validated or kept in step between fields, so callers fill and read the tree
 * themselves. Setters keep the given reference and getters return it, so lists are shared with
 * whoever passed or read them.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java derives one from each
 * class's shape; adding, removing or retyping a field changes it, and instances serialized before
 * the change then fail to deserialize.
 */
public class XExamPaperBean implements Serializable{

    /**
     * Null until setData is called; code and msg can be read without it, but every path into the
     * paper goes through this reference.
     */
    private DataBean data;
    /**
     * A primitive int, so a code that was never set reads as 0 and cannot be told apart from one
     * set to 0.
     */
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
     * Static, so it holds no reference to an enclosing XExamPaperBean and can be created, stored
     * or serialized on its own. Its Object and List fields serialize only if the values put in
     * them are serializable themselves; a non-serializable value there makes writing the whole
     * bean throw NotSerializableException.
     */
    public static class DataBean implements Serializable{
        private long examId;//试卷Id
        private int rollUpType;
        /**
         * Like the other primitive ids, it stays 0 if never set, so 0 cannot mark a missing value
         * apart from a real id of 0.
         */
        private long gradeId;//成绩id
        private long taskId;
        private int examType;
        /**
         * Defaults to false when never set; apart from its getter, nothing in this class reads it.
         */
        private boolean canShowAnswerBeforeEnd;
        private String enterpriseInfo;//所在单位名字
        /**
         * Typed Object, so any value can be stored and callers must cast on read; the same holds
         * for studentGradeInfo and allShowQuestionIds.
         */
        private Object businessProcess;
        /**
         * Kept exactly as given: this class defines no constants or range checks for it, so any
         * int is accepted.
         */
        private int studentExamStatus;
        private double examScore;//分数
        /**
         * Both scores are doubles, so fractional values such as 59.5 are kept; nothing here
         * compares examScore with passScore, so any pass decision is left to callers.
         */
        private double passScore;
        private int totalMinutes;//分钟
        private int leftSeconds;//秒数
        /**
         * totalMinutes, leftSeconds and usedSeconds are set independently and never checked
         * against each other: 90 minutes is 5400 seconds, yet leftSeconds 100 with usedSeconds 200
         * is stored as given.
         */
        private int usedSeconds;
        private Object studentGradeInfo;
        private Object allShowQuestionIds;
        /**
         * CaseRulesListBean implements Serializable, so a DataBean whose caseRulesList holds
         * elements serializes them along with it. A null or empty list serializes fine.
         */
        private List<CaseRulesListBean> caseRulesList;
        /**
         * Kept in the order supplied; this class neither sorts it by each question's sort value
         * nor filters on isValid.
         */
        private List<QuestionInfoListBean> questionInfoList;

        public long getExamId() {
            return examId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public int getRollUpType() {
            return rollUpType;
        }

        public void setRollUpType(int rollUpType) {
            this.rollUpType = rollUpType;
        }

        public long getGradeId() {
            return gradeId;
        }

        public void setGradeId(long gradeId) {
            this.gradeId = gradeId;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public int getExamType() {
            return examType;
        }

        public void setExamType(int examType) {
            this.examType = examType;
        }

        public boolean isCanShowAnswerBeforeEnd() {
            return canShowAnswerBeforeEnd;
        }

        public void setCanShowAnswerBeforeEnd(boolean canShowAnswerBeforeEnd) {
            this.canShowAnswerBeforeEnd = canShowAnswerBeforeEnd;
        }

        public String getEnterpriseInfo() {
            return enterpriseInfo;
        }

        public void setEnterpriseInfo(String enterpriseInfo) {
            this.enterpriseInfo = enterpriseInfo;
        }

        public Object getBusinessProcess() {
            return businessProcess;
        }

        public void setBusinessProcess(Object businessProcess) {
            this.businessProcess = businessProcess;
        }

        public int getStudentExamStatus() {
            return studentExamStatus;
        }

        public void setStudentExamStatus(int studentExamStatus) {
            this.studentExamStatus = studentExamStatus;
        }

        public double getExamScore() {
            return examScore;
        }

        public void setExamScore(double examScore) {
            this.examScore = examScore;
        }

        public double getPassScore() {
            return passScore;
        }

        public void setPassScore(double passScore) {
            this.passScore = passScore;
        }

        public int getTotalMinutes() {
            return totalMinutes;
        }

        public void setTotalMinutes(int totalMinutes) {
            this.totalMinutes = totalMinutes;
        }

        public int getLeftSeconds() {
            return leftSeconds;
        }

        public void setLeftSeconds(int leftSeconds) {
            this.leftSeconds = leftSeconds;
        }

        public int getUsedSeconds() {
            return usedSeconds;
        }

        public void setUsedSeconds(int usedSeconds) {
            this.usedSeconds = usedSeconds;
        }

        public Object getStudentGradeInfo() {
            return studentGradeInfo;
        }

        public void setStudentGradeInfo(Object studentGradeInfo) {
            this.studentGradeInfo = studentGradeInfo;
        }

        public Object getAllShowQuestionIds() {
            return allShowQuestionIds;
        }

        public void setAllShowQuestionIds(Object allShowQuestionIds) {
            this.allShowQuestionIds = allShowQuestionIds;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; it is null if never set.
         */
        public List<CaseRulesListBean> getCaseRulesList() {
            return caseRulesList;
        }

        public void setCaseRulesList(List<CaseRulesListBean> caseRulesList) {
            this.caseRulesList = caseRulesList;
        }

        public List<QuestionInfoListBean> getQuestionInfoList() {
            return questionInfoList;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here; passing null clears it.
         */
        public void setQuestionInfoList(List<QuestionInfoListBean> questionInfoList) {
            this.questionInfoList = questionInfoList;
        }

        /**
         * Named rule entry with id, name and content. Like its siblings it is Serializable.
         */
        public static class CaseRulesListBean implements Serializable{
            private String content;
            /**
             * An int, while the paper-level ids are long, so it holds values only up to
             * 2,147,483,647.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * One question of the paper; static like its siblings, so it serializes without the
         * enclosing DataBean. Its children live in subQuestionInfos. The two classes repeat most
         * fields but are separate types, so a change to a shared field must be made in both.
         */
        public static class QuestionInfoListBean implements Serializable{

            private long questionId;
            /**
             * Held as int, while the same-named field in SubQuestionInfosBean is long; a value
             * above 2,147,483,647 fits only there.
             */
            private int parentQuestionId;
            private long positionId;
            private String positionName;
            private String title;//题目
            private String content;
            private int questionType;
            private int questionAnswerStatus;
            private double score;
            /**
             * score and answerScore are separate doubles; nothing here derives one from the other
             * or caps answerScore at score.
             */
            private double answerScore;
            /**
             * Only stored; lists holding these beans are not reordered by it.
             */
            private int sort;
            /**
             * A single String, so any splitting into separate ids is up to callers.
             */
            private String topicFileIds;
            /**
             * Each of these flags defaults to false when never set.
             */
            private boolean isDefaultShow;
            private boolean isHelp;
            private boolean isTrap;
            private boolean isRoot;
            private boolean isValid;
            /**
             * With a wildcard element type, elements come back as Object and nothing but null can
             * be added, so callers replace the whole list through setQuestionFile.
             */
            private List<?> questionFile;
            private List<SubQuestionInfosBean> subQuestionInfos;

            public long getQuestionId() {
                return questionId;
            }

            public void setQuestionId(long questionId) {
                this.questionId = questionId;
            }

            public int getParentQuestionId() {
                return parentQuestionId;
            }

            public void setParentQuestionId(int parentQuestionId) {
                this.parentQuestionId = parentQuestionId;
            }

            public long getPositionId() {
                return positionId;
            }

            public void setPositionId(long positionId) {
                this.positionId = positionId;
            }

            public String getPositionName() {
                return positionName;
            }

            public void setPositionName(String positionName) {
                this.positionName = positionName;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public int getQuestionAnswerStatus() {
                return questionAnswerStatus;
            }

            public void setQuestionAnswerStatus(int questionAnswerStatus) {
                this.questionAnswerStatus = questionAnswerStatus;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public double getAnswerScore() {
                return answerScore;
            }

            public void setAnswerScore(double answerScore) {
                this.answerScore = answerScore;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getTopicFileIds() {
                return topicFileIds;
            }

            public void setTopicFileIds(String topicFileIds) {
                this.topicFileIds = topicFileIds;
            }

            /**
             * The doubled prefix makes the JavaBeans property name isDefaultShow, which matches
             * the field and setIsDefaultShow. Renaming this getter to isDefaultShow() would turn
             * the property into defaultShow for any tool that maps by bean names. The other flag
             * accessors follow the same pattern.
             */
            public boolean isIsDefaultShow() {
                return isDefaultShow;
            }

            public void setIsDefaultShow(boolean isDefaultShow) {
                this.isDefaultShow = isDefaultShow;
            }

            public boolean isIsHelp() {
                return isHelp;
            }

            public void setIsHelp(boolean isHelp) {
                this.isHelp = isHelp;
            }

            public boolean isIsTrap() {
                return isTrap;
            }

            public void setIsTrap(boolean isTrap) {
                this.isTrap = isTrap;
            }

            public boolean isIsRoot() {
                return isRoot;
            }

            public void setIsRoot(boolean isRoot) {
                this.isRoot = isRoot;
            }

            public boolean isIsValid() {
                return isValid;
            }

            public void setIsValid(boolean isValid) {
                this.isValid = isValid;
            }

            public List<?> getQuestionFile() {
                return questionFile;
            }

            public void setQuestionFile(List<?> questionFile) {
                this.questionFile = questionFile;
            }

            /**
             * May be null as well as empty when a question has no children, so callers check for
             * null before iterating.
             */
            public List<SubQuestionInfosBean> getSubQuestionInfos() {
                return subQuestionInfos;
            }

            public void setSubQuestionInfos(List<SubQuestionInfosBean> subQuestionInfos) {
                this.subQuestionInfos = subQuestionInfos;
            }

            /**
             * The leaf of the tree: it has no list of further children, so nesting stops at two
             * levels of questions.
             */
            public static class SubQuestionInfosBean implements Serializable{

                private long questionId;
                private long parentQuestionId;
                private long positionId;
                private String positionName;
                private String title;
                private String content;
                /**
                 * Stored apart from content; setting either leaves the other unchanged.
                 */
                private String contentNoGzip;
                private int questionType;
                private int questionAnswerStatus;
                private double score;
                private double answerScore;
                private int sort;
                private String topicFileIds;
                private boolean isDefaultShow;
                private boolean isHelp;
                private boolean isTrap;
                private boolean isRoot;
                private boolean isValid;

                public String getContentNoGzip() {
                    return contentNoGzip;
                }

                public void setContentNoGzip(String contentNoGzip) {
                    this.contentNoGzip = contentNoGzip;
                }

                public long getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(long questionId) {
                    this.questionId = questionId;
                }

                /**
                 * Returns long, unlike QuestionInfoListBean.getParentQuestionId, so moving a value
                 * from here into that class needs a narrowing cast.
                 */
                public long getParentQuestionId() {
                    return parentQuestionId;
                }

                public void setParentQuestionId(long parentQuestionId) {
                    this.parentQuestionId = parentQuestionId;
                }

                public long getPositionId() {
                    return positionId;
                }

                public void setPositionId(long positionId) {
                    this.positionId = positionId;
                }

                public String getPositionName() {
                    return positionName;
                }

                public void setPositionName(String positionName) {
                    this.positionName = positionName;
                }


                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getQuestionType() {
                    return questionType;
                }

                public void setQuestionType(int questionType) {
                    this.questionType = questionType;
                }

                public int getQuestionAnswerStatus() {
                    return questionAnswerStatus;
                }

                public void setQuestionAnswerStatus(int questionAnswerStatus) {
                    this.questionAnswerStatus = questionAnswerStatus;
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public double getAnswerScore() {
                    return answerScore;
                }

                public void setAnswerScore(double answerScore) {
                    this.answerScore = answerScore;
                }

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getTopicFileIds() {
                    return topicFileIds;
                }

                public void setTopicFileIds(String topicFileIds) {
                    this.topicFileIds = topicFileIds;
                }

                /**
                 * Same doubled prefix as in QuestionInfoListBean, which keeps the bean property
                 * named isDefaultShow.
                 */
                public boolean isIsDefaultShow() {
                    return isDefaultShow;
                }

                public void setIsDefaultShow(boolean isDefaultShow) {
                    this.isDefaultShow = isDefaultShow;
                }

                public boolean isIsHelp() {
                    return isHelp;
                }

                public void setIsHelp(boolean isHelp) {
                    this.isHelp = isHelp;
                }

                public boolean isIsTrap() {
                    return isTrap;
                }

                public void setIsTrap(boolean isTrap) {
                    this.isTrap = isTrap;
                }

                public boolean isIsRoot() {
                    return isRoot;
                }

                public void setIsRoot(boolean isRoot) {
                    this.isRoot = isRoot;
                }

                public boolean isIsValid() {
                    return isValid;
                }

                /**
                 * Plain assignment; false does not remove this sub-question from its parent's
                 * list.
                 */
                public void setIsValid(boolean isValid) {
                    this.isValid = isValid;
                }
            }
        }
    }
}
