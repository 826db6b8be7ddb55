/*
 * Ties a list View to ClsTestStuManagerListBeanInt items. The Model declares nothing beyond
 * IBaseListModel. The View adds an error callback and a delete-result callback taking a boxed
 * Boolean.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsTestStuManagerListBeanInt;

public class ClsMidTestStuManageListContract {
    public interface Model extends IBaseListModel {

    }

    public interface View<T extends ClsTestStuManagerListBeanInt> extends IBaseListView<T> {
        void Error(String error);

        void delSuc(Boolean status);
    }
}
