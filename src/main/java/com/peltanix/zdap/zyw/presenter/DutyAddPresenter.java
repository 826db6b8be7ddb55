/*
 * Sends job training task requests for a duty detail screen and passes the outcome to the view.
 * Each request-sending method returns at once when no view is attached. Each callback closes the
 * shared AlertDialogUtils dialog before anything else. Query parameters go as string maps, while
 * task bodies are serialized by Gson and posted as JSON. Results come back as Boolean flags to
 * changeSuc or changeCheckExamSuc, or as a class list to showClsList. Faults only close the
 * dialog, except for the class list, which falls back to an empty list.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.JobTaskInfo;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.contract.DutyDetailContract;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.model.DutyAddModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class DutyAddPresenter extends BasePresenter<DutyDetailContract.Model, DutyDetailContract.View> implements DutyDetailContract.Presenter {
    int pageSize = 20;

    @Override
    public void start() {

    }

    /**
     * type is sent as the QuerySourceType parameter in text form; for example type 2 becomes "2".
     */
    public void getClsList(int i, int type) {
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<>();
        map.put("QuerySourceType", "" + type);
        getModule().GetTeacherBindingCourseClassList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The dialog is closed before parsing, so it closes even if Gson then throws on a
                // malformed body.
                AlertDialogUtils.getInstance().dismissDialog();
                Type type = new TypeToken<BaseResponse<List<ClsPrepareBeanOut>>>() {
                }.getType();
                BaseResponse<List<ClsPrepareBeanOut>> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<ClsPrepareBeanOut>>())
                        .create().fromJson(result, type);
                // Gson returns null for an empty body, so that case shows an empty class list
                // instead of reading Data from null.
                if (basePoBack == null) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    getView().showClsList(new ArrayList<ClsPrepareBeanOut>());
                } else {
                    getView().showClsList(basePoBack.getData());
                }
            }

            @Override
            public void onFault(String error, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
                // A fault also yields an empty list, so the view gets showClsList on every path.
                getView().showClsList(new ArrayList<ClsPrepareBeanOut>());
            }
        });
    }

    /**
     * All three values are sent as text by string concatenation: show true becomes "true", and a
     * null time becomes the text "null".
     */
    public void setTaskStatus(long id, String time, boolean show) {
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + id);
        map.put("endDate", "" + time);
        map.put("IsCanCheckExam", "" + show);
        getModule().SetTaskStatus(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create().fromJson(result, type);
                // changeSuc is shared with PublishOrUpdateJobTraingingTask, so the view receives
                // the same kind of flag for both actions.
                getView().changeSuc(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                // On fault only the dialog closes; the view gets no callback.
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });

    }

    public void GetSchoolYearList() {

    }

    @Override
    protected DutyAddModel createModule() {
        return new DutyAddModel();
    }

    /**
     * Serializes the task with a plain Gson, logs the JSON, and posts it as the request body.
     */
    public void PublishOrUpdateJobTraingingTask(JobBeanIn body) {
        if (!isViewAttached()) return;
        Gson gson = new Gson();
        String josn = gson.toJson(body);
        Log.e("HttpJson:" + josn);
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), josn);
        getModule().PublishOrUpdateJobTraingingTask(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                JSONObject jsonObject = JSONObject.parseObject(result);
                // fastjson is used here instead of Gson. If "Data" is missing, null or not a
                // Boolean, it is treated as false.
                boolean flg = Boolean.TRUE.equals(jsonObject.get("Data"));
                getView().changeSuc(flg);
            }

            @Override
            public void onFault(String error, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Posts a JobTaskInfo body the same way as the publish call. It reports through
     * changeCheckExamSuc so the view can tell this toggle apart from a status or publish result.
     */
    public void OpenOrCloseJobTrainingTaskCheckExam(JobTaskInfo body) {
        if (!isViewAttached()) return;
        Gson gson = new Gson();
        String josn = gson.toJson(body);
        Log.e("HttpJson:" + josn);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), josn);
        getModule().OpenOrCloseJobTrainingTaskCheckExam(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> basePoBack = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create().fromJson(result, type);
                getView().changeCheckExamSuc(basePoBack.getData());
            }

            @Override
            public void onFault(String error, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

}
