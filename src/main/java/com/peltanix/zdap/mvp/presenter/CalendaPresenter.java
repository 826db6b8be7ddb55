/*
 * Loads calendar data and user case positions, and creates a grade record, for the calendar view.
 * Each request takes its parameters from the attached view, hands them to the CalendaModel built
 * by createModule, and reports back through a listener: success goes to a view callback, and
 * failure goes to Error with the message and type from onFault. getCalenda and getCalendaRefresh
 * share one request path and differ only in the number they pass on to ShowList.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.mvp.contract.CalendaContract;
import com.peltanix.zdap.mvp.model.CalendaModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CalendaPresenter extends BasePresenter<CalendaContract.CalendaModel, CalendaContract.CalendaView> implements CalendaContract.CalendaPresenter {

    @Override
    protected CalendaContract.CalendaModel createModule() {
        return new CalendaModel();
    }

    @Override
    public void getCalenda() {
        getCalendaData(0);
    }

    @Override
    public void getUserCase() {
        // With no attached view there is nowhere to read the parameters from or report to, so no
        // request is made.
        if (!isViewAttached()){
            return;
        }
       // The JSON reply is parsed into UsePosBean by a Gson with NullStringToEmptyAdapterFactory
       // registered, and the bean goes straight to Success; nothing is kept in the presenter.
       getModule().GetUserCasePositionList(getView().getParam(), new OnSuccessAndFaultListener() {
           @Override
           public void onSuccess(String result) throws JSONException {
               Gson gson = new GsonBuilder()                                             //自定义的Gson
                       .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                       .create();
               UsePosBean bean = gson.fromJson(result, UsePosBean.class);
               getView().Success(bean);
           }

           @Override
           public void onFault(String errorMsg, int type) {
               getView().Error(errorMsg, type);
           }
       });
    }

    @Override
    public void getCalendaRefresh() {
        getCalendaData(1);
    }

    @Override
    public void start() {

    }

    /**
     * type is passed through untouched to ShowList: 0 from getCalenda and 1 from
     * getCalendaRefresh. The view can tell an initial load from a refresh only by this number. The
     * reply is logged and handed on as a raw string, not parsed.
     */
    private void getCalendaData(int type){
        if (!isViewAttached()){
            return;
        }
        getModule().getCalendaInf(getView().getCalenda(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.i("HttpJson","result="+result);
                getView().ShowList(result,type);
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg,type);
            }
        });
    }

    /**
     * 创建一个新的评分单
     */
    public void createGradeId(){
        // getParam1 supplies the request JSON as text, which is sent with an application/json
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),getView().getParam1());
        getModule().createGradeId(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()                                             //自定义的Gson
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                ParamLongBean bean = gson.fromJson(result, ParamLongBean.class);
                // Only the data field of the parsed ParamLongBean reaches the view, as the new
                // grade id.
                getView().setGradeId(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int type) {
                getView().Error(errorMsg, type);
            }
        });
    }
}
