/*
 * Pairs a view that supplies two parameter maps and shows either a CaseInfoEntity or a
 * DeclarationInfoEntity with a model that has one listener-based request per kind of data.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CaseInfoEntity;
import com.peltanix.zdap.entity.DeclarationInfoEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TaxDeclarationContract {
    public interface View extends IBaseView {
        Map<String,String> getCaseInfo();
        Map<String,String> getDeclarationInfo();
        void Success(CaseInfoEntity entity);
        void Result(DeclarationInfoEntity entity);
        /**
         * The view's only failure callback, carrying a message and a numeric code.
         */
        void Error(String error,int code);
    }

    public interface Model extends IBaseModel {
        void getInfoData(Map<String, String> map, OnSuccessAndFaultListener listener);
         void getDeclarationData(Map<String,String> map, OnSuccessAndFaultListener listener);


    }

    /**
     * Unlike the model calls, these triggers take no map, so any parameters have to be obtained
     * inside the implementation, for example from the view getters.
     */
    public interface Presenter {
        void getInfoData();
        void getDeclarationData();
    }
}
