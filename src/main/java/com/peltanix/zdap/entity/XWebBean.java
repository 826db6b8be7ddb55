/*
 * Filled in by callers through setters and then serialized as a whole. Most top-level fields have
 * a setter but no getter, so data is the only part that can be read back. Inside data, examId,
 * gradeId and the two row lists can be read back; every other field is write-only. A field-based
 * serializer such as Gson writes unset primitive fields as 0 or false rather than leaving them
 * out.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * The page data handed to the 1+X H5 pages (as JSON, through EventBus and the web views). Keys
 * follow the other H5 payloads (h5.HtmlJson4): lower camel case, except AccessToken and the
 * subject/summary rows, which keep the server's keys.
 */
public class XWebBean {

    /**
     * appType, router and citeType reach the page only when the whole object is serialized;
     * nothing in this class reads them.
     */
    private int appType;
    private String router;
    private int citeType;
    /**
     * The field keeps a capital first letter, so its setter assigns without this. because the
     * parameter name differs in case.
     */
    private String AccessToken;
    /**
     * Null until setData runs. getData returns that same instance, so callers can keep filling it
     * after attaching it.
     */
    private DataBean data;

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setCiteType(int citeType) {
        this.citeType = citeType;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every id here defaults to 0, so an id a caller never sets is still sent, as 0.
         */
        private long id;
        private long caseId;
        private long examId;
        private long gradeId;
        private long questionId;
        private long parentId;
        private long noticeId;
        private int questionType;
        /**
         * examtype and showtype are plain int codes; nothing in this class checks their range.
         */
        private int examtype;
        private int showtype;
        /**
         * The setter for xType is named setXType, so the field name and the setter name differ in
         * the case of the x.
         */
        private int xType;
        /**
         * Defaults to false until setShowtopicOranswer runs.
         */
        private boolean showtopicOranswer;
        /**
         * Both lists stay null until set. Their getters return the list itself, so rows added
         * through a getter are included in the next serialization.
         */
        private List<SubjectList> subjectList;
        private List<SummaryList> summaryList;

        public void setId(long id) {
            this.id = id;
        }

        public void setCaseId(long caseId) {
            this.caseId = caseId;
        }

        public long getExamId() {
            return examId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public long getGradeId() {
            return gradeId;
        }

        public void setGradeId(long gradeId) {
            this.gradeId = gradeId;
        }

        public void setQuestionId(long questionId) {
            this.questionId = questionId;
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public void setNoticeId(long noticeId) {
            this.noticeId = noticeId;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public void setExamtype(int examtype) {
            this.examtype = examtype;
        }

        public void setShowtype(int showtype) {
            this.showtype = showtype;
        }

        public void setXType(int xType) {
            this.xType = xType;
        }

        public void setShowtopicOranswer(boolean showtopicOranswer) {
            this.showtopicOranswer = showtopicOranswer;
        }

        public List<SubjectList> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectList> subjectList) {
            this.subjectList = subjectList;
        }

        public List<SummaryList> getSummaryList() {
            return summaryList;
        }

        public void setSummaryList(List<SummaryList> summaryList) {
            this.summaryList = summaryList;
        }

        /**
         * An accounting subject of the case (from XSubjectListBean).
         */
        public static class SubjectList {

            /**
             * Id is the subject's own id, kept apart from AssistacId.
             */
            private long Id;
            /**
             * AssistacId has a setter but no getter, so it is only written out and never read back
             * here.
             */
            private long AssistacId;
            private String SubjectCode;
            private String SubjectName;
            /**
             * SubjectType is a raw int code stored as given.
             */
            private int SubjectType;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public void setAssistacId(long AssistacId) {
                this.AssistacId = AssistacId;
            }

            public String getSubjectCode() {
                return SubjectCode;
            }

            public void setSubjectCode(String SubjectCode) {
                this.SubjectCode = SubjectCode;
            }

            public String getSubjectName() {
                return SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }

            public int getSubjectType() {
                return SubjectType;
            }

            public void setSubjectType(int SubjectType) {
                this.SubjectType = SubjectType;
            }
        }

        /**
         * A voucher summary (abstract) of the case (from XSummaryBean).
         */
        public static class SummaryList {

            private long Id;
            /**
             * CaseId ties the summary to a case. DataBean has its own caseId, and nothing here
             * checks that the two agree.
             */
            private long CaseId;
            private String Name;

            public long getId() {
                return Id;
            }

            public void setId(long Id) {
                this.Id = Id;
            }

            public long getCaseId() {
                return CaseId;
            }

            public void setCaseId(long CaseId) {
                this.CaseId = CaseId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }
        }
    }
}
