/*
 * Defines the question model the question pages read: text, hint, the correct answer value, the
 * saved answer and the choice options. GredeInfoBean is the only nested object with a setter pair,
 * so an answer can be recorded on the existing info or by replacing the info. Options implement
 * QuestionOptionsBeanInt so shared option-list code can read their letter and text and write their
 * right, status and result states.
 */
package com.peltanix.zdap.entity;

import com.peltanix.zdap.zyw.entity.QuestionOptionsBeanInt;

import java.util.List;

/**
 * A question as the question pages show it. DataBean is filled by a Gson round trip from
 * TrainingTaskAllResultEntity, so its keys are that bean's (lower camel case).
 */
public class MyBean {

    public static class DataBean {

        private String content;
        private String hint;
        private String answerValue;
        private GredeInfoBean gredeInfo;
        private List<ChoiceOptionsBean> choiceOptions;

        public String getContent() {
            return content;
        }

        public String getHint() {
            return hint;
        }

        public String getAnswerValue() {
            return answerValue;
        }

        public GredeInfoBean getGredeInfo() {
            return gredeInfo;
        }

        /**
         * getGredeInfo returns null when the Gson source had no such key, so callers must check it
         * before calling getAnswer.
         */
        public void setGredeInfo(GredeInfoBean gredeInfo) {
            this.gredeInfo = gredeInfo;
        }

        public List<ChoiceOptionsBean> getChoiceOptions() {
            return choiceOptions;
        }

        /**
         * The student's saved answer.
         */
        public static class GredeInfoBean {

            private String answer;

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }

        /**
         * An option of a choice question (id, letter, text); the right/tag/result states are set
         * by the option list while answering.
         */
        public static class ChoiceOptionsBean implements QuestionOptionsBeanInt {

            private long id;
            private String name;
            private String text;
            /**
             * isRight starts false on each option, and status and answerResultStatus start at 0,
             * until the option list sets them.
             */
            private boolean isRight;
            private int status;
            private int answerResultStatus;

            @Override
            public long getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            /**
             * getOpText exposes the text field under the interface's name.
             */
            @Override
            public String getOpText() {
                return text;
            }

            @Override
            public boolean isRight() {
                return isRight;
            }

            /**
             * The parameter is named right, unlike the field, so the field is assigned without a
             * this qualifier.
             */
            @Override
            public void setRight(boolean right) {
                isRight = right;
            }

            @Override
            public int getStatus() {
                return status;
            }

            @Override
            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int getAnswerResultStatus() {
                return answerResultStatus;
            }

            @Override
            public void setAnswerResultStatus(int status) {
                this.answerResultStatus = status;
            }
        }
    }
}
