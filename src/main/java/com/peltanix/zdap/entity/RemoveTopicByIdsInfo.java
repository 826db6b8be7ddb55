/*
 * A request body naming a group and the list of topic ids to remove from it.
 */
package com.peltanix.zdap.entity;

import java.util.List;

public class RemoveTopicByIdsInfo {
    private long GroupId;
    private List<Long> Ids;

    public void setGroupId(long GroupId) {
        this.GroupId = GroupId;
    }

    public void setIds(List<Long> Ids) {
        this.Ids = Ids;
    }
}
