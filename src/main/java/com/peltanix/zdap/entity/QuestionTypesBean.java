/*
 * Holds a list of question types, each an int code. Each entry also has an isSeleted flag, its
 * only field with a setter, which starts false.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class QuestionTypesBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int QuestionType;
        private boolean isSeleted;

        public int getQuestionType() {
            return QuestionType;
        }

        public boolean isSeleted() {
            return isSeleted;
        }

        public void setSeleted(boolean isSeleted) {
            this.isSeleted = isSeleted;
        }
    }
}
