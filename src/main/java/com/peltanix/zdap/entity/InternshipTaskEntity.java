/*
 * Models a list of internship questions, each with a department, a flow name, an answer status, a
 * score, a title and an advice time kept as a string. Every level implements Serializable, so the
 * whole tree can be serialized together; a nested class that did not would make serialization
 * throw NotSerializableException.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;
import java.util.List;

public class InternshipTaskEntity implements Serializable {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<QuestionInfoListBean> QuestionInfoList;

        public List<QuestionInfoListBean> getQuestionInfoList() {
            return QuestionInfoList;
        }

        public static class QuestionInfoListBean implements Serializable {
            private String AdviceTime;
            private String DepartmentName;
            private String FlowName;
            /**
             * QuestionAnswerStatus is a plain int code; this class gives it no meaning.
             */
            private int QuestionAnswerStatus;
            private String QuestionId; // PracticeProblemWebActivity reads the "questionId" extra as a String
            /**
             * Score is a double, so fractional scores survive; formatting them for display is left
             * to callers.
             */
            private double Score;
            private String Title;

            public String getAdviceTime() {
                return AdviceTime;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getFlowName() {
                return FlowName;
            }

            public int getQuestionAnswerStatus() {
                return QuestionAnswerStatus;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public double getScore() {
                return Score;
            }

            public String getTitle() {
                return Title;
            }
        }
    }
}
