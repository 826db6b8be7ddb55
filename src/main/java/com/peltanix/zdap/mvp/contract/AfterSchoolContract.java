/*
 * Declares a view that takes results as raw Strings and errors as a bare code. Its model has two
 * grade-list fetches, each taking a string map and a listener. No presenter role is declared.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class AfterSchoolContract {
    public interface View extends IBaseView{
        void Success(String data);
        void Error(String code);
    }

    public interface Model extends IBaseModel{
         void GetSectionVideoGradeList(Map<String,String> map, OnSuccessAndFaultListener listener);
         void GetSectionVideoGradeListByCoverId(Map<String,String> map, OnSuccessAndFaultListener listener);

    }
}
