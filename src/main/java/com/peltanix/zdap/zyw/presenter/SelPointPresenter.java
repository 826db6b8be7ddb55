/*
 * Fetches the teacher's job training list and publishes or updates a job training task, closing
 * the AlertDialogUtils dialog when each reply arrives. The list request sends an empty map and
 * passes the parsed JobTrainBeanIn1 list to showTrain1 only when Data is present. The publish
 * request serializes the given JobBeanIn to a JSON body and passes its Boolean result to pubSuc. A
 * publish fault is also shown as a toast.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.SelPointContract;
import com.peltanix.zdap.zyw.entity.JobBeanIn;
import com.peltanix.zdap.zyw.entity.JobTrainBeanIn1;
import com.peltanix.zdap.zyw.model.SelPointModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class SelPointPresenter extends BasePresenter<SelPointContract.Model, SelPointContract.View> implements SelPointContract.Presenter {

    /**
     * Returns without sending if no view is attached. The request carries no parameters.
     */
    public void GetTeacherJobTrainingListForApp() {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        getModule().GetTeacherJobTrainingListForApp(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<JobTrainBeanIn1>>>() {
                }.getType();
                BaseResponse<List<JobTrainBeanIn1>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<JobTrainBeanIn1>>()).create().fromJson(json, type);
                // When Data is null, showTrain1 is skipped and the view gets no callback for this
                // reply.
                if (d.getData() != null) {
                    getView().showTrain1(d.getData());
                } else {
                    AlertDialogUtils.getInstance().dismissDialog();

                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });

    }

    /**
     * The caller builds the whole JobBeanIn. This method only serializes it with default Gson,
     * logs the JSON, and sends it as an application/json body.
     */
    public void PublishOrUpdateJobTraingingTask(JobBeanIn d1) {
        if (!isViewAttached()) {
            return;
        }
        String Json = new Gson().toJson(d1);
        Log.e("HttpJson:" + Json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), Json);

        getModule().PublishOrUpdateJobTraingingTask(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create().fromJson(json, type);
                // Data holds the reply's Boolean result and is passed to pubSuc unchanged.
                getView().pubSuc(d.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                //dismis dialog
                AlertDialogUtils.getInstance().dismissDialog();
                // Unlike a list fault, a publish fault also shows the error message as a toast
                // after the dialog closes.
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * Creates the SelPointModel that getModule() uses for both requests.
     */
    @Override
    protected SelPointModel createModule() {
        return new SelPointModel();
    }
}
