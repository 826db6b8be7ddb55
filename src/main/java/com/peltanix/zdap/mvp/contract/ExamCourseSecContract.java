/*
 * Declares Model requests for exam paper data, subject types, summaries, a URL-chosen topic list
 * and submission, each answered through a listener. The View receives the parsed results through
 * separate callbacks. It also supplies a distinct map for each request family through its getters.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class ExamCourseSecContract {
    public interface Model extends IBaseModel {
        void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);


        void GetAppSubjectByType(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetAppSummaryList(Map<String, String> map, OnSuccessAndFaultListener listener);

        /**
         * The caller passes the URL, so this one method can target more than one endpoint.
         */
        void GetYssxSectionTopicList(String url, Map<String,String> map, OnSuccessAndFaultListener listener);

        void SubmitExam(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showQuestions(CourseExamBeanOut exam);

        void Success(AccountBean entity, int source);

        void Error(String error, int code);

        Map<String, String> getParam();

        void showQuestions1(List<SectionQuestionBean> beanList);

        /**
         * Receives a plain count; getUndoParam is the matching map getter declared below.
         */
        void showUndoCount(int count);

        /**
         * Takes a SubmitBeanOut, unlike the String-based afterSubmit in ExamCourseSecCardContract.
         */
        void afterSubmit(SubmitBeanOut beanOut);

        /**
         * Receives the SubTypeBeanOut list, the same type-family as GetAppSubjectByType's name.
         */
        void showH5Param1(List<SubTypeBeanOut> beanList);
        void showH5Param2(List<SummaryBean> beanList);

        Map<String,String> getSubjectParams();
        Map<String,String> getSummaryParams();

        Map<String,String> getUndoParam();

        Map<String,String> getSubmitParam();
    }

    public interface Presenter {

    }
}
