/*
 * Drives a change-password screen with three password fields: the current password in et_pwd1, the
 * new password in et_pwd3 and its confirmation in et_pwd4. Three text subscriptions each update
 * one validity flag and then re-check all three. The submit button becomes opaque and clickable
 * only when every field holds at least six characters. Tapping submit calls presenter.updatePwd,
 * and setPwd supplies the entered values. Each eye icon toggles the visibility of its own field.
 * Views are bound in initData, so the listeners and subscriptions assume it has run first.
 */
package com.peltanix.zdap.mvp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.UserPasIn;
import com.peltanix.zdap.mvp.contract.PwdContract;
import com.peltanix.zdap.mvp.presenter.PwdFragPresenter;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.EdittextUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.weiget.VerifyButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PwdFragment1 extends BaseFragment<PwdFragPresenter> implements View.OnClickListener
        , PwdContract.View {

    private View pwdView;
    private ClearEditText et_id;
    private ClearEditText et_pwd;
    private ClearEditText et_pwd1;
    private ClearEditText et_pwd3;
    private ClearEditText et_pwd4;
    private VerifyButton tv_getCode;
    private Button btn_login;
    private ImageView iv_pwd_see;
    private ImageView iv_pwd_see3;
    private ImageView iv_pwd_see4;
    private boolean isPwdVisible = false;
    private boolean isPwdVisible1 = false;
    private boolean isPwdVisible2 = false;

    @Override
    public PwdFragPresenter createPresenter() {
        return new PwdFragPresenter();

    }

    @Override
    public View initView() {

        // The layout is inflated with no parent, and the root is kept in pwdView for the lookups
        // in initData.
        pwdView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_pwd2, null);
        return pwdView;
    }


    @Override
    public void initData() {
        super.initData();
        et_id = pwdView.findViewById(R.id.et_id);
        et_pwd = pwdView.findViewById(R.id.et_pwd);
        et_pwd1 = pwdView.findViewById(R.id.et_pwd1);
        et_pwd3 = pwdView.findViewById(R.id.et_pwd3);
        et_pwd4 = pwdView.findViewById(R.id.et_pwd4);
        iv_pwd_see4 = pwdView.findViewById(R.id.iv_pwd_see4);
        iv_pwd_see = pwdView.findViewById(R.id.iv_pwd_see);
        iv_pwd_see3 = pwdView.findViewById(R.id.iv_pwd_see3);
        btn_login = pwdView.findViewById(R.id.btn_login);
        initLsn();
        // The phone field is filled from the "mobile" preference only when a non-blank value is
        // stored.
        String s = ShareUtils.getString(YsxApplication.getConText()
                .getApplicationContext(), "mobile", "");
        if (StringUtil.isNotEmpty(s, true)) {
            et_id.setText(s);
        }

        // Spaces are blocked in et_pwd, and the phone is capped at 11 characters. Each password
        // field is capped at 16, so together with the six-character minimum below, an accepted
        // password has 6 to 16 characters.
        EdittextUtils.setEditTextInhibitInputSpace(et_pwd);
        EdittextUtils.setMaxNum(et_id, 11);
        EdittextUtils.setMaxNum(et_pwd1, 16);
        EdittextUtils.setMaxNum(et_pwd3, 16);
        EdittextUtils.setMaxNum(et_pwd4, 16);


        initRxtext();


    }



    /**
     * These flags are shared by the three subscriptions in initRxtext: isValid3 tracks et_pwd1,
     * isValid1 tracks et_pwd3 and isValid2 tracks et_pwd4. All start false, so the button stays
     * disabled until each field has reported six or more characters.
     */
    private boolean isValid1, isValid2, isValid3;

    /**
     * 修改密码是否可以点击
     */
    private void initRxtext() {
        // Each subscription fires once with the current text on subscribing and again after every
        // edit. Input is debounced by 10 ms on a background scheduler, then moved to the main
        // thread before the button is changed. Example: "abc123" in et_pwd1 sets isValid3 true,
        // but if et_pwd3 holds "abc", isValid1 is false and the button stays at half opacity.
        RxTextView.textChanges(et_pwd1).debounce(10, TimeUnit.MILLISECONDS).map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.length() < 6) {
                        isValid3 = false;
                    } else {
                        isValid3 = true;
                    }
                    if (isValid1 && isValid2 && isValid3) {
                        btn_login.setAlpha(1f);
                        btn_login.setClickable(true);
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }
                }, e -> {

                });


        // The same rule applies to the new password: fewer than 6 characters clears isValid1.
        RxTextView.textChanges(et_pwd3).debounce(10, TimeUnit.MILLISECONDS).map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.length() < 6) {
                        isValid1 = false;
                    } else {
                        isValid1 = true;
                    }
                    if (isValid1 && isValid2 && isValid3) {
                        btn_login.setAlpha(1f);
                        btn_login.setClickable(true);
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }
                }, e -> {

                });
        // The same rule applies to the confirmation field, driving isValid2. Whether the new
        // password and its confirmation match is not compared here.
        RxTextView.textChanges(et_pwd4).debounce(10, TimeUnit.MILLISECONDS).map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.length() < 6) {
                        isValid2 = false;
                    } else {
                        isValid2 = true;
                    }
                    if (isValid1 && isValid2 && isValid3) {
                        btn_login.setAlpha(1f);
                        btn_login.setClickable(true);
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }
                }, e -> {

                });

    }

    private void initLsn() {
        btn_login.setOnClickListener(this);
        iv_pwd_see.setOnClickListener(this);
        iv_pwd_see3.setOnClickListener(this);
        iv_pwd_see4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The three passwords reach the presenter through setPwd; the parameter maps below
                // are empty on this screen.
                presenter.updatePwd();
                break;
            case R.id.iv_pwd_see:
                // The icon reflects the state before the tap, and the flag flips afterwards. Each
                // of the three cases has its own flag, so toggling one field leaves the other two
                // unchanged.
                if (isPwdVisible) {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd1);
                isPwdVisible = !isPwdVisible; // 反转显示状态标志
                break;
            case R.id.iv_pwd_see3:
                if (isPwdVisible1) {
                    iv_pwd_see3.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see3.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd3);
                isPwdVisible1 = !isPwdVisible1; // 反转显示状态标志
                break;
            case R.id.iv_pwd_see4:
                if (isPwdVisible2) {
                    iv_pwd_see4.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see4.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd4);
                isPwdVisible2 = !isPwdVisible2; // 反转显示状态标志
                break;

            default:
                break;
        }
    }


    /**
     * 判定手机号（非空）
     *
     * @return 是否可以使用
     */
    private boolean isPhoneValid() {
        if (StringUtil.isEmpty(et_id, true)) {
            AnimationMyUtils.shake(et_id);
            ToastUtils.showToast(getActivity(), R.string.toast_phone_empty);
            return false;
        }
        return true;
    }


    @Override
    public void Success(Boolean result, int type) {
        if (type == 1) {
            tv_getCode.initClickContent(tv_getCode);
        } else if (type == 2) {
            // Type 2 reports a successful change; the dialog's button finishes the hosting
            // activity and closes the screen.
            AlertDialogUtils.getInstance().showDialog1(getActivity(), "修改成功", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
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
        // This screen sends no code request or recovery fields, so both parameter maps come back
        // empty.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getUpPwdParam() {
        return new HashMap<>();
    }

    @Override
    public UserPasIn setPwd() {
        // et_pwd1 maps to the original password, et_pwd3 to the new one and et_pwd4 to its
        // confirmation. Values are read when the method is called, so they match whatever the
        // fields hold at that moment.
        UserPasIn userPasIn = new UserPasIn();
        userPasIn.setOriginalPassword(StringUtil.get(et_pwd1));
        userPasIn.setNewPassword(StringUtil.get(et_pwd3));
        userPasIn.setAgainNewPassword(StringUtil.get(et_pwd4));
        return userPasIn;
    }


}
