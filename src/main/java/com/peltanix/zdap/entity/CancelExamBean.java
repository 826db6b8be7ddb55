/*
 * Exam id and grade id set only through the constructor; the class exposes no getters or setters.
 */
package com.peltanix.zdap.entity;

public class CancelExamBean {

    /**
     * "ExamId": 0,
     "GradeId": 0
     * */

    private long ExamId;//考试Id
    private long GradeId;//年级Id

    public CancelExamBean(long examId, long gradeId) {
        ExamId = examId;
        GradeId = gradeId;
    }
}
