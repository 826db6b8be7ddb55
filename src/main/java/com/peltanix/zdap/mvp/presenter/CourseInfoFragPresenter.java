/*
 * Presenter for course information with CourseInfFragModel as its model. GetCourseById loads one
 * CourseInfBean for Success, and the two task-list loaders fetch teacher and student task lists
 * for showCourseTask and showStuCourseTask. Each method skips its request when no view is attached
 * and parses the reply with Gson plus NullStringToEmptyAdapterFactory. Each sends failures to the
 * view's Error with the message and code unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BKcTaskStudentListBean;
import com.peltanix.zdap.entity.CourseInfBean;
import com.peltanix.zdap.mvp.contract.CourseInfFragContract;
import com.peltanix.zdap.mvp.model.CourseInfFragModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CourseInfoFragPresenter extends BasePresenter<CourseInfFragContract.Model,CourseInfFragContract.View>{
    @Override
    protected CourseInfFragContract.Model createModule() {
        return new CourseInfFragModel();
    }

    public void GetCourseById(long id){

        if(!isViewAttached())return;
        Map<String,String>map =new HashMap<>();
        // ""+id yields the decimal text under the key "id", for example 8 gives "8".
        map.put("id",""+id);

        getModule().GetCourseById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CourseInfBean bean = gson.fromJson(result,CourseInfBean.class);
                getView().Success(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    /**
     * Takes a map built by the caller and passes it through as it is, so the caller decides the
     * query keys and values.
     */
    public void GetTeacherCourseTaskList(Map<String,String> map){

        if(!isViewAttached())return;

         getModule().GetTeacherCourseTaskList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                BKcTaskListBean bean = gson.fromJson(result,BKcTaskListBean.class);
                // The whole BKcTaskListBean goes to the view, whereas the student variant below
                // passes only its data.
                getView().showCourseTask(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    public void GetStudentCourseTaskList(Map<String,String> map){

        if(!isViewAttached())return;

        getModule().GetStudentCourseTaskList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                BKcTaskStudentListBean bean = gson.fromJson(result,BKcTaskStudentListBean.class);
                // Only the data of BKcTaskStudentListBean reaches showStuCourseTask.
                getView().showStuCourseTask(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    @Override
    public void start() {

    }

}
