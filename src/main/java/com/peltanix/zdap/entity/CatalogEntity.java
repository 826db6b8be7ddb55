/*
 * Holds a response envelope with a result code, a message and a list of catalog entries. Each
 * entry describes one item of a course: its own id, the course id, a name, a sort value, a
 * duration, status fields, a time string, a video address, and watch and free flags. The outer
 * class and the nested DataBean have only plain getters and setters, so values are stored and read
 * back unchanged with no checks.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class CatalogEntity {

    private int Code;
    private String Msg;

    /**
     * Stays null until setData is called; getData returns the same list reference, so changes made
     * through it show up in this object.
     */
    private List<DataBean> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One catalog entry; Id and CourseId are long, and Duration and OnlineTime are kept as plain
     * strings that nothing here parses.
     */
    public static class DataBean {
        private long Id;
        private long CourseId;
        private String Name;
        private int Sort;
        private String Duration;
        private int Status;
        private String OnlineTime;
        private String VideoUrl;
        private int WatchStatus;
        private int FreeStatus;


        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        public long getCourseId() {
            return CourseId;
        }

        public void setCourseId(long courseId) {
            CourseId = courseId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getOnlineTime() {
            return OnlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            OnlineTime = onlineTime;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            VideoUrl = videoUrl;
        }

        public int getWatchStatus() {
            return WatchStatus;
        }

        public void setWatchStatus(int watchStatus) {
            WatchStatus = watchStatus;
        }

        public int getFreeStatus() {
            return FreeStatus;
        }

        public void setFreeStatus(int freeStatus) {
            FreeStatus = freeStatus;
        }
    }
}
