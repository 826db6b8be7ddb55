/*
 * Defines the view and model roles for loading AccountBean data. The view hands out a string
 * parameter map, and getListData takes such a map plus a listener; because it returns void, its
 * outcome can only come back through that listener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class AccountEntryContract {
    public   interface View extends IBaseView{
        Map<String, String> getParam();
        void Success(AccountBean data, int page);
        void Error(String code,int page);
    }
    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        void getListData(Map<String, String> params, OnSuccessAndFaultListener listener);
    }
}
