/*
 * Ties a course-selection screen to requests that list courses and record two kinds of user course
 * actions, each reported through an OnSuccessAndFaultListener. The View gets plain result strings
 * or an error with a code, and supplies a parameter map through getMapInfo.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.RecordUserCourse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class KzSeletedContract {
    public interface View extends IBaseView {
        void Success(String result);

        void Error(String msg, int code);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {
        void  GetCourseListBySchoolCourseTaskForApp(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  RecordUserCoursePreviewAction(RecordUserCourse recordUserCourse,OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  RecordUserPublishCourseTaskAction(RecordUserCourse recordUserCourse,OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  GetCourseListBySchoolPlatForApp(Map<String,String> map,OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void  GetCourseListBySchoolCourseTaskForApp();

        /**
         * Takes the course id and access id as strings, while the Model side expects them packed
         * into a RecordUserCourse, so the Presenter has to build that object.
         */
        void  RecordUserCoursePreviewAction(String courseId, String accessId);

        void RecordUserPublishCourseTaskAction(String courseId, String accessKey);

        void  GetCourseListBySchoolPlatForApp();
    }
}
