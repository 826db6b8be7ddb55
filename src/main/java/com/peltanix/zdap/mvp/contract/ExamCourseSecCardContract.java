/*
 * Declares the Model requests for loading, checking and submitting exam papers, each with its
 * outcome going to a listener. The View gets question data either as a CourseExamBeanOut or as a
 * list of SectionQuestionBean. It also supplies several separate request maps through its getters.
 * Two submit-style requests and two submit-result callbacks, one taking a String and one a
 * SubmitBeanOut, sit side by side, so match each request to its callback with care.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ExamCourseSecCardContract {
    public interface Model extends IBaseModel {
        void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);

        void SubmitExam(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetTaskExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);

        void IsVip(Map<String,String> map, OnSuccessAndFaultListener listener);

        /**
         * A second submission request next to SubmitExam, with the same map-and-listener shape.
         */
        void submit(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetExamPaperGradeInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetTaskExamPaperInfoView(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetTaskStatusById(Map<String, String> map, OnSuccessAndFaultListener listener);

        /**
         * The only request that takes a URL, so the endpoint is chosen by the caller rather than
         * fixed by the method.
         */
        void GetYssxSectionTopicList(String url, Map<String,String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showQuestions(CourseExamBeanOut exam);

        /**
         * The int source lets one callback serve results from more than one request.
         */
        void Success(AccountBean entity, int source);
        void Error(String error, int code);

        Map<String, String> getParam();

        void afterSubmit(String s);

        void isVip(Boolean status);

        /**
         * The first of four map getters; each returns its own parameter set, so one shared map is
         * not assumed.
         */
        Map<String,String> getTaskParams();

        Map<String,String> getTaskPaperParam();

        Map<String,String> getTrueParam();

        Map<String,String> getExamPaperParam();

        void showQuestions1(List<SectionQuestionBean> beanList);

        /**
         * Takes a typed SubmitBeanOut, while afterSubmit above takes a raw String.
         */
        void Submit(SubmitBeanOut out);
    }

    public interface Presenter {

    }
}
