/*
 * Holds a task's grade statistics as a plain data holder with the same wrapper shape as
 * TaskStaticGradeAllBean: Data, Code and Msg on top, a DataBean with scores, counts, rates and
 * timing, and lists of ClassDetailBean and GradeDetailBean entries. Unlike that class, its
 * DataBean adds CourseName and IsCanCheckExam, has no OriginalCourseId, TopicDetail or
 * ErrorTopicDetail, and all three threshold setters take doubles; its GradeDetailBean keeps
 * UsedSeconds as a String. Each method only stores or returns one field, so there is no call
 * order, computation or validation, and unset fields read as 0, 0.0, false or null.
 */
package com.peltanix.zdap.entity;

import java.util.List;

/**
 * Top-level wrapper whose three fields are independent; nothing here links Code or Msg to whether
 * Data is present, so callers decide how to treat each combination.
 */
public class TaskTjBean {

    /**
     * Null until setData is called; every read of the form getData().getX() needs a null check
     * first.
     */
    private DataBean Data;
    private int Code;
    private String Msg;

    public DataBean getData() {
        return Data;
    }

    /**
     * Stores the caller's reference, so later changes to that DataBean are visible through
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
     * Per-task figures; the class only stores values, so consistency among the counts, rates and
     * TotalCount depends entirely on whoever fills it.
     */
    public static class DataBean {
        private long Id;
        private String Name;
        private int TaskType;
        /**
         * Kept as a long next to the CourseName string; the two are set independently and nothing
         * here checks one against the other.
         */
        private long CourseId;
        private String CourseName;
        /**
         * Start and close times are plain Strings, so no format is parsed or checked and comparing
         * them as times is left to callers.
         */
        private String StartTime;
        private String CloseTime;
        private int TotalMinutes;
        /**
         * UsedSeconds at this level is a double, while the per-entry UsedSeconds in
         * GradeDetailBean below is a String.
         */
        private double UsedSeconds;
        private String Content;
        private long ExamId;
        /**
         * Primitive boolean, so a bean whose flag was never set reports false from
         * isIsCanCheckExam.
         */
        private boolean IsCanCheckExam;
        private String TaskTypeName;
        private double TotalScore;
        private double MaxScore;
        private double MinScore;
        private double AvgScore;
        /**
         * These threshold setters take double, so a value like 85.5 is kept exactly, unlike the
         * int-typed threshold setters in TaskStaticGradeAllBean, which would truncate it to 85.
         */
        private double ExcellentScore;
        private double GoodScore;
        private double QualifiedScore;
        /**
         * The four band counts are separate ints; nothing sums them or compares them with
         * TotalCount.
         */
        private int ExcellentNumber;
        private int GoodNumber;
        private int QualifiedNumber;
        private int UnqualifiedNumber;
        private int TotalCount;
        /**
         * Rates are stored as given with no derivation from the counts, so 0.0 can mean either a
         * real zero rate or a value that was never set.
         */
        private double ExcellentRate;
        private double GoodRate;
        private double QualifiedRate;
        private double UnqualifiedRate;
        private int SubmitedCount;
        private int NoSubmitedCount;
        private int MissCount;
        private int Status;
        private int ExamStatus;
        private List<ClassDetailBean> ClassDetail;
        private List<GradeDetailBean> GradeDetail;

        public long getId() {
            return Id;
        }

        /**
         * The parameter shadows the field of the same name, so this. is required; without it the
         * assignment would target the parameter and Id would stay 0.
         */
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

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String CourseName) {
            this.CourseName = CourseName;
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

        public boolean isIsCanCheckExam() {
            return IsCanCheckExam;
        }

        public void setIsCanCheckExam(boolean IsCanCheckExam) {
            this.IsCanCheckExam = IsCanCheckExam;
        }

        public String getTaskTypeName() {
            return TaskTypeName;
        }

        public void setTaskTypeName(String TaskTypeName) {
            this.TaskTypeName = TaskTypeName;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }

        public double getMaxScore() {
            return MaxScore;
        }

        public void setMaxScore(double MaxScore) {
            this.MaxScore = MaxScore;
        }

        public double getMinScore() {
            return MinScore;
        }

        public void setMinScore(double MinScore) {
            this.MinScore = MinScore;
        }

        public double getAvgScore() {
            return AvgScore;
        }

        public void setAvgScore(double AvgScore) {
            this.AvgScore = AvgScore;
        }

        public double getExcellentScore() {
            return ExcellentScore;
        }

        public void setExcellentScore(double ExcellentScore) {
            this.ExcellentScore = ExcellentScore;
        }

        public double getGoodScore() {
            return GoodScore;
        }

        public void setGoodScore(double GoodScore) {
            this.GoodScore = GoodScore;
        }

        public double getQualifiedScore() {
            return QualifiedScore;
        }

        public void setQualifiedScore(double QualifiedScore) {
            this.QualifiedScore = QualifiedScore;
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
         * Returns the stored list reference directly, or null if never set; changes made through
         * it alter this bean.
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
         * One class entry holding an id, name, student count and absent count, each stored as set
         * with no check that AbsentStudentCount stays within StudentCount.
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
         * One entry of GradeDetail; its fields match the GradeDetailBean in TaskStaticGradeAllBean
         * except that UsedSeconds is a String here rather than a double.
         */
        public static class GradeDetailBean {
            private long GradeId;
            private String UserName;
            private String StudentNo;
            private long ClassId;
            private String ClassName;
            private double Score;
            /**
             * Held as a String next to UsedSecondsDesc; no code here parses it into a number, so
             * any arithmetic on it needs the caller to convert it and to handle null or
             * non-numeric text.
             */
            private String UsedSeconds;
            private String UsedSecondsDesc;
            /**
             * Stored as given; nothing orders GradeDetail by Ranking or keeps ranks unique.
             */
            private int Ranking;
            private int Status;
            /**
             * Unset reads as false, so an entry whose absence was never set counts as present.
             */
            private boolean IsAbsent;
            private int CorrectCount;
            private int ErrorCount;
            private int PartRightCount;
            private int BlankCount;
            /**
             * Both rates are Strings, independent of CorrectCount and ErrorCount; nothing
             * recomputes one from the other.
             */
            private String CorrectRate;
            private String ErrorRate;
            /**
             * TotalQuestionCount and DoQuestionCount are separate ints; nothing checks
             * DoQuestionCount against TotalQuestionCount, and either reads 0 if never set.
             */
            private int TotalQuestionCount;
            private int DoQuestionCount;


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

            public String getUsedSeconds() {
                return UsedSeconds;
            }

            public void setUsedSeconds(String UsedSeconds) {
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
             * The accessor keeps the field's Is prefix as isIsAbsent; renaming the field or this
             * method changes the name callers invoke.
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

            public void setTotalQuestionCount(int TotalQuestionCount) {
                this.TotalQuestionCount = TotalQuestionCount;
            }

            public int getDoQuestionCount() {
                return DoQuestionCount;
            }

            public void setDoQuestionCount(int DoQuestionCount) {
                this.DoQuestionCount = DoQuestionCount;
            }
        }
    }
}
