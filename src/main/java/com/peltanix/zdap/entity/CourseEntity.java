/*
 * Holds one course resource record whose id is a long and whose other eight values, sort position,
 * duration, status and update time included, are kept as text exactly as set.
 */
package com.peltanix.zdap.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so instances can be written with Java object serialization; every field
 * is a long or a String.
 */
public class CourseEntity  implements Serializable {

    private long Id;
    private String Url;
    /**
     * Sort is a String, so sorting by it compares text: "10" comes before "9".
     */
    private String Sort;
    private String FileName;
    private String FileType;
    private String ResourseType;
    /**
     * Duration and UpdateTime are plain text; nothing here parses or checks their format.
     */
    private String Duration;
    private String Status;
    private String UpdateTime;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public String getResourseType() {
        return ResourseType;
    }

    public void setResourseType(String resourseType) {
        ResourseType = resourseType;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

}
