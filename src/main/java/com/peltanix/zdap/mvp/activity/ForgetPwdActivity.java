/*
 * Forgotten-password screen where the user enters a phone number, a verification code (typed into
 * et_pwd), a new password (et_pwd1) and a confirmation (et_pwd2). initView binds the views, limits
 * field lengths and wires a reactive check that enables the submit button only when the phone,
 * code and new password look complete. Taps go to onClick, which asks the presenter for a code or
 * a password reset. getCodeParam and getUpPwdParam build the request maps from the fields, and
 * Success and Error are the result callbacks, keyed by a type number.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.UserPasIn;
import com.peltanix.zdap.mvp.contract.PwdContract;
import com.peltanix.zdap.mvp.presenter.PwdFragPresenter;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.EdittextUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.weiget.VerifyButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//忘记密码
public class ForgetPwdActivity extends BaseMvpActivity<PwdFragPresenter> implements View.OnClickListener, PwdContract.View {


    TextView tv_title;
    ClearEditText et_id, et_pwd, et_pwd1, et_pwd2;
    ImageView iv_back, iv_pwd_see;
    VerifyButton tv_getCode;
    Button btn_login;

    /**
     * Tracks the eye icon state for the new-password field; starts false and is flipped after
     * every tap on iv_pwd_see.
     */
    private boolean isPwdVisible;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        initView();
    }


    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        et_id = findViewById(R.id.et_id);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd1 = findViewById(R.id.et_pwd1);
        et_pwd2 = findViewById(R.id.et_pwd2);
        iv_back = findViewById(R.id.iv_back);
        iv_pwd_see = findViewById(R.id.iv_pwd_see);
        tv_getCode = findViewById(R.id.tv_getCode);
        btn_login = findViewById(R.id.btn_login);

        iv_pwd_see.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);

        tv_title.setText("忘记密码");

        // The 11-character cap matches the exact length 11 required below, and the 16 cap on
        // et_pwd1 combined with the at-least-6 check gives a valid new password length of 6 to 16.
        EdittextUtils.setMaxNum(et_id,11);
        EdittextUtils.setEditTextInhibitInputSpace(et_pwd);
        EdittextUtils.setMaxNum(et_pwd1,16);

        // combineLatest emits only once each of the three fields has produced a value, then
        // re-emits on every later change. RxTextView.textChanges emits the current text on
        // subscribe, so the button starts disabled while the fields are empty. Example: phone
        // "13800000000", code "1234" and password "abc12" give true, true, false, so the button
        // stays disabled; one more password character makes all three true.
        Observable.combineLatest(
                RxTextView.textChanges(et_id).debounce(10, TimeUnit.MILLISECONDS).map(v -> v.length() == 11),
                RxTextView.textChanges(et_pwd).debounce(10, TimeUnit.MILLISECONDS).map(v -> v.length() > 0),
                RxTextView.textChanges(et_pwd1).debounce(10, TimeUnit.MILLISECONDS).map(v -> v.length() >= 6),
                new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean aBoolean, Boolean aBoolean2, Boolean aBoolean3) throws Exception {
                        return aBoolean && aBoolean2 && aBoolean3;
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (v) {
                        btn_login.setAlpha(1.0f);
                        btn_login.setClickable(true);
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }
                });
    }

    @Override
    public PwdFragPresenter createPresenter() {
        return new PwdFragPresenter();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pwd_see:
                // The icon is chosen from the state before this tap, then the flag is flipped, so
                // the two always stay in step.
                if (isPwdVisible) {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd1);
                isPwdVisible = !isPwdVisible;
                break;
            case R.id.tv_getCode:
                // Only emptiness is checked here, so a phone shorter than 11 digits still triggers
                // a code request.
                if (this.isPhoneValid()) {
                    presenter.getCode();
                }
                break;
            case R.id.btn_login:
                presenter.findPwd();
                break;
            default:
                break;
        }
    }

    private boolean isPhoneValid() {
        if (StringUtil.isEmpty(et_id, true)) {
            AnimationMyUtils.shake(et_id);
            ToastUtils.showToast(this, R.string.toast_phone_empty);
            return false;
        }

        return true;
    }

    @Override
    public UserPasIn setPwd() {
        return null;
    }

    @Override
    public void Success(Boolean result, int type) {
        // Type 1 is the code-request result and re-initialises the countdown button; type 2 is the
        // password-change result and shows a dialog whose button closes the screen.
        if (type == 1) {
            tv_getCode.initClickContent(tv_getCode);
        } else if (type == 2) {
            AlertDialogUtils.getInstance().showDialog1(this,"修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }
    }

    @Override
    public void Error(String msg, int type) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getCodeParam() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", "" + StringUtil.get(et_id));
        // The type value is always "1" for code requests sent from this screen.
        map.put("type", "1");
        return map;
    }

    @Override
    public Map<String, String> getUpPwdParam() {
        // The keys mb, verificationCode, password and againPassword take the raw field text, with
        // the confirmation sent as entered rather than compared here.
        Map<String, String> map = new HashMap<>();
        map.put("mb", StringUtil.get(et_id));
        map.put("verificationCode", StringUtil.get(et_pwd));
        map.put("password", StringUtil.get(et_pwd1));
        map.put("againPassword", StringUtil.get(et_pwd2));
        return map;
    }
}
