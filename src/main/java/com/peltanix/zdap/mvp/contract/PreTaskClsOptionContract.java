/*
 * Specializes the shared list interfaces to PrepCourseBean.DataBean items, adding to the view an
 * Error without an index and a Boolean delSuc, and nothing to the model.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.PrepCourseBean;

public class PreTaskClsOptionContract {
    public interface View<T extends PrepCourseBean.DataBean> extends IBaseListView<T> {

        //定义错误的接口
        void Error(String error);
        void delSuc(Boolean strBack);
    }

    public interface Model extends IBaseListModel {

    }

}
