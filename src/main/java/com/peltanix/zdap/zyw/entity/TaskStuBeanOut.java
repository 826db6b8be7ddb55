/*
 * Carries one student's result row for a task: identity and class, score, time used, ranking,
 * status, and per-answer counts with rate strings. It only holds values. None of the counts,
 * rates, ranking or time description is computed from the others here, so whoever fills it must
 * keep them consistent.
 */
package com.peltanix.zdap.zyw.entity;

public class TaskStuBeanOut
{
    private int GradeStutus;// 0 值为0 表示没有打分记录
    private String StudentNo;
    private long GradeId;
    private String UserName;
    private long ClassId;
    private String ClassName;
    private double Score;
    /**
     * Seconds are stored as a double, while UsedSecondsDesc holds a separate text form; changing
     * one does not update the other.
     */
    private double UsedSeconds;
    private String UsedSecondsDesc;
    /**
     * Defaults to 0 when no ranking was set.
     */
    private int Ranking;//名次
    private int Status;//0,未考 1，考中 2，已交卷 3，补考 4，批阅中 5，已批阅

    /**
     * The number of questions attempted, kept apart from the four result counts declared further
     * down.
     */
    private int DoQuestionCount;

    public int getDoQuestionCount()
    {
        return DoQuestionCount;
    }

    public void setDoQuestionCount(int doQuestionCount)
    {
        DoQuestionCount = doQuestionCount;
    }

    /**
     * One field backs two accessor pairs, isAbsent/setAbsent and isIsAbsent/setIsAbsent. Either
     * setter changes what both getters return, and bean tools see two properties, "absent" and
     * "isAbsent", over the same value.
     */
    private boolean IsAbsent;

    public boolean isAbsent()
    {
        return IsAbsent;
    }

    public void setAbsent(boolean absent)
    {
        IsAbsent = absent;
    }

    public int getGradeStutus()
    {
        return GradeStutus;
    }

    public void setGradeStutus(int gradeStutus)
    {
        GradeStutus = gradeStutus;
    }

    public String getStudentNo()
    {
        return StudentNo;
    }

    public void setStudentNo(String studentNo)
    {
        StudentNo = studentNo;
    }

    public long getGradeId()
    {
        return GradeId;
    }

    public void setGradeId(long gradeId)
    {
        GradeId = gradeId;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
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

    public double getScore()
    {
        return Score;
    }

    public void setScore(double score)
    {
        Score = score;
    }

    public double getUsedSeconds()
    {
        return UsedSeconds;
    }

    public void setUsedSeconds(double usedSeconds)
    {
        UsedSeconds = usedSeconds;
    }

    public String getUsedSecondsDesc()
    {
        return UsedSecondsDesc;
    }

    public void setUsedSecondsDesc(String usedSecondsDesc)
    {
        UsedSecondsDesc = usedSecondsDesc;
    }

    public int getRanking()
    {
        return Ranking;
    }

    public void setRanking(int ranking)
    {
        Ranking = ranking;
    }

    public int getStatus()
    {
        return Status;
    }

    public void setStatus(int status)
    {
        Status = status;
    }

    public boolean isIsAbsent()
    {
        return IsAbsent;
    }

    public void setIsAbsent(boolean isAbsent)
    {
        IsAbsent = isAbsent;
    }

    //正确的数量
    private int CorrectCount;
    // 错误的数量
    private int ErrorCount;
    // 部分正确的数量
    private int PartRightCount;
    //空题数量
    private int BlankCount;

    /**
     * No relation among CorrectCount, ErrorCount, PartRightCount and BlankCount is enforced. For
     * example, 5 correct, 3 wrong, 1 partial and 1 blank is stored without any check that it
     * matches a question total.
     */
    public int getCorrectCount()
    {
        return CorrectCount;
    }

    public void setCorrectCount(int correctCount)
    {
        CorrectCount = correctCount;
    }

    public int getErrorCount()
    {
        return ErrorCount;
    }

    public void setErrorCount(int errorCount)
    {
        ErrorCount = errorCount;
    }

    public int getPartRightCount()
    {
        return PartRightCount;
    }

    public void setPartRightCount(int partRightCount)
    {
        PartRightCount = partRightCount;
    }

    public int getBlankCount()
    {
        return BlankCount;
    }

    public void setBlankCount(int blankCount)
    {
        BlankCount = blankCount;
    }

    /**
     * The rates are plain strings, not computed from the counts: setting CorrectCount to 5 leaves
     * CorrectRate unchanged, and it stays null if never set.
     */
    public String getCorrectRate()
    {
        return CorrectRate;
    }

    public void setCorrectRate(String correctRate)
    {
        CorrectRate = correctRate;
    }

    public String getErrorRate()
    {
        return ErrorRate;
    }

    public void setErrorRate(String errorRate)
    {
        ErrorRate = errorRate;
    }

    private String CorrectRate;
    private String ErrorRate;
}
