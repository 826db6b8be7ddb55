/*
 * Defines the roles for a create call that answers with a ParamLongBean. The view supplies its
 * parameter as a single String, but createAcount takes an OkHttp RequestBody, so that string
 * cannot be passed to the model as it is.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.ParamLongBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.RequestBody;

public class AcountCreateContract {
    public   interface View extends IBaseView{
        String getParam();
        void Success(ParamLongBean data);
        void Error(String code,int page);
    }
    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        void createAcount(RequestBody body, OnSuccessAndFaultListener listener);
    }
}
