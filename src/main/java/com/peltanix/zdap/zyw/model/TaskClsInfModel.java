/*
 * Handles the class-level task info screen: grade reports, per-student status changes and batch
 * exam submission. Each method forwards its input and a new OnSuccessAndFaultSub wrapping the
 * listener to one static HttpSubscribe call. No state is kept.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TaskClsInfContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TaskClsInfModel implements TaskClsInfContract.Model {
    /**
     * The app grade report takes a RequestBody, while GetTaskGradeReport below sends a plain map
     * to a separate endpoint.
     */
    @Override
    public void GetTaskGradeReportByApp(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTaskGradeReportByApp(body, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void SetStudentStatu(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SetStudentStatu(value, new OnSuccessAndFaultSub(listener));
    }


    @Override
    public void GetTaskGradeReport(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskGradeReport(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void BatchSubmitExam(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.BatchSubmitExam(value, new OnSuccessAndFaultSub(listener));
    }
}
