/*
 * Issues six requests in three pairs and passes each reply to the view as a raw string, with no
 * parsing. Within a pair, both methods read the same view parameters and report to the same view
 * callback, but they hit different model endpoints. getDataList and getDataList1 use getParam()
 * and Success, getTableData and getTableData1 use getTableParam() and SuccessTable, and
 * getLeftData and getLeftData1 use getLeftParam() and SuccessLeft. Every failure goes to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.FuZhuContract;
import com.peltanix.zdap.mvp.model.FuZhuModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class FuZhuPresenter extends BasePresenter<FuZhuContract.Model,FuZhuContract.View>{

    /**
     * Supplies the FuZhuModel reached through getModule().
     */
    @Override
    protected FuZhuContract.Model createModule() {
        return new FuZhuModel();
    }

    @Override
    public void start() {

    }

    /**
     * No isViewAttached check is made, so getView() must return a view when this is called, as in
     * every method here.
     */
    public void getDataList(){
        getModule().getDataList(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
    /**
     * Shares getParam() and Success with getDataList, so the view cannot tell which of the two
     * endpoints answered.
     */
    public void getDataList1(){
        getModule().getDataList1(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void getTableData(){
        getModule().getTableData(getView().getTableParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().SuccessTable(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
    /**
     * Uses the same view parameters and SuccessTable callback as getTableData, but goes through
     * the model's getTableData1.
     */
    public void getTableData1(){
        getModule().getTableData1(getView().getTableParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().SuccessTable(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    public void getLeftData(){
        getModule().getLeftData(getView().getLeftParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().SuccessLeft(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Uses the same view parameters and SuccessLeft callback as getLeftData, but goes through the
     * model's getLeftData1.
     */
    public void getLeftData1(){
        getModule().getLeftData1(getView().getLeftParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().SuccessLeft(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }
}
