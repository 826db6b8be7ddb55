/*
 * Loads summary and subject data and gives the view parsed objects instead of raw strings. Every
 * success handler parses with a fresh Gson that has NullStringToEmptyAdapterFactory registered.
 * The two list requests read their parameters from the view, unwrap a BaseResponse and pass only
 * its data list to showH5Param2 or showH5Param1. getNewSubject and getNewSummary instead build
 * their parameter map from method arguments and pass the whole parsed entity. Unlike the other
 * presenters here it implements no contract Presenter interface, so callers use the class
 * directly.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.contract.KzrtDataContract;
import com.peltanix.zdap.mvp.model.KzrtdataModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class KzrtdataPresenter extends BasePresenter<KzrtDataContract.Model, KzrtDataContract.View> {
    @Override
    protected KzrtDataContract.Model createModule() {
        return new KzrtdataModel();
    }

    /**
     * Runs without an isViewAttached check, so getView() must return a view both at the call and
     * when the response arrives.
     */
    public void getAppSummaryList() {
        getModule().GetAppSummaryList(getView().getSubjectParams(), new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the generic type
                // BaseResponse<List<SummaryBean>> at runtime, which Gson needs to build
                // SummaryBean items instead of plain maps.
                Type type = new TypeToken<BaseResponse<List<SummaryBean>>>() {
                }.getType();
                BaseResponse<List<SummaryBean>> baseResponse = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, type);
                // If result is empty or the JSON null, fromJson returns null and this line throws
                // a NullPointerException.
                getView().showH5Param2(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    /**
     * Same flow as getAppSummaryList, with SubTypeBeanOut items delivered to showH5Param1.
     */
    public void getAppSubjectByType() {
        getModule().GetAppSubjectByType(getView().getSummaryParams(), new OnSuccessAndFaultListener() {

            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SubTypeBeanOut>>>() {
                }.getType();
                BaseResponse<List<SubTypeBeanOut>> baseResponse = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, type);
                getView().showH5Param1(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    public void getNewSubject(long id, int type) {
        if (isViewAttached()) {
            // Values are sent as decimal strings because the model takes a String map; e.g. id 42
            // and type 3 become id "42" and type "3".
            Map<String, String> params = new HashMap<>();
            params.put("id", id + "");
            params.put("type", type + "");
            getModule().getNewSubject(params, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The whole response is mapped onto NewSubjectEntity, not unwrapped from a
                    // BaseResponse as in the list requests.
                    NewSubjectEntity newSubjectEntity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create().fromJson(result, NewSubjectEntity.class);
                    getView().SubjectResult(newSubjectEntity);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    public void getNewSummary(long id) {
        if (isViewAttached()) {
            Map<String, String> params = new HashMap<>();
            // Only id is sent here, unlike getNewSubject which also sends type.
            params.put("id", id + "");
            getModule().GetNewSummary(params, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    NewSummaryEntity newSummaryEntity = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                            .create().fromJson(result, NewSummaryEntity.class);
                    getView().SummaryResult(newSummaryEntity);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
