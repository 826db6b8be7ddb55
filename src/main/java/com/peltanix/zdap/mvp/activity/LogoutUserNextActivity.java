/*
 * Second step of account cancellation. It shows the stored phone number, starts a code countdown
 * and asks RegPresenter to send a verification code. It then submits the phone and the entered
 * code through HttpSubscribe.UnRegistUser. On success a dialog appears whose confirm button closes
 * this step and the first step together; on failure a toast appears. Of the RegContract.View
 * callbacks, only getPhone returns data; the rest are empty or return null.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.contract.RegContract;
import com.peltanix.zdap.mvp.presenter.RegPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.VerifyButton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 注销账号第二步
 */
public class LogoutUserNextActivity extends BaseMvpActivity<RegPresenter> implements View.OnClickListener, RegContract.View {
    private TextView titleName, logout_next_phone;
    private RelativeLayout titleBackBtn;
    private EditText logout_next_edit;
    private VerifyButton logout_next_ver;
    private Button btn_logout_nxt;

    /**
     * The base activity uses this RegPresenter as the presenter field that the code button calls.
     */
    @Override
    public RegPresenter createPresenter() {
        return new RegPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_next);
        initViews();
        initLsn();
    }

    private void initViews() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        logout_next_phone = findViewById(R.id.logout_next_phone);
        logout_next_ver = findViewById(R.id.logout_next_ver);
        logout_next_edit = findViewById(R.id.logout_next_edit);
        btn_logout_nxt = findViewById(R.id.btn_logout_nxt);
        titleName.setText("身份验证");
        // Reads the phone saved under the "phone" preference; shows an empty string when nothing
        // is stored.
        logout_next_phone.setText(ShareUtils.getString(this, "phone", ""));
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logout_next_ver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is made, whether or not the request
                // later succeeds.
                logout_next_ver.initClickContent(logout_next_ver);//开始验证码倒计时
                presenter.sendCode2();
            }
        });
        btn_logout_nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // The phone is read again from preferences rather than from the TextView, under
                // the key "moblieNo" exactly as spelled.
                params.put("moblieNo", ShareUtils.getString(LogoutUserNextActivity.this, "phone", ""));
                // The code is sent as typed; an empty field is submitted as an empty string with
                // no local check.
                params.put("code", logout_next_edit.getText().toString());
                HttpSubscribe.UnRegistUser(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // Blank left text and a single "知道了" confirm; the message says
                        // cancellation takes effect 7 days after approval.
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(LogoutUserNextActivity.this,
                                "", "知道了", "账号注销提交成功", "若审核通过，7天后您的账号将被注销", new DialogInt() {
                                    @Override
                                    public void onRightClick() {
                                        // Finishes this screen and then the first step, so neither
                                        // cancellation screen stays on the stack.
                                        finish();
                                        YsxApplication.getApp().finishActivity(LogoutUserActivity.class);
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                }, 8);
                    }

                    @Override
                    public void onFault(String errorMsg, int errorCode) {
                        // Every failure shows the same toast; errorMsg and errorCode are not
                        // displayed.
                        ToastUtils.showToast("注销失败，请查证信息稍后再试");
                    }
                }));
            }
        });
    }

    @Override
    public void Success(Boolean aBoolean) {

    }

    @Override
    public void Error(String form, int code) {

    }

    @Override
    public void checkSuc() {

    }

    @Override
    public void registSuc(String token) {

    }

    /**
     * Empty because each button has its own anonymous listener set in initLsn.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public Map<String, String> registerInf() {
        return null;
    }

    /**
     * Builds the phone parameters for the presenter, putting the same stored number under both
     * "phone" and "mb".
     */
    @Override
    public Map<String, String> getPhone() {
        Map<String, String> params = new HashMap<>();
        // Prefixing "" makes the stored value a String whatever StringUtil.get returns.
        params.put("phone", "" + StringUtil.get(ShareUtils.getString(this, "phone", "")));
        params.put("mb", "" + StringUtil.get(ShareUtils.getString(this, "phone", "")));
        return params;
    }

    @Override
    public Map<String, String> checkCodeInf() {
        return null;
    }

}
