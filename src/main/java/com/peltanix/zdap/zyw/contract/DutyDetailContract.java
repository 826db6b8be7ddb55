/*
 * Declares the contract for a task detail screen. The View takes school years, a class list and
 * three separate boolean outcomes. The Model has five requests: three take string maps, and two
 * post an okhttp RequestBody. All of them answer through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;
import com.peltanix.zdap.zyw.entity.GradeYearBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DutyDetailContract {
    public interface Presenter {

    }

    /**
     * changeStatus, changeSuc and changeCheckExamSuc each take a boxed Boolean, so each
     * implementation must allow for null.
     */
    public interface View extends IBaseView {
        void showYear(List<GradeYearBean> list);
        void showClsList(List<ClsPrepareBeanOut> list);
        void changeStatus(Boolean suc);
        void changeSuc(Boolean suc);
        void changeCheckExamSuc(Boolean suc);
    }

    /**
     * PublishOrUpdateJobTraingingTask and OpenOrCloseJobTrainingTaskCheckExam take a RequestBody,
     * while the other three take string key-value maps.
     */
    public interface Model extends IBaseModel {
        void GetSchoolYearList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTeacherBindingCourseClassList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SetTaskStatus(Map<String, String> map, OnSuccessAndFaultListener listener);
        void PublishOrUpdateJobTraingingTask(RequestBody requestBody, OnSuccessAndFaultListener listener);
        void OpenOrCloseJobTrainingTaskCheckExam(RequestBody requestBody, OnSuccessAndFaultListener listener);
    }
}
