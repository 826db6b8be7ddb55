/*
 * Extends the shared list View and Model for media resources typed by MediaSourceListBeanInt. It
 * adds question and course-preview requests that take a parameter map and report through an
 * OnSuccessAndFaultListener.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseListModel;
import com.peltanix.zdap.app.IBaseListView;
import com.peltanix.zdap.entity.GetQuestionStatuBean;
import com.peltanix.zdap.entity.MediaSourceListBeanInt;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class MediaResListContract {
    public interface View<T extends MediaSourceListBeanInt> extends IBaseListView<T> {
        void Error(String msg);

        /**
         * Tells the View whether to move on, passing the GetQuestionStatuBean and an int control
         * value with it.
         */
        void skip(boolean needSkip, GetQuestionStatuBean bean, int control);

        void delSuc(Boolean result);
    }

    public interface Model extends IBaseListModel {
        void GetQuestion(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseTestTopicOperateStatus(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void StudentFirstCheckCoursePreview(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }
}
