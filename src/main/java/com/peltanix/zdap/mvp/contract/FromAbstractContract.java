/*
 * Declares three Model requests and the matching View callbacks and getters. The assist-account
 * request takes an okhttp3 RequestBody, while the abstract and subject requests take String maps.
 * Because the Presenter methods take no arguments, each request's input has to come from the View.
 * That input is getAssistAccountBean for the body, and getParam or getParam1 for the maps.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountBean;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class FromAbstractContract {
    public interface Model extends IBaseModel {
        /**
         * Takes a prepared RequestBody rather than a map, so the caller controls how the body is
         * encoded.
         */
        void getAssistAccountData(RequestBody requestBody, OnSuccessAndFaultListener listener);

        void getFromAbstractData(Map<String, String> map, OnSuccessAndFaultListener listener);

        void getFromSubjectData(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(FormAbstractEntity entity);
        void Result(FormSubjectEntity entity);

        /**
         * Receives an AssistAccount, a different type from the AssistAccountBean the View supplies
         * through getAssistAccountBean.
         */
        void Show(AssistAccount account);

        void Error(String error, int code);

        Map<String, String> getParam();

        /**
         * A second parameter map, separate from getParam, so the two requests can carry different
         * keys.
         */
        Map<String, String> getParam1();

        AssistAccountBean getAssistAccountBean();
    }

    public interface FromAbstractPresenter {
        void getAssistAccountData();
        void getFromAbstractData();
        void getFromSubjectData();
    }
}
