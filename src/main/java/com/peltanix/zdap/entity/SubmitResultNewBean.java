/*
 * Wraps a Code, a Msg and a DataBean of summary figures. The figures are a grade id, Score and
 * TotalScore as doubles, and counts of questions and of wrong, right and partly right answers.
 * Each figure is stored exactly as set.
 */
package com.peltanix.zdap.entity;

public class SubmitResultNewBean {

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

        private long GradeId;
        /**
         * Score and TotalScore are independent. A ratio such as 45 of 60 giving 0.75 has to be
         * computed by the caller, who must also guard against a TotalScore of 0.
         */
        private double Score;
        private double TotalScore;
        /**
         * QustionCount is not checked against the other counts, so RightCount plus ErrorCount plus
         * PartCount need not equal it. With 10 questions and 6 right, 2 wrong and 1 partly right,
         * one question is not covered by any count.
         */
        private int QustionCount;
        private int ErrorCount;
        private int RightCount;
        private int PartCount;

        public int getPartCount() {
            return PartCount;
        }

        public void setPartCount(int partCount) {
            PartCount = partCount;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double totalScore) {
            TotalScore = totalScore;
        }

        public int getQustionCount() {
            return QustionCount;
        }

        public void setQustionCount(int qustionCount) {
            QustionCount = qustionCount;
        }

        public int getErrorCount() {
            return ErrorCount;
        }

        public void setErrorCount(int errorCount) {
            ErrorCount = errorCount;
        }

        public int getRightCount() {
            return RightCount;
        }

        public void setRightCount(int rightCount) {
            RightCount = rightCount;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }
    }
}
