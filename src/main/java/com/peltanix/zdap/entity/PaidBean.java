/*
 * Wraps one record of four long ids: course, exam, grade and product. All are read-only, and an id
 * never set stays 0.
 */
package com.peltanix.zdap.entity;

public class PaidBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        private long ExamId;
        private long GradeId;
        private long ProductId;

        public long getCourseId() {
            return CourseId;
        }

        public long getExamId() {
            return ExamId;
        }

        public long getGradeId() {
            return GradeId;
        }

        public long getProductId() {
            return ProductId;
        }
    }
}
