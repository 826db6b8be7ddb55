/*
 * Holds one class-wide grade statistics result for a task as a plain data holder. A top-level
 * wrapper carries Data, Code and Msg, and its DataBean holds the task's score thresholds, counts,
 * rates and timing plus two lists: ClassDetailBean entries (class id, name, student and absent
 * counts) and GradeDetailBean entries (user name, student number, class, score and per-question
 * counts). Every method only stores or returns one field, so there is no computation, no
 * validation and no required call order. Fields that were never set keep Java defaults: 0, 0.0,
 * false or null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * 全班成绩统计
 */
public class TaskStaticGradeAllBean {

    /**
     * Starts null and stays null until setData is called, so callers must check it before reading
     * any statistic through it.
     */
    private DataBean Data;
    /**
     * An unset Code reads as 0; the class neither checks nor interprets Code or Msg, it only keeps
     * whatever was set.
     */
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    /**
     * Keeps the given reference itself, so a DataBean changed after this call is seen through
     * getData.
     */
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

    /**
     * Nested holder for the task-level figures; like the wrapper it only stores and returns
     * values, so consistency between related fields, such as the four per-band numbers and
     * TotalCount, is up to whoever fills it.
     */
    public static class DataBean {

        /**
         * Score fields are doubles so fractional scores survive; any of them never set reads 0.0,
         * which looks the same as a real zero score.
         */
        private double AvgScore;
        private String CloseTime;
        private String Content;
        private long CourseId;
        /**
         * TopicDetail and ErrorTopicDetail are typed as Object, so callers must cast or inspect
         * whatever was stored; nothing here constrains the type.
         */
        private Object ErrorTopicDetail;
        private long ExamId;
        private int ExamStatus;
        /**
         * The Number fields hold counts and the Rate fields hold doubles; no code here derives a
         * rate from a count, so a rate of 0.0 may mean either a real zero or a value never set.
         */
        private int ExcellentNumber;
        private double ExcellentRate;
        private double ExcellentScore;
        private int GoodNumber;
        private double GoodRate;
        private double GoodScore;
        private long Id;
        private double MaxScore;
        private double MinScore;
        private int MissCount;
        private String Name;
        private int NoSubmitedCount;
        private long OriginalCourseId;
        private int QualifiedNumber;
        private double QualifiedRate;
        private double QualifiedScore;
        private String StartTime;
        private int Status;
        private int SubmitedCount;
        private int TaskType;
        private String TaskTypeName;
        private Object TopicDetail;
        private int TotalCount;
        private int TotalMinutes;
        private double TotalScore;
        private int UnqualifiedNumber;
        private double UnqualifiedRate;
        private double UsedSeconds;
        /**
         * Both lists are null until set; an empty list and a missing list are different states
         * that readers must handle separately.
         */
        private List<ClassDetailBean> ClassDetail;
        private List<GradeDetailBean> GradeDetail;

        public String getTaskTypeName() {
            return TaskTypeName;
        }

        /**
         * No this. is needed here because the parameter name differs from the field in case; the
         * same holds for the other lower-case setters in this file.
         */
        public void setTaskTypeName(String taskTypeName) {
            TaskTypeName = taskTypeName;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double totalScore) {
            TotalScore = totalScore;
        }

        public double getMaxScore() {
            return MaxScore;
        }

        public void setMaxScore(double maxScore) {
            MaxScore = maxScore;
        }

        public double getMinScore() {
            return MinScore;
        }

        public void setMinScore(double minScore) {
            MinScore = minScore;
        }

        public double getAvgScore() {
            return AvgScore;
        }

        /**
         * Here the parameter has the field's exact name and shadows it, so this. is required;
         * dropping it would assign the parameter to itself and leave AvgScore unchanged.
         */
        public void setAvgScore(double AvgScore) {
            this.AvgScore = AvgScore;
        }

        public double getExcellentScore() {
            return ExcellentScore;
        }

        /**
         * Takes an int while the field and getter are double, so the value is widened on store:
         * setExcellentScore(85) makes getExcellentScore() return 85.0, and passing 85.5 needs an
         * explicit cast, which truncates it to 85.
         */
        public void setExcellentScore(int excellentScore) {
            ExcellentScore = excellentScore;
        }

        public double getGoodScore() {
            return GoodScore;
        }

