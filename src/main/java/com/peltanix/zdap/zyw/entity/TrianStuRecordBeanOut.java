/*
 * Holds one student's submitted practice record: grade id, exam status, class, student number and
 * name, answer counts, submit time, total seconds, total score and ranking. It only stores values;
 * the counts, score and ranking are not computed or cross-checked here.
 */
package com.peltanix.zdap.zyw.entity;

public class TrianStuRecordBeanOut
{

    private long GradeId;
    private int StudentExamStatus;
    private String ClassName;
    /**
     * The five counts are independent. For a 10-question record, 6 correct, 2 wrong and 1 partial
     * with AnswerCount 9 is consistent, but a set of counts that does not add up is stored just as
     * readily.
     */
    private int CorrectCount;
    private int AnswerCount;
    private int ErrorCount;
    private int PartRightCount;
    private int TotalQuestionCount;
    /**
     * The submit time is text and is not parsed or validated.
     */
    private String SubmitTime;
    private String StudentNo;
    private String Name;
    /**
     * Stored as a double, so fractional seconds are kept. This class has no formatted form of it,
     * unlike TaskStuBeanOut's UsedSecondsDesc.
     */
    private double TotalSeconds;
    private double TotalScore;
    /**
     * Ranking is a String here but an int in TaskStuBeanOut, so moving a value between them needs
     * an explicit conversion. Integer.parseInt, for example, throws on non-numeric text.
     */
    private String Ranking;

    public int getCorrectCount()
    {
        return CorrectCount;
    }

    public void setCorrectCount(int correctCount)
    {
        CorrectCount = correctCount;
    }

    public int getAnswerCount()
    {
        return AnswerCount;
    }

    public void setAnswerCount(int answerCount)
    {
        AnswerCount = answerCount;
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

    public int getTotalQuestionCount()
    {
        return TotalQuestionCount;
    }

    public void setTotalQuestionCount(int totalQuestionCount)
    {
        TotalQuestionCount = totalQuestionCount;
    }

    public int getStudentExamStatus()
    {
        return StudentExamStatus;
    }

    public void setStudentExamStatus(int studentExamStatus)
    {
        StudentExamStatus = studentExamStatus;
    }

    public String getClassName()
    {
        return ClassName;
    }

    public void setClassName(String className)
    {
        ClassName = className;
    }

    public String getSubmitTime()
    {
        return SubmitTime;
    }

    public void setSubmitTime(String submitTime)
    {
        SubmitTime = submitTime;
    }

    public String getStudentNo()
    {
        return StudentNo;
    }

    public void setStudentNo(String studentNo)
    {
        StudentNo = studentNo;
    }

    public String getName()
    {
        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public double getTotalSeconds()
    {
        return TotalSeconds;
    }

    public void setTotalSeconds(double totalSeconds)
    {
        TotalSeconds = totalSeconds;
    }

    public double getTotalScore()
    {
        return TotalScore;
    }

    public void setTotalScore(double totalScore)
    {
        TotalScore = totalScore;
    }

    public String getRanking()
    {
        return Ranking;
    }

    public void setRanking(String ranking)
    {
        Ranking = ranking;
    }

    public long getGradeId()
    {
        return GradeId;
    }

    public void setGradeId(long gradeId)
    {
        GradeId = gradeId;
    }
}
