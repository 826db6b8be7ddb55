/*
 * Holds the ids sent with a collect request: course, related item, topic, module type and user,
 * each a long stored and returned unchanged.
 */
package com.peltanix.zdap.entity;

/**
 * 收藏请求参数
 */
public class CollectInBean {

    private long CourseId;
    private long RalativeId;
    private long TopicId;
    /**
     * A long here, while the list item beans hold their ModuleType as an int.
     */
    private long ModuleType;
    private long UserId;

    public long getCourseId() {
        return CourseId;
    }

    public void setCourseId(long CourseId) {
        this.CourseId = CourseId;
    }

    public long getRalativeId() {
        return RalativeId;
    }

    public void setRalativeId(long RalativeId) {
        this.RalativeId = RalativeId;
    }

    public long getTopicId() {
        return TopicId;
    }

    public void setTopicId(long TopicId) {
        this.TopicId = TopicId;
    }

    public long getModuleType() {
        return ModuleType;
    }

    public void setModuleType(long ModuleType) {
        this.ModuleType = ModuleType;
    }

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long UserId) {
        this.UserId = UserId;
    }
}
