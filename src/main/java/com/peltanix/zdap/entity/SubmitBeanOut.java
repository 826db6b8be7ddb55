/*
 * Holds result figures for a graded submission: grade id, GradeScore, seconds used as a long, and
 * counts of correct, wrong, partly right and blank answers. It also holds a CorrectRate string, a
 * pass flag and two int status values. It matches SubmitBean.DataBean minus ExamScore and Level,
 * with UsedSeconds widened to long. Values copied from that class therefore fit without casts,
 * while copying back needs a narrowing cast for UsedSeconds.
 */
package com.peltanix.zdap.entity;

public class SubmitBeanOut {

    private long GradeId;
    private double GradeScore;
    private long UsedSeconds;
    /**
     * The four answer counts are separate fields with no shared total. For example, 7 correct, 2
     * wrong, 1 partly right and 0 blank describe 10 questions only if the caller already knows the
     * total is 10.
     */
    private int CorrectCount;
    private int ErrorCount;
    private int PartRightCount;
    private int BlankCount;
    private String CorrectRate;
    /**
     * When unset, IsPass reads false and every number reads 0, which looks the same as a real
     * failing or zero result.
     */
    private boolean IsPass;
    private int GroupStatus;
    private int StudentExamStatus;

    public long getGradeId() {
        return GradeId;
    }

    public void setGradeId(long GradeId) {
        this.GradeId = GradeId;
    }

    public double getGradeScore() {
        return GradeScore;
    }

    public void setGradeScore(double GradeScore) {
        this.GradeScore = GradeScore;
    }

    public long getUsedSeconds() {
        return UsedSeconds;
    }

    public void setUsedSeconds(long UsedSeconds) {
        this.UsedSeconds = UsedSeconds;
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

    public boolean isIsPass() {
        return IsPass;
    }

    public void setIsPass(boolean IsPass) {
        this.IsPass = IsPass;
    }

    public int getGroupStatus() {
        return GroupStatus;
    }

    public void setGroupStatus(int GroupStatus) {
        this.GroupStatus = GroupStatus;
    }

    public int getStudentExamStatus() {
        return StudentExamStatus;
    }

    public void setStudentExamStatus(int StudentExamStatus) {
        this.StudentExamStatus = StudentExamStatus;
    }
}
