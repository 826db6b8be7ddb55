/*
 * Binds or changes the user's mobile phone with an SMS code. The bind button is enabled only while
 * the phone field holds exactly 11 characters and the code field is not empty. The code button
 * first checks the phone locally. The presenter calls getCodeParam or getBindParam for request
 * bodies and reports back through Success, Error and bindSuc. The title extra from the launching
 * screen sets the heading and, when it is non-empty, adds type 2 to the code request.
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
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.BindPhoneContract;
import com.peltanix.zdap.mvp.presenter.BindPhonePresenter;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.EdittextUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.weiget.VerifyButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements View.OnClickListener, BindPhoneContract.View {
    ImageView iv_back;
    ClearEditText et_id;
    ClearEditText et_pwd;
    VerifyButton tv_getCode;
    Button btn_bind;
    private TextView tv_title;
    /**
     * True when the title extra is non-empty. It decides whether getCodeParam adds the type field.
     */
    private boolean notEmpty;
    private boolean isWehcat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        initView();
        initValue();
    }

    private void initValue() {
        String stringExtra = getIntent().getStringExtra("title");
        tv_title.setText(stringExtra);
        isWehcat = getIntent().getBooleanExtra("isWehcat", false);
        notEmpty = StringUtil.isNotEmpty(stringExtra, true);
        // Limits the phone field to 11 characters, the same length both phone checks require.
        EdittextUtils.setMaxNum(et_id, 11);
        EdittextUtils.setEditTextInhibitInputSpace(et_pwd);
        initRxLsn();
    }

    private void initRxLsn() {
        // combineLatest emits only after both fields have emitted. RxTextView.textChanges emits
        // the current text on subscribe, so the button state is set at once. For example, a
        // 10-digit phone with any code gives false, which means alpha 0.5 and not clickable, and
        // an 11th digit flips it to true. The debounce moves emissions off the main thread, which
        // is why observeOn comes before the view is touched.
        Observable.combineLatest(
                RxTextView.textChanges(et_id).debounce(10, TimeUnit.MILLISECONDS).map(cs -> cs.length() == 11),
                RxTextView.textChanges(et_pwd).debounce(10, TimeUnit.MILLISECONDS).map(cs -> cs.length() > 0),
                (a, b) -> a && b).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
            if (b) {
                btn_bind.setAlpha(1f);
                btn_bind.setClickable(true);
            } else {
                btn_bind.setAlpha(0.5f);
                btn_bind.setClickable(false);
            }
        });
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        et_id = findViewById(R.id.et_id);
        et_pwd = findViewById(R.id.et_pwd);
        tv_getCode = findViewById(R.id.tv_getCode);
        btn_bind = findViewById(R.id.btn_bind);
        iv_back = findViewById(R.id.iv_back);
        initLsn();
    }

    private void initLsn() {
        tv_getCode.setOnClickListener(this);
        btn_bind.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                // The code is requested only after isPhoneValid passes. The bind button relies on
                // the state set in initRxLsn instead.
                if (isPhoneValid())
                    presenter.getCode();
                break;
            case R.id.btn_bind:
                presenter.bindPhone();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Empty input and a wrong length get different toasts. Both shake the field and block the
     * request.
     */
    private boolean isPhoneValid() {
        if (StringUtil.isEmpty(et_id, true)) {
            AnimationMyUtils.shake(et_id);
            ToastUtils.showToast(this, R.string.toast_phone_empty);
            return false;
        }
        if (StringUtil.get(et_id).length() != 11) {
            AnimationMyUtils.shake(et_id);
            ToastUtils.showToast(this, R.string.toast_correct_tel);
            return false;
        }
        return true;
    }

    @Override
    public void Success(String next) {
        // A reply code of 200 hands the code button to its initClickContent. Other codes are
        // ignored.
        ParamBoolBean type = baseGson.fromJson(next, ParamBoolBean.class);
        if (type.getCode() == 200) {
            tv_getCode.initClickContent(tv_getCode);
        }
    }

    @Override
    public void Error(String e, int code) {
        // An error message that is the literal text "null" is shown as a request to enter a
        // correct phone number.
        if (e.equals("null")) {
            ToastUtils.showToast("请输入正确的手机号码");
        } else {
            ToastUtils.showToast(this, e);
        }
    }

    @Override
    public Map<String, String> getBindParam() {
        Map<String, String> map = new HashMap<>();
        map.put("mobilePhone", StringUtil.get(et_id));
        map.put("verificationCode", StringUtil.get(et_pwd));
        return map;
    }

    @Override
    public Map<String, String> getCodeParam() {
        Map<String, String> map = new HashMap<>();
        // Both branches send the phone. Type "2" is added only when a title was passed in.
        if (notEmpty) {
            map.put("phone", StringUtil.get(et_id));
            map.put("type", "2");
        } else {
            map.put("phone", StringUtil.get(et_id));
        }
        return map;
    }

    @Override
    public void bindSuc(String next) {
        // Closing returns to the launching screen. When that is BindAboutActivity, its onResume
        // refreshes the user info.
        finish();
    }
}
