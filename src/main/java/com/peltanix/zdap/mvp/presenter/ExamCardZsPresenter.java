/*
 * Loads practice questions for a knowledge point, wrong answers or favourites, and submits a
 * finished attempt. Each method builds a string map, calls the matching model method, and on
 * success passes an ExamNewBean to showQuestions, or the raw reply to afterSubmit when submitting.
 * Every failure is shown only as a toast and is never passed to the view. None of these methods
 * checks whether a view is attached before it sends a request.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ExamCardZSContract;
import com.peltanix.zdap.mvp.model.ExamCardZsModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.entity.ExamNewBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

//知识点
public class ExamCardZsPresenter extends BasePresenter<ExamCardZSContract.Model, ExamCardZSContract.View> {

    @Override
    protected ExamCardZSContract.Model createModule() {
        return new ExamCardZsModel();
    }

    //获取知识点试题
    public void getQuestions(final long zsId, long kmId, long nj, int tkType) {

        // The keys differ from the parameter names: zsId goes as gradeId, kmId as cid, nj as sid
        // and tkType as examType. For example, getQuestions(5, 7, 3, 1) sends gradeId=5, cid=7,
        // sid=3, examType=1.
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", zsId + "");
        params.put("cid", kmId + "");
        params.put("sid", nj + "");
        params.put("examType", tkType + "");

        getModule().GetCourseExamPaperBasicInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // This reply is parsed with a plain Gson. The wrong-answer and favourite lists
                // register the null-string adapter factory; this one does not.
                ExamNewBean examBean = new Gson().fromJson(result, ExamNewBean.class);

                getView().showQuestions(examBean);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                // The view gets no callback on failure, so it must not wait for one after a failed
                // load.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    //错题
    public void GetErrorsTopicList(long cid) {

        Map<String, String> params = new HashMap<>();
        params.put("cid", cid + "");

        getModule().GetErrorsTopicList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ExamNewBean examBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ExamNewBean>())
                        .create().fromJson(result, ExamNewBean.class);

                getView().showQuestions(examBean);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    //交卷
    public void submitExam(long id) {

        Map<String, String> params = new HashMap<>();
        // Here gradeId carries the attempt id passed in as id.
        params.put("gradeId", id + "");

        getModule().SubmitExam(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply string goes to the view unparsed.
                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    //收藏过的题
    public void GetFavoritesTopicList(long cid) {

        Map<String, String> params = new HashMap<>();
        params.put("cid", cid + "");

        getModule().GetFavoritesTopicList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ExamNewBean examBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ExamNewBean>())
                        .create().fromJson(result, ExamNewBean.class);

                getView().showQuestions(examBean);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void start() {

    }
}
