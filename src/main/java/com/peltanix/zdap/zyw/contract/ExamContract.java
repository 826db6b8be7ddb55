/*
 * Declares the contract for an exam screen. The View takes a VIP flag, CoreDutyExamBeanOut
 * questions, an unanswered count, two list parameters typed from the h5 package and a
 * SubmitBeanOut after submission. The Model has eight requests that all take string parameters and
 * answer through a listener, including four paper-info variants, so the caller decides which paper
 * request to send.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.CoreDutyExamBeanOut;

import java.util.List;
import java.util.Map;

public class ExamContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void isVip(Boolean vip);
        void showQuestions(CoreDutyExamBeanOut question);
        /**
         * The count arrives as a plain int, separate from the questions bean.
         */
        void showUndoCount(int count);
        void showH5Param1(List<SubTypeBeanOut> list);
        void showH5Param2(List<SummaryBean> list);
        void afterSubmit(SubmitBeanOut result);
    }

    /**
     * GetExamPaperBasicInfoView, GetTaskExamPaperBasicInfo, GetExamPaperBasicInfo and
     * GetExamPaperGradeInfoView share one signature and give no hint of their result type, so the
     * caller must know which View callback each one feeds.
     */
    public interface Model extends IBaseModel {
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperBasicInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetAppSubjectByType(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetAppSummaryList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void SubmitExamStu(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
