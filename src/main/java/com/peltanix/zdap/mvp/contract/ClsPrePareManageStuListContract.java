/*
 * Binds a list View to ClsPrepareManagerStuListBeanInt items. It adds an error callback and a
 * boxed-Boolean delete result, while the Model adds no requests of its own.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsPrepareManagerStuListBeanInt;

public class ClsPrePareManageStuListContract {
    public interface Model extends IBaseListModel {

    }

    public interface View<T extends ClsPrepareManagerStuListBeanInt> extends IBaseListView<T> {
        void Error(String error);

        void delSuc(Boolean b);

    }
}
