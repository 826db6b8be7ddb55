/*
 * Binds a list View to CourseImgBeanInt items. It adds only an error callback, and the Model adds
 * nothing to IBaseListModel.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.CourseImgBeanInt;

public class CourseImgListContract {
    public interface Model extends IBaseListModel {

    }

    public interface View<T extends CourseImgBeanInt> extends IBaseListView<T> {
        void Error(String error);
    }
}
