/*
 * Declares two Model requests, each built from a map, and a View that takes the parsed
 * CourseAllFileInfListBean or an error with a code. skip hands the View an exam bean together with
 * a NodeQuestionChildHolder. That holder type is imported from a Holder package, so this View
 * interface depends on it directly.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CourseAllFileInfListBean;
import com.peltanix.zdap.entity.SecitonExamBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.Holder.NodeQuestionChildHolder;

import java.util.Map;

public class CourseResContract {
    public interface Model extends IBaseModel {
        void GetCourseInfoByCourseId(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSectionExamInfo(Map<String,String> map,OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(CourseAllFileInfListBean data);
        void Error(String error, int code);
        /**
         * Both arguments are passed together, so the View gets the exam data and the specific
         * holder it relates to in one call.
         */
        void skip(SecitonExamBeanOut exam, NodeQuestionChildHolder holder);
    }

    public interface Presenter {

    }
}
