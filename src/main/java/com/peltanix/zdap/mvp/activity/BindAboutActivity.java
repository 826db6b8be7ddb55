/*
 * Shows whether the user has bound a mobile phone and a WeChat login, and lets the user change
 * either one. Each onResume sets indexPostType to 1 and asks the presenter for user info. Success
 * then parses a User, masks the phone number and sets isBindWX. Tapping the WeChat row while
 * unbound starts the social SDK's authorisation. Its onComplete stores the ids, sets indexPostType
 * to 2 and asks the presenter to bind, and the presenter gets those ids from getMapinfo. Both
 * requests share indexPostType, so Success reads it to tell which reply arrived.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.BindWechatBean;
import com.peltanix.zdap.entity.User;
import com.peltanix.zdap.mvp.contract.AcountBindContract;
import com.peltanix.zdap.mvp.presenter.AcountBindPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号绑定
 */
public class BindAboutActivity extends BaseMvpActivity<AcountBindPresenter> implements View.OnClickListener, AcountBindContract.View {
    private TextView tv_title;
    private ConstraintLayout cl_11;
    private ConstraintLayout cl_12;
    private ImageView iv_back;
    private TextView tv_11_r;
    private TextView tv_12_r;
    private String mobile;
    /**
     * These start as empty strings, so getMapinfo has no null values before authorisation. After
     * onComplete they hold whatever the SDK map gave, which is null for a missing key.
     */
    private String unionid = "";
    private String openid = "";
    /**
     * Set only from the user-info reply. While it is true, tapping cl_12 shows an already-bound
     * toast instead of starting authorisation.
     */
    private boolean isBindWX;
    private User userBean;

    /**
     * Passed to getPlatformInfo in login. Only onComplete and onError do anything.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // only the keys are logged, the values may hold access tokens
            for (Map.Entry<String, String> entry : data.entrySet()) {
                Object key = entry.getKey();
                Log.e("record:" + key);
            }
            // The SDK's "uid" entry is kept as unionid. Both ids are read by getMapinfo when the
            // presenter builds the bind request.
            unionid = data.get("uid");
            openid = data.get("openid");
            // Marks the pending request as the bind call, so Success parses the reply as a
            // BindWechatBean.
            indexPostType = 2;
            presenter.getBindWechartByUser();
            System.out.println("bindwechat:uid" + unionid);
            System.out.println("bindwechat:openid" + openid);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_about);
        initView();
        initValue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, so returning from BindPhoneActivity after a bind
        // re-fetches and redraws the phone number.
        indexPostType = 1;
        presenter.getUserInf();
    }


    private void initValue() {
        tv_title.setText("账号绑定");

    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_11_r = findViewById(R.id.tv_11_r);
        tv_12_r = findViewById(R.id.tv_12_r);
        iv_back = findViewById(R.id.iv_back);
        cl_11 = findViewById(R.id.cl_11);
        cl_12 = findViewById(R.id.cl_12);
        initLsn();
    }


    private void initLsn() {
        iv_back.setOnClickListener(this);
        cl_11.setOnClickListener(this);
        cl_12.setOnClickListener(this);
    }

    @Override
    public AcountBindPresenter createPresenter() {
        return new AcountBindPresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_11:
                // The title extra tells BindPhoneActivity whether this is a change or a first
                // bind. Both titles are non-empty, so its notEmpty flag is true either way.
                Intent intent = new Intent(this, BindPhoneActivity.class);
                if (StringUtil.isNotEmpty(mobile, true)) {
                    intent.putExtra("title", "修改手机号");
                } else {
                    intent.putExtra("title", "绑定手机号");
                }
                startActivity(intent);
                break;
            case R.id.cl_12:
                if (!isBindWX)
                    login();
                else
                    ToastUtils.showToast("微信已绑定");
                break;
            case R.id.iv_back:
                // Posts the integer 1 on the default EventBus before closing, for any subscriber
                // to Integer events.
                EventBus.getDefault().post(1);
                finish();
                break;
        }
    }

    @Override
    public void Success(String next) {
        // indexPostType 1 means this is the user-info reply.
        if (indexPostType == 1) {
            userBean = baseGson.fromJson(next, User.class);
            mobile=userBean.getData().getMobilePhone();
            // new StringBuilder(null) throws, so a missing mobile phone is read as empty here.
            StringBuilder stringBuilder = new StringBuilder(mobile == null ? "" : mobile);
            // An 11-character number has positions 3 to 6 hidden, so 12345678901 becomes
            // 123****8901. Any other length, including empty, is shown unchanged.
            if (stringBuilder.length() == 11) {
                stringBuilder.replace(3, 7, "****");
                tv_11_r.setText(stringBuilder.toString());
            } else {
                tv_11_r.setText(mobile);
            }
            if (StringUtil.isNotEmpty(userBean.getData().getWeChat(), true)) {
                isBindWX = true;
                tv_12_r.setText("已绑定");
            } else {
                tv_12_r.setText("未绑定");
                isBindWX = false;
            }
        } else if (indexPostType == 2) {
            // This is the reply to the bind call. On success, user info is requested again after
            // 500 ms to refresh the WeChat row. indexPostType is reset to 1 inside the delayed
            // task, so that reply is parsed as a User.
            BindWechatBean type = baseGson.fromJson(next, BindWechatBean.class);
            if (type.isData()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        indexPostType = 1;
                        presenter.getUserInf();
                    }
                }, 500);
                ToastUtils.showToast("绑定成功");
            } else
                ToastUtils.showToast("绑定失败");
        }
    }

    @Override
    public Map<String, String> getMapinfo() {
        Map<String, String> map = new HashMap<>();
        // The openid goes under the key "wechart" and the SDK uid under "unionid".
        map.put("wechart", openid);
        map.put("unionid", unionid);
        return map;
    }

    @Override
    public void Error(String error, int code) {
        ToastUtils.showToast(error);
    }

    private void login() {
        // Authorisation is requested from the WEIXIN platform with this activity as host, and
        // results arrive on authListener.
        UMShareAPI mShareAPI = UMShareAPI.get(YsxApplication.getConText());
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

    }
}
