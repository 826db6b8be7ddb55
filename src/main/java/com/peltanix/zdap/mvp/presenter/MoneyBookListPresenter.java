/*
 * Loads the subject list for a case and the detail list for a case and subject pair. Each method
 * returns early when no view is attached. Otherwise it builds a string parameter map and sends it
 * through MoneyBookModel. On success, it maps the JSON reply to an entity with a Gson instance
 * that has NullStringToEmptyAdapterFactory registered, then hands the entity to the view. Failures
 * go to the view's Error method with the message and code.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.mvp.contract.TrainZhangMoneyBookContract;
import com.peltanix.zdap.mvp.model.MoneyBookModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MoneyBookListPresenter extends BasePresenter<TrainZhangMoneyBookContract.MyModel, TrainZhangMoneyBookContract.MyView> {

    /**
     * The return type is narrowed to MoneyBookModel, which Java allows for an override.
     */
    @Override
    protected MoneyBookModel createModule() {
        return new MoneyBookModel();
    }

    @Override
    public void start() {

    }

    public void GetDetailsBookSubjectList(long caseId) {
        if (!isViewAttached())
            return;
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string; for example, caseId 7 becomes {"caseId":"7"}.
        map.put("caseId", caseId + "");
        getModule().GetDetailsBookSubjectList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is mapped onto SubjectListBeanIn and shown through ShowSubjectList.
                SubjectListBeanIn subjectListBeanIn = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, SubjectListBeanIn.class);
                getView().ShowSubjectList(subjectListBeanIn);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);
            }
        });
    }

    public void GetDetailsBookList(long caseId, long subjectId) {
        if (!isViewAttached())
            return;
        Map<String, String> map = new HashMap<>();
        map.put("caseId", caseId + "");
        // Both ids are sent as strings; for example, caseId 7 and subjectId 3 give
        // {"caseId":"7","subjectId":"3"}.
        map.put("subjectId", subjectId + "");
        getModule().GetDetailsBookList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The reply is mapped onto SubjectDetailBean and delivered through
                // showDetailBookData.
                SubjectDetailBean subjectDetailBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, SubjectDetailBean.class);
                getView().showDetailBookData(subjectDetailBean);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);
            }
        });
    }

}
