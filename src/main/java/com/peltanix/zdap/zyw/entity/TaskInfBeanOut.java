/*
 * Carries one task's description out to callers: identity, type, course, time window, content and
 * total score, plus three nested lists. The lists are classes with their students, individual
 * topics, and topics grouped by question type. Each nested bean is a static class, so it can be
 * built on its own and attached through the matching setter. No method computes or checks
 * anything: every value is exactly what was last set, and the lists stay null until a setter
 * supplies them.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class TaskInfBeanOut
{
    /**
     * The capitalized field names differ from the bean property names the accessors expose (getId
     * gives property "id"). Tools that read fields directly and tools that go through getters
     * therefore see different names, so rename both together.
     */
    private long Id;
    private String Name;
    private int TaskType;
    private long CourseId;
    /**
     * Start and close times are kept as text with no parsing or ordering check, so a close time
     * earlier than the start time is accepted as given.
     */
    private String StartTime;
    private String CloseTime;
    /**
     * Held separately from the start and close times and never derived from them.
     */
    private long TotalMinutes;
    private String Content;
    /**
     * Not summed from the TopicDetail scores or the TopicGroupDetail totals, so a caller that
     * changes topics must update this value itself.
     */
    private double TotalScore;
    /**
     * These three lists have no initializer, so their getters return null until set, and any loop
     * over them must guard against null.
     */
    private List<ClassDetailBean> ClassDetail;
    private List<TopicDetailBean> TopicDetail;
    private List<TopicGroupDetailBean> TopicGroupDetail;
    private int ExamStatus;//0,默认值 1，待考 2，考中  3，已考 4，补考
    /**
     * A text label set independently of the numeric TaskType; nothing keeps the two in step.
     */
    private String TaskTypeName;

    /**
     * Status and Sort default to 0 and are not validated.
     */
    private int Status;
    private int Sort;

    public String getTaskTypeName()
    {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName)
    {
        TaskTypeName = taskTypeName;
    }

    /**
     * Declared among the accessors but behaves like any other field: it is null until
     * setCourseName is called and is never looked up from CourseId.
     */
    private String CourseName;

    public String getCourseName()
    {
        return CourseName;
    }

    public void setCourseName(String courseName)
    {
        CourseName = courseName;
    }

    public int getStatus()
    {
        return Status;
    }

    public void setStatus(int status)
    {
        Status = status;
    }

    public int getSort()
    {
        return Sort;
    }

    public void setSort(int sort)
    {
        Sort = sort;
    }

    public double getTotalScore()
    {
        return TotalScore;
    }

    public void setTotalScore(double totalScore)
    {
        TotalScore = totalScore;
    }

    /**
     * The accessors drop the "Is" prefix, so the bean property is "canCheckExam"
     * (isCanCheckExam/setCanCheckExam) while the field is IsCanCheckExam.
     */
    private boolean IsCanCheckExam;
    /**
     * ExamId is a separate identifier from Id and is 0 when never set.
     */
    private long ExamId;

    public long getId()
    {
        return Id;
    }

    public void setId(long id)
    {
        Id = id;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public int getTaskType()
    {
        return TaskType;
    }

    public void setTaskType(int taskType)
    {
        TaskType = taskType;
    }

    public long getCourseId()
    {
        return CourseId;
    }

    public void setCourseId(long courseId)
    {
        CourseId = courseId;
    }

    public String getStartTime()
    {
        return StartTime;
    }

    public void setStartTime(String startTime)
    {
        StartTime = startTime;
    }

    public String getCloseTime()
    {
        return CloseTime;
    }

    public void setCloseTime(String closeTime)
    {
        CloseTime = closeTime;
    }

    public long getTotalMinutes()
    {
        return TotalMinutes;
    }

    public void setTotalMinutes(long totalMinutes)
    {
        TotalMinutes = totalMinutes;
    }

    public String getContent()
    {
        return Content;
    }

    public void setContent(String content)
    {
        Content = content;
    }

    public List<ClassDetailBean> getClassDetail()
    {
        return ClassDetail;
    }

    public void setClassDetail(List<ClassDetailBean> classDetail)
    {
        ClassDetail = classDetail;
    }

    public List<TopicDetailBean> getTopicDetail()
    {
        return TopicDetail;
    }

    public void setTopicDetail(List<TopicDetailBean> topicDetail)
    {
        TopicDetail = topicDetail;
    }

    public List<TopicGroupDetailBean> getTopicGroupDetail()
    {
        return TopicGroupDetail;
    }

    public void setTopicGroupDetail(List<TopicGroupDetailBean> topicGroupDetail)
    {
        TopicGroupDetail = topicGroupDetail;
    }

    public boolean isCanCheckExam()
    {
        return IsCanCheckExam;
    }

    public void setCanCheckExam(boolean canCheckExam)
    {
        IsCanCheckExam = canCheckExam;
    }

    public int getExamStatus()
    {
        return ExamStatus;
    }

    public void setExamStatus(int examStatus)
    {
        ExamStatus = examStatus;
    }

    public long getExamId()
    {
        return ExamId;
    }

    public void setExamId(long examId)
    {
        ExamId = examId;
    }

    /**
     * One class assigned to the task. StudentCount is stored beside StudentDetail and not checked
     * against its size, so a count of 30 with an empty or null list is accepted.
     */
    public static class ClassDetailBean
    {
        private long ClassId;
        private String ClassName;
        private int StudentCount;
        private List<StudentDetailBean> StudentDetail;

        /**
         * Gives only the class name, so string conversion shows just that name; it returns null
         * when ClassName was never set.
         */
        @Override
        public String toString()
        {
            return ClassName;
        }

        public long getClassId()
        {
            return ClassId;
        }

        public void setClassId(long classId)
        {
            ClassId = classId;
        }

        public String getClassName()
        {
            return ClassName;
        }

        public void setClassName(String className)
        {
            ClassName = className;
        }

        public int getStudentCount()
        {
            return StudentCount;
        }

        public void setStudentCount(int studentCount)
        {
            StudentCount = studentCount;
        }

        public List<StudentDetailBean> getStudentDetail()
        {
            return StudentDetail;
        }

        public void setStudentDetail(List<StudentDetailBean> studentDetail)
        {
            StudentDetail = studentDetail;
        }

        /**
         * One student within a class. Name and StudentName are independent fields, as are
         * StudentId and UserId, so setting one never fills the other.
         */
        public static class StudentDetailBean
        {
            private long StudentId;
            private String Name;
            private String StudentName;
            private long UserId;

            public long getUserId()
            {
                return UserId;
            }

            public void setUserId(long userId)
            {
                UserId = userId;
            }

            public String getName()
            {
                return Name;
            }

            public void setName(String name)
            {
                Name = name;
            }

            public long getStudentId()
            {
                return StudentId;
            }

            public void setStudentId(long studentId)
            {
                StudentId = studentId;
            }

            public String getStudentName()
            {
                return StudentName;
            }

            public void setStudentName(String studentName)
            {
                StudentName = studentName;
            }
        }
    }

    /**
     * One topic placed in the task. Id and TopicId are distinct values, and Sort and Score are
     * stored as given with no range check.
     */
    public static class TopicDetailBean
    {
        private long Id;
        private long TopicId;
        private int Sort;
        private double Score;
        private int QuestionType;

        public long getId()
        {
            return Id;
        }

        public void setId(long id)
        {
            Id = id;
        }

        public long getTopicId()
        {
            return TopicId;
        }

        public void setTopicId(long topicId)
        {
            TopicId = topicId;
        }

        public int getQuestionType()
        {
            return QuestionType;
        }

        public void setQuestionType(int questionType)
        {
            QuestionType = questionType;
        }

        public double getScore()
        {
            return Score;
        }

        public void setScore(double score)
        {
            Score = score;
        }

        public int getSort()
        {
            return Sort;
        }

        public void setSort(int sort)
        {
            Sort = sort;
        }
    }

    /**
     * A summary per question type: how many topics it has and their combined score. Count and
     * TotalScore are not recomputed from TopicDetail, so the two views can disagree if only one is
     * updated.
     */
    public static class TopicGroupDetailBean
    {
        private int QuestionType;
        private int Count;
        private double TotalScore;

        public int getQuestionType()
        {
            return QuestionType;
        }

        public void setQuestionType(int questionType)
        {
            QuestionType = questionType;
        }

        public int getCount()
        {
            return Count;
        }

        public void setCount(int count)
        {
            Count = count;
        }

        public double getTotalScore()
        {
            return TotalScore;
        }

        public void setTotalScore(double totalScore)
        {
            TotalScore = totalScore;
        }
    }
}
