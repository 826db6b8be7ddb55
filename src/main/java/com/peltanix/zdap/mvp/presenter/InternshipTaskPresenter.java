/*
 * Fetches internship tasks, departments and drill types for one view. The task and drill requests
 * turn a bean taken from the view into a JSON request body; the department request passes the
 * view's department value straight to the model. Each response is parsed with a Gson instance that
 * registers NullStringToEmptyAdapterFactory and is handed to a typed view callback; failures go to
 * Error with message and code. The three task methods send the same request and differ only in the
 * mode number they pass to ShowResult.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.DepartmentEntity;
import com.peltanix.zdap.entity.DrillEntity;
import com.peltanix.zdap.entity.InternshipTaskEntity;
import com.peltanix.zdap.entity.postbean.DrillBean;
import com.peltanix.zdap.entity.postbean.InternshipTaskBean;
import com.peltanix.zdap.mvp.contract.InternshipTaskContract;
import com.peltanix.zdap.mvp.model.InternshipTaskModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class InternshipTaskPresenter extends BasePresenter<InternshipTaskContract.Model, InternshipTaskContract.View> implements InternshipTaskContract.Presenter {
    /**
     * Narrows the return type to InternshipTaskModel while still meeting the contract's Model
     * type.
     */
    @Override
    protected InternshipTaskModel createModule() {
        return new InternshipTaskModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void getInternshipTaskData() {
        if (!isViewAttached()) {
            return;
        }

        // The bean is read from the view on every call, so the request carries whatever values the
        // view holds at that moment.
        InternshipTaskBean taskBean = getView().getInternshipTaskBean();

        // Plain Gson leaves out fields whose value is null, so unset bean fields are missing from
        // the JSON rather than sent as null.
        String jsonStr = new Gson().toJson(taskBean);
        Log.e("HttpJson:" + jsonStr);
        // OkHttp encodes the string as UTF-8 because the media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        getModule().getInternshipTaskData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A new Gson with the adapter factory is built for each response. If the body does
                // not match InternshipTaskEntity, fromJson throws before the view is reached.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                InternshipTaskEntity entity = gson.fromJson(result, InternshipTaskEntity.class);
                // Mode 0 marks a result from getInternshipTaskData. The sibling methods send 1 and
                // 2 with an identical request, so ShowResult can tell the three apart only by this
                // number.
                getView().ShowResult(entity, 0);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }


    @Override
    public void getInternshipTaskDataRef() {
        if (!isViewAttached()) {
            return;
        }

        InternshipTaskBean taskBean = getView().getInternshipTaskBean();

        String jsonStr = new Gson().toJson(taskBean);
        Log.e("HttpJson:" + jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        getModule().getInternshipTaskData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                InternshipTaskEntity entity = gson.fromJson(result, InternshipTaskEntity.class);
                // Mode 1 lets the view handle this result apart from the plain fetch, though the
                // request body is built exactly the same way.
                getView().ShowResult(entity, 1);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }


    @Override
    public void getInternshipTaskDataLoad() {
        if (!isViewAttached()) {
            return;
        }
        InternshipTaskBean internshipTaskBean = getView().getInternshipTaskBean();

        String jsonStr = new Gson().toJson(internshipTaskBean);
        Log.e("HttpJson:" + jsonStr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        getModule().getInternshipTaskData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                InternshipTaskEntity entity = gson.fromJson(result, InternshipTaskEntity.class);
                // Mode 2 marks the third variant of the same task request.
                getView().ShowResult(entity, 2);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void getDepartmentAllData() {
        if (!isViewAttached()) {
            return;
        }
        // No JSON body is built here; whatever getDepartment returns goes to the model unchanged.
        getModule().getDepartmentAll(getView().getDepartment(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                DepartmentEntity entity = gson.fromJson(result, DepartmentEntity.class);
                // The parsed DepartmentEntity goes to ShowDepatmentAlll, not ShowResult, so it
                // never mixes with the task modes.
                getView().ShowDepatmentAlll(entity);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }


    @Override
    public void getDrillTypeData() {
        if (!isViewAttached()) {
            return;
        }

        DrillBean drillBean = getView().getDrillBean();

        String jsonStr = new Gson().toJson(drillBean);
        Log.e("HttpJson:" + jsonStr);
        // Builds the JSON body the same way as the task requests, but from the view's DrillBean,
        // and sends it through getDrillType.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        getModule().getDrillType(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                DrillEntity entity = gson.fromJson(result, DrillEntity.class);
                getView().ShowDrillType(entity);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }
}
