/*
 * Loads and updates answer records for the view through TrainStusRecordModel.
 * getTaskExamAnswerRecord and getTaskExamAnswerRecordRef call the same endpoint with the view's
 * getTaskExam payload, and the first also builds a DutyTaskStaticBean from the whole reply.
 * SetStudentStatusById and cancelExamSubmit send changes and report back by Boolean or by item
 * position. Most callbacks close the shared AlertDialogUtils dialog on both success and failure.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CancelExamBean;
import com.peltanix.zdap.entity.DutyTaskStaticBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.zyw.contract.TrainStusRecordContract;
import com.peltanix.zdap.zyw.entity.TrianStuRecordBeanOut;
import com.peltanix.zdap.zyw.model.TrainStusRecordModel;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class TrainStusRecordPresenter extends BasePresenter<TrainStusRecordContract.Model, TrainStusRecordContract.View> implements TrainStusRecordContract.Presenter {

    @Override
    protected TrainStusRecordModel createModule() {
        return new TrainStusRecordModel();
    }

    @Override
    public void getTaskExamAnswerRecord() {
        if (!isViewAttached()) return;
        getModule().getTaskExamAnswerRecord(getView().getTaskExam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The dialog is closed before parsing, so it closes even if the reply cannot be
                // parsed.
                AlertDialogUtils.getInstance().dismissDialog();

                JSONObject jsonObject = JSONObject.parseObject(result);

                // The whole reply is mapped onto DutyTaskStaticBean and shown before the list, so
                // the view gets showStaticBean first, then ShowList.
                DutyTaskStaticBean staticBean = JSON.parseObject(result, DutyTaskStaticBean.class);
                getView().showStaticBean(staticBean);
                // A second read of the same parsed object goes into Data and then AnswerRecordList
                // for the rows.
                JSONArray AnswerRecordList = jsonObject.getJSONObject("Data").getJSONArray("AnswerRecordList");
                Type type1 = new TypeToken<BaseResponse<List<TrianStuRecordBeanOut>>>() {
                }.getType();

                // fastjson's parseArray maps each element of the array to a TrianStuRecordBeanOut.
                List<TrianStuRecordBeanOut> list = JSONArray.parseArray(AnswerRecordList.toJSONString(), TrianStuRecordBeanOut.class);
                getView().ShowList(list);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * The refresh path parses the same endpoint with Gson, reading the record list from
     * Data.AnswerRecordList as the first-load path does.
     */
    @Override
    public void getTaskExamAnswerRecordRef() {
        if (!isViewAttached()) return;
        getModule().getTaskExamAnswerRecord(getView().getTaskExam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();

                JSONArray AnswerRecordList = JSONObject.parseObject(result).getJSONObject("Data").getJSONArray("AnswerRecordList");
                Type type1 = new TypeToken<List<TrianStuRecordBeanOut>>() {
                }.getType();
                // The array text extracted by fastjson is decoded by a Gson with the adapter
                // factory registered, and the rows go to showRefresh.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                List<TrianStuRecordBeanOut> list = gson.fromJson(AnswerRecordList.toJSONString(), type1);

                getView().showRefresh(list);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Sends the view's getStudentStatus payload and passes the reply's Boolean data to flushData.
     */
    @Override
    public void SetStudentStatusById() {
        if (!isViewAttached()) return;
        getModule().SetStudentStatusById(getView().getStudentStatus(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                // Decoded with a plain Gson without the adapter factory; a missing data value
                // reaches flushData as null.
                Gson gson = new Gson();
                BaseResponse<Boolean> baseBean = gson.fromJson(result,
                        new TypeToken<BaseResponse<Boolean>>() {
                        }.getType());

                getView().flushData(baseBean.getData());
            }

            @Override
            public void onFault(String errorMsg, int id) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Posts a CancelExamBean for studentId and examId as JSON, logged as HttpJson, and on success
     * asks the view to update the row at pos.
     */
    public void cancelExamSubmit(long studentId, long examId, int pos) {
        if (!isViewAttached()) return;

        CancelExamBean bean = new CancelExamBean(studentId, examId);
        String json = new Gson().toJson(bean);
        Log.e("HttpJson:" + json);
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().CancelExamSubmit(rBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply body is not read: any successful response updates the item at pos,
                // which is captured when the call is made, so that position must still match the
                // row when the reply arrives.
                getView().updateItem(pos);
            }

            @Override
            public void onFault(String errorMsg, int id) {

            }
        });

    }


    /**
     * No loading happens on start; each request runs only when its own method is called.
     */
    @Override
    public void start() {

    }
}
