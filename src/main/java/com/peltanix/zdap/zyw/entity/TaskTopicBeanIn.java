/*
 * Input for choosing topics: a year, a data type code and a list of scope ids.
 */
package com.peltanix.zdap.zyw.entity;

import java.util.List;

public class TaskTopicBeanIn {

    /**
     * When never set this is null, not an empty string.
     */
    private String TopicYear;//年度，默认为空
    private int DataType;
    /**
     * Null until set. Its elements are boxed Longs, so a null entry fails when unboxed to long.
     */
    private List<Long> SurveyScopeDetail;//适用的专业列表

    public String getTopicYear() {
        return TopicYear;
    }

    public void setTopicYear(String topicYear) {
        TopicYear = topicYear;
    }

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }

    public List<Long> getSurveyScopeDetail() {
        return SurveyScopeDetail;
    }

    public void setSurveyScopeDetail(List<Long> surveyScopeDetail) {
        SurveyScopeDetail = surveyScopeDetail;
    }

}
