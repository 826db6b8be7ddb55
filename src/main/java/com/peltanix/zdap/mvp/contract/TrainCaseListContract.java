/*
 * Narrows the shared list view to items bounded by TrainingCasesListBeanInt and adds error and
 * delete-result callbacks; the model adds nothing to IBaseListModel.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.TrainingCasesListBeanInt;

public class TrainCaseListContract {
    public interface View<T extends TrainingCasesListBeanInt> extends IBaseListView<T> {
        void Error(String error);
        void delSuc(Boolean isSelf);
    }

    public interface Model extends IBaseListModel {


    }
}
