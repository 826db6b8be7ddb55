/*
 * Loads the students bound to one job training task and updates one student's status. getClsList
 * sends the task id, lifts the "Data" object out of the response and shows it as a
 * TrianStuBeanOut. setStudentStatus sends task and student ids, then asks the view to refresh one
 * list position. Neither method checks whether a view is attached before calling it.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.contract.DutyClsInfContract;
import com.peltanix.zdap.zyw.entity.TrianStuBeanOut;
import com.peltanix.zdap.zyw.model.DutyClsInfModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DutyClsInfPresenter extends BasePresenter<DutyClsInfContract.Model, DutyClsInfContract.View> implements DutyClsInfContract.Presenter {
    int pageSize = 20;

    @Override
    public void start() {

    }

    public void getClsList(int i, long id) {
        Map<String, String> map = new HashMap<>();
        // id is sent as jobTrainingTaskId in text form; for example id 15 becomes "15".
        map.put("jobTrainingTaskId", "" + id);
        getModule().GetJobTrainingTaskBindingStudentList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // The "Data" object is taken out with fastjson and then read again with Gson. A
                // null "Data" is handled like a failed request.
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                if (jsonObjectData == null) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    return;
                }
                Gson gson = new Gson();
                // A fresh Gson maps the Data text onto TrianStuBeanOut; fields absent from Data
                // keep the values the object gets on creation.
                TrianStuBeanOut objectData = gson.fromJson(jsonObjectData.toString(), TrianStuBeanOut.class);
                getView().showList(objectData);
            }

            @Override
            public void onFault(String error, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    /**
     * pos is not sent to the server; it is handed back to flushData so the view knows which row to
     * update.
     */
    public void setStudentStatus(long TaskID, long id, int pos) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + TaskID);
        // The student id goes as studentId next to taskId, so one call changes one student within
        // one task.
        map.put("studentId", "" + id);
        getModule().SetStudentStatus(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                Boolean.parseBoolean(result);
                getView().flushData(pos);
            }

            @Override
            public void onFault(String error, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected DutyClsInfModel createModule() {
        return new DutyClsInfModel();
    }
}
