/*
 * Sends the job-training screen's requests to HttpSubscribe, wrapping each listener in a new
 * OnSuccessAndFaultSub. Most methods forward a map or an okhttp RequestBody straight through.
 * getJobTrain instead reads the user type saved through ShareUtils under the key "type" and uses
 * it to pick the teacher or the student list endpoint. No fields are held, so the only state
 * involved is that stored preference.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.contract.JobTrainingContract;

import java.util.Map;

import okhttp3.RequestBody;

public class JobTrainingModel implements JobTrainingContract.Model {
    @Override
    public void getTeacherIsCanPublishTask(Map<String,String> map, OnSuccessAndFaultListener sonSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherIsCanPublishTask(map,new OnSuccessAndFaultSub(sonSuccessAndFaultListener));
    }

    /**
     * When the stored type is neither 2 nor 1, including the default 0 returned when nothing was
     * saved, no request is made and the listener is never called.
     */
    @Override
    public void getJobTrain(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        // 2 = teacher, 1 = student
        int type=ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),"type",0);
        if (type ==2) {
            HttpSubscribe.GetJobTrainingTaskTeacherList(signMap, new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
        }else if (type==1){
            HttpSubscribe.GetJobTrainingTaskStudentList(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
        }
    }

    @Override
    public void setTaskStatus(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SetTaskStatus(value, new OnSuccessAndFaultSub(listener));
    }




    @Override
    public void RemoveJobTraingingTask(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.RemoveJobTraingingTask(value, new OnSuccessAndFaultSub(listener));
    }

    /**
     * Publishing and check-exam toggling take a prebuilt RequestBody rather than a map, so the
     * caller builds and encodes the payload.
     */
    @Override
    public void PublishOrUpdateJobTraingingTask(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.PublishOrUpdateJobTraingingTask(body,new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void FinishJobTraingingTask(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.FinishJobTraingingTask(value, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void OpenOrCloseJobTrainingTaskCheckExam(RequestBody body, OnSuccessAndFaultListener listener) {
        HttpSubscribe.OpenOrCloseJobTrainingTaskCheckExam(body, new OnSuccessAndFaultSub(listener));
    }

}
