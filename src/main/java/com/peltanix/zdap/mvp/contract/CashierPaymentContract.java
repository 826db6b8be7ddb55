/*
 * Defines the roles for submitting a cashier payment. The view supplies a CashierPaymentBean, but
 * submitCashierPayment takes a RequestBody, so the bean has to be turned into a body first. The
 * response is a CashierPaymentEntity or an error code with an int.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.entity.CashierPaymentEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import okhttp3.RequestBody;

public class CashierPaymentContract {

    public   interface CashierPaymentView extends IBaseView{

        CashierPaymentBean getCashierPaymentBean();

        void Success(CashierPaymentEntity data);

        void Error(String code, int page);
    }
    public   interface CashierPaymentPresenter{

        void submitPayment();
    }
    public   interface CashierPaymentModel extends IBaseModel{
        void submitCashierPayment(RequestBody body, OnSuccessAndFaultListener listener);
    }
}
