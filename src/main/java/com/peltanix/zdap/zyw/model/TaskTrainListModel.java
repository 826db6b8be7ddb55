/*
 * Loads job-training case lists for the job-training and student task views, and submits a whole
 * paper for scoring. Each is one static HttpSubscribe call with the listener wrapped in a new
 * OnSuccessAndFaultSub. No state is kept.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.TaskTrainListContract;

import java.util.Map;

public class TaskTrainListModel implements TaskTrainListContract.Model {
    /**
     * submitTotal goes to SubmitPaperAndCalculateScoreByExamId with the map unchanged.
     */
    @Override
    public void submitTotal(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SubmitPaperAndCalculateScoreByExamId(value, new OnSuccessAndFaultSub(listener));
    }
    @Override
    public void GetJobTrainingCaseList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetJobTrainingCaseList(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetStudentTaskCaseList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetStudentTaskCaseList(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }
}
