/*
 * Fetches a paged operation log for one id and module and hands the parsed rows to the view in one
 * of three ways. The three public methods build the same JSON request body from the id, the
 * module, the page index and a flag read from shared preferences, and send it through the model's
 * OperationLog call. They differ only in which view method gets the list: showList, showMore or
 * showRefresh. Every reply, success or fault, closes the dialog held by AlertDialogUtils, so that
 * dialog never outlives the request.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.contract.OperatorContract;
import com.peltanix.zdap.zyw.entity.OperatorLogBeanIn;
import com.peltanix.zdap.zyw.entity.OperatorLogBeanOut;
import com.peltanix.zdap.zyw.model.OperatorModel;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class OperatorPresenter extends BasePresenter<OperatorContract.Model, OperatorContract.View> implements OperatorContract.Presenter {

    //每页最大条
    private int pageSize = 20;

    /**
     * Loads a page for first display and sends the list to showList. With no view attached it
     * returns before building anything, so no request is sent and no callback runs.
     */
    public void OperationLog(long id, int module, int pageIndex) {
        if (!isViewAttached()) {
            return;
        }
        OperatorLogBeanIn d1 = new OperatorLogBeanIn();
        // A stored "type" of 6 sends Type 1. Any other stored value, and the default 0 when the
        // key is absent, sends Type 0.
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) != 6) {
            d1.setType(0);
        } else {
            d1.setType(1);
        }

        d1.setId(id);
        d1.setModule(module);
        d1.setPageIndex(pageIndex);
        d1.getPageSize(pageSize);
        // Gson serializes the bean with its default field names, and the JSON is written to the
        // log before it is wrapped as an application/json body.
        String Json = new Gson().toJson(d1);
        Log.e("HttpJson:" + Json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Json);

        // The model performs the request and later calls exactly one of the two listener methods
        // below.
        getModule().OperationLog(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<OperatorLogBeanOut>>>() {
                }.getType();
                // A new Gson is built for each reply with NullStringToEmptyAdapterFactory
                // registered. The TypeToken above carries the full generic type, which a plain
                // class literal could not express because of erasure, so each element is built as
                // an OperatorLogBeanOut.
                BaseResponse<List<OperatorLogBeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<OperatorLogBeanOut>>()).create().fromJson(json, type);
                // Data from the wrapper is passed to the view as parsed, with no null or empty
                // check.
                getView().showList(d.getData());
            }

            // On failure only the dialog is closed. The error message and code reach neither the
            // view nor the log.
            @Override
            public void onFault(String errorMsg, int code) {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Same request as OperationLog with the page index the caller passes, but the result goes to
     * showMore instead of showList.
     */
    public void OperationLogMore(long id, int module, int pageIndex) {
        if (!isViewAttached()) {
            return;
        }
        OperatorLogBeanIn d1 = new OperatorLogBeanIn();
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) != 6) {
            d1.setType(0);
        } else {
            d1.setType(1);
        }

        d1.setId(id);
        d1.setModule(module);
        d1.setPageIndex(pageIndex);
        d1.getPageSize(pageSize);
        String Json = new Gson().toJson(d1);
        Log.e("HttpJson:" + Json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Json);

        getModule().OperationLog(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<OperatorLogBeanOut>>>() {
                }.getType();
                BaseResponse<List<OperatorLogBeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<OperatorLogBeanOut>>()).create().fromJson(json, type);
                getView().showMore(d.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Same request again, with the list going to showRefresh. The page index is whatever the
     * caller passes; this method does not reset it.
     */
    public void OperationLogRef(long id, int module, int pageIndex) {
        if (!isViewAttached()) {
            return;
        }
        OperatorLogBeanIn d1 = new OperatorLogBeanIn();
        if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) != 6) {
            d1.setType(0);
        } else {
            d1.setType(1);
        }

        d1.setId(id);
        d1.setModule(module);
        d1.setPageIndex(pageIndex);
        d1.getPageSize(pageSize);
        String Json = new Gson().toJson(d1);
        Log.e("HttpJson:" + Json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Json);

        getModule().OperationLog(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<OperatorLogBeanOut>>>() {
                }.getType();
                BaseResponse<List<OperatorLogBeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<OperatorLogBeanOut>>()).create().fromJson(json, type);
                getView().showRefresh(d.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Creates the OperatorModel that getModule() uses for all three requests.
     */
    @Override
    protected OperatorModel createModule() {
        return new OperatorModel();
    }

    /**
     * No setup is done here. Requests start only when one of the three load methods is called.
     */
    @Override
    public void start() {

    }
}
