/*
 * Declares the contract for publishing a course task. The Presenter's PublishCourseTask takes no
 * arguments, while the Model's PublishCourseTask needs a PublishCourseTask body; the View exposes
 * getPublishCourseTask, which returns that body type.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.PublishCourseTask;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class BRelaseTaskContract {
    public interface Presenter {
        void PublishCourseTask();
    }

    /**
     * Success reports a message, and Error reports a message with an int whose meaning is left to
     * implementing classes.
     */
    public interface View extends IBaseView {
        void showClsList(List<MyClsBean.DataBean> list);
        public PublishCourseTask getPublishCourseTask();
        public void Success(String msg);
        public void Error(String msg,int s);
    }

    public interface Model extends IBaseModel {
        void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void PublishCourseTask(PublishCourseTask body, OnSuccessAndFaultListener listener);
    }
}
