/*
 * Defines the roles for cashier data. The model has two fetches, each taking a string map. The
 * view supplies two maps: getParam and getAllParam.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class CashierCheckContract {
    public   interface View extends IBaseView{
        Map<String, String> getParam();

        /**
         * Result and Success have identical signatures, so the view can only tell the two
         * responses apart by which callback is invoked.
         */
        void Result(CashierBean data, int page);

        void Error(String code, int page);
        void Success(CashierBean data, int page);

        Map<String, String> getAllParam();
    }

    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        void getCashierData(Map<String, String> map, OnSuccessAndFaultListener listener);
        void getCashierAllData(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
