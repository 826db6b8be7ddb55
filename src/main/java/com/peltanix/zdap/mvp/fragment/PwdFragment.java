/*
 * Drives a password-recovery screen. It inflates its layout, fills the phone field from the stored
 * "mobile" preference, and keeps the submit button dimmed and unclickable until the phone, code
 * and new-password fields pass length checks. Taps go to the presenter, which reads request data
 * back through getCodeParam and getUpPwdParam. The presenter reports outcomes through Success and
 * Error with a type code. Views are bound in initData, so every other method assumes initData has
 * already run.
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

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PwdFragment extends BaseFragment<PwdFragPresenter> implements View.OnClickListener, PwdContract.View {

    private View pwdView;
    private ClearEditText et_id;
    private ClearEditText et_pwd;
    private ClearEditText et_pwd1;
    private ClearEditText et_pwd2;
    private VerifyButton tv_getCode;
    private Button btn_login;
    private ImageView iv_pwd_see;
    private boolean isPwdVisible = false;


    @Override
    public PwdFragPresenter createPresenter() {
        return new PwdFragPresenter();

    }

    @Override
    public View initView() {

        // The layout is inflated with no parent, and the root view is kept in pwdView so initData
        // can look up its children.
        pwdView = LayoutInflater.from(mActivity).inflate(R.layout.fragment_pwd1, null);
        return pwdView;
    }


    @Override
    public void initData() {
        super.initData();
        et_id = pwdView.findViewById(R.id.et_id);
        et_pwd = pwdView.findViewById(R.id.et_pwd);
        et_pwd1 = pwdView.findViewById(R.id.et_pwd1);
        et_pwd2 = pwdView.findViewById(R.id.et_pwd2);
        iv_pwd_see = pwdView.findViewById(R.id.iv_pwd_see);
        tv_getCode = pwdView.findViewById(R.id.tv_getCode);
        btn_login = pwdView.findViewById(R.id.btn_login);
        initLsn();
        // The saved number is written before initRxtext subscribes. RxTextView.textChanges emits
        // the current text on subscription, so a stored 11-digit number already counts as valid in
        // the first check.
        String s = ShareUtils.getString(YsxApplication.getConText()
                .getApplicationContext(), "mobile", "");
        if (StringUtil.isNotEmpty(s, true)){
            et_id.setText(s);
        }

        // Spaces are blocked in the code field. The phone is capped at 11 characters to match the
        // exact-length check below, and the new password is capped at 16.
        EdittextUtils.setEditTextInhibitInputSpace(et_pwd);
        EdittextUtils.setMaxNum(et_id, 11);
        EdittextUtils.setMaxNum(et_pwd1, 16);

        initRxtext();


    }

    /**
     * 获取验证码和修改密码是否可以点击
     */
    private void initRxtext() {
        // combineLatest waits until each of the three streams has emitted once, then re-evaluates
        // on every change. For example, a 10-digit phone, a filled code and "abc123" give false,
        // true, true, so the button stays at half opacity and ignores taps. debounce runs on a
        // computation thread by default, which is why results move to the main thread before
        // touching the button.
        Observable.combineLatest(
                RxTextView.textChanges(et_id).debounce(10, TimeUnit.MILLISECONDS)
                        .map(c -> c.length() == 11),
                RxTextView.textChanges(et_pwd).debounce(10, TimeUnit.MILLISECONDS)
                        .map(c -> c.length() > 0),
                RxTextView.textChanges(et_pwd1).debounce(10, TimeUnit.MILLISECONDS)
                        .map(c -> c.length() >= 6),new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean phone, Boolean code, Boolean pwd) throws Exception {
                        return phone && code && pwd;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {

            if (aBoolean) {
                btn_login.setAlpha(1f);
                btn_login.setClickable(true);
            } else {
                btn_login.setAlpha(0.5f);
                btn_login.setClickable(false);
            }
        });
    }

    private void initLsn() {
        tv_getCode.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        iv_pwd_see.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                // A code is requested only when the phone field is non-empty; its length is not
                // checked here.
                if (isPhoneValid()){
                    presenter.getCode();
                }

                break;
            case R.id.btn_login:
                // The only gate here is the button's clickability set in initRxtext; the presenter
                // reads the fields through getUpPwdParam.
                presenter.findPwd();
                break;
            case R.id.iv_pwd_see:
                // The icon is picked from the state before the tap, and the flag flips afterwards.
                // With the flag false, the open-eye icon is set and the flag becomes true.
                if (isPwdVisible) {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd1);
                isPwdVisible = !isPwdVisible; // 反转显示状态标志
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
        // Type 1 follows a code request and resets the verify button through initClickContent.
        // Type 2 follows a successful change and shows a dialog whose button finishes the hosting
        // activity. Any other type does nothing.
        if (type == 1) {
            tv_getCode.initClickContent(tv_getCode);
        } else if (type==2){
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
        Map<String, String> hashMap = new HashMap<>();
        // The phone goes under "phone" with a fixed "type" of "1"; appending "" makes the value a
        // String.
        hashMap.put("phone", StringUtil.get(et_id) + "");
        hashMap.put("type", "1");
        return hashMap;
    }

    @Override
    public Map<String, String> getUpPwdParam() {
        Map<String, String> hashMap = new HashMap<>();
        // The update request uses its own keys: the phone as "mb", the et_pwd field as the
        // verification code, and et_pwd1 and et_pwd2 as the password and its confirmation.
        hashMap.put("mb", StringUtil.get(et_id));
        hashMap.put("verificationCode", StringUtil.get(et_pwd));
        hashMap.put("password", StringUtil.get(et_pwd1));
        hashMap.put("againPassword", StringUtil.get(et_pwd2));
        return hashMap;
    }

    @Override
    public UserPasIn setPwd() {
        return new UserPasIn();
    }


}
