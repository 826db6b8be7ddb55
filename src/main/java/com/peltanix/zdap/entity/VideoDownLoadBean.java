package com.peltanix.zdap.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video download kept locally (table VIDEO_DOWN_LOAD_BEAN, see VideoDownLoadBeanDao): the video's
 * name, where it is downloaded from and the file it is saved to.
 */
@Entity
public class VideoDownLoadBean {

    /**
     * A null id means the row is not stored yet; on insert
     * VideoDownLoadBeanDao.updateKeyAfterInsert writes the new _id back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String videoName;
    private String url;
    private String filePath;

    /**
     * The argument order matches the column order that VideoDownLoadBeanDao.readEntity reads: id,
     * videoName, url, filePath.
     */
    public VideoDownLoadBean(Long id, String videoName, String url, String filePath) {
        this.id = id;
        this.videoName = videoName;
        this.url = url;
        this.filePath = filePath;
    }

    public VideoDownLoadBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
