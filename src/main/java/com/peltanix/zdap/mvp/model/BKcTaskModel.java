/*
 * Serves as the model for BKcTaskContract and covers course tasks for teachers and students. It
 * lists tasks and the school's course list, removes and closes tasks, and fetches task info, short
 * questions and student answers. It also submits by teacher and in batch, queries grade details
 * and the task cart count, sets student status and edits basic task info. Every method builds a
 * fresh OnSuccessAndFaultSub around the listener and calls the HttpSubscribe method of the same
 * name, so no state is shared and the calls may be made in any order. Each method is void, so
 * results return only through the listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.UpdateTaskBasicInfo;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class BKcTaskModel implements BKcTaskContract.Model {
    @Override
    public void GetTeacherCourseTaskList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The params map is forwarded unchanged; this class adds no keys.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTeacherCourseTaskList(params,onSuccessAndFaultSub);
    }

    @Override
    public void GetSchoolBuyCourseListForApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // This is the only method here without a map, so the request depends solely on the wrapped
        // listener being passed.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetSchoolBuyCourseListForApp(onSuccessAndFaultSub);
    }

    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This is the same HttpSubscribe call as ActiveModel.GetTeacherClassRelationList.
        HttpSubscribe.GetTeacherClassRelationList(map,onSuccessAndFaultSub);
    }

    @Override
    public void RemoveTask(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // RemoveTask and ClosedTask have identical signatures and differ only in the HttpSubscribe
        // method they reach, so swapping them changes which request is sent.
        HttpSubscribe.RemoveTask(map,onSuccessAndFaultSub);
    }

    @Override
    public void ClosedTask(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.ClosedTask(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetStudentCourseTaskList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This is the student-side counterpart of GetTeacherCourseTaskList, with its own
        // HttpSubscribe method and the map passed as is.
        HttpSubscribe.GetStudentCourseTaskList(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetCourseTaskInfoById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseTaskInfoById(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetShortQuestionListByTask(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetShortQuestionListByTask(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetStudentAnswerList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetStudentAnswerList(map,onSuccessAndFaultSub);

    }

    @Override
    public void SubmitAnswerByTeacher(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This sends a map, whereas AnswerSubmitModel.SubmitAnswer sends a RequestBody, so the two
        // submit paths take differently built input.
        HttpSubscribe.SubmitAnswerByTeacher(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetCourseGradeDetailByTask(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseGradeDetailByTask(map,onSuccessAndFaultSub);

    }

    @Override
    public void BatchSubmitexam(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The name must stay exactly as written, because @Override ties it to
        // BKcTaskContract.Model.
        HttpSubscribe.BatchSubmitexam(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetTaskTopicGradeDetailList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The topic, section and overall grade-detail lists each have their own HttpSubscribe
        // method but take the same map-shaped input.
        HttpSubscribe.GetTaskTopicGradeDetailList(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetTaskSectionGradeDetailList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTaskSectionGradeDetailList(map,onSuccessAndFaultSub);

    }

    @Override
    public void GetTaskCartCountByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTaskCartCountByCourseId(map,onSuccessAndFaultSub);
    }

    @Override
    public void SetStudentStatu(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The name must match BKcTaskContract.Model because of @Override; the model itself records
        // nothing about the student.
        HttpSubscribe.SetStudentStatu(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetTaskGradeDetailList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetTaskGradeDetailList(map,onSuccessAndFaultSub);
    }

    @Override
    public void EditTaskBasicInfo(UpdateTaskBasicInfo updateTaskBasicInfo, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This is the only method here that takes a typed UpdateTaskBasicInfo object instead of a
        // map, and it is handed to HttpSubscribe as is.
        HttpSubscribe.EditTaskBasicInfo(updateTaskBasicInfo,onSuccessAndFaultSub);
    }
}
