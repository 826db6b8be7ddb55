/*
 * Sends two families of case-list requests and one filter-options request for a view, and turns
 * each network callback into a view call. Every request method first checks isViewAttached, reads
 * its query parameters from the view at call time, and passes them to the model with an anonymous
 * listener. The two list families differ only in which model method, view getter and view callback
 * they use. Within a family the three methods send the same request and differ only in the integer
 * tag passed back with the raw response string. Faults from all of them go to Error unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BTaskPopupBean;
import com.peltanix.zdap.mvp.contract.TrainingCasesContract;
import com.peltanix.zdap.mvp.model.TrainingCasesModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class TrainingCasesPresenter extends BasePresenter<TrainingCasesContract.Model, TrainingCasesContract.View> implements TrainingCasesContract.Presenter {
    @Override
    protected TrainingCasesContract.Model createModule() {
        return new TrainingCasesModel();
    }

    @Override
    public void GetSchoolOrderCaseListByStu() {
        // When no view is attached the method does nothing, so no request is sent and no listener
        // is registered.
        if(isViewAttached()){
            // Parameters come from getCaseinfoByStu at the moment of the call, so the view must
            // have its query state ready before this method runs.
            getModule().GetSchoolOrderCaseListByStu(getView().getCaseinfoByStu(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // Tag 1 marks results from this method; the view tells the identical responses
                    // of this method and its Ref and LoadMore variants apart only by this number.
                    getView().Result(s,1);
                }

                @Override
                public void onFault(String s, int errorType) {
                    // Errors from every request reach the same Error callback with no tag, so the
                    // arguments alone do not show which variant failed.
                    getView().Error(s,errorType);
                }
            });
        }

    }

    public void GetSchoolOrderCaseListByStuRef() {
        if(isViewAttached()){
            getModule().GetSchoolOrderCaseListByStu(getView().getCaseinfoByStu(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // Same request as GetSchoolOrderCaseListByStu; only the tag 2 passed to Result
                    // differs.
                    getView().Result(s,2);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }
    public void GetSchoolOrderCaseListByStuLoadMore() {
        if(isViewAttached()){
            getModule().GetSchoolOrderCaseListByStu(getView().getCaseinfoByStu(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // Tag 3 sets these results apart from the tag-1 and tag-2 calls that send the
                    // same request.
                    getView().Result(s,3);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }

    @Override
    public void start() {

    }

    @Override
    public void GetFilterParameters() {
        if(isViewAttached()){
            getModule().GetFilterParameters(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // The response is parsed with Gson into a BTaskPopupBean before it reaches the
                    // view, unlike the case lists, which are handed over as raw strings; a
                    // malformed body makes fromJson throw inside the callback.
                    BTaskPopupBean btaskPopupBean = new Gson().fromJson(s, BTaskPopupBean.class);
                    getView().getData(btaskPopupBean);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }
    @Override
    public void GetSchoolOrderCaseList() {
        if(isViewAttached()){
            // This family reads getCaseinfo rather than getCaseinfoByStu, calls the model's
            // GetSchoolOrderCaseList, and reports through Success instead of Result.
            getModule().GetSchoolOrderCaseList(getView().getCaseinfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    getView().Success(s,1);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }

    public void GetSchoolOrderCaseListRef() {
        if(isViewAttached()){
            getModule().GetSchoolOrderCaseList(getView().getCaseinfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // Tag 2 on Success; otherwise this is the same request as
                    // GetSchoolOrderCaseList.
                    getView().Success(s,2);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }

    public void GetSchoolOrderCaseListLoadMore() {
        if(isViewAttached()){
            getModule().GetSchoolOrderCaseList(getView().getCaseinfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    // Tag 3 on Success; the tag alone distinguishes this call from the tag-1 and
                    // tag-2 methods.
                    getView().Success(s,3);
                }

                @Override
                public void onFault(String s, int errorType) {
                    getView().Error(s,errorType);
                }
            });
        }

    }
}
