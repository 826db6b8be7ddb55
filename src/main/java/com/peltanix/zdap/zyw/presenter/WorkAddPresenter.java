/*
 * Fetches two lists for the add-work screen through WorkAddModel and passes them to the view: the
 * students of one course, and a page of courses. Each method puts its arguments into a string map
 * and calls the module. In the success callback it decodes a BaseResponse with Gson and
 * NullStringToEmptyAdapterFactory, then calls the view. On failure each method calls the same view
 * method with an empty list, so the view receives a list on either outcome and no error is shown
 * from here.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.WorkAddContract;
import com.peltanix.zdap.zyw.entity.CourseListTeacherBeanOut;
import com.peltanix.zdap.zyw.entity.CourseStudentsBeanOut;
import com.peltanix.zdap.zyw.model.WorkAddModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class WorkAddPresenter extends BasePresenter<WorkAddContract.Model, WorkAddContract.View> {

    @Override
    protected WorkAddContract.Model createModule() {
        return new WorkAddModel();
    }

    /**
     * Sends courseId as decimal text under CourseId, e.g. 305 becomes "305".
     */
    public void getStudents(long courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("CourseId", courseId + "");
        getModule().GetStudentListByCourseNew(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResponse<List<CourseStudentsBeanOut>>, which a plain class literal would
                // lose through erasure, so Gson can build the element beans.
                Type type = new TypeToken<BaseResponse<List<CourseStudentsBeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseStudentsBeanOut>> dataListBaseResponse = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseStudentsBeanOut>>())
                        .create()
                        .fromJson(json, type);
                getView().showStudents(dataListBaseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int showType) {
                // A failed request still refreshes the view, with an empty list, so the student
                // list clears instead of keeping earlier entries.
                getView().showStudents(new ArrayList<>());
            }
        });
    }
    /**
     * Paging and filter values go out as decimal text under PageIndex, PageSize, UseType and
     * Education, e.g. page 1 of size 20 sends "1" and "20".
     */
    public void getCourseList(int PageIndex, int PageSize, int UseType, int Education) {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", PageIndex + "");
        params.put("PageSize", PageSize + "");
        params.put("UseType", UseType + "");
        params.put("Education", Education + "");
        getModule().GetCourseListBy(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<CourseListTeacherBeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseListTeacherBeanOut>> dataListBaseResponse = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseListTeacherBeanOut>>())
                        .create()
                        .fromJson(json, type);
                // Gson returns null for an empty body, so that case is shown as an empty list
                // instead of being dereferenced.
                if (dataListBaseResponse == null) {
                    getView().showList(new ArrayList<>());
                } else {
                    getView().showList(dataListBaseResponse.getData());
                }
            }

            @Override
            public void onFault(String errorMsg, int showType) {
                // Failure is handled like an empty response: the view gets an empty course list.
                getView().showList(new ArrayList<>());
            }
        });
    }
    @Override
    public void start() {

    }
}
