/*
 * Requests the day book entries of a case and shows them on the view. When a date is given, the
 * reply is first trimmed to the entries for that exact date. GetAduitDayBookList sends caseId,
 * dataType and date as strings and parses the reply with the null-string adapter factory. It then
 * calls hasDayBook on success or Error on failure.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.mvp.contract.DayBookContract;
import com.peltanix.zdap.mvp.model.DayBookModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class DayBookPresenter extends BasePresenter<DayBookContract.Model, DayBookContract.View> {

    @Override
    protected DayBookModel createModule() {
        return new DayBookModel();
    }

    //查询案件日记账
    public void GetAduitDayBookList(long caseId, int dataType, final String date) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("caseId", caseId + "");
        params.put("dataType", dataType + "");
        // The date is sent as given. The same value later decides whether the reply is filtered on
        // the client.
        params.put("date", date);

        getModule().GetAduitDayBookList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                DayBookBean dayBookBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<DayBookBean>())
                        .create().fromJson(result, DayBookBean.class);
                // Filtering runs only for a non-empty date; an empty date passes the server list
                // through untouched. Example: with date D and entries dated D, E, D, the list
                // becomes the two D entries in their original order.
                if (StringUtil.isNotEmpty(date, true)) {
                    List<DayBookBean.DataBean> newDataBean = new ArrayList<>();
                    for (DayBookBean.DataBean dataBean : dayBookBean.getData()) {
                        // This is an exact string comparison, so a date written in another format
                        // does not match. Every entry's getDate() must be non-null, or this line
                        // throws.
                        if (dataBean.getDate().equals(date)) {
                            newDataBean.add(dataBean);
                        }
                    }
                    // The filtered copy replaces the original list. If no entry matches, the view
                    // gets an empty list.
                    dayBookBean.setData(newDataBean);
                }
                getView().hasDayBook(dayBookBean);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                getView().Error(errorMsg, method);
            }
        });
    }

    @Override
    public void start() {

    }
}
