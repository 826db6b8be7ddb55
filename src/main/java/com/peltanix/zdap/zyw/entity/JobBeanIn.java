/*
 * Holds one training task as plain data: its id, name, exam and train types, start and end times,
 * password, group count, answer display type, remark and a check-exam flag. It also holds two
 * lists, one naming training topics by id and one naming the classes the task covers. Every field
 * here also appears in JobTrainBean, which adds scores, counts and statuses. The nested list types
 * here are separate classes from JobTrainBean's, so turning one into the other means copying each
 * nested entry.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class JobBeanIn {

    private long Id;
    private String TaskName;
    private int ExamType;
    /**
     * Start and end times are kept as text. Nothing here parses them or checks that the start
     * comes before the end.
     */
    private String TrainStartTime;
    private String TrainEndTime;
    /**
     * TaskPassword is stored and returned as given, with no check on length or empty values.
     */
    private String TaskPassword;
    private int TrainType;
    private int GroupCount;
    private int AnswerShowType;
    private String Remark;
    /**
     * The accessors are named canCheckExam rather than after the field IsCanCheckExam, so lookups
     * by field name and lookups by accessor see different names.
     */
    private boolean IsCanCheckExam;
    /**
     * Both lists are held as the objects passed to their setters and stay null until set.
     */
    private List<TopicListBean> TopicList;
    private List<ClassListBean> ClassList;

    public boolean isCanCheckExam() {
        return IsCanCheckExam;
    }

    public void setCanCheckExam(boolean canCheckExam) {
        IsCanCheckExam = canCheckExam;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public int getExamType() {
        return ExamType;
    }

    public void setExamType(int examType) {
        ExamType = examType;
    }

    public String getTrainStartTime() {
        return TrainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        TrainStartTime = trainStartTime;
    }

    public String getTrainEndTime() {
        return TrainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        TrainEndTime = trainEndTime;
    }

    public String getTaskPassword() {
        return TaskPassword;
    }

    public void setTaskPassword(String taskPassword) {
        TaskPassword = taskPassword;
    }

    public int getTrainType() {
        return TrainType;
    }

    public void setTrainType(int trainType) {
        TrainType = trainType;
    }

    public int getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(int groupCount) {
        GroupCount = groupCount;
    }

    public int getAnswerShowType() {
        return AnswerShowType;
    }

    public void setAnswerShowType(int answerShowType) {
        AnswerShowType = answerShowType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public List<TopicListBean> getTopicList() {
        return TopicList;
    }

    public void setTopicList(List<TopicListBean> TopicList) {
        this.TopicList = TopicList;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> ClassList) {
        this.ClassList = ClassList;
    }

    /**
     * Names a training topic by JobTrainingId alone. JobTrainBean.TopicListBean carries the same
     * id plus exam, score and industry data.
     */
    public static class TopicListBean {

        private long JobTrainingId;

        public long getJobTrainingId() {
            return JobTrainingId;
        }

        public void setJobTrainingId(long JobTrainingId) {
            this.JobTrainingId = JobTrainingId;
        }
    }

    /**
     * Holds id and name pairs for school, college, profession and class, each set separately, so
     * nothing keeps a name in step with its id. Unlike JobTrainBean.ClassListBean it has no
     * toString override, so turning it into text gives the default Object form rather than
     * ClassName.
     */
    public static class ClassListBean {

        private long SchoolId;
        private String SchoolName;
        private long CollegeId;
        private String CollegeName;
        private long ProfessionId;
        private String ProfessionName;
        private long ClassId;
        private String ClassName;

        public long getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(long SchoolId) {
            this.SchoolId = SchoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public long getCollegeId() {
            return CollegeId;
        }

        public void setCollegeId(long CollegeId) {
            this.CollegeId = CollegeId;
        }

        public String getCollegeName() {
            return CollegeName;
        }

        public void setCollegeName(String CollegeName) {
            this.CollegeName = CollegeName;
        }

        public long getProfessionId() {
            return ProfessionId;
        }

        public void setProfessionId(long ProfessionId) {
            this.ProfessionId = ProfessionId;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setProfessionName(String ProfessionName) {
            this.ProfessionName = ProfessionName;
        }

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long ClassId) {
            this.ClassId = ClassId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String ClassName) {
            this.ClassName = ClassName;
        }
    }
}
