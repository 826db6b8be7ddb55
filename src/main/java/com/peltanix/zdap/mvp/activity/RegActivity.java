/*
 * Registration form. onClick validates locally before each presenter call: isPhoneValid before
 * sendCode, and isRegValid before register. The presenter takes its request fields from getPhone,
 * checkCodeInf and registerInf. Answers come back through checkSuc, which restarts the code
 * button's countdown, through registSuc, and through Error, which shows the message.
 * Success(Boolean) does nothing.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.postbean.RegBackBean;
import com.peltanix.zdap.mvp.contract.RegContract;
import com.peltanix.zdap.mvp.presenter.RegPresenter;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.VerifyButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册: 手机号 + 验证码 + 密码.
 * 获取验证码: 先校验手机号(VerifyPhoneNumber), 再发送验证码(GetVerifyCode);
 * 注册: 先校验验证码(CheckVerificationCode), 再注册(RegisteredUsers).
 * 注册成功后发出 RegBackBean, 登录页据此填入手机号.
 */
public class RegActivity extends BaseMvpActivity<RegPresenter> implements RegContract.View, View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    /**
     * et_pwd1 is the repeat of the password and must equal et_pwd.
     */
    private EditText et_phone, et_code, et_pwd, et_pwd1;
    private VerifyButton tv_getCode;
    private CheckBox cb_agree;
    private Button btn_reg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        initView();
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd1 = findViewById(R.id.et_pwd1);
        tv_getCode = findViewById(R.id.tv_getCode);
        cb_agree = findViewById(R.id.cb_agree);
        btn_reg = findViewById(R.id.btn_reg);
        tv_title.setText("注册");
        iv_back.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);
        btn_reg.setOnClickListener(this);
    }

    @Override
    public RegPresenter createPresenter() {
        return new RegPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                if (isPhoneValid()) {
                    presenter.sendCode();
                }
                break;
            case R.id.btn_reg:
                if (isRegValid()) {
                    presenter.register();
                }
                break;
            default:
                break;
        }
    }

    private boolean isPhoneValid() {
        // Only the length of the field text is tested, not whether it is digits. For example, ten
        // characters fail and any eleven characters pass.
        if (StringUtil.get(et_phone).length() != 11) {
            AnimationMyUtils.shake(et_phone);
            ToastUtils.showToast("请输入11位手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order: phone, code, password length, password match, agreement. The
     * first failure returns, so only one toast shows at a time.
     */
    private boolean isRegValid() {
        if (!isPhoneValid()) {
            return false;
        }
        if (StringUtil.isEmpty(et_code, true)) {
            AnimationMyUtils.shake(et_code);
            ToastUtils.showToast("请输入验证码");
            return false;
        }
        String pwd = StringUtil.get(et_pwd);
        // The range is inclusive: 5 characters are rejected, 6 and 16 are accepted, and 17 is
        // rejected.
        if (pwd.length() < 6 || pwd.length() > 16) {
            AnimationMyUtils.shake(et_pwd);
            ToastUtils.showToast("请输入6-16位密码");
            return false;
        }
        // The two entries are compared exactly, including letter case.
        if (!pwd.equals(StringUtil.get(et_pwd1))) {
            AnimationMyUtils.shake(et_pwd1);
            ToastUtils.showToast("两次输入的密码不一致");
            return false;
        }
        // The agreement checkbox gets only a toast, with no shake.
        if (!cb_agree.isChecked()) {
            ToastUtils.showToast("请阅读并同意用户服务协议和隐私政策");
            return false;
        }
        return true;
    }

    @Override
    public void Success(Boolean isSuc) {

    }

    /**
     * 注册成功: 通知登录页填入手机号, 回到登录页.
     */
    @Override
    public void registSuc(String result) {
        ToastUtils.showToast("注册成功");
        // The server's result is used as the mobile number when it is non-empty. Otherwise the
        // number typed in the phone field is used.
        String mobile = StringUtil.isEmpty(result, true) ? StringUtil.get(et_phone) : result;
        RegBackBean bean = new RegBackBean();
        bean.setMobile(mobile);
        EventBusUtils.post(bean);
        finish();
    }

    /**
     * 验证码已发送, 开始倒计时.
     */
    @Override
    public void checkSuc() {
        tv_getCode.initClickContent(tv_getCode);
    }

    @Override
    public void Error(String error, int index) {
        ToastUtils.showToast(error);
    }

    /**
     * Both password fields are sent. The phone number goes under the key "mb".
     */
    @Override
    public Map<String, String> registerInf() {
        Map<String, String> map = new HashMap<>();
        map.put("mb", StringUtil.get(et_phone));
        map.put("verificationCode", StringUtil.get(et_code));
        map.put("password", StringUtil.get(et_pwd));
        map.put("againPassword", StringUtil.get(et_pwd1));
        return map;
    }

    @Override
    public Map<String, String> checkCodeInf() {
        Map<String, String> map = new HashMap<>();
        map.put("mb", StringUtil.get(et_phone));
        map.put("verificationCode", StringUtil.get(et_code));
        return map;
    }

    @Override
    public Map<String, String> getPhone() {
        // The same number is sent under two keys, "phone" and "mb".
        Map<String, String> map = new HashMap<>();
        map.put("phone", StringUtil.get(et_phone));
        map.put("mb", StringUtil.get(et_phone));
        return map;
    }
}
