/*
 * Declares a view that receives results as raw Strings, with errors as a code plus an int. The
 * model has one fetch of finished course test statistics, which takes a string map and a listener.
 * No presenter role is declared.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ClassMidStatContract {
    public interface View extends IBaseView{
        void Success(String data);
        void Error(String code,int page);
    }

    public interface Model extends IBaseModel{
         void GetFinishedCourseTestStatisticsList(Map<String,String> map, OnSuccessAndFaultListener listener);

    }
}
