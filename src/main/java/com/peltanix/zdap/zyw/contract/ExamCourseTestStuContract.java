/*
 * Declares the calls and callbacks for a student course test screen. Model names seven requests;
 * each takes string parameters in a map, returns nothing and delivers its outcome through the
 * listener passed in. View is the receiving side, with one method per kind of result. Model and
 * View declare the same methods, in the same order, as ExamTaskContract.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ExamCourseTestStuContract {
    public interface Model extends IBaseModel {
        void GetAppSubjectByType(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetAppSummaryList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void submit(Map<String, String> map, OnSuccessAndFaultListener listener);
        void StopTestTask(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showH5Param1(List<SubTypeBeanOut> list);

        void showQuestions(CourseExamBeanOut bean);

        void showUndoCount(int countUndo);

        void showH5Param2(List<SummaryBean> list);

        void isVip(Boolean isvip);

        void afterSubmit(SubmitBeanOut bean);

        void finishSuc(Boolean result);
    }

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    public interface Presenter {}
}
