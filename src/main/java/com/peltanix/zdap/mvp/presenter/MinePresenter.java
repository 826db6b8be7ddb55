/*
 * Sends user-related requests through MineModel: user info, teacher class relations, preview
 * course info, a class update and a VIP check. Each of these five request methods returns early
 * when no view is attached; otherwise it calls the model with a callback. Four of them pass the
 * raw reply string straight to a view method and send failures to the view's Error method. IsVip
 * instead parses the reply as BaseResponse<Boolean>, saves the flag as a string under the key
 * "isVip" through ShareUtils, and then gives it to the view. IsVip ignores failures.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.mvp.contract.MineContract;
import com.peltanix.zdap.mvp.model.MineModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ShareUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;

public class MinePresenter extends BasePresenter<MineContract.Model, MineContract.View> implements MineContract.Presenter{
    @Override
    protected MineContract.Model createModule() {
        return new MineModel();
    }

    @Override
    public void start() {

    }


    /**
     * 获取个人数据
     */
    @Override
    public void GetUserInfo() {
        if (!isViewAttached())
            return;
        getModule().GetUserInfo(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // GetUserInfo and UpdateClass both deliver through this same Success method, so
                // the view receives either reply in one place.
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);
            }
        });
    }

    /**
     * 获取分班
     */
    @Override
    public void GetTeacherClassRelationList() {
        if (!isViewAttached())
            return;
        // getMapInfo supplies the parameters for both this request and UpdateClass, so the map the
        // view returns must suit whichever call is made.
        getModule().GetTeacherClassRelationList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().ClassSuccess(result);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);

            }
        });
    }

    /**
     * 获取用户预习课程信息
     */
    @Override
    public void GetUserPreviewCourseInfoForApp() {
        if (!isViewAttached())
            return;
        getModule().GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The raw reply goes to SuccessIsKz without parsing, unlike the two replies
                // handled by Success.
                getView().SuccessIsKz(result);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);
            }
        });
    }

    /**
     * 切换分班
     */
    @Override
    public void UpdateClass() {
        if (!isViewAttached())
            return;
        // The new class selection is read from the same getMapInfo map used by the class-list
        // request.
        getModule().UpdateClass(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                getView().Error(errorMsg, what);
            }
        });
    }

    @Override
    public void IsExistUserPreviewCourseAction() {

    }

    @Override
    public void IsVip() {
        if (!isViewAttached())
            return;
        // An empty map is passed, so this request carries no parameters.
        getModule().IsVip(new HashMap<>(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the generic argument Boolean, which the
                // BaseResponse class object alone would lose.
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> response = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, type);
                // Concatenating with "" stores "true" or "false", or "null" if the data field is
                // missing. The value is stored before the view is told.
                ShareUtils.putString(getContext(), "isVip", response.getData()+"");

                getView().IsVip(response.getData());
            }

            // On failure, nothing is stored and the view is not called, so any earlier "isVip"
            // value stays as it was.
            @Override
            public void onFault(String errorMsg, int what) {

            }
        });
    }
}
