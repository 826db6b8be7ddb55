/*
 * Fetches certificate audit data for the view and returns it as an AuditEntity. Nothing is
 * requested when no view is attached. Otherwise, the view's getParam() goes to the model, and the
 * raw reply is logged and parsed. Parsing uses a plain Gson without the null-string adapter
 * factory that the presenters above register, so null strings in the reply stay null in the
 * entity.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.mvp.contract.AuditCertificatesContract;
import com.peltanix.zdap.mvp.model.AuditCertificatesModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import org.json.JSONException;

/**
 * 审核数据获取 || 数据处理
 */

public class AuditCertificatesPresenter extends BasePresenter<AuditCertificatesContract.Model, AuditCertificatesContract.View> implements AuditCertificatesContract.Presenter {

    @Override
    protected AuditCertificatesModel createModule() {
        return new AuditCertificatesModel();
    }

    @Override
    public void GetAuditCertificates() {
        // Returning early keeps getView() from being used for the parameters when no view is
        // attached.
        if (!isViewAttached()) {
            return;
        }
        getModule().GetAuditCertificates(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The full reply is logged under the HttpJson tag before parsing, so a reply that
                // fails to map can still be seen in the log.
                Log.i("HttpJson", "result=" + result);
                AuditEntity bean = new Gson().fromJson(result, AuditEntity.class);
                getView().Success(bean);
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                getView().Error(errorMsg, errorType);
            }
        });
    }

    @Override
    public void start() {

    }
}
