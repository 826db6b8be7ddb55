/*
 * Backs the teacher task list: paging through tasks, editing, changing status, removing or closing
 * a task and toggling the course check exam. Each method wraps the listener in a new
 * OnSuccessAndFaultSub and makes one static HttpSubscribe call. The class holds no state, so calls
 * may come in any order as far as this class is concerned.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TaskTeacherContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskTeacherModel implements TaskTeacherContract.Model {
    @Override
    public void GetStudentTaskByPage(RequestBody bodyBean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetStudentTaskByPage(bodyBean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetTaskByPage(RequestBody bodyBean, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskByPage(bodyBean,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void EditTask(RequestBody value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.EditTask(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Uses the lower-case HttpSubscribe.setTaskStatus, as TaskDetailModel does.
     */
    @Override
    public void SetTaskStatus(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.setTaskStatus(value, new OnSuccessAndFaultSub(listener));
    }



    /**
     * Removal and closing take only the task id as a long, rather than a map or a body.
     */
    @Override
    public void RemoveTask(long id, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.RemoveTask(id,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void ClosedTask(long id, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.ClosedTask(id,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    /**
     * Uses the same check-exam endpoint and pass-through as TaskDetailModel.
     */
    @Override
    public void OpenOrCloseCourseTaskCheckExam(RequestBody beanBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.OpenOrCloseCourseTaskCheckExam(beanBody,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
