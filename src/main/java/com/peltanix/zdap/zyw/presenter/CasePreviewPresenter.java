/*
 * Loads one case preview and hands it to the view as a CasePrevBeanOut. prevCase reads the
 * "islogin" flag from shared settings and picks either the anonymous or the logged-in preview
 * request on the model. Both success paths dismiss the shared loading dialog, pull out the "Data"
 * object with fastjson and map it again with Gson. On a fault only the dialog is dismissed, so the
 * view receives nothing.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.contract.CasePreviewContract;
import com.peltanix.zdap.zyw.entity.CasePrevBeanOut;
import com.peltanix.zdap.zyw.model.CasePreviewModel;

import org.json.JSONException;

public class CasePreviewPresenter extends BasePresenter<CasePreviewContract.Model, CasePreviewContract.View> implements CasePreviewContract.Presenter {

    int pageSize=20;

    public void  prevCase(long caseId){

        // A missing flag counts as not logged in, because false is the default passed here.
        if(!ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false)) {

            casePrevNoUser(caseId);

        }else {
            getModule().casePrev(caseId, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    AlertDialogUtils.getInstance().dismissDialog();
                    // fastjson extracts the "Data" object, which is written back to a JSON string
                    // so Gson can bind it to CasePrevBeanOut. A response without "Data" leaves
                    // data null, and the toJSONString call then throws.
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    JSONObject data = (JSONObject) jsonObject.get("Data");
                    Gson gson=new Gson();
                    CasePrevBeanOut casePrevBeanOut=gson.fromJson(data.toJSONString(),CasePrevBeanOut.class);

                    getView().showCase(casePrevBeanOut);

                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    AlertDialogUtils.getInstance().dismissDialog();
                }
            });
        }
    }

    /**
     * Parses the reply in the same way as the logged-in path, but goes through the model's no-user
     * call. prevCase also routes here when the login flag is unset.
     */
    public void  casePrevNoUser(long caseId){

           getModule().casePrevNoUser(caseId, new OnSuccessAndFaultListener() {
               @Override
               public void onSuccess(String s) throws JSONException {
                   AlertDialogUtils.getInstance().dismissDialog();
                   JSONObject jsonObject = JSONObject.parseObject(s);
                   JSONObject data = (JSONObject) jsonObject.get("Data");
                   Gson gson=new Gson();
                   CasePrevBeanOut casePrevBeanOut=gson.fromJson(data.toJSONString(),CasePrevBeanOut.class);

                   getView().showCase(casePrevBeanOut);

               }

               @Override
               public void onFault(String errorMsg, int errorCode) {
                   AlertDialogUtils.getInstance().dismissDialog();
               }
           });
    }

    @Override
    protected CasePreviewModel createModule() {
        return new CasePreviewModel();
    }

    @Override
    public void start() {

    }
}
