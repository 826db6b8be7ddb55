/*
 * Declares the contract for picking a bank entry and for fetching the previous cashier collection
 * and payment records. The view hands out three maps, one typed for each model request, and
 * receives results as CashierCollectionEntity through ShowCashierCollection, ShowCashierPayment or
 * the indexed Success, or as a string through Error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierCollectionEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class SelectBlankContract {
    public interface SelectBlankView extends IBaseView {
        Map<String, String> getParam();

        Map<String, String> getCashierCollection();//获取界面上的数据
        Map<String, String> getCashierPayment();//获取界面上的数据

        void ShowCashierCollection(CashierCollectionEntity CashierCollectionEntity);
        void ShowCashierPayment(CashierCollectionEntity CashierCollectionEntity);

        //定义请求成功的接口
        void Success(CashierCollectionEntity accountEntity,int index);

        //定义错误的接口
        void Error(String error,int index);
    }

    public interface SelectBlankModel extends IBaseModel {
        void getBlankInf(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //出纳-现金收款上一笔
        void getCashierCollectionInf(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
        //出纳-现金付款上一笔
        void getCashierPaymentInf(Map<String,String> mapStr, OnSuccessAndFaultListener listener);
    }

    public interface SelectBlankPresenter {
        /**
         * getBlank, getBlankRef and getBlankLoadMore take no arguments, and the model has only the
         * one getBlankInf request for this data; any difference between the three lies in the
         * implementation.
         */
        void getBlank();
        void getBlankRef();
        void getBlankLoadMore();
        //出纳-现金收款上一笔
        void getCashierCollection();
        //出纳-现金付款上一笔
        void getCashierPayment();
    }
}
