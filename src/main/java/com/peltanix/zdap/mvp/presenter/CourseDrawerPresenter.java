/*
 * Presenter for a course drawer screen that implements CourseDrawerContract.Presenter and wraps
 * eight model calls on CourseDrawerModel. Each call follows one pattern: build a parameter map or
 * take parameters from the view, call the model, parse the reply with a Gson that has
 * NullStringToEmptyAdapterFactory registered, and pass the bean or its data to one view method.
 * The map-based calls key their id as "caseId", "gradeId" or "id". Failure handling differs from
 * method to method, as noted at each callback.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ProductionBean;
import com.peltanix.zdap.entity.SubmitBean;
import com.peltanix.zdap.mvp.contract.CourseDrawerContract;
import com.peltanix.zdap.mvp.model.CourseDrawerModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CourseDrawerPresenter extends BasePresenter<CourseDrawerContract.Model,CourseDrawerContract.View> implements CourseDrawerContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected CourseDrawerContract.Model createModule() {
        return new CourseDrawerModel();
    }

    public void getNameList(long id){

        // Returns before any request if no view is attached. The same guard opens every method
        // below except getCase.
        if(!isViewAttached())return;

        Map<String,String> map = new HashMap<>();
        // The case id is sent as its decimal text under "caseId", for example 57 becomes "57".
        map.put("caseId",id+"");

        getModule().GetNameList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                NameListBean bean = gson.fromJson(result, NameListBean.class);
                // Only the data part of NameListBean is passed to showMenuList.
                getView().showMenuList(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // The failure is shown as a toast with the server's message. The view itself is
                // not called, and code is ignored.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void GetSyncInternshipExamInfo(long caseId){

        if(!isViewAttached())return;

        Map<String,String> map = new HashMap<>();
        map.put("caseId",caseId+"");
        getModule().GetSyncInternshipExamInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                PaidBean bean = gson.fromJson(result, PaidBean.class);
                // The PaidBean data goes to showPaidInf. A failure of this call produces no toast
                // and no view call.
                getView().showPaidInf(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });

    }

    public void ExeSubmitExam(long gradeId){

        if(!isViewAttached())return;

        Map<String,String> map = new HashMap<>();
        // This request is keyed by a grade id under "gradeId" rather than by a case id.
        map.put("gradeId",gradeId+"");
        getModule().ExeSubmitExam(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                SubmitBean bean = gson.fromJson(result, SubmitBean.class);
                // Unlike the loaders, this passes the whole SubmitBean to afterSubmit, not only
                // its data.
                getView().afterSubmit(bean);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });

    }

    public void getDepartmentAll(long id){

        if(!isViewAttached())return;
        Map<String,String> map = new HashMap<>();
        map.put("caseId",id+"");

        getModule().GetDepartmentAll(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                DepartListBean bean = gson.fromJson(result, DepartListBean.class);
                // Only the DepartListBean data reaches showDepartList. Failures are shown as a
                // toast, as in getNameList.
                getView().showDepartList(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void getProductInfoById(String caseId){

        if(!isViewAttached())return;

        Map<String,String> map = new HashMap<>();
        // caseId is already a String, so appending "" leaves it unchanged, and a null caseId would
        // be sent as the text "null". It goes under the key "id", not "caseId".
        map.put("id",caseId+"");
        getModule().GetProductInfoById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                ProductionBean bean = gson.fromJson(result, ProductionBean.class);
                getView().showProductionInf(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void getCase(long id){

        Map<String,String> map = new HashMap<>();
        // Fetches the case by its id under the key "id" and sends the CaseInfBean data to
        // showCaseInf. Failures are shown as a toast.
        map.put("id",id+"");
        getModule().GetCase(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                CaseInfBean bean = gson.fromJson(result, CaseInfBean.class);
                getView().showCaseInf(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void getFromAbstractData() {

        if(!isViewAttached())return;

        // Parameters come from getView().getAbstract() at call time. The reply becomes a
        // FormAbstractEntity, which is passed whole to AbstractResult, and failures go to Error
        // with the message and code.
        getModule().getFromAbstractData(getView().getAbstract(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                FormAbstractEntity entity = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create()
                        .fromJson(result, FormAbstractEntity.class);
                getView().AbstractResult(entity);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    @Override
    public void getFromSubjectData() {

        if(!isViewAttached())return;
        // Same flow as getFromAbstractData, but with parameters from getSubject(), a
        // FormSubjectEntity result and SubjectResult as the receiving view method.
        getModule().getFromSubjectData(getView().getSubject(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                FormSubjectEntity entity = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create()
                        .fromJson(result, FormSubjectEntity.class);
                getView().SubjectResult(entity);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }
}
