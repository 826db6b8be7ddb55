/*
 * Serves the launch screen: it checks the user's role, loads login platform messages, personal
 * details and preview-course information, fetches an advertising image and obtains an experience
 * token. Each request runs only while a view is attached and sends failures to Error. Most forward
 * the raw result to a view callback unchanged. GetExperienceToken additionally parses the access
 * token and stores it through ShareUtils under testToken, and also under userToken when the
 * islogin flag is false. getImg parses its response with fastjson and passes only the image
 * address to the view.
 */
package com.peltanix.zdap.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ExperienceBean;
import com.peltanix.zdap.mvp.contract.LauncherContract;
import com.peltanix.zdap.mvp.model.LauncherModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.IntTypeAdapter;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LauncherPresenter extends BasePresenter<LauncherContract.LauncherModel, LauncherContract.LauncherView> implements LauncherContract.LauncherPresenter {

    @Override
    protected LauncherContract.LauncherModel createModule() {
        return new LauncherModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void CheckUserRole() {
        if (isViewAttached()) {
            // CheckUserRole and GetPersonalDetails both read getMapInfo and both report to
            // Success, so the view gets the same callback for either.
            getModule().CheckUserRole(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetUserLoginPlatformMessage() {
        if (isViewAttached()) {
            getModule().GetUserLoginPlatformMessage( new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void IsExistUserPreviewCourseAction() {

    }

    @Override
    public void GetUserPreviewCourseInfoForApp() {
        if (isViewAttached()) {
            // The result goes to SuccessIsKz, the same callback LoginPresenter uses for this
            // request.
            getModule().GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessIsKz(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetPersonalDetails() {
        if (isViewAttached()) {
            getModule().GetPersonalDetails(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetExperienceToken() {
        if (isViewAttached()) {
            getModule().GetExperienceToken(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The view is notified before the token is parsed and stored, so code run
                    // inside Success cannot yet read the new token through ShareUtils.
                    getView().Success(result);
                    // IntTypeAdapter is registered for both int and Integer so primitive and boxed
                    // fields are read the same way.
                    ExperienceBean experienceBean = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(result, ExperienceBean.class);
                    // Starting from the empty string means a missing token still overwrites the
                    // stored values, with an empty one.
                    String token = "";
                    // Each link is checked so a null body, null data or empty access_token falls
                    // back to the empty string instead of throwing.
                    if (experienceBean != null && experienceBean.getData() != null && !TextUtils.isEmpty(experienceBean.getData().getAccess_token())) {
                        token = experienceBean.getData().getAccess_token();
                    }
                    // The flag reads as false when it was never written.
                    boolean is_Login = ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false);
                    // userToken is replaced only when islogin is false; otherwise the existing one
                    // is kept.
                    if (!is_Login) {
                        ShareUtils.putString(YsxApplication.getConText(), "userToken", token);
                    }
                    // testToken is written on every successful response, so it always holds the
                    // latest result, even an empty one.
                    ShareUtils.putString(YsxApplication.getConText(), "testToken", token);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    public void getImg() {
            if (isViewAttached()) {
                Map<String, String> params = new HashMap<>();
                // The platform type is the fixed string "44" on every call.
                params.put("PlatformType", "44");
                getModule().AdvertisingSpaceChart(params, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // fastjson's JSONObject is used here, not Gson; if "Data" is missing,
                        // getJSONObject returns null and no image is shown.
                        JSONObject jsonObject= JSONObject.parseObject(result);
                        JSONObject data = jsonObject.getJSONObject("Data");
                        if (data == null) {
                            return;
                        }
                        // If Img is absent, getString yields null and showImg receives null.
                        String imgUrl = data.getString("Img");
                        getView().showImg(imgUrl);
                    }

                    @Override
                    public void onFault(String errorMsg, int code) {
                        getView().Error(errorMsg, code);
                    }
                });
        }
    }

}
