/*
 * Settings screen that shows the app version and cache size, opens account, password, update and
 * account-deletion screens, clears the cache, and logs out. The "islogin" flag in ShareUtils
 * decides whether the logout button shows and whether account rows open their screen or
 * LoginActivity. Confirming logout calls presenter.UnBindUserAlias and then presenter.loginOut;
 * the presenter sends the device id from getMapInfo and answers through Success or Error. Both
 * callbacks reset the stored session the same way: they switch to visitor mode using the saved
 * "testToken" as "userToken", return to HomeActivity and close this screen.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.SettingContract;
import com.peltanix.zdap.mvp.presenter.SettingPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CacheUtil;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.utils.VersionUtils;
import com.peltanix.zdap.weiget.LoginOutPoup;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements View.OnClickListener, SettingContract.View {
    private TextView tv_cache;
    private ConstraintLayout cl_1, cl_2, cl_3, cl_4, cl_5;
    private ImageView iv_back;
    private Button btn_quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    /**
     * The logout button's visibility is set once here, so a login state that changes while the
     * screen is open is not reflected until it is recreated.
     */
    private void initView() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cache = (TextView) findViewById(R.id.tv_cache);
        TextView tv_version = (TextView) findViewById(R.id.tv_version);
        cl_1 = (ConstraintLayout) findViewById(R.id.cl_1);
        cl_2 = (ConstraintLayout) findViewById(R.id.cl_2);
        cl_3 = (ConstraintLayout) findViewById(R.id.cl_3);
        cl_4 = (ConstraintLayout) findViewById(R.id.cl_4);
        cl_5 = (ConstraintLayout) findViewById(R.id.cl_5);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        btn_quit = (Button) findViewById(R.id.btn_quit);
        tv_title.setText("设置");
        tv_version.setText("v" + VersionUtils.getVersionName(this));
        if (ShareUtils.getBoolean(this, "islogin", false)) {
            btn_quit.setVisibility(View.VISIBLE);
        } else {
            btn_quit.setVisibility(View.GONE);
        }
        initLsn();
        // If computing the cache size throws, the exception is swallowed and the text keeps its
        // layout default.
        try {
            tv_cache.setText(CacheUtil.getTotalCacheSize(YsxApplication.getConText()));
        } catch (Exception e) {

        }

    }

    private void initLsn() {
        btn_quit.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        cl_1.setOnClickListener(this);
        cl_2.setOnClickListener(this);
        cl_3.setOnClickListener(this);
        cl_4.setOnClickListener(this);
        cl_5.setOnClickListener(this);
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                // Shows a bottom-sliding confirmation; the left button does nothing here, and only
                // the right button starts logout.
                new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .asCustom(new LoginOutPoup(this, "取消", "确定", "提示", "确定退出登录吗", new DialogInt() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Both presenter calls are fired back to back without waiting for
                                // the first to finish.
                                presenter.UnBindUserAlias();
                                presenter.loginOut();
                            }
                        })).show();
                break;
            // cl_1, cl_2 and cl_5 share one rule: open the target screen if "islogin" is true,
            // otherwise send the user to LoginActivity.
            case R.id.cl_1:
                if (ShareUtils.getBoolean(this, "islogin", false)) {
                    startActivity(new Intent(this, BindAboutActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.cl_2:
                //设置登录密码
                if (ShareUtils.getBoolean(this, "islogin", false)) {
                    startActivity(new Intent(SettingActivity.this, PwdSettingActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.cl_3:
                //版本更新
                startActivity(new Intent(SettingActivity.this, VersionUpActivity.class));
                break;
            case R.id.cl_4:
                //清除缓存
                if (!StringUtil.get(tv_cache).equals("0KB")) {
                    // The cache is cleared at once; the rotating dialog is only feedback, and its
                    // onFinish just updates the label to "0KB".
                    CacheUtil.clearAllCache(this);
                    AlertDialogUtils.getInstance().showRotateDialog(this, "正在清理", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            tv_cache.setText("0KB");

                        }
                    });
                }
                break;
            case R.id.cl_5:
                //注销账号
                if (ShareUtils.getBoolean(this, "islogin", false)) {
                    startActivity(new Intent(this, LogoutUserActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.iv_back:
                finish();

                break;
        }
    }

    /**
     * The server result in bean is not read; any success resets the local session.
     */
    @Override
    public void Success(ParamBoolBean bean) {

        ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);


        // A missing "testToken" yields "", which is then stored as the user token.
        String testItem = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
        ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", true);
        ShareUtils.putString(YsxApplication.getConText(), "userToken", testItem);
        // HomeActivity is started only when the application reports no live instance;
        // finishActivityByClassName is then called with HomeActivity before this screen finishes.
        if (!YsxApplication.getApp().isLiveActivity(HomeActivity.class)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
        finish();
    }

    /**
     * A failed logout still shows the message and then resets the session exactly as Success does,
     * so the user leaves logged out either way.
     */
    @Override
    public void Error(String message, int type) {

        ToastUtils.showToast(message);
        ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);


        String testItem = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
        ShareUtils.putString(YsxApplication.getConText(), "userToken", testItem);
        ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", true);
        if (!YsxApplication.getApp().isLiveActivity(HomeActivity.class)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
        finish();
    }

    @Override
    public void Success1(String s) {

    }

    /**
     * Request parameters for logout: "deviceid" is added only when CommonUtil.getMacAddress
     * returns a non-empty value, otherwise the map is sent empty.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        String phoneSign = CommonUtil.getMacAddress();
        if (!TextUtils.isEmpty(phoneSign)) {
            map.put("deviceid", phoneSign);
        }
        return map;
    }
}
