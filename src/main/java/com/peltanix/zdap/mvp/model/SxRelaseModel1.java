/*
 * Drives topic selection for building a task in the SxRelaseContract1 flow: listing case
 * questions, adding topics to the task bar, removing them by either of two id forms, reading back
 * the task bar list and loading case base information. Query and add calls take request entity
 * objects, while removals and lookups take field maps. Every method wraps the listener in a new
 * OnSuccessAndFaultSub and calls the same-named HttpSubscribe method.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.mvp.contract.SxRelaseContract1;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SxRelaseModel1 implements SxRelaseContract1.Model {


    /**
     * Takes a NewTaskBeanIn entity instead of a map, so its filter fields are set on that object
     * by the caller.
     */
    @Override
    public void GetCaseQuestionList(NewTaskBeanIn in, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCaseQuestionList(in, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The TopicToTaskBeanIn carries what is added. A later GetTaskBarTopicList call is how the
     * caller sees the resulting task bar contents.
     */
    @Override
    public void AddTopicToTaskBar(TopicToTaskBeanIn in, OnSuccessAndFaultListener listener) {
        HttpSubscribe.AddTopicToTaskBar(in, new OnSuccessAndFaultSub(listener));
    }
    //取消选题
    @Override
    public void RemoveTopicById(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RemoveTopicById(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Reaches RemoveTopicByTopicId rather than RemoveTopicById, so the map the caller builds must
     * match whichever of the two removal calls it uses.
     */
    @Override
    public void RemoveTopicByTopicId(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RemoveTopicByTopicId(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Makes the same HttpSubscribe.GetTaskBarTopicList call as TaskBasketModel, so both screens
     * read one task bar list.
     */
    @Override
    public void GetTaskBarTopicList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskBarTopicList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCaseBaseInfoById(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCaseBaseInfoById(map, new OnSuccessAndFaultSub(listener));
    }
}
