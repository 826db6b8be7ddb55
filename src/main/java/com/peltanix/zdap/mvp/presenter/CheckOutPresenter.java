/*
 * Drives the check-out screen's four server calls. Each public method first returns silently when
 * no view is attached, asks the view for its request input, hands that input to CheckOutModel with
 * a success/fault listener, and routes the reply back to a view method. The topic and question
 * lookups pass view-supplied objects straight to the model. The answer submission and refusal
 * record first serialize a view bean into a JSON request body. Replies are parsed with Gson into
 * entity classes, and every fault goes to the view's Error with the message and code unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.model.CheckOutModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CheckOutPresenter extends BasePresenter<CheckOutContract.CheckOutModel,
        CheckOutContract.CheckOutView> implements CheckOutContract.CheckOutPresenter {
    /**
     * Supplies a new CheckOutModel as this presenter's model; the override returns the concrete
     * model while the generic bound is the contract's model interface.
     */
    @Override
    protected CheckOutModel createModule() {
        return new CheckOutModel();
    }

    /**
     * Has nothing to set up; all work happens in the request methods below.
     */
    @Override
    public void start() {

    }

    @Override
    public void getOtherTopicList() {
        if (!isViewAttached()) {
            return;
        }
        getModule().getOtherTopic(getView().getOtherTopic(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A fresh Gson with NullStringToEmptyAdapterFactory registered is built for each
                // reply, and the parsed OtherTopicEntity goes to ShowData rather than Success.
                OtherTopicEntity otopic = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<OtherTopicEntity>()).create()
                        .fromJson(result, OtherTopicEntity.class);

                getView().ShowData(otopic);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void getQuestionInfo() {
        if (!isViewAttached()) {
            return;
        }
        getModule().getQuestion(getView().getQuestion(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                QuestionInfoEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<QuestionInfoEntity>()).create()
                        .fromJson(result, QuestionInfoEntity.class);

                getView().Success(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void submitCheckAnswer() {
        if (!isViewAttached()) {
            return;
        }
        SubmitCheckBean mCheck = getView().getSubmitCheckInfo();
        // The view's bean is serialized with a plain Gson, which leaves out null fields, then
        // logged and wrapped as an application/json body.
        String json = new Gson().toJson(mCheck);
        Log.e("HttpJson:" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().submitAnswer(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An empty reply produces no view call at all: neither submit nor Error runs, so
                // the view gets no callback in that case.
                if (!StringUtil.isEmpty(result)) {
                    SubmitCheckEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<SubmitCheckEntity>()).create()
                            .fromJson(result, SubmitCheckEntity.class);

                    getView().submit(info);
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void addRefusalRecordData() {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as submitCheckAnswer but with the view's AddResultBean and the model's
        // addRefusalRecord endpoint; the parsed AddResultEntity goes to AddResult, and an empty
        // reply again reaches no view method.
        AddResultBean mAdd = getView().getAddResultInfo();
        String json = new Gson().toJson(mAdd);
        Log.e("HttpJson:" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().addRefusalRecord(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                if (!StringUtil.isEmpty(result)) {
                    AddResultEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<AddResultEntity>()).create()
                            .fromJson(result, AddResultEntity.class);

                    getView().AddResult(info);
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
