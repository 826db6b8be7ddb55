/*
 * Works like BRelaseTaskPresenter. It fetches a class list with a QuerySourceType parameter while
 * a view is attached, parses it into MyClsBean and passes its data to showClsList. Publishing
 * takes a TrainTaskPublishBeanIn from the caller instead of the view, sends it through the model's
 * PublishTask and returns the raw reply via Success. Failures from both calls go to the view's
 * Error.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.TrainTaskPublishBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.BRelaseTaskTrainContract;
import com.peltanix.zdap.zyw.model.BRelaseTaskTrainModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BRelaseTaskTrainPresenter extends BasePresenter<BRelaseTaskTrainContract.Model, BRelaseTaskTrainContract.View> {
    @Override
    protected BRelaseTaskTrainContract.Model createModule() {
        return new BRelaseTaskTrainModel();
    }

    public void GetTeacherClassRelationList(int type) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // type is sent as decimal text, e.g. 1 becomes "1".
            map.put("QuerySourceType", type + "");
            getModule().GetTeacherClassRelationList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // Parsed straight into MyClsBean; getData() on it gives the list that is
                    // shown.
                    MyClsBean result1 = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<MyClsBean>>()).create()
                            .fromJson(result, MyClsBean.class);
                    getView().showClsList(result1.getData());
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    /**
     * The caller supplies the fully built TrainTaskPublishBeanIn, and nothing is taken from the
     * view; the request is skipped entirely when no view is attached.
     */
    public void PublishCourseTask(TrainTaskPublishBeanIn mBeanIn) {
        if (isViewAttached()) {
            getModule().PublishTask(mBeanIn, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    @Override
    public void start() {

    }
}
