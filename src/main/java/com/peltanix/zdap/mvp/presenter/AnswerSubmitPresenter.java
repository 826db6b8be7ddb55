/*
 * Handles the answering screen of a training task: loading the questions, loading a past graded
 * attempt, submitting answers, and fetching the reasons a question was sent back. Submissions take
 * a ready JSON string from the caller, log it, wrap it as an application/json body and post it
 * through the model's SubmitAnswer. The two submit methods differ only in how they read the reply.
 * The question loaders first parse the reply with fastjson to pull out its data object, then map
 * that object with Gson and the null-string adapter factory into an entity. Each method does
 * nothing if no view is attached, and failures reach Error unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.model.AnswerSubmitModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

/**
 * 回答提交
 */

public class AnswerSubmitPresenter extends BasePresenter<AnswerSubmitModel, AnswerSubmitContract.View> implements AnswerSubmitContract.Presenter {

    @Override
    protected AnswerSubmitModel createModule() {
        return new AnswerSubmitModel();
    }

    /**
     * Reports the parsed data object together with the reply's top-level code, so the view can act
     * on that code as well as on the content.
     */
    public void SubmitAnswer(String params, Context context) {
        if (isViewAttached()) {

            Log.e("HttpJson:" + params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
            getModule().SubmitAnswer(requestBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                    JSONObject object = JSONObject.parseObject(result);
                    // Only the data object is mapped into AnswerSubmitEntity; code is the one
                    // wrapper field kept.
                    JSONObject data = (JSONObject) object.get("data");
                    // fastjson's getIntValue yields 0 when the code field is absent, so the view
                    // then receives 0.
                    int finish = object.getIntValue("code");

                    AnswerSubmitEntity bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AnswerSubmitEntity>())
                            .create().fromJson(data.toJSONString(), AnswerSubmitEntity.class);
                    getView().Success(bean, finish);
                }

                @Override
                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg, errorType);
                }
            });
        }
    }

    /**
     * Posts to the same SubmitAnswer call as above, but maps the whole reply, wrapper included,
     * into AnswerZongheResult. The result is reported through ResultZonghe instead of Success.
     */
    public void SubmitZongheAnswer(String params, Context context) {
        if (isViewAttached()) {

            Log.e("HttpJson:" + params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params);
            getModule().SubmitAnswer(requestBody, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {


                    AnswerZongheResult bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AnswerZongheResult>())
                            .create().fromJson(result, AnswerZongheResult.class);

                    getView().ResultZonghe(bean);
                }

                @Override
                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg, errorType);
                }
            });
        }
    }

    /**
     * 作答页面，进行添加参数值
     */
    public void GetEaxmTopicInfoData() {
        if (isViewAttached()) {
            // The request parameters come entirely from the view's getAllParam().
            getModule().GetEaxmTopicInfo(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // The reply is parsed twice, first by fastjson to isolate data and then by
                    // Gson on that object's re-serialized text.
                    JSONObject data = (JSONObject) jsonObject.get("data");
                    TrainingTaskAllResultEntity bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TrainingTaskAllResultEntity>())
                            .create().fromJson(data.toJSONString(), TrainingTaskAllResultEntity.class);
                    getView().Result(bean);
                }

                @Override

                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg, errorType);
                }
            });
        }


    }

    /**
     * 查看历史记录
     */
    public void GetHistoryGradeTopicInfo() {
        if (isViewAttached()) {
            // Uses the same parameters and parsing as GetEaxmTopicInfoData, so a past attempt
            // reaches the same Result method as a fresh set of questions.
            getModule().GetHistoryGradeTopicInfo(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONObject data = (JSONObject) jsonObject.get("data");
                    TrainingTaskAllResultEntity bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TrainingTaskAllResultEntity>())
                            .create().fromJson(data.toJSONString(), TrainingTaskAllResultEntity.class);
                    getView().Result(bean);
                }

                @Override
                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg, errorType);
                }
            });
        }

    }

    public void GetSendBackReasonList(long id, String rightAnswerJson) {
        if (isViewAttached()) {
            HashMap<String, String> maps = new HashMap<String, String>();
            // Appending an empty string turns the long into its decimal text; for example, 42
            // becomes "42".
            maps.put("topicId", id + "");
            // Anything StringUtil.isEmpty accepts is sent as an empty string, so the
            // standardAnswer key is always present in the request.
            if (StringUtil.isEmpty(rightAnswerJson)) {
                maps.put("standardAnswer", "");
            } else {
                maps.put("standardAnswer", rightAnswerJson);
            }
            getModule().GetSendBackReasonList(maps, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // Unlike the question loaders, this maps the whole reply rather than only its
                    // data object.
                    SendReasonEntity bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<SendReasonEntity>())
                            .create().fromJson(result, SendReasonEntity.class);
                    getView().ResultReasonList(bean);

                }

                @Override
                public void onFault(String errorMsg, int errorType) {
                    getView().Error(errorMsg, errorType);
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
