/*
 * Serves the task detail screen: loading a task and its grade report, editing it, changing its
 * status and toggling the course check exam. Each method wraps the listener in a new
 * OnSuccessAndFaultSub and makes one static HttpSubscribe call. No fields are kept.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TaskDetailContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskDetailModel implements TaskDetailContract.Model {
    @Override
    public void EditTask(RequestBody value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.EditTask(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Calls the lower-case HttpSubscribe.setTaskStatus, which is a different method from the
     * SetTaskStatus that JobTrainingModel uses.
     */
    @Override
    public void SetTaskStatus(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.setTaskStatus(value, new OnSuccessAndFaultSub(listener));
    }


    @Override
    public void GetTaskById(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetTaskById(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetTaskGradeReport(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskGradeReport(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The check-exam toggle takes a prebuilt RequestBody, as EditTask does.
     */
    @Override
    public void OpenOrCloseCourseTaskCheckExam(RequestBody beanBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.OpenOrCloseCourseTaskCheckExam(beanBody,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
