/*
 * Declares requests for lesson plans, teacher-class relations and publishing a course preview,
 * each reporting through its listener. View has callbacks for the class lists and the publish
 * outcome.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.entity.PrepCourseBean;
import com.peltanix.zdap.entity.PublishPrevTask;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class PreviewTaskPublishContract {
    public interface Model extends IBaseModel {
        void GetLessonPlanningList(Map<String, String> map, OnSuccessAndFaultListener listener);
        /**
         * Takes a typed PublishPrevTask, unlike the other two calls, which take a string map.
         */
        void PublishCoursePreview(PublishPrevTask task, OnSuccessAndFaultListener listener);
        void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * Adds its own error callback carrying a message and an integer code.
         */
        void Error(String error,int code);
        void showClsList(List<MyClsBean.DataBean> list);
        /**
         * Takes a primitive boolean, so it cannot receive null.
         */
        void publishSuc(boolean suc);
        void showPreClsList(List<PrepCourseBean.DataBean> list);
    }

    public interface Presenter {
    }
}
