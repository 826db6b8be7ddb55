/*
 * Adds a single delete request to the base list Model. The request is keyed by whatever the caller
 * puts in the parameter map, and its outcome goes to the listener. The View declares delSuc and
 * Error as callbacks for list entries bound to ClsPrepareManagerListBeanInt.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsPrepareManagerListBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ClsPrePareManageListContract {
    public interface Model extends IBaseListModel {
        void DeleteCoursePreviewById(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View<T extends ClsPrepareManagerListBeanInt> extends IBaseListView<T> {
        void Error(String error);

        void delSuc(Boolean b);
    }
}
