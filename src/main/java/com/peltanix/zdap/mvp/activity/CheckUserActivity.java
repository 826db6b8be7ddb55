/*
 * Lets the user choose one of three platforms and routes to the matching home screen. On start it
 * asks the presenter for personal details. Success stores the user type and id in preferences and
 * keeps the type in xUserType, which decides where the second button leads. The first button
 * depends on the stored VIP flag and, for VIP users, on the course reply handled by SuccessIsKz.
 * Each button also reports its choice through CheckUserStatue as PlatformType 1, 2 or 3.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.UserPreviewCourseInfo;
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.mvp.contract.LauncherContract;
import com.peltanix.zdap.mvp.presenter.LauncherPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CheckUserActivity extends BaseMvpActivity<LauncherPresenter> implements
        LauncherContract.LauncherView {

    private RelativeLayout check_school_btn;
    private RelativeLayout check_1x_btn;
    private RelativeLayout check_user_btn;
    /**
     * Stays 0 until Success arrives, so a tap on the second button before that relies on the
     * userPass preference alone.
     */
    private int xUserType = 0;
    private boolean isVip;

    @Override
    public LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_user);
        initViews();
        presenter.GetPersonalDetails();
        initLsn();
    }

    private void initViews() {
        // Boolean.parseBoolean gives true only for the text "true", ignoring case; the default
        // "false" makes a missing preference count as non-VIP.
        isVip = Boolean.parseBoolean(ShareUtils.getString(this, "isVip", "false"));
        check_school_btn = findViewById(R.id.check_school_btn);
        check_1x_btn = findViewById(R.id.check_1x_btn);
        check_user_btn = findViewById(R.id.check_user_btn);
    }

    @Override
    public void onBackPressed() {
        // If HomeActivity is still alive, a normal back returns to it; otherwise this screen
        // closes and HomeActivity is opened, so back leads home instead of out of the app.
        if (YsxApplication.getApp().isLiveActivity(HomeActivity.class)) {
            super.onBackPressed();
        } else {
            finish();
            startActivity(new Intent(this, HomeActivity.class));
        }
    }

    private void initLsn() {
        check_school_btn.setOnClickListener(view1 -> {
            if (isVip) {

                // On the VIP path this screen stays open until SuccessIsKz picks the next one; the
                // non-VIP path opens ActiveActivity and leaves this screen open.
                presenter.GetUserPreviewCourseInfoForApp();
            } else {//未购买正版
                startActivity(new Intent(this, ActiveActivity.class));

            }
            CheckUserStatue("1");
        });
        check_1x_btn.setOnClickListener(view -> {
            // Authentication is skipped when xUserType is 1 or 2 or when userPass is stored as
            // true. For example, type 0 with no userPass opens AuthenticationActivity.
            if (xUserType != 1 && xUserType != 2
                    && !ShareUtils.getBoolean(this, "userPass", false)){
                startActivity(new Intent(this, AuthenticationActivity.class));}
            else {
                startActivity(new Intent(this, XHomeActivity.class));
            }
            CheckUserStatue("2");
            finish();
        });
        check_user_btn.setOnClickListener(view -> {
            startActivity(new Intent(this, HomeActivity.class).putExtra("mode", 5));
            CheckUserStatue("3");
            finish();
        });
    }

    /*登录要区分用户身份PlatformType:训练平台1；x用户:2；教育学生:3；*/
    private void CheckUserStatue(String UserStatue) {
        // The reply is only logged and a failure is ignored, so navigation does not wait for this
        // report.
        Map<String, String> param = new HashMap<>();
        param.put("PlatformType", UserStatue);
        HttpSubscribe.RecordUserLoginPlatform(param, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.e("LoginCheckUserType:" + result);
            }

            @Override
            public void onFault(String errorMsg, int tag) {
            }
        }));
    }

    @Override
    public String Success(String s) {
        // Stores the type under XuserType and the id under XuserId; a null bean or null data
        // leaves xUserType at its current value. The return value is always null.
        XUserBean userBean = baseGson.fromJson(s, XUserBean.class);
        if (userBean != null && userBean.getData() != null) {
            xUserType = userBean.getData().getUserType();
            ShareUtils.putInt(this, "XuserType", xUserType);
            ShareUtils.putLong(this, "XuserId", userBean.getData().getUserId());
        }

        return null;
    }

    @Override
    public void SuccessIsKz(String s) {
        UserPreviewCourseInfo UKzInfo = baseGson.fromJson(s, UserPreviewCourseInfo.class);
        // A null reply or one without course data goes to KzSeletedActivity. With data, the course
        // name and id are saved as strings and BHomeActivity opens with mode 5. Every branch
        // finishes this screen.
        if (UKzInfo != null) {
            if (UKzInfo.getData() != null) {// 购买过课证
                ShareUtils.putString(this, "kzName", UKzInfo.getData().getCourseName());
                ShareUtils.putString(this, "kzId", UKzInfo.getData().getCourseId() + "");
                Intent intent1 = new Intent(this, BHomeActivity.class);
                intent1.putExtra("mode", 5);
                startActivity(intent1);
                finish();
            } else {//未购买课证
                startActivity(new Intent(this, KzSeletedActivity.class));
                finish();
            }
        } else {//未购买课证
            startActivity(new Intent(this, KzSeletedActivity.class));
            finish();
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Reads the id from the userId preference, not the XuserId that Success writes; it is 0
        // when absent.
        long xUserId = ShareUtils.getLong(this, "userId", 0);
        Map<String, String> param = new HashMap<>();
        param.put("id", xUserId + "");
        return param;
    }

    @Override
    public String Error(String s, int i) {
        return null;
    }

    @Override
    public void showImg(String url) {

    }
}
