/*
 * Sends data the view supplies through getSubmitData to one of three TaskTrainListModel endpoints
 * and reports back to the view. submitTotal reads a success flag from the reply and closes the
 * shared AlertDialogUtils dialog on either outcome. The two case-list methods pass the raw reply
 * text to Scu or the error text to Err, so any parsing is left to the view.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.contract.TaskTrainListContract;
import com.peltanix.zdap.zyw.model.TaskTrainListModel;

import org.json.JSONException;

public class TaskTrainListPresenter extends BasePresenter<TaskTrainListContract.Model, TaskTrainListContract.View> implements TaskTrainListContract.Presenter {

    @Override
    protected TaskTrainListModel createModule() {
        return new TaskTrainListModel();
    }


    @Override
    public void submitTotal() {
        if (!isViewAttached()) return;

        // The payload is read from the view at call time, so the view must have its submit data
        // ready before this is called.
        getModule().submitTotal(getView().getSubmitData(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();

                JsonParser parser = new JsonParser();
                JsonElement jsonElement = parser.parse(result);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // toString gives the JSON text of Data, so a literal true becomes "true" and
                // parses to true; false, a number or a quoted string such as "true" all parse to
                // false.
                String Data = jsonObject.get("Data").toString();
                boolean isSucc = Boolean.parseBoolean(Data);
                getView().Result(isSucc);

            }

            @Override
            public void onFault(String errorMsg, int id) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void GetJobTrainingCaseList() {
        if (!isViewAttached()) return;
        // The reply is not parsed here; the whole result text goes to Scu.
        getModule().GetJobTrainingCaseList(getView().getSubmitData(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Scu(result);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                getView().Err(errorMsg);
            }
        });
    }

    @Override
    public void GetStudentTaskCaseList() {
        if (!isViewAttached()) return;
        getModule().GetStudentTaskCaseList(getView().getSubmitData(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Scu(result);
            }

            @Override
            public void onFault(String errorMsg, int id) {
                getView().Err(errorMsg);
            }
        });
    }

    @Override
    public void start() {

    }
}
