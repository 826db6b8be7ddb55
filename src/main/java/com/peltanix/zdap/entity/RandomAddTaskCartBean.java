/*
 * A write-only request body for adding random questions to a task cart: course id and name,
 * knowledge point and section ids, and a list of counts per question type. Each field has only a
 * setter, so callers fill the object and its values are read only from outside the class.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class RandomAddTaskCartBean {
    /**
     * Several ids are held as one String rather than a list, so the caller decides how they are
     * joined.
     */
    private String CenterKnowledgePointIds;
    private String CourseId;
    private String CourseName;
    private List<RandomQuestionTypesBean> RandomQuestionTypes;
    private String SectionIds;

    public void setCenterKnowledgePointIds(String CenterKnowledgePointIds) {
        this.CenterKnowledgePointIds = CenterKnowledgePointIds;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public void setRandomQuestionTypes(List<RandomQuestionTypesBean> RandomQuestionTypes) {
        this.RandomQuestionTypes = RandomQuestionTypes;
    }

    public void setSectionIds(String SectionIds) {
        this.SectionIds = SectionIds;
    }

    /**
     * One entry per question type, pairing the int type code with its question count.
     */
    public static class RandomQuestionTypesBean {
        private int QuestionCount;
        private int QuestionType;

        public void setQuestionCount(int QuestionCount) {
            this.QuestionCount = QuestionCount;
        }

        public void setQuestionType(int QuestionType) {
            this.QuestionType = QuestionType;
        }
    }
}
