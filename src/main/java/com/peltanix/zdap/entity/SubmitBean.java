/*
 * Wraps a Code, a Msg and a single DataBean of result figures. The figures are a grade id,
 * ExamScore and GradeScore, seconds used, and counts of correct, wrong, partly right and blank
 * answers. The DataBean also holds a CorrectRate kept as text, a pass flag and three int status or
 * level values. Everything is a stored value with a getter and setter, and nothing is computed or
 * checked, so the counts need not add up to any total and CorrectRate is not derived from them.
 */
package com.peltanix.zdap.entity;

public class SubmitBean {

    /**
     * Data stays null until set, so callers must check it before reading any result figure.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public static class DataBean {

        /**
         * GradeId is a long here, while ShopSxunPreviewZjxtRightBean holds grade ids as a String
         * and SubmitCheckBean as a double, so values passed between these beans need conversion.
         */
        private long GradeId;
        private double ExamScore;
        private double GradeScore;
        /**
         * UsedSeconds is an int here but a long in SubmitBeanIn and SubmitBeanOut, so copying from
         * those into this field needs a narrowing cast.
         */
        private int UsedSeconds;
        private int CorrectCount;
        private int ErrorCount;
        private int PartRightCount;
        private int BlankCount;
        /**
         * CorrectRate is a String, so it is kept exactly as given and must be parsed before any
         * arithmetic.
         */
        private String CorrectRate;
        /**
         * The flag is read through isIsPass, the boolean getter name built from the field name
         * IsPass.
         */
        private boolean IsPass;
        private int GroupStatus;
        private int StudentExamStatus;
        private int Level;

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public double getExamScore() {
            return ExamScore;
        }

        public void setExamScore(double ExamScore) {
            this.ExamScore = ExamScore;
        }

        public double getGradeScore() {
            return GradeScore;
        }

        public void setGradeScore(double GradeScore) {
            this.GradeScore = GradeScore;
        }

        public int getUsedSeconds() {
            return UsedSeconds;
        }

        public void setUsedSeconds(int UsedSeconds) {
            this.UsedSeconds = UsedSeconds;
        }

        public int getCorrectCount() {
            return CorrectCount;
        }

        public void setCorrectCount(int CorrectCount) {
            this.CorrectCount = CorrectCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int ErrorCount) {
            this.ErrorCount = ErrorCount;
        }

        public int getPartRightCount() {
            return PartRightCount;
        }

        public void setPartRightCount(int PartRightCount) {
            this.PartRightCount = PartRightCount;
        }

        public int getBlankCount() {
            return BlankCount;
        }

        public void setBlankCount(int BlankCount) {
            this.BlankCount = BlankCount;
        }

        public String getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(String CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public boolean isIsPass() {
            return IsPass;
        }

        public void setIsPass(boolean IsPass) {
            this.IsPass = IsPass;
        }

        public int getGroupStatus() {
            return GroupStatus;
        }

        public void setGroupStatus(int GroupStatus) {
            this.GroupStatus = GroupStatus;
        }

        public int getStudentExamStatus() {
            return StudentExamStatus;
        }

        public void setStudentExamStatus(int StudentExamStatus) {
            this.StudentExamStatus = StudentExamStatus;
        }

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }
    }
}
