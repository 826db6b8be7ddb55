/*
 * Declares the View and Model sides of one result screen; the Model issues three requests, each
 * taking string key-value parameters and reporting through an OnSuccessAndFaultListener instead of
 * returning a value, while the View accepts a course result, a test result and a list of
 * error-student entries.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.CourseResultBeanOut;
import com.peltanix.zdap.zyw.entity.ErrorStuBeanOut;
import com.peltanix.zdap.zyw.entity.TestResultBeanOut;

import java.util.List;
import java.util.Map;

public class AccountTotalContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showResult(CourseResultBeanOut result);
        void showTestDetail(TestResultBeanOut resultBean);
        void showErrorList(List<ErrorStuBeanOut> list);
    }

    /**
     * Each request returns void, so a caller gets its outcome only through the listener and must
     * not expect data when the call returns.
     */
    public interface Model extends IBaseModel {
        void AnalyzeQuestionStudents(Map<String, String> map, OnSuccessAndFaultListener listener);
        void TestTaskDetails(Map<String, String> map, OnSuccessAndFaultListener listener);
        void AnalyzeTaskResult(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
