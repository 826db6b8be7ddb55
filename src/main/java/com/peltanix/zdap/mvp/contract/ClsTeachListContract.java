/*
 * Adds a delete request to the base list Model, sent as a parameter map with the outcome passed to
 * a listener. The View, typed to ClsTeachListBeanInt items, adds error and delete-result
 * callbacks.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsTeachListBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ClsTeachListContract {
    public interface Model extends IBaseListModel {
        void DeleteLessonPlanning(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View<T extends ClsTeachListBeanInt> extends IBaseListView<T> {
        void Error(String error);
        void delSuc(Boolean b);
    }
}
