/*
 * Extends the base list contracts with two item actions, delete and finish. Each takes a parameter
 * map and reports its outcome through a listener. The View gets an error callback and a result
 * callback for each action.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ClsMidManageListContract {
    public interface Model extends IBaseListModel {
        void DeleteTeachCourseById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void FinishTeacherTeachCourse(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View<T extends ClsMidManagerListBeanInt> extends IBaseListView<T> {
        void Error(String error);

        /**
         * The parameter is a boxed Boolean, unlike the primitive in finishSuc below, so only this
         * callback can receive null.
         */
        void delSuc(Boolean status);
        void finishSuc(boolean b);
    }
}
