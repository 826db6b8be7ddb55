/*
 * Holds one training task as plain data together with its results: the fields of JobBeanIn plus a
 * paper score, a score, a task status, a final status, and student, submitted and unsubmitted
 * counts. Its TopicList entries carry per-topic exam ids, statuses, scores, an industry with its
 * positions, and per-topic counts. Its ClassList entries turn into text as their ClassName through
 * toString. No method computes or checks a value; every figure is stored exactly as set.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class JobTrainBean {

    /**
     * ExamPaperScore and Score are separate doubles. Neither is derived from the other or from the
     * topic scores below.
     */
    private double ExamPaperScore;
    private int ExamType;
    private double Score;
    private String TrainStartTime;
    private String TrainEndTime;
    private int TrainType;
    private int GroupCount;
    private int AnswerShowType;
    /**
     * TaskStatus and TaskFinalStatus are separate ints. Setting one leaves the other unchanged,
     * and no value of either is interpreted here.
     */
    private int TaskFinalStatus;
    /**
     * The three counts are stored as given and nothing ties them together. Setting StudentCount to
     * 30 and SubmittedCount to 12 leaves UnSubmitCount at its own value, 0 if never set, not 18.
     */
    private int StudentCount;
    private int SubmittedCount;
    private int UnSubmitCount;
    private String Remark;
    private long Id;
    private String TaskName;
    /**
     * TaskPassword is held as plain text and returned as given.
     */
    private String TaskPassword;
    private int TaskStatus;
    /**
     * The accessors use the name canCheckExam rather than IsCanCheckExam, matching JobBeanIn, so a
     * value copied between the two classes goes through setCanCheckExam.
     */
    private boolean IsCanCheckExam;
    /**
     * Both lists are kept as the objects passed in and are null until set. Their element types are
     * nested here and are distinct from JobBeanIn's types of the same names.
     */
    private List<TopicListBean> TopicList;
    private List<ClassListBean> ClassList;

    public boolean isCanCheckExam() {
        return IsCanCheckExam;
    }

    public void setCanCheckExam(boolean canCheckExam) {
        IsCanCheckExam = canCheckExam;
    }
    public double getExamPaperScore() {
        return ExamPaperScore;
    }

    public void setExamPaperScore(double ExamPaperScore) {
        this.ExamPaperScore = ExamPaperScore;
    }

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public int getExamType() {
        return ExamType;
    }

    public void setExamType(int ExamType) {
        this.ExamType = ExamType;
    }

    public String getTrainStartTime() {
        return TrainStartTime;
    }

    public void setTrainStartTime(String TrainStartTime) {
        this.TrainStartTime = TrainStartTime;
    }

    public String getTrainEndTime() {
        return TrainEndTime;
    }

    public void setTrainEndTime(String TrainEndTime) {
        this.TrainEndTime = TrainEndTime;
    }

    public String getTaskPassword() {
        return TaskPassword;
    }

    public void setTaskPassword(String TaskPassword) {
        this.TaskPassword = TaskPassword;
    }

    public int getTrainType() {
        return TrainType;
    }

    public void setTrainType(int TrainType) {
        this.TrainType = TrainType;
    }

    public int getGroupCount() {
        return GroupCount;
    }

    public void setGroupCount(int GroupCount) {
        this.GroupCount = GroupCount;
    }

    public int getAnswerShowType() {
        return AnswerShowType;
    }

    public void setAnswerShowType(int AnswerShowType) {
        this.AnswerShowType = AnswerShowType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(int TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public int getTaskFinalStatus() {
        return TaskFinalStatus;
    }

    public void setTaskFinalStatus(int taskFinalStatus) {
        TaskFinalStatus = taskFinalStatus;
    }

    public int getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(int StudentCount) {
        this.StudentCount = StudentCount;
    }

    public int getSubmittedCount() {
        return SubmittedCount;
    }

    public void setSubmittedCount(int SubmittedCount) {
        this.SubmittedCount = SubmittedCount;
    }

    public int getUnSubmitCount() {
        return UnSubmitCount;
    }

    public void setUnSubmitCount(int UnSubmitCount) {
        this.UnSubmitCount = UnSubmitCount;
    }

    public List<TopicListBean> getTopicList() {
        return TopicList;
    }

    public void setTopicList(List<TopicListBean> topicList) {
        this.TopicList = topicList;
    }

    public List<ClassListBean> getClassList() {
        return ClassList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.ClassList = classList;
    }

    /**
     * Holds id and name pairs for school, college, profession and class. Each is set
     * independently, so nothing keeps a name in step with its id.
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

        public long getClassId() {
            return ClassId;
        }

        public void setClassId(long classId) {
            ClassId = classId;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public long getSchoolId() {
            return SchoolId;
        }

        public void setSchoolId(long schoolId) {
            SchoolId = schoolId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public long getCollegeId() {
            return CollegeId;
        }

        public void setCollegeId(long collegeId) {
            CollegeId = collegeId;
        }

        public String getCollegeName() {
            return CollegeName;
        }

        public void setCollegeName(String collegeName) {
            CollegeName = collegeName;
        }

        public long getProfessionId() {
            return ProfessionId;
        }

        public void setProfessionId(long professionId) {
            ProfessionId = professionId;
        }

        public String getProfessionName() {
            return ProfessionName;
        }

        public void setProfessionName(String professionName) {
            ProfessionName = professionName;
        }

        /**
         * The text for this entry is only the ClassName value: a class named Grade 3 renders as
         * Grade 3, with no school or college. If ClassName is null this returns null, and string
         * concatenation then shows the word null.
         */
        @Override
        public String toString() {
            return ClassName;
        }
    }

    /**
     * One topic of the task with its exam link and results: ExamId, GradeId, two statuses,
     * ExamScore and Score, plus an industry with its positions and the topic's own student and
     * submitted counts.
     */
    public static class TopicListBean {

        private long JobTrainingId;
        private long ExamId;
        private int ExamStatus;
        /**
         * ExamStatus and StudentExamStatus are separate ints, and ExamScore and Score are separate
         * doubles. None of them is checked or derived here.
         */
        private int StudentExamStatus;
        private double ExamScore;
        private long GradeId;
        private double Score;

        private long IndustryId;
        private String IndustryName;
        private List<PositionListBean> PositionList;
        /**
         * These per-topic counts are distinct from the task-level StudentCount and SubmittedCount
         * on the outer class. Updating one set does not touch the other.
         */
        private int StudentCount;
        private int SubmittedCount;

        public int getStudentCount() {
            return StudentCount;
        }

        public void setStudentCount(int studentCount) {
            StudentCount = studentCount;
        }

        public int getSubmittedCount() {
            return SubmittedCount;
        }

        public void setSubmittedCount(int submittedCount) {
            SubmittedCount = submittedCount;
        }

        public double getExamScore() {
            return ExamScore;
        }

        public void setExamScore(double ExamScore) {
            this.ExamScore = ExamScore;
        }

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long ExamId) {
            this.ExamId = ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public void setGradeId(long GradeId) {
            this.GradeId = GradeId;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public void setExamStatus(int ExamStatus) {
            this.ExamStatus = ExamStatus;
        }

        public int getStudentExamStatus() {
            return StudentExamStatus;
        }

        public void setStudentExamStatus(int StudentExamStatus) {
            this.StudentExamStatus = StudentExamStatus;
        }

        public long getJobTrainingId() {
            return JobTrainingId;
        }

        public void setJobTrainingId(long JobTrainingId) {
            this.JobTrainingId = JobTrainingId;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public long getIndustryId() {
            return IndustryId;
        }

        public void setIndustryId(long industryId) {
            IndustryId = industryId;
        }

        public String getIndustryName() {
            return IndustryName;
        }

        public void setIndustryName(String industryName) {
            IndustryName = industryName;
        }

        /**
         * PositionId is an int, unlike the long ids used elsewhere in this file. Copying a long id
         * into it needs a narrowing cast and loses values outside the int range.
         */
        public static class PositionListBean {

            private int PositionId;
            private String PositionName;

            public int getPositionId() {
                return PositionId;
            }

            public void setPositionId(int positionId) {
                PositionId = positionId;
            }

            public String getPositionName() {
                return PositionName;
            }

            public void setPositionName(String positionName) {
                PositionName = positionName;
            }
        }

        public List<PositionListBean> getPositionList() {
            return PositionList;
        }

        public void setPositionList(List<PositionListBean> positionList) {
            PositionList = positionList;
        }

        /**
         * Reads JobTrainingName, which is declared after these accessors. Java lets a method body
         * use an instance field declared later in the class, so the order has no effect.
         */
        public String getJobTrainingName() {
            return JobTrainingName;
        }

        public void setJobTrainingName(String jobTrainingName) {
            JobTrainingName = jobTrainingName;
        }

        /**
         * The topic name paired with JobTrainingId; it is null until setJobTrainingName is called.
         */
        private String JobTrainingName;

    }
}
