/*
 * Forwards three requests to HttpSubscribe and wraps the caller's listener in a new
 * OnSuccessAndFaultSub on each call. Two of the calls pass a string parameter map, and one passes
 * a ready-made okhttp RequestBody.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TrainStusRecordContract;

import java.util.Map;

import okhttp3.RequestBody;

public class TrainStusRecordModel implements TrainStusRecordContract.Model {
    @Override
    public void getTaskExamAnswerRecord(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetJobTrainingTaskExamAnswerRecord(map
                , new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void SetStudentStatusById(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SetStudentStatusById(map
                , new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void CancelExamSubmit(RequestBody body, OnSuccessAndFaultListener listener) {
        // Takes a prebuilt RequestBody rather than a map, so the caller chooses its content and
        // media type before calling.
        HttpSubscribe.CancelExamSubmit(body
                , new OnSuccessAndFaultSub(listener));
    }
}
