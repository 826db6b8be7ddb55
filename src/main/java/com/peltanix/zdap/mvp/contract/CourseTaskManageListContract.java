/*
 * Binds a list View to ClsMidManagerListBeanInt, the same item bound as ClsMidManageListContract.
 * Unlike that contract, its Model declares no requests of its own.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;

public class CourseTaskManageListContract {
    public interface Model extends IBaseListModel {

    }

    public interface View<T extends ClsMidManagerListBeanInt> extends IBaseListView<T> {
        void Error(String error);

        void delSuc(Boolean status);
    }
}
