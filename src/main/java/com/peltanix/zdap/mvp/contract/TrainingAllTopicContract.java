/*
 * A view that hands out one parameter map and accepts a TrainingTaskAllResultEntity through either
 * Success or SelectSuccess, backed by a model with two requests that each take a map and a
 * listener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TrainingAllTopicContract {
    public interface View extends IBaseView {
        Map<String, String> getAllParam();
        void Success(TrainingTaskAllResultEntity allResultEntity);
        /**
         * Takes the same entity type as Success, so the two callbacks are told apart only by which
         * one is called.
         */
        void SelectSuccess(TrainingTaskAllResultEntity allResultEntity);
        void Error(String error, int code);
    }

    public interface Model extends IBaseModel {
        void GetHistoryGradeTopicInfo(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetEaxmTopicInfo(Map<String,String> map, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {

    }
}
