/*
 * Declares one Model request, taking a map and answering through a listener. The View receives the
 * parsed DayBookBean through hasDayBook, or an error message with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.DayBookBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class DayBookContract {
    public interface Model extends IBaseModel {
        void GetAduitDayBookList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void hasDayBook(DayBookBean beanList);
        void Error(String error, int code);
    }
}
