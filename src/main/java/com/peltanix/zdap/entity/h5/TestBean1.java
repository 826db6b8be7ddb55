/*
 * Mutable holder for an exam flag, an access token, an int params, a show-question flag and a
 * nested GetQuestionInfoBean with exam, topic and grade ids. Each accessor reads or writes one
 * field, so unset ints read 0 and the token and nested bean read null.
 */
package com.peltanix.zdap.entity.h5;

public class TestBean1 {
    public int getIsExam() {
        return isExam;
    }

    public void setIsExam(int isExam) {
        this.isExam = isExam;
    }

    private int isExam;

    /**
     * The accessor names say Token while the field is accessToken.
     */
    public String getToken() {
        return accessToken;
    }

    public void setToken(String accessToken) {
        this.accessToken = accessToken;
    }

    private String accessToken;

    public int getParams() {
        return params;
    }

    public void setParams(int params) {
        this.params = params;
    }

    private int params;
    private int isShowQuestion;

    public int getIsShowQuestion() {
        return isShowQuestion;
    }

    public void setIsShowQuestion(int isShowQuestion) {
        this.isShowQuestion = isShowQuestion;
    }

    /**
     * The get prefix appears twice because the field itself is named getQuestionInfo.
     */
    public GetQuestionInfoBean getGetQuestionInfo() {
        return getQuestionInfo;
    }

    public void setGetQuestionInfo(GetQuestionInfoBean getQuestionInfo) {
        this.getQuestionInfo = getQuestionInfo;
    }

    private GetQuestionInfoBean getQuestionInfo;

    /**
     * Three long ids, each 0 until set, with no validation in the setters.
     */
    public static class GetQuestionInfoBean {
        private long examId;
        private long topicId;
        private long gradeId;

        public long getExamId() {
            return examId;
        }

        public void setExamId(long examId) {
            this.examId = examId;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public long getGradeId() {
            return gradeId;
        }

        public void setGradeId(long gradeId) {
            this.gradeId = gradeId;
        }
    }
}
