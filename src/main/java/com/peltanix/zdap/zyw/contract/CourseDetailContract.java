/*
 * Declares the contract for a course detail screen. The View takes class bindings, a user, share
 * data and the id from a successful selection. The Model mixes string-map requests with one that
 * posts an okhttp RequestBody, and all of them answer through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.SxUserBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;
import com.peltanix.zdap.zyw.entity.HomeCourseShareBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CourseDetailContract {
    public interface Presenter {

    }

    /**
     * selSuc takes a boxed Long, so an implementation must allow for a null id.
     */
    public interface View extends IBaseView {
        void showClsBind(List<ClsBindTotalBeanOut> list);
        void showUser(SxUserBean sxUserBean);
        void showShareCourse(HomeCourseShareBean data);
        void selSuc(Long id);
    }

    /**
     * SelectedLessonPrepare is the only request here that takes a RequestBody; the others take
     * string key-value maps.
     */
    public interface Model extends IBaseModel {
        void GetCourseInfoById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExperienceToken(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SelectedLessonPrepare(RequestBody requestBody, OnSuccessAndFaultListener listener);

        void GetTeacherClassList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTeacherClassListOld(Map<String, String> map, OnSuccessAndFaultListener listener);


    }
}
