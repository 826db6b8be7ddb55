/*
 * Defines the roles for a cashier audit list. Both Success and Error carry a page number along
 * with the entity or code. The view supplies one string map through getParam, and the model offers
 * a single fetch, getCashierAuditData.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class CashierAuditContract {
    public   interface View extends IBaseView{
        Map<String, String> getParam();
        void Success(CashierAuditEntity data, int page);
        void Error(String code, int page);
    }
    /**
     * The three presenter methods all take no arguments, and the model has only one fetch, so they
     * all share the same model call and view parameters.
     */
    public   interface Presenter{

        void getCashierAuditListData();

        void getCashierAuditListDataRef();

        void getCashierAuditListDataLoad();
    }
    public   interface Model extends IBaseModel{
        void getCashierAuditData(Map<String,String> map, OnSuccessAndFaultListener listener);
    }
}
