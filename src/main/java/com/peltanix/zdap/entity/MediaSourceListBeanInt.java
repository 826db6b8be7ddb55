package com.peltanix.zdap.entity;

import java.util.List;

/**
 * A row of the class media lists (prepared files, in-class resources, questions left by students).
 */
public interface MediaSourceListBeanInt extends BaseListBeanInt {

    long getFileId();

    String getFileName();

    String getFileUrl();

    int getFileType();

    int getResourceType();

    boolean isIsFile();

    /**
     * True for question rows, whose getFileId is the question id and whose file fields are
     * defaults.
     */
    boolean isQuestion();

    int getQuestionType();

    String getExtraMsg();

    List<MediaStuUnknow.DataBean.LeaveWordListBean> getLeaveWord();
}
