/*
 * Implements KcRelaseContract.Model by forwarding each call to the static HttpSubscribe method of
 * the same name, with the caller's listener wrapped in a new OnSuccessAndFaultSub. The calls cover
 * topic and knowledge-point lists, question types and course info. They also cover a task cart
 * that can be added to, deleted from, listed, counted, cleared and filled at random. The class
 * holds no fields, so it caches no cart contents. After adding, deleting or clearing, a caller
 * wanting the current list or count has to request it again through GetTaskCartList or
 * GetTaskCartCountByCourseId.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class KcRelaseModel implements KcRelaseContract.Model {
    @Override
    public void GetTaskBarTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskBarTopicList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseKnowledgePointList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));

    }

    /**
     * GetSeftTierKnowledgePointList and GetCourseKnowledgePointList also appear, with the same
     * forwarding, in KzrtCourseModel.
     */
    @Override
    public void GetSeftTierKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetSeftTierKnowledgePointList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseTopicList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * AddTaskCart takes a string map, while RandomAddTaskCarts further down takes a
     * RandomAddTaskCartBean.
     */
    @Override
    public void AddTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.AddTaskCart(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void DeleteTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.DeleteTaskCart(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetQuestionTypes(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetQuestionTypes(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskCartList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskCartList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * ClearTaskCart is a separate request from DeleteTaskCart; this class does nothing to the map
     * to tell them apart.
     */
    @Override
    public void ClearTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.ClearTaskCart(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseInfoByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseInfoByCourseId(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * GetRandomQuestionType is a separate request from GetQuestionTypes.
     */
    @Override
    public void GetRandomQuestionType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetRandomQuestionType(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskCartCountByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskCartCountByCourseId(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The bean is passed on as is; filling in its contents is the caller's job.
     */
    @Override
    public void RandomAddTaskCarts(RandomAddTaskCartBean bean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RandomAddTaskCarts(bean, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
