/*
 * Backs a payee selection view with two kinds of requests. getDistinctList and getDistinctListRef
 * serialize the view's SelectPayeeBean into a JSON body and hand the parsed SelectPayeeEntity to
 * Success with 1 or 2. The detail-book methods send caseId and related values as string map
 * entries, and parse replies with a Gson that has NullStringToEmptyAdapterFactory registered.
 * GetDetailsBookSubjectList chains into GetDetailsBookList for the first subject it receives, so
 * one call can produce showSubList followed by hasMoneyCard. Every request method returns at once
 * when no view is attached, and every failure goes to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.entity.SelectPayeeBean;
import com.peltanix.zdap.entity.SelectPayeeEntity;
import com.peltanix.zdap.entity.SubjectDetailBean;
import com.peltanix.zdap.entity.SubjectListBeanIn;
import com.peltanix.zdap.mvp.contract.SelectPayeeContract;
import com.peltanix.zdap.mvp.model.SelectPayeeModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class SelectPayeePresenter extends BasePresenter<SelectPayeeContract.SelectPayeeModel, SelectPayeeContract.SelectPayeeView> implements SelectPayeeContract.SelectPayeePresenter {
    @Override
    protected SelectPayeeModel createModule() {
        return new SelectPayeeModel();
    }

    @Override
    public void getDistinctList() {
        if (!isViewAttached()) {
            return;
        }

        // The bean is serialized right away, so later edits to it in the view do not change a body
        // already built.
        final SelectPayeeBean selectPayeeBean = getView().getSelectPayeeBean();

        // One plain Gson serializes the request and, captured by the callback, also parses the
        // reply; reply parsing here does not go through NullStringToEmptyAdapterFactory.
        final Gson gson = new Gson();
        String json = gson.toJson(selectPayeeBean);
        Log.e("HttpJson:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        getModule().getDistinctListData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                SelectPayeeEntity selectPayeeEntity = gson.fromJson(result, SelectPayeeEntity.class);
                getView().Success(selectPayeeEntity, 1);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void getDistinctListMore() {
    }

    /**
     * Builds the same request as getDistinctList from the current SelectPayeeBean; only the 2
     * passed to Success sets the two replies apart.
     */
    @Override
    public void getDistinctListRef() {
        if (!isViewAttached()) {
            return;
        }

        final SelectPayeeBean selectPayeeBean = getView().getSelectPayeeBean();

        final Gson gson = new Gson();
        String json = gson.toJson(selectPayeeBean);
        Log.e("HttpJson:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        getModule().getDistinctListData(requestBody, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                SelectPayeeEntity selectPayeeEntity = gson.fromJson(result, SelectPayeeEntity.class);
                getView().Success(selectPayeeEntity, 2);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    /**
     * caseId is final because the success callback passes it on to GetDetailsBookList. It is sent
     * as a decimal string, so 42 becomes "42".
     */
    public void GetDetailsBookSubjectList(final long caseId) {
        if (!isViewAttached()) {
            return;
        }
        Map maps = new HashMap();
        maps.put("caseId", caseId + "");
        getModule().GetDetailsBookSubjectList(maps, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                SubjectListBeanIn subjectListBeanIn = gson.fromJson(result, SubjectListBeanIn.class);
                // The same parsed object goes first to EventBusUtils.postSticky and then to the
                // view's showSubList.
                EventBusUtils.postSticky(subjectListBeanIn);
                getView().showSubList(subjectListBeanIn);
                List<SubjectListBeanIn.DataBean> dataBeans = subjectListBeanIn.getData();
                // A null or empty data list ends here with only showSubList called. Otherwise the
                // first entry's id becomes subjectId; for example, a first subject with id 7 leads
                // to GetDetailsBookList(caseId, 7).
                if (dataBeans != null && dataBeans.size() > 0) {
                    long subjectId = dataBeans.get(0).getId();
                    GetDetailsBookList(caseId, subjectId);
                }
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    /**
     * Also callable on its own. Both ids go as decimal strings under "caseId" and "subjectId", and
     * the parsed SubjectDetailBean reaches the view through hasMoneyCard.
     */
    public void GetDetailsBookList(long caseId, long subjectId) {
        if (!isViewAttached()) {
            return;
        }
        Map maps = new HashMap();
        maps.put("caseId", caseId + "");
        maps.put("subjectId", subjectId + "");
        getModule().GetDetailsBookList(maps, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                SubjectDetailBean subjectDetailBean = gson.fromJson(result, SubjectDetailBean.class);
                getView().hasMoneyCard(subjectDetailBean);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    public void GetAduitDayBookList(long caseId, int dataType) {
        if (!isViewAttached()) {
            return;
        }
        Map maps = new HashMap();
        maps.put("caseId", caseId + "");
        // dataType is sent only when positive. A value of 0 or below leaves the key out, so the
        // request then carries caseId alone.
        if (dataType > 0)
            maps.put("dataType", dataType + "");
        getModule().GetAduitDayBookList(maps, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                DayBookBean dayBookBean = gson.fromJson(result, DayBookBean.class);
                getView().hasDayBook(dayBookBean);
            }

            @Override
            public void onFault(String reason, int errorCode) {
                getView().Error(reason, errorCode);
            }
        });
    }

    @Override
    public void start() {

    }
}
