/*
 * Model of a video catalog. Data lists sections, each with a course id, section id, name, online
 * time string, an isHidden flag and a list of videos. Each video has an id, its section id, a
 * name, a duration string, a URL, a free status and a watch status. Only isHidden and WatchStatus
 * have setters, so they are the values that callers can change in a loaded catalog.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class VideoCatalogEntity {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private long CourseId;
        /**
         * isHidden defaults to false, so a section is not hidden unless the flag is set, either
         * through setHidden or from outside.
         */
        private boolean isHidden;
        private String Name;
        private String OnlineTime;
        private long SectionId;
        private List<VideosBean> Videos;

        public long getCourseId() {
            return CourseId;
        }

        public boolean isHidden() {
            return isHidden;
        }

        public void setHidden(boolean isHidden) {
            this.isHidden = isHidden;
        }

        public String getName() {
            return Name;
        }

        public String getOnlineTime() {
            return OnlineTime;
        }

        public long getSectionId() {
            return SectionId;
        }

        public List<VideosBean> getVideos() {
            return Videos;
        }

        public static class VideosBean {
            private String Duration;
            private int FreeStatus;
            private long Id;
            private String Name;
            /**
             * Each video holds its own SectionId, and nothing here checks it against the enclosing
             * DataBean's SectionId.
             */
            private long SectionId;
            private String VideoUrl;
            private int WatchStatus;

            public String getDuration() {
                return Duration;
            }

            public int getFreeStatus() {
                return FreeStatus;
            }

            public long getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public long getSectionId() {
                return SectionId;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public int getWatchStatus() {
                return WatchStatus;
            }

            public void setWatchStatus(int WatchStatus) {
                this.WatchStatus = WatchStatus;
            }
        }
    }
}
