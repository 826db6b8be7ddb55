/*
 * Declares three listener-based requests (CountDown, GetQuestionInfo and SubmitAnswer) and a View
 * that receives results only as plain strings.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class QuestionFragContract {
    public interface Model extends IBaseModel {
        void CountDown(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetQuestionInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        /**
         * Takes a SubmitBeanIn object instead of the string map the other two calls use.
         */
        void SubmitAnswer(SubmitBeanIn answer, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showQuestionInf(String msg);
        void showResultInf(String msg);

    }

    /**
     * Declares no methods.
     */
    public interface Presenter  {

    }
}
