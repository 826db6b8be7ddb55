/*
 * Issues the requests for job-training task handling. It fetches bound course classes and the
 * school-year list, sets a task's status, publishes or updates a task and toggles its check exam,
 * all through the HttpSubscribe methods of the same name. Lookups and status changes take a
 * parameter map, while the publish and check-exam calls take a caller-built OkHttp RequestBody,
 * and every call wraps the listener in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.DutyDetailContract;

import java.util.Map;

import okhttp3.RequestBody;

public class DutyAddModel implements DutyDetailContract.Model {

    @Override
    public void GetTeacherBindingCourseClassList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherBindingCourseClassList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void SetTaskStatus(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.SetTaskStatus(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    /**
     * Publishing and updating share this one call, and there is no separate update path, so the
     * RequestBody alone carries what is sent.
     */
    @Override
    public void PublishOrUpdateJobTraingingTask(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.PublishOrUpdateJobTraingingTask(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetSchoolYearList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetSchoolYearList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void OpenOrCloseJobTrainingTaskCheckExam(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.OpenOrCloseJobTrainingTaskCheckExam(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
