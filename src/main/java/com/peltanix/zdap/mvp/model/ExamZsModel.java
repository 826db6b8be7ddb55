/*
 * Implements ExamZSContract.Model by forwarding each call to a static HttpSubscribe method,
 * wrapping the caller's listener in a new OnSuccessAndFaultSub per request. The methods cover
 * submitting, paper info, error and favourite topic lists with their removal, saving a favourite
 * and a countdown call. No fields are kept, so calls are independent and results come back only
 * through the listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.mvp.contract.ExamZSContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ExamZsModel implements ExamZSContract.Model {
    /**
     * Goes to SubmitExamNew, not SubmitExam, so it does not share a route with the submit methods
     * in ExamCourseSecCardModel.
     */
    @Override
    public void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SubmitExamNew(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * Forwards to GetKZCourseExamPaperBasicInfo, a different HttpSubscribe method from the one
     * ExamCourseSecCardModel uses under the same method name.
     */
    @Override
    public void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetKZCourseExamPaperBasicInfo(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetErrorsTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetErrorsTopicList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetFavoritesTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetFavoritesTopicList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void RemoveErrorsTopic(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RemoveErrorsTopic(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void RemoveFavoritesTopic(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RemoveFavoritesTopic(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * The only method here taking a CollectInBean instead of a string map; the bean is handed on
     * as is.
     */
    @Override
    public void SaveFavoritesTopic(CollectInBean map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.SaveFavoritesTopic(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void CountDown(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.CountDown(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    /**
     * RemoveFavoritesId and RemoveFavoritesTopic reach separate HttpSubscribe methods, so the
     * caller picks the request by which method it calls.
     */
    @Override
    public void RemoveFavoritesId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.RemoveFavoritesId(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
