/*
 * Fetches three kinds of data through the model: the user's case position list, the form abstract
 * and the form subject. Each request reads its parameters from the view when it is called and
 * passes an anonymous callback. On success, the callback turns the JSON reply into an entity using
 * a Gson instance with NullStringToEmptyAdapterFactory registered, then hands the entity to the
 * matching view method. All three requests report failures through the view's single Error method.
 * The two form requests return without doing anything when no view is attached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.mvp.contract.MainDrawerContract;
import com.peltanix.zdap.mvp.model.MainDrawerModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class MainDrawerPresenter extends BasePresenter<MainDrawerContract.Model, MainDrawerContract.View> implements MainDrawerContract.Presenter{
    @Override
    protected MainDrawerContract.Model createModule() {
        // The model returned here is the one getModule() hands back, and every request below goes
        // through it.
        return new MainDrawerModel();
    }

    @Override
    public void start() {

    }

    /*
     * 获取用户关联的所有案例列表
     * */
    public void getPositonList() {
        // Parameters are taken from getView().getParam() at the moment of the call, so the view
        // must be ready to supply them before this method runs.
        getModule().GetUserCasePositionList(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A new Gson instance is built for each reply, and the reply text is mapped onto
                // UsePosBean.
                UsePosBean homeBanner = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, UsePosBean.class);
                getView().Success(homeBanner);

            }

            @Override
            public void onFault(String errorMsg, int what) {
                // The error message and the numeric code are passed to the view unchanged; the
                // other two requests use this same Error method.
                getView().Error(errorMsg, what);


            }
        });
    }

    @Override
    public void getFromAbstractData() {
        // Returning here means getView() is never called below while the presenter has no view,
        // and no request is sent.
        if (!isViewAttached())
            return;
        getModule().getFromAbstractData(getView().getAbstract(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is mapped onto FormAbstractEntity and delivered only through
                // AbstractResult.
                FormAbstractEntity abstractEntity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, FormAbstractEntity.class);
                getView().AbstractResult(abstractEntity);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);

            }
        });
    }

    @Override
    public void getFromSubjectData() {
        // Same guard as the abstract request: with no view attached, nothing is sent.
        if (!isViewAttached())
            return;
        getModule().getFromSubjectData(getView().getSubject(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is mapped onto FormSubjectEntity and delivered through SubjectResult.
                FormSubjectEntity formSubjectEntity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, FormSubjectEntity.class);
                getView().SubjectResult(formSubjectEntity);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);

            }
        });
    }

}
