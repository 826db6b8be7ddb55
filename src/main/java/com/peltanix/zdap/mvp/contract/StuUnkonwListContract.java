/*
 * Has the same shape as the other list contracts, typed to MediaSourceListBeanInt: the view adds
 * an Error without an index and a delSuc with a Boolean, and the model adds nothing.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;

public class StuUnkonwListContract {
    public interface View<T extends MediaSourceListBeanInt> extends IBaseListView<T> {

        //定义错误的接口
        void Error(String error);
        void delSuc(Boolean strBack);
    }

    public interface Model extends IBaseListModel {

    }

}
