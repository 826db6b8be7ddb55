/*
 * Drives a course detail screen through CourseDetailModel. It loads the classes tied to a course,
 * fetches an experience token into shared storage, loads a course's share details and submits a
 * lesson selection. Each method issues one independent request. On success the reply is parsed
 * with a fresh Gson into a BaseResponse, and the data goes to one View method. The exception is
 * GetExperienceToken, which writes to storage and never calls the view. Only getClsInf reports
 * failures, as a toast; the other failure callbacks do nothing.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.CourseDetailContract;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;
import com.peltanix.zdap.zyw.entity.HomeCourseShareBean;
import com.peltanix.zdap.zyw.entity.SelLessonBeanIn;
import com.peltanix.zdap.zyw.model.CourseDetailModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;

public class CourseDetailPresenter extends BasePresenter<CourseDetailContract.Model, CourseDetailContract.View> {
    @Override
    protected CourseDetailContract.Model createModule() {
        return new CourseDetailModel();
    }

    /**
     * Chooses the endpoint by CourseId: any nonzero id goes to GetTeacherClassListOld, and zero
     * goes to GetTeacherClassList. Both receive the same map, so CourseId 0 with QuerySourceType 1
     * still sends CourseId "0" and QuerySourceType "1".
     */
    public void getClsInf(long CourseId, int QuerySourceType) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId + "");
        map.put("QuerySourceType", QuerySourceType + "");
        if (CourseId != 0) {
            getModule().GetTeacherClassListOld(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<ClsBindTotalBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<ClsBindTotalBeanOut>> response = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create().fromJson(result, type);
                    getView().showClsBind(response.getData());
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    // The error text from the failure callback is shown as a toast unchanged.
                    ToastUtils.showToast(errorMsg);
                }
            });
        } else {

            getModule().GetTeacherClassList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Type type = new TypeToken<BaseResponse<List<ClsBindTotalBeanOut>>>() {
                    }.getType();
                    BaseResponse<List<ClsBindTotalBeanOut>> response = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                            .create().fromJson(result, type);
                    getView().showClsBind(response.getData());
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    ToastUtils.showToast(errorMsg);
                }
            });
        }
    }

    /**
     * Sends no parameters and stores the returned string under the key userToken. It uses the
     * application context rather than the view.
     */
    public void GetExperienceToken() {
        Map<String, String> map = new HashMap<>();
        getModule().GetExperienceToken(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<String>>() {
                }.getType();
                BaseResponse<String> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                String err_msg = response.getData();
                // The value is written as received, and each successful call overwrites the
                // previous one.
                ShareUtils.putString(YsxApplication.getConText(), "userToken", err_msg);
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    /**
     * Looks up one course by id and passes the resulting HomeCourseShareBean to showShareCourse.
     */
    public void getCourseById(long id) {

        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        getModule().GetCourseInfoById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<HomeCourseShareBean>>() {
                }.getType();
                BaseResponse<HomeCourseShareBean> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                HomeCourseShareBean data = response.getData();
                getView().showShareCourse(data);
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    /**
     * Unlike the other methods, this one sends a request body instead of a parameter map. The four
     * arguments are copied into SelLessonBeanIn, and CommonUtil.getRequestBody turns that object
     * into the RequestBody.
     */
    public void selectedLessonPrepare(long CourseId, int CourseSource, long orderId, String effectiveDate) {
        SelLessonBeanIn selLessonBeanIn = new SelLessonBeanIn();
        selLessonBeanIn.setCourseId(CourseId);
        selLessonBeanIn.setCourseSource(CourseSource);
        selLessonBeanIn.setOrderId(orderId);
        selLessonBeanIn.setEffectiveDate(effectiveDate);
        RequestBody requestBody = CommonUtil.getRequestBody(selLessonBeanIn);
        getModule().SelectedLessonPrepare(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<Long>>() {
                }.getType();
                BaseResponse<Long> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                // The Long returned in the reply goes to selSuc unchanged.
                Long data = response.getData();
                getView().selSuc(data);
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    @Override
    public void start() {

    }
}
