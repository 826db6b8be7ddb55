/*
 * Holds a list of test cases parsed from a response. Each case has an id, a name, a question
 * count, a time limit in minutes, a total score, and separate exam and grade ids for its practice
 * mode and its emulation mode. The selection flag is the only value with a setter, so it is the
 * only one that can change after parsing.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class XTestCaseBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements XPpwindowBeanInt {
        private long EmulationExamId;
        private long EmulationGradeId;
        private long Id;
        private String Name;
        private long PracticeExamId;
        private long PracticeGradeId;
        private int QuestionCount;
        /**
         * isSeleted starts as false unless the payload carries the same key. Callers change it
         * through setSeleted to mark a row as picked.
         */
        private boolean isSeleted;
        private int TotalMinutes;
        /**
         * TotalScore is a double, so fractional scores are kept.
         */
        private double TotalScore;

        public long getEmulationExamId() {
            return EmulationExamId;
        }

        public long getEmulationGradeId() {
            return EmulationGradeId;
        }

        public long getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public long getPracticeExamId() {
            return PracticeExamId;
        }

        public long getPracticeGradeId() {
            return PracticeGradeId;
        }

        public int getQuestionCount() {
            return QuestionCount;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public double getTotalScore() {
            return TotalScore;
        }
    }
}
