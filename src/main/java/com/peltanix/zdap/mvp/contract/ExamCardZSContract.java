/*
 * Declares four Model requests, each taking a map and answering through a listener. The View
 * receives a parsed ExamNewBean through showQuestions and a raw string after submitting. The View
 * declares no error callback and no parameter getter, so maps are built outside it.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.ExamNewBean;

import java.util.Map;

public class ExamCardZSContract {
    public interface Model extends IBaseModel {
        void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);

        void SubmitExam(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetFavoritesTopicList(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetErrorsTopicList(Map<String, String> map, OnSuccessAndFaultListener listener);

    }

    /**
     * Only two callbacks, with no error path in this interface; failures have to be handled
     * elsewhere.
     */
    public interface View extends IBaseView {
        void showQuestions(ExamNewBean exam);

        void afterSubmit(String s);

    }
}