        /**
         * Same int parameter as setExcellentScore, widened to the double field, so 60 is stored
         * and returned as 60.0.
         */
        public void setGoodScore(int goodScore) {
            GoodScore = goodScore;
        }

        public double getQualifiedScore() {
            return QualifiedScore;
        }

        /**
         * Also int-typed, so through this method the qualified threshold can only take whole
         * numbers, though getQualifiedScore returns a double.
         */
        public void setQualifiedScore(int qualifiedScore) {
            QualifiedScore = qualifiedScore;
        }

        public int getExcellentNumber() {
            return ExcellentNumber;
        }

        public void setExcellentNumber(int ExcellentNumber) {
            this.ExcellentNumber = ExcellentNumber;
        }

        public int getGoodNumber() {
            return GoodNumber;
        }

        public void setGoodNumber(int GoodNumber) {
            this.GoodNumber = GoodNumber;
        }

        public int getQualifiedNumber() {
            return QualifiedNumber;
        }

        public void setQualifiedNumber(int QualifiedNumber) {
            this.QualifiedNumber = QualifiedNumber;
        }

        public int getUnqualifiedNumber() {
            return UnqualifiedNumber;
        }

        public void setUnqualifiedNumber(int UnqualifiedNumber) {
            this.UnqualifiedNumber = UnqualifiedNumber;
        }

        /**
         * TotalCount is independent of the other counts; setting it does not adjust or check
         * ExcellentNumber, GoodNumber, QualifiedNumber or UnqualifiedNumber.
         */
        public int getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public double getExcellentRate() {
            return ExcellentRate;
        }

        public void setExcellentRate(double ExcellentRate) {
            this.ExcellentRate = ExcellentRate;
        }

        public double getGoodRate() {
            return GoodRate;
        }

        public void setGoodRate(double GoodRate) {
            this.GoodRate = GoodRate;
        }

        public double getQualifiedRate() {
            return QualifiedRate;
        }

        public void setQualifiedRate(double QualifiedRate) {
            this.QualifiedRate = QualifiedRate;
        }

        public double getUnqualifiedRate() {
            return UnqualifiedRate;
        }

        public void setUnqualifiedRate(double UnqualifiedRate) {
            this.UnqualifiedRate = UnqualifiedRate;
        }

        public int getSubmitedCount() {
            return SubmitedCount;
        }

        public void setSubmitedCount(int SubmitedCount) {
            this.SubmitedCount = SubmitedCount;
        }

        public int getNoSubmitedCount() {
            return NoSubmitedCount;
        }

        public void setNoSubmitedCount(int NoSubmitedCount) {
            this.NoSubmitedCount = NoSubmitedCount;
        }

        public int getMissCount() {
            return MissCount;
        }

