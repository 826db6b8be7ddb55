/*
 * Defines the task operations for students and teachers. Each of the eighteen presenter methods
 * has a model call of the same name. All the presenter methods take no arguments except
 * EditTaskBasicInfo. Among the model calls, sixteen take a string map,
 * GetSchoolBuyCourseListForApp takes only a listener, and EditTaskBasicInfo takes an
 * UpdateTaskBasicInfo. Every result reaches the view through one String callback.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class BKcTaskContract {
    public interface  View extends  IBaseView{
        /**
         * This single String callback serves all eighteen operations, so its signature does not
         * tell which request produced the data.
         */
        void Success(String data);
        void Error(String code,int page);
        /**
         * This is the only input getter the view declares, so the presenter methods without
         * arguments have no other view-supplied source for their map parameters.
         */
        Map<String, String> getMapInfo();
    }

    public interface Presenter{
         void GetStudentCourseTaskList();
         void GetCourseTaskInfoById();
         void SetStudentStatu();
         void GetTeacherCourseTaskList();
         void ClosedTask();
         void RemoveTask();
         void GetCourseGradeDetailByTask();
         void GetTaskGradeDetailList();
         void GetTaskSectionGradeDetailList();
         void GetShortQuestionListByTask();
         void BatchSubmitexam();
         void GetTaskTopicGradeDetailList();
         void GetStudentAnswerList();
         void SubmitAnswerByTeacher();
         void GetSchoolBuyCourseListForApp();
         void GetTaskCartCountByCourseId();
         void GetTeacherClassRelationList();
         /**
          * The one presenter method that takes an argument: a typed bean that matches the model
          * call's parameter type directly.
          */
         void EditTaskBasicInfo(UpdateTaskBasicInfo bean);
    }

    public interface Model extends IBaseModel{
         void GetStudentCourseTaskList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetCourseTaskInfoById(Map<String, String> params, OnSuccessAndFaultListener listener);
         void SetStudentStatu(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTeacherCourseTaskList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void ClosedTask(Map<String, String> params, OnSuccessAndFaultListener listener);
         void RemoveTask(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetCourseGradeDetailByTask(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTaskGradeDetailList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTaskSectionGradeDetailList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetShortQuestionListByTask(Map<String, String> params, OnSuccessAndFaultListener listener);
         void BatchSubmitexam(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTaskTopicGradeDetailList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetStudentAnswerList(Map<String, String> params, OnSuccessAndFaultListener listener);
         void SubmitAnswerByTeacher(Map<String, String> params, OnSuccessAndFaultListener listener);
         /**
          * This call takes no parameter map, so callers cannot narrow the request through this
          * signature.
          */
         void GetSchoolBuyCourseListForApp(OnSuccessAndFaultListener listener);
         void GetTaskCartCountByCourseId(Map<String, String> params, OnSuccessAndFaultListener listener);
         void GetTeacherClassRelationList(Map<String, String> params, OnSuccessAndFaultListener listener);
         /**
          * This is the only model call in the contract whose parameter is a bean rather than a
          * map.
          */
         void EditTaskBasicInfo(UpdateTaskBasicInfo params, OnSuccessAndFaultListener listener);

    }
}
