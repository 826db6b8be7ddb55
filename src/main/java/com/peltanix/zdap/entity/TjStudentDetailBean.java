/*
 * Holds a response envelope with a numeric code, a message and one data object, where the data
 * object carries a task name and a list of per-topic rows. Each row stores only a title and a
 * status. It still satisfies BKcTjBeanInt by answering the other interface getters with a fixed
 * zero. Code that reads these rows through that interface therefore gets 0 for id, topic id, sort,
 * score and question type on every row.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class TjStudentDetailBean {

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
        private String TaskName;
        private List<TopicGradeDetailBean> TopicGradeDetail;

        public String getTaskName() {
            return TaskName;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public List<TopicGradeDetailBean> getTopicGradeDetail() {
            return TopicGradeDetail;
        }

        public void setTopicGradeDetail(List<TopicGradeDetailBean> TopicGradeDetail) {
            this.TopicGradeDetail = TopicGradeDetail;
        }

        /**
         * Title and status are the only stored values; none of the remaining interface methods
         * below has a backing field.
         */
        public static class TopicGradeDetailBean implements BKcTjBeanInt{
            private String Title;
            private int Status;

            @Override
            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            @Override
            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * Returns 0 whatever else was set on the row, and the four getters below do the same.
             */
            @Override
            public long getId() {
                return 0;
            }

            @Override
            public long getTopicId() {
                return 0;
            }

            @Override
            public int getSort() {
                return 0;
            }

            @Override
            public double getScore() {
                return 0;
            }

            @Override
            public int getQuestionType() {
                return 0;
            }
        }
    }
}
