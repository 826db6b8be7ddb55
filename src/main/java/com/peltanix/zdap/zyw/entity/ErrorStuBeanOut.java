/*
 * Pairs a QuestionId with a list of student strings. The list is stored and returned by reference
 * and is null until setStudents is called.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class ErrorStuBeanOut {
  private long QuestionId;
   private List<String> Students;

    public long getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(long questionId) {
        QuestionId = questionId;
    }

    public List<String> getStudents() {
        return Students;
    }

    public void setStudents(List<String> students) {
        Students = students;
    }
}