        public void setMissCount(int MissCount) {
            this.MissCount = MissCount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getExamStatus() {
            return ExamStatus;
        }

        public void setExamStatus(int ExamStatus) {
            this.ExamStatus = ExamStatus;
        }

        /**
         * Returns the stored Object as is, with no cast, so a caller expecting a particular shape
         * must check it first.
         */
        public Object getTopicDetail() {
            return TopicDetail;
        }

        public void setTopicDetail(Object TopicDetail) {
            this.TopicDetail = TopicDetail;
        }

        public Object getErrorTopicDetail() {
            return ErrorTopicDetail;
        }

        public void setErrorTopicDetail(Object ErrorTopicDetail) {
            this.ErrorTopicDetail = ErrorTopicDetail;
        }

        public long getId() {
            return Id;
        }

        public void setId(long Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getTaskType() {
            return TaskType;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long CourseId) {
            this.CourseId = CourseId;
        }

        public long getOriginalCourseId() {
            return OriginalCourseId;
        }

        public void setOriginalCourseId(long OriginalCourseId) {
            this.OriginalCourseId = OriginalCourseId;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getCloseTime() {
            return CloseTime;
        }

        public void setCloseTime(String CloseTime) {
            this.CloseTime = CloseTime;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public void setTotalMinutes(int TotalMinutes) {
            this.TotalMinutes = TotalMinutes;
        }

        public double getUsedSeconds() {
            return UsedSeconds;
        }

        public void setUsedSeconds(double UsedSeconds) {
            this.UsedSeconds = UsedSeconds;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public long getExamId() {
            return ExamId;
        }

        public void setExamId(long ExamId) {
            this.ExamId = ExamId;
        }

        /**
         * Returns the stored list itself, not a copy, or null if never set; adding or removing
         * entries through it changes this bean's contents.
         */
        public List<ClassDetailBean> getClassDetail() {
            return ClassDetail;
        }

        public void setClassDetail(List<ClassDetailBean> ClassDetail) {
            this.ClassDetail = ClassDetail;
        }

        public List<GradeDetailBean> getGradeDetail() {
            return GradeDetail;
        }

        public void setGradeDetail(List<GradeDetailBean> GradeDetail) {
            this.GradeDetail = GradeDetail;
        }

        /**
         * One entry of ClassDetail holding a class id, name, student count and absent count, each
         * stored as set with no check that AbsentStudentCount stays within StudentCount.
         */
        public static class ClassDetailBean {

            private int AbsentStudentCount;
            private long ClassId;
            private String ClassName;
            private int StudentCount;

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

            public int getStudentCount() {
                return StudentCount;
            }

            public void setStudentCount(int StudentCount) {
                this.StudentCount = StudentCount;
            }

            public int getAbsentStudentCount() {
                return AbsentStudentCount;
            }

            public void setAbsentStudentCount(int AbsentStudentCount) {
                this.AbsentStudentCount = AbsentStudentCount;
            }
        }

        /**
         * One entry of GradeDetail, carrying identity fields, a score, timing and per-question
         * counts; its UsedSeconds is a double here, whereas the GradeDetailBean in TaskTjBean
         * stores it as a String.
         */
        public static class GradeDetailBean {

            private long GradeId;
            private String UserName;
            private String StudentNo;
            private long ClassId;
            private String ClassName;
            private double Score;
            private int TotalQuestionCount;
            private int DoQuestionCount;
            /**
             * UsedSeconds is kept as a number alongside the text in UsedSecondsDesc; the two are
             * set separately and nothing keeps them in step.
             */
            private double UsedSeconds;
            private String UsedSecondsDesc;
            /**
             * Stored as given; nothing sorts GradeDetail by Ranking or keeps ranks unique.
             */
            private int Ranking;
            private int Status;
            /**
             * A primitive boolean, so an entry whose flag was never set reads as not absent.
             */
            private boolean IsAbsent;
            private int CorrectCount;
            private int ErrorCount;
            private int PartRightCount;
            private int BlankCount;
            /**
             * The two rates are Strings while the counts are ints, so no arithmetic links them
             * here; any formatting is whatever the setter received.
             */
            private String CorrectRate;
            private String ErrorRate;

            public long getGradeId() {
                return GradeId;
            }

            public void setGradeId(long GradeId) {
                this.GradeId = GradeId;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getStudentNo() {
                return StudentNo;
            }

            public void setStudentNo(String StudentNo) {
                this.StudentNo = StudentNo;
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

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public double getUsedSeconds() {
                return UsedSeconds;
            }

            public void setUsedSeconds(double UsedSeconds) {
                this.UsedSeconds = UsedSeconds;
            }

            public String getUsedSecondsDesc() {
                return UsedSecondsDesc;
            }

            public void setUsedSecondsDesc(String UsedSecondsDesc) {
                this.UsedSecondsDesc = UsedSecondsDesc;
            }

            public int getRanking() {
                return Ranking;
            }

            public void setRanking(int Ranking) {
                this.Ranking = Ranking;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            /**
             * The accessor repeats the field's Is prefix, giving isIsAbsent; renaming either the
             * field or this method changes the name every caller must use.
             */
            public boolean isIsAbsent() {
                return IsAbsent;
            }

            public void setIsAbsent(boolean IsAbsent) {
                this.IsAbsent = IsAbsent;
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

            public String getErrorRate() {
                return ErrorRate;
            }

            public void setErrorRate(String ErrorRate) {
                this.ErrorRate = ErrorRate;
            }

            public int getTotalQuestionCount() {
                return TotalQuestionCount;
            }

            /**
             * The parameter name differs from the field only in case, so the plain assignment
             * reaches the field without this.
             */
            public void setTotalQuestionCount(int totalQuestionCount) {
                TotalQuestionCount = totalQuestionCount;
            }

            public int getDoQuestionCount() {
                return DoQuestionCount;
            }

            public void setDoQuestionCount(int doQuestionCount) {
                DoQuestionCount = doQuestionCount;
            }
        }
    }
}
