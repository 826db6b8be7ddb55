/*
 * Defines the roles for submitting a cashier collection. The view supplies a
 * SubmitCashierCollectionBean, and the model takes a RequestBody, so the bean has to be turned
 * into a body first. The response type is CashierPaymentEntity, the same one the payment submit
 * uses.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.entity.SubmitCashierCollectionBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.RequestBody;

public class CashierCollectionContract {

    public   interface CashierCollectionView extends IBaseView{

        SubmitCashierCollectionBean getCashierCollectionBean();

        void Success(CashierPaymentEntity data);

        void Error(String code, int page);
    }
    public   interface CashierCollectionPresenter{

        /**
         * Takes no arguments; its input can only come from the view's getCashierCollectionBean.
         */
        void submitColleciton();
    }
    public   interface CashierCollectionModel extends IBaseModel{
        void submitCashierCollection(RequestBody body, OnSuccessAndFaultListener listener);
    }
}
