/*
 * Holds the counts for one task as a single Data object: students checked, students not checked,
 * and the total. Nothing in the class relates the three numbers or checks that they add up.
 */
package com.peltanix.zdap.entity;

public class PreTaskStuMountBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int HadCheckNumber;
        private int NotCheckNumber;
        private int StudentNumber;

        public int getHadCheckNumber() {
            return HadCheckNumber;
        }

        public int getNotCheckNumber() {
            return NotCheckNumber;
        }

        public int getStudentNumber() {
            return StudentNumber;
        }
    }
}
