/*
 * Narrows the shared list view to items bounded by ClsTeachListBeanInt, adding error and addSuc
 * callbacks, and extends the list model with one request that takes a CommentBeanIn and a
 * listener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.ClsTeachListBeanInt;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

public class UnknownCommentContract {
    public interface View<T extends ClsTeachListBeanInt> extends IBaseListView<T> {
        void Error(String error);
        void addSuc(boolean suc);
    }

    public interface Model extends IBaseListModel {
        void AddStudentDoubtCourseFileRecord(CommentBeanIn entity, OnSuccessAndFaultListener listener);

    }
}
