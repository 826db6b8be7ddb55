/*
 * Holds one page of training rows together with PageCount, which the reply sends beside the row
 * list.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class DutyTrainningBeanList {
    private List<DataBean> Data;
    private int PageCount;

    public List<DataBean> getData() {
        return Data;
    }

    public int getPageCount() {
        return PageCount;
    }

    /**
     * Each row links a case, an exam and a grade by id. It carries names, a background file URL,
     * RollUpType and SxInfo strings, AnswerClose and Close flags, and counts of done questions,
     * total questions and exams. DoQuestionCount and TotalQuestionCount are both ints, so done 3
     * of 10 divides to 0 unless one side is cast.
     */
    public static class DataBean {
        private boolean AnswerClose;
        private String BGFileUrl;
        private long CaseId;
        private boolean Close;
        private int DoQuestionCount;
        private int ExamCount;
        private long ExamId;
        private long GradeId;
        private String IndustryName;
        private String Name;
        private String RollUpType;
        private String SxInfo;
        private int TotalQuestionCount;

        public boolean isAnswerClose() {
            return AnswerClose;
        }

        public String getBGFileUrl() {
            return BGFileUrl;
        }

        public long getCaseId() {
            return CaseId;
        }

        public boolean isClose() {
            return Close;
        }

        public int getDoQuestionCount() {
            return DoQuestionCount;
        }

        public int getExamCount() {
            return ExamCount;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public String getName() {
            return Name;
        }

        public String getRollUpType() {
            return RollUpType;
        }

        public String getSxInfo() {
            return SxInfo;
        }

        public int getTotalQuestionCount() {
            return TotalQuestionCount;
        }
    }
}
