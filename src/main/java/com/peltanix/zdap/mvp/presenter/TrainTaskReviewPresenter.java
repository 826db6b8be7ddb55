/*
 * Loads a record of topics and submits a review through TrainTaskReviewDetailModel. Both methods
 * take their request object from the caller rather than from the view and send it unchanged to the
 * model. They parse the reply with a Gson carrying NullStringToEmptyAdapterFactory. Records go to
 * View.showResult as a whole TeacherRecordListBean, and a review result goes to View.commentSuc as
 * the data of LIHuResponseBean1. Both return without sending anything when no view is attached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.entity.TeacherRecordListBean;
import com.peltanix.zdap.mvp.contract.TrainTaskReviewDetailContract;
import com.peltanix.zdap.mvp.model.TrainTaskReviewDetailModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TrainTaskReviewPresenter extends BasePresenter<TrainTaskReviewDetailContract.Model, TrainTaskReviewDetailContract.View> {

    @Override
    protected TrainTaskReviewDetailContract.Model createModule() {
        return new TrainTaskReviewDetailModel();
    }

    @Override
    public void start() {

    }

    public void GetTeacherReadTopicList(TeacherRecordBeanIn info) {
        if (isViewAttached()) {
            Map<String,String> map = new HashMap<>();
            // info is forwarded to the model unchanged.
            getModule().GetTeacherReadTopicList(info, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    TeacherRecordListBean entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, TeacherRecordListBean.class);
                    // The full entity is shown, not only its data field.
                    getView().showResult(entity);
                }
                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    /**
     * 提交
     */
    public void TeacherReview(CheckBeanIn info) {
        // Nothing is submitted while no view is attached, and in that case the caller gets no
        // callback.
        if (isViewAttached()) {
            Map<String,String> map = new HashMap<>();
            getModule().TeacherReview(info, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LIHuResponseBean1 entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, LIHuResponseBean1.class);
                    // Only the data value reaches commentSuc; on failure the view receives Error
                    // alone and no commentSuc call.
                    getView().commentSuc(entity.getData());
                }
                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }



}
