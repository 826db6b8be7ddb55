/*
 * Holds calendar entries, nested as TaskCalendaEntity.DataBean.CalendarDateListBean; the two outer
 * classes have no fields. Each entry has a date kept as a String, a job description and an int
 * JobStatus, all with getters and setters, so no date parsing or status check happens here.
 */
package com.peltanix.zdap.entity;

public class TaskCalendaEntity {
    public static class DataBean {
        public static class CalendarDateListBean {
            private String Date;
            private String JobDescription;
            private int JobStatus;

            public String getDate() {
                return Date;
            }

            public void setDate(String Date) {
                this.Date = Date;
            }

            public String getJobDescription() {
                return JobDescription;
            }

            public void setJobDescription(String JobDescription) {
                this.JobDescription = JobDescription;
            }

            public int getJobStatus() {
                return JobStatus;
            }

            public void setJobStatus(int JobStatus) {
                this.JobStatus = JobStatus;
            }
        }
    }
}
