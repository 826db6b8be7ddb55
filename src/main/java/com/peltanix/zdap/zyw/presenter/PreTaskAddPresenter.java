/*
 * Drives the screen that publishes a course preview task. It loads the teacher's classes, loads
 * the lesson plans of a course, and publishes the task, passing each parsed result to the view.
 * The two loads send their argument as a string-valued map, while publishing hands the
 * PublishPrevTask object straight to the model. Faults from all three calls go to the view's Error
 * method, and the publish and lesson-plan calls also report publishSuc(false).
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.PreviewTaskPublishContract;
import com.peltanix.zdap.zyw.model.PreTaskAddModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class PreTaskAddPresenter extends BasePresenter<PreviewTaskPublishContract.Model, PreviewTaskPublishContract.View> {
    @Override
    protected PreviewTaskPublishContract.Model createModule() {
        return new PreTaskAddModel();
    }

    @Override
    public void start() {

    }

    /**
     * querySourceType is sent as the string value of QuerySourceType, for example 2 becomes "2".
     * With no view attached nothing is sent.
     */
    public void GetTeacherClassRelationList(int querySourceType) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("QuerySourceType", "" + querySourceType);
        getModule().GetTeacherClassRelationList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {

                // The whole reply is parsed into MyClsBean directly, with no TypeToken, and its
                // Data goes to showClsList.
                MyClsBean courseSecBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<MyClsBean>()).create().fromJson(json, MyClsBean.class);
                getView().showClsList(courseSecBean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }


    public void PublishCoursePreview(PublishPrevTask params) {
        if (!isViewAttached()) {
            return;
        }
        getModule().PublishCoursePreview(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                ParamLongBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ParamLongBean>()).create().fromJson(json, ParamLongBean.class);
                // A Data value of 0 counts as failure and any other value as success. For example,
                // Data 15 gives publishSuc(true) and Data 0 gives publishSuc(false).
                getView().publishSuc((bean.getData()==0?false:true));
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
                // Error is reported first and then publishSuc(false), so the view receives both
                // calls for one fault.
                getView().publishSuc(false);
            }
        });
    }

    public void GetLessonPlanningList(long courseId) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", "" + courseId);
        getModule().GetLessonPlanningList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // This reply is read with fastjson rather than Gson. Only the Data array is taken
                // and converted into DataBean items; other top-level fields are ignored.
                JSONObject value = JSONObject.parseObject(json);
                List<PrepCourseBean.DataBean> bean = value.getJSONArray("Data").toJavaList(PrepCourseBean.DataBean.class);
                getView().showPreClsList(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
                // A failed lesson-plan load also calls publishSuc(false), the same signal a failed
                // publish sends.
                getView().publishSuc(false);
            }
        });
    }
}
