/*
 * Declares a View that takes a single TrianStuBeanOut and refreshes one position, and a Model that
 * fetches bound students and sets a student status.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TrianStuBeanOut;

import java.util.Map;

public class DutyClsInfContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showList(TrianStuBeanOut data);
        /**
         * flushData takes a position, so an implementation can refresh one row after a status
         * change rather than the whole list.
         */
        void flushData(int pos);
    }

    public interface Model extends IBaseModel {
        void GetJobTrainingTaskBindingStudentList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SetStudentStatus(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
