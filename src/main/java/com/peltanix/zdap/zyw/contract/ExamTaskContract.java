/*
 * Pairs a Model of seven map-parameter requests with a View of seven callbacks. Each request
 * reports through the listener it is given rather than through a return value. The callbacks
 * accept results as lists, beans, a count or Boolean flags.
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

public class ExamTaskContract {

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

        /**
         * Takes a primitive int, so a caller holding an Integer must unbox it and a null would
         * throw; the Boolean callbacks here accept null.
         */
        void showUndoCount(int countUndo);

        void showH5Param2(List<SummaryBean> list);

        void isVip(Boolean isvip);

        void afterSubmit(SubmitBeanOut bean);

        void finishSuc(Boolean result);
    }

    /**
     * Declares no methods.
     */
    public interface Presenter {
    }
}
