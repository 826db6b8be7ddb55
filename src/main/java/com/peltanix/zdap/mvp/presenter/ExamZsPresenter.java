/*
 * Drives the exam and practice screen: each method builds a small string map of request fields,
 * calls one model endpoint and routes the reply to the view. The three question-loading methods
 * (for a paper, the error list and the favourites list) all parse the whole reply into ExamNewBean
 * and feed the same showQuestions, so the view cannot tell which list arrived. Submit, collect and
 * time-saving replies reach the view as raw strings. Failures show a toast, except in the three
 * removal calls, which stay silent.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.mvp.contract.ExamZSContract;
import com.peltanix.zdap.mvp.model.ExamZsModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.entity.ExamNewBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ExamZsPresenter extends BasePresenter<ExamZSContract.Model, ExamZSContract.View> {

    /**
     * Supplies the ExamZsModel as this presenter's Model, reached through getModule().
     */
    @Override
    protected ExamZSContract.Model createModule() {
        return new ExamZsModel();
    }

    @Override
    public void start() {

    }

    public void submitExam(long gradeId) {
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as decimal text, so a gradeId of 1024 becomes "1024".
        params.put("gradeId", "" + gradeId);

        getModule().SubmitExam(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().afterSubmit(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                // The model's error message is shown as a toast, and the view itself is not told
                // about the failure.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Loads the questions of one exam. gradeId, cid, sid and examType become four string fields;
     * for example, an examType of 2 becomes "2".
     */
    public void getQuestions(long gradeId,long cid,long sid,int examType) {

        Map<String, String> params = new HashMap<>();
        params.put("gradeId", "" + gradeId);
        params.put("cid", "" + cid);
        params.put("sid", "" + sid);
        params.put("examType", "" + examType);

        getModule().GetCourseExamPaperBasicInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                // Unlike ExamCoursePresenter, this maps the reply straight onto ExamNewBean with
                // no BaseResponse wrapper, using a fresh Gson with NullStringToEmptyAdapterFactory
                // registered.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ExamNewBean examNewBean = gson.fromJson(result,ExamNewBean.class);
                getView().showQuestions(examNewBean);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Removes one entry from the error list by its id. The raw reply goes to removeSuc, and a
     * failure leaves the view untouched.
     */
    public void removeError(long id) {

        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);

        getModule().RemoveErrorsTopic(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().removeSuc(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Cancels a favourite keyed by topicId, while removeFavoritesId sends a plain id instead; both
     * report through cancelCollcet and are silent on failure.
     */
    public void removeFavoriteByTopicId(long id) {

        Map<String, String> params = new HashMap<>();
        params.put("topicId", "" + id);

        getModule().RemoveFavoritesTopic(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().cancelCollcet(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    public void removeFavoritesId(long id) {

        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);

        getModule().RemoveFavoritesId(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().cancelCollcet(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Loads the error-topic list for course cid and shows it through the same showQuestions path
     * as getQuestions.
     */
    public void GetErrorsTopicList(long cid) {


        Map<String, String> params = new HashMap<>();
        params.put("cid", "" + cid);


        getModule().GetErrorsTopicList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ExamNewBean examNewBean = gson.fromJson(result,ExamNewBean.class);
                getView().showQuestions(examNewBean);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Uses the same parsing and view call as GetErrorsTopicList, but for the favourites list of
     * course cid.
     */
    public void GetFavoritesTopicList(long cid) {

        Map<String, String> params = new HashMap<>();
        params.put("cid", "" + cid);


        getModule().GetFavoritesTopicList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ExamNewBean examNewBean = gson.fromJson(result,ExamNewBean.class);
                getView().showQuestions(examNewBean);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }


    /**
     * Posts the CollectInBean object itself rather than a string map, and passes the raw reply to
     * afterCollcet.
     */
    public void saveFavoritesTopic(CollectInBean collectInBean) {

        getModule().SaveFavoritesTopic(collectInBean, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().afterCollcet(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Reports elapsed time. used is sent as usedSeconds, so 95 seconds goes out as "95" along with
     * gradeId and examType.
     */
    public void saveTime(long gradeId, long used, int examType) {
        Map<String, String> params = new HashMap<>();
        params.put("gradeId", "" + gradeId);
        params.put("examType", "" + examType);
        params.put("usedSeconds", "" + used);


        getModule().CountDown(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                // saveTimeSuc receives the unparsed reply string.
                getView().saveTimeSuc(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
