/*
 * Binds a list View to ClsAfterStuListBeanInt items. The Model adds nothing to IBaseListModel, and
 * the View adds only an error callback that carries no code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsAfterStuListBeanInt;

public class ClsAfterStuTaskListContract {
    public interface Model extends IBaseListModel {

    }

    public interface View<T extends ClsAfterStuListBeanInt> extends IBaseListView<T> {
        void Error(String error);
    }
}
