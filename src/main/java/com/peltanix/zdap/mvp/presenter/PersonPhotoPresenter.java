/*
 * Sends a user's profile and photo changes to the model and reports each outcome to the attached
 * view, with every fault going to getView().Error. A photo change runs in two stages: uploadImg
 * sends the file and reads the returned URL, then starts either UpdatePersonalDetails or
 * changeInf. Those two turn the response code into a boolean for getView().Success. The remaining
 * requests pass the raw response string to getView().UpdateSuccess.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.PersonPhotoContract;
import com.peltanix.zdap.mvp.model.PersonPhotoModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PersonPhotoPresenter extends BasePresenter<PersonPhotoContract.Model, PersonPhotoContract.View> implements PersonPhotoContract.Presenter {
    @Override
    protected PersonPhotoContract.Model createModule() {
        return new PersonPhotoModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void ModifyStudentInfoByUserId() {
        // Without an attached view there is nowhere to read the parameters from or deliver the
        // result to, so no request is sent.
        if (!isViewAttached()) return;
        getModule().ModifyStudentInfoByUserId(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().UpdateSuccess(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    /**
     * Sends the id together with the photo URL under the key idPhoto. uploadImg calls this with
     * the URL it received when isX is true.
     */
    public void UpdatePersonalDetails(final String fileUrl, String id) {
        if (!isViewAttached()) return;
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("idPhoto", fileUrl);
        getModule().UpdatePersonalDetails(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean bean = gson.fromJson(result, ParamBoolBean.class);
                // The Gson instance has NullStringToEmptyAdapterFactory registered and reads the
                // response into ParamBoolBean. Only code 200 counts as success: {"code":200} gives
                // Success(true), while {"code":500} or any other code gives Success(false).
                getView().Success(bean.getCode() == 200);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void uploadImg(final String id, final boolean isX) {
        if (!isViewAttached()) return;
        getModule().uploadImg(getView().getFileUrl(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                final JSONArray data = jsonObject.getJSONArray("data");
                // The response must hold a data array whose first element is a string. An empty
                // array makes get(0) throw, and a non-string element makes the cast throw
                // ClassCastException.
                final String imgUrl = (String) data.get(0);
                // isX picks the follow-up request for the new URL. UpdatePersonalDetails and
                // changeInf each check isViewAttached again, so if the view detaches during the
                // upload, the second request is not sent.
                if (isX) {
                    //更新个人信息
                    UpdatePersonalDetails(imgUrl, id);
                } else {
                    changeInf(imgUrl);
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void uploadImgList() {
        if (!isViewAttached()) return;
        // startTime is captured before the request so that the success handler can log the elapsed
        // time. A fault logs no end time.
        final long startTime = System.currentTimeMillis();
        Log.i("hello", "startTime=" + startTime);
        getModule().uploadImgList(getView().getFileList(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().UpdateSuccess(result);
                long endTime = System.currentTimeMillis();
                Log.i("hello", "endTime=" + endTime);
                // For example, startTime=1000 and endTime=3500 log time=2500, the milliseconds
                // between sending the list and receiving its response.
                Log.i("hello", "time=" + (endTime - startTime));
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void changeInf(String fileUrl) {
        if (!isViewAttached()) return;
        Map map = new HashMap();
        // Concatenating with an empty string turns a null URL into the text "null" rather than a
        // null value.
        map.put("can", "" + fileUrl);
        map.put("type", "2");
        getModule().changeInf(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
                ParamBoolBean bean = gson.fromJson(result, ParamBoolBean.class);
                getView().Success(bean.getCode() == 200);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void updateName() {
        if (!isViewAttached()) return;
        getModule().updateName(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().UpdateSuccess(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
