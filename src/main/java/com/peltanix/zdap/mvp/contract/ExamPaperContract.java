/*
 * Declares one map-based Model request answered through a listener. The View gets the raw string
 * result, or an error message that carries no code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ExamPaperContract {
    public interface Model extends IBaseModel {
        void GetExamPaperList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(String data);
        void Error(String error);
    }
}
