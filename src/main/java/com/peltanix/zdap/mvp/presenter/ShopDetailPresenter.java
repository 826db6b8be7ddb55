/*
 * Sends two product-related requests through ShopDetailModel and passes each answer back to the
 * view. Both methods run only while isViewAttached() is true, read their parameter map from the
 * view, and register a listener whose onFault forwards the message and code to View.Error.
 * GetProductInfoByIdApp hands the raw result string to Success. GetSyncInternshipExamInfo first
 * parses the result into a PaidBean and passes only its data to Success1.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.mvp.contract.ShopDetailContract;
import com.peltanix.zdap.mvp.model.ShopDetailModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class ShopDetailPresenter extends BasePresenter<ShopDetailContract.Model, ShopDetailContract.View>
        implements ShopDetailContract.Presenter {
    @Override
    protected ShopDetailContract.Model createModule() {
        return new ShopDetailModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void GetProductInfoByIdApp() {
        if (isViewAttached()) {
            // Parameters come from getView().getMapInfo(), which is a different map from the
            // getMapInfo1() used by the exam request below.
            getModule().GetProductInfoByIdApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }

    @Override
    public void GetSyncInternshipExamInfo() {
        if (isViewAttached()) {
            getModule().GetSyncInternshipExamInfo(getView().getMapInfo1(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    PaidBean bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PaidBean>())
                            .create().fromJson(result, PaidBean.class);
                    // Gson returns null for a null result, and the data may be absent. In either
                    // case Success1 is not called and the view gets no callback for this request.
                    if (bean != null && bean.getData() != null) {
                        getView().Success1(bean.getData());
                    }
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }
}
