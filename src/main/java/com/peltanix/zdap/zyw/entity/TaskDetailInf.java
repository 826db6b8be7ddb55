/*
 * Holds four score figures as plain doubles with public getters and setters. Nothing here computes
 * one from another, so the average, maximum and minimum are only as consistent as the code that
 * set them. Each starts at 0.0.
 */
package com.peltanix.zdap.zyw.entity;

public class TaskDetailInf
{
    private double TotalScore;

    private double MaxScore;

    private double MinScore;

    private double AvgScore;

    public double getTotalScore()
    {
        return TotalScore;
    }

    public void setTotalScore(double totalScore)
    {
        TotalScore = totalScore;
    }

    public double getMaxScore()
    {
        return MaxScore;
    }

    public void setMaxScore(double maxScore)
    {
        MaxScore = maxScore;
    }

    public double getMinScore()
    {
        return MinScore;
    }

    public void setMinScore(double minScore)
    {
        MinScore = minScore;
    }

    public double getAvgScore()
    {
        return AvgScore;
    }

    public void setAvgScore(double avgScore)
    {
        AvgScore = avgScore;
    }
}
