/*
 * Runs the splash screen: it shows a launch image, starts the presenter's token and image
 * requests, and asks the server which platform type the user belongs to. After a fixed 4-second
 * delay it opens the matching home screen or a course screen. Presenter replies come back through
 * Success, which uses the indexPostType counter as a small state machine. At step 1 it checks the
 * role, at step 2 it loads personal details, and at step 3 it stores the user's type and id. Flags
 * kept here decide whether an error reply should still move the user on to course selection.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ModeTypeBean;
import com.peltanix.zdap.entity.RelaseUserInfo;
import com.peltanix.zdap.entity.UserPreviewCourseInfo;
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.mvp.contract.LauncherContract;
import com.peltanix.zdap.mvp.presenter.LauncherPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class LauncherActivity extends BaseMvpActivity<LauncherPresenter> implements LauncherContract.LauncherView {

    private ImageView iv_launcher;
    /**
     * Read once in onCreate from the stored string "isVip"; decides whether a logged-in
     * platform-type-1 user gets a course lookup instead of going straight home.
     */
    private boolean isVip;
    /**
     * True only while the preview-course request is outstanding, so Error knows that a failure
     * must still take the user somewhere.
     */
    private boolean isKzRequest;

    @Override
    public LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        iv_launcher = findViewById(R.id.iv_launcher);
        // Step 1 of the Success state machine; the first presenter reply handled there is treated
        // as the token response.
        indexPostType = 1;
        presenter.GetExperienceToken();
        presenter.getImg();
        // parseBoolean yields true only for "true" in any letter case, so a missing value, using
        // the "false" default, or any other text means not VIP.
        isVip = Boolean.parseBoolean(ShareUtils.getString(this, "isVip", "false"));
        HttpSubscribe.GetUserLoginPlatformMessage(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ModeTypeBean modeTypeBean = baseGson.fromJson(result, ModeTypeBean.class);
                if (modeTypeBean != null && modeTypeBean.getData() != null) {
                    // Picks the destination by platform type. Values other than 1, 2 and 3 match
                    // no case and schedule no navigation.
                    switch (modeTypeBean.getData().getPlatformType()) {
                        case 1:
                            // Each branch waits 4000 ms before navigating, which keeps the launch
                            // image on screen during that time.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false)) {
                                        // A logged-in VIP leaves through SuccessIsKz or Error, not
                                        // here. The flag is set before the request so that a
                                        // failing reply still finds it true.
                                        if (isVip) {
                                            isKzRequest = true;
                                            presenter.GetUserPreviewCourseInfoForApp();
                                        } else {
                                            Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                                            intent.putExtra("mode", 5);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                                        intent.putExtra("mode", 5);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }, 4000);
                            break;
                        // Type 2 opens XHomeActivity with no mode extra, whatever the login state.
                        case 2:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(LauncherActivity.this, XHomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 4000);
                            break;
                        case 3:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                                    intent.putExtra("mode", 5);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 4000);
                            break;
                    }
                } else {
                    // With no parsable data, a logged-in user is sent to CheckUserActivity, and
                    // anyone else goes home in mode 5.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false)){
                                Intent intent = new Intent(LauncherActivity.this, CheckUserActivity.class);
                                startActivity(intent);
                                finish();
                            }else {
                                Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                                intent.putExtra("mode", 5);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // A failed platform lookup falls back to the home screen in mode 5 after the same
                // 4-second delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(LauncherActivity.this, HomeActivity.class);
                        intent.putExtra("mode", 5);
                        startActivity(intent);
                        finish();
                    }
                }, 4000);

            }
        }));

    }

    @Override
    public String Success(String message) {
        // At step 1 a guest user stops here, so the role and details requests run only for
        // logged-in users.
        if (indexPostType == 1) {
            if (ShareUtils.getBoolean(YsxApplication.getConText(), "islogin", false)) {
                indexPostType = 2;
                presenter.CheckUserRole();
            }

        } else if (indexPostType == 2) {
            // The counter moves to 3 before GetPersonalDetails is called, so getMapInfo already
            // builds the "id" map if it is consulted for that request. The role reply in message
            // is then parsed after that call.
            indexPostType = 3;
            presenter.GetPersonalDetails();
            RelaseUserInfo relaseUserInfo = baseGson.fromJson(message, RelaseUserInfo.class);
            if (relaseUserInfo != null && relaseUserInfo.getData() != null) {
               // Stored tokens and user fields are replaced only when the server reports a
               // user-type change and supplies a ticket. The same access token is written to both
               // "userToken" and "apiToken".
               if (relaseUserInfo.getData().isUserTypeChange() && relaseUserInfo.getData().getUserTicket() != null){
                   ShareUtils.putString(YsxApplication.getConText(), "userToken", relaseUserInfo.getData().getUserTicket().getAccessToken());
                   ShareUtils.putString(YsxApplication.getConText(), "apiToken", relaseUserInfo.getData().getUserTicket().getAccessToken());
                   ShareUtils.putString(YsxApplication.getConText(), "userName", relaseUserInfo.getData().getUserTicket().getName());
                   ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "loginType", relaseUserInfo.getData().getUserTicket().getType());
                   ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", false);
                   String schoolName = relaseUserInfo.getData().getUserTicket().getSchoolName();
                   // schoolName is written only when present, so an earlier stored name survives a
                   // ticket without one.
                   if (schoolName != null) {
                       ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "schoolName", schoolName);
                   }
                   ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "schoolId", relaseUserInfo.getData().getUserTicket().getTenantId());
                   ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "type", relaseUserInfo.getData().getUserTicket().getType());
                   ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "SchoolType", relaseUserInfo.getData().getUserTicket().getSchoolType());
               }
            }

        } else if (indexPostType == 3) {
            // Step 3 is the personal-details reply; its user type and id are saved under the
            // "Xuser" keys.
            XUserBean xUserBean = baseGson.fromJson(message, XUserBean.class);
            if (xUserBean != null && xUserBean.getData() != null) {
                ShareUtils.putInt(this, "XuserType", xUserBean.getData().getUserType());
                ShareUtils.putLong(this, "XuserId", xUserBean.getData().getUserId());
            }
        }
        return null;
    }

    @Override
    public void SuccessIsKz(String json) {
        // Any course data sends the user to BHomeActivity with the course name and id saved. A
        // null object or null data sends them to KzSeletedActivity so they can pick one.
        UserPreviewCourseInfo userPreviewCourseInfo = baseGson.fromJson(json, UserPreviewCourseInfo.class);
        if (userPreviewCourseInfo != null) {
            if (userPreviewCourseInfo.getData()!= null) {
                ShareUtils.putString(this, "kzName", userPreviewCourseInfo.getData().getCourseName());
                // The course id is stored as text by string concatenation; for example, 42 becomes
                // "42".
                ShareUtils.putString(this, "kzId", "" + userPreviewCourseInfo.getData().getCourseId());
                Intent intent = new Intent(this, BHomeActivity.class);
                intent.putExtra("mode", 5);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, KzSeletedActivity.class));
                finish();
            }
        } else {
            startActivity(new Intent(this, KzSeletedActivity.class));
            finish();
        }

    }

    @Override
    public void showImg(String exStartImage) {
        // The image path or address from the presenter is turned into a Uri and shown in place of
        // the launch image.
        Uri uri = Uri.parse(exStartImage);
        iv_launcher.setImageURI(uri);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The request parameters depend on the current step. At step 3 the map sends the stored
        // user id, so with nothing stored under "userId" it sends "0".
        if (indexPostType == 3) {
            Map<String, String> map = new HashMap<>();
            map.put("id", "" + ShareUtils.getLong(this, "userId", 0));
            return map;
        }
        Map<String, String> map = new HashMap<>();
        // Every step other than 3 gets the fixed parameter loginType=1.
        map.put("loginType", "1");
        return map;
    }

    @Override
    public String Error(String meg, int type) {
        // A 401 has already sent the user to log in again.
        if (isKzRequest && type != 401) {
            // Clearing the flag stops a later error reply from opening course selection a second
            // time.
            isKzRequest = false;
            startActivity(new Intent(this, KzSeletedActivity.class));
            finish();
        }
        return null;
    }
}
