/*
 * Defines the view and model roles for loading BillListBean data. The view supplies a string map
 * through getParam, and getListData takes such a map plus a listener; both Success and Error carry
 * a page number.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class BillCheckContract {
    public   interface View extends IBaseView{
        Map<String, String> getParam();
        void Success(BillListBean data, int page);
        void Error(String code,int page);
    }
    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        void getListData(Map<String, String> params, OnSuccessAndFaultListener listener);
    }
}
