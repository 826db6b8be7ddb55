/*
 * Narrows the list view to ReviewTrainTaskBeanInt items and adds a plain Error and a Boolean
 * delSuc callback; the model is the bare IBaseListModel.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ReviewTrainTaskBeanInt;

public class ReviewTrainTaskContract {
    public interface View<T extends ReviewTrainTaskBeanInt> extends IBaseListView<T> {
        //定义错误的接口
        void Error(String error);
        void delSuc(Boolean strBack);
    }

    public interface Model extends IBaseListModel {

    }

}
