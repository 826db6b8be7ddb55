/*
 * Drives the login screen, where a user signs in with an account and password, a phone number and
 * SMS code, or a WeChat authorization, and the activity sends each request through its
 * LoginPresenter. The presenter reads input from, and reports results to, the
 * LoginContract.LoginView methods here. Text watchers keep the login button's alpha and
 * clickability in step with the fields, and the agreement box must be ticked before any login is
 * sent. On success the returned token or profile is saved through ShareUtils, then the activity
 * opens an order-detail page when started with mode 1, or otherwise a home screen chosen from the
 * platform type the server reports. Registration results arrive over EventBus and prefill the
 * phone field.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ExperienceBean;
import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.entity.LoginBeanOut;
import com.peltanix.zdap.entity.ModeTypeBean;
import com.peltanix.zdap.entity.TokenJWT;
import com.peltanix.zdap.entity.UserPreviewCourseInfo;
import com.peltanix.zdap.entity.postbean.RegBackBean;
import com.peltanix.zdap.mvp.contract.LoginContract;
import com.peltanix.zdap.mvp.presenter.LoginPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.EdittextUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;
import com.peltanix.zdap.weiget.VerifyButton;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * View side of the login MVP pair. The presenter reads input through getLoginInfo, getPhone,
 * getLoginCodeInf and getWxInf, and reports back through Success, SuccessIsKz, loginWxSuc, sendSuc
 * and Error. Every registered click lands in onClick, which switches on the view id.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView, View.OnClickListener {
    /**
     * et_id holds the account or phone number, et_pwd the SMS code and et_pwd1 the password, as
     * getLoginInfo and getLoginCodeInf read them.
     */
    private ClearEditText et_id, et_pwd, et_pwd1;
    private Button btn_login;
    private ImageView iv_back, iv_pwd_see;
    private TextView tv_title, tv_reg, tv_forget_pwd;
    private ConstraintLayout cl_2;//短信验证码
    private ConstraintLayout cl_3;//密码
    private TextView iv_left;//顶部 验证码登录
    private TextView iv_center;//顶部 密码登录
    private TextView iv_right;//顶部 微信登录
    private VerifyButton tv_getCode;//获取验证码
    /**
     * Tracks which eye icon is shown; it flips after each visibility toggle of et_pwd1.
     */
    private boolean isPwdVisible;
    /**
     * Changed only by changeLogin and read by the text watchers and the login click; 1 sends
     * presenter.login, 2 sends presenter.loginByCode.
     */
    private int loginMode = 1;//登录模式 1 帐号 2 验证码 默认帐号
    /**
     * Read from the launching intent; 1 makes both success paths open CompOrderDetailActivity with
     * extras forwarded from that intent.
     */
    private int mode;//0默认登录 1学生订单详情
    /**
     * When the launching intent sets tokenFail, initView hides the code-login tab.
     */
    private boolean tokenFail;
    private ImageView login_gouxuan;
    private TextView tv_deal;
    /**
     * Agreement checkbox state. It starts false, so tapping the login button only shows a toast
     * until login_gouxuan is tapped.
     */
    private boolean isCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Extras are read before initView because initView hides iv_left based on tokenFail.
        mode = getIntent().getIntExtra("mode", 0);
        ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
        tokenFail = getIntent().getBooleanExtra("tokenFail", false);
        initView();
        initValue();
        // Pairs with the unregister in onDestroy; onEvent receives RegBackBean posts only while
        // the activity lives.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);
        btn_login = findViewById(R.id.btn_login);
        iv_pwd_see = findViewById(R.id.iv_pwd_see);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("密码登录");
        tv_reg = findViewById(R.id.tv_reg);
        et_pwd = findViewById(R.id.et_pwd);
        et_pwd1 = findViewById(R.id.et_pwd1);
        login_gouxuan = findViewById(R.id.login_gouxuan);
        tv_deal = findViewById(R.id.tv_deal);
        iv_left = findViewById(R.id.iv_left);
        iv_center = findViewById(R.id.iv_center);
        iv_right = findViewById(R.id.iv_right);
        tv_reg = findViewById(R.id.tv_reg);
        cl_2 = findViewById(R.id.cl_2);
        cl_3 = findViewById(R.id.cl_3);
        et_id = findViewById(R.id.et_id);
        tv_getCode = findViewById(R.id.tv_getCode);
        // Account mode starts with a 20-character cap on et_id. changeLogin restores the same cap
        // when returning to password mode and uses 11 for phone numbers.
        InputFilter[] filters1 = {new InputFilter.LengthFilter(20)};
        et_id.setFilters(filters1);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_getCode.setOnClickListener(this);
        tv_reg.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_center.setOnClickListener(this);
        iv_pwd_see.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        login_gouxuan.setOnClickListener(this);
        // et_pwd, the SMS code field, is capped at 16 characters by the helper.
        EdittextUtils.setMaxNum(et_pwd, 16);
        if (tokenFail) {
            iv_left.setVisibility(View.GONE);
        }
    }


    private void initValue() {
        initPrivacy();
        initEdit();
    }

    private void initEdit() {
        // Each watcher debounces for 10 ms, which moves emission onto RxJava's computation
        // scheduler, so observeOn brings it back to the main thread before btn_login is touched. A
        // watcher only sees its own field and reads the others directly, so whichever watcher
        // fires last decides the button state. Alpha 0.5 with clickable false marks the button as
        // disabled.
        RxTextView.textChanges(et_id).debounce(10, TimeUnit.MILLISECONDS)
                .map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Password mode: a non-empty account plus a non-empty password enables the
                    // button.
                    if (loginMode == 1) {
                        if (s.length() == 0) {
                            btn_login.setAlpha(0.5f);
                            btn_login.setClickable(false);
                        } else if (StringUtil.isNotEmpty(et_pwd1, true)) {
                            btn_login.setAlpha(1f);
                            btn_login.setClickable(true);
                        } else {
                            btn_login.setAlpha(0.5f);
                            btn_login.setClickable(false);
                        }
                    } else if (loginMode == 2) {
                        // Code mode: the phone must be exactly 11 characters, matching
                        // isPhoneValid, and the code field must be non-empty. Ten digits such as
                        // 1380013800 keep the button disabled.
                        if (s.length() != 11) {
                            btn_login.setAlpha(0.5f);
                            btn_login.setClickable(false);
                        } else if (StringUtil.isNotEmpty(et_pwd, true)) {
                            btn_login.setAlpha(1f);
                            btn_login.setClickable(true);
                        } else {
                            btn_login.setAlpha(0.5f);
                            btn_login.setClickable(false);
                        }
                    }

                });
        RxTextView.textChanges(et_pwd).debounce(10, TimeUnit.MILLISECONDS)
                .map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Enables the button whenever the SMS code field is non-empty, without
                    // checking et_id or loginMode.
                    if (StringUtil.isNotEmpty(et_pwd, true)) {
                        btn_login.setAlpha(1f);
                        btn_login.setClickable(true);
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }
                });
        RxTextView.textChanges(et_pwd1).debounce(10, TimeUnit.MILLISECONDS)
                .map(s -> s.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // The password must be 6 to 16 characters long and the account must be
                    // non-empty. abc12 (5 characters) or a 17-character password disables the
                    // button, while abc123 with an account enables it.
                    if (StringUtil.isNotEmpty(et_pwd1, true) && s.length() >= 6) {
                        if (StringUtil.isNotEmpty(et_id, true) && s.length() <= 16) {
                            btn_login.setAlpha(1f);
                            btn_login.setClickable(true);
                        } else {
                            btn_login.setAlpha(0.5f);
                            btn_login.setClickable(false);
                        }
                    } else {
                        btn_login.setAlpha(0.5f);
                        btn_login.setClickable(false);
                    }


                });
    }

    /**
     * Builds the agreement line as plain text followed by two clickable blue titles. Each title
     * opens WebviewExaActivity with a title and a url extra; only the privacy-policy link also
     * sets showShare.
     */
    private void initPrivacy() {
        ForegroundColorSpan kindSpan = new ForegroundColorSpan(Color.parseColor("#0589FA"));
        SpannableString spUser = new SpannableString("《用户服务协议》");
        spUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //用户服务协议
                Intent intent = new Intent(LoginActivity.this,
                        WebviewExaActivity.class);
                intent.putExtra("title", "用户服务协议");
                intent.putExtra("url", "https://www.edu-portal.example/static/privatHtml/protocol.html");
                startActivity(intent);
            }
        }, 0, spUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spUser.setSpan(kindSpan, 0, spUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate color span is needed because setting the same span object twice on one
        // Spannable moves it instead of copying it, and both strings end up in tv_deal's single
        // text.
        ForegroundColorSpan kindSpan1 = new ForegroundColorSpan(Color.parseColor("#0589FA"));
        SpannableString spPriv = new SpannableString("《隐私政策》");

        spPriv.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                Intent intent = new Intent(LoginActivity.this,
                        WebviewExaActivity.class);
                intent.putExtra("title", "示例平台隐私政策");
                intent.putExtra("url", "https://www.edu-portal.example/static/privatHtml/privacypolicy.html");
                intent.putExtra("showShare", true);
                startActivity(intent);
            }
        }, 0, spPriv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spPriv.setSpan(kindSpan1, 0, spPriv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_deal.setText("我已阅读并同意");
        tv_deal.append(spUser);
        tv_deal.append("和");
        tv_deal.append(spPriv);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
        // neither title would open.
        tv_deal.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    /**
     * Password and SMS-code logins both arrive here with the raw response JSON.
     */
    @Override
    public void Success(String data) {
        skipHome(data);
    }

    /**
     * Set from the token's isVip claim in skipHome, then read by the platform-type switch and by
     * SuccessIsKz.
     */
    boolean isVip = false;

    /**
     * Handles the course-info reply after a VIP login. It first closes any HomeActivity and
     * BHomeActivity. A VIP user whose reply has course data gets its name and id saved as kzName
     * and kzId and goes to BHomeActivity; a null reply or null data sends the user to
     * KzSeletedActivity. Non-VIP users go to a fresh HomeActivity. Every branch shows the success
     * dialog and finishes this screen.
     */
    @Override
    public void SuccessIsKz(String data) {
        YsxApplication.getApp().finishActivity(HomeActivity.class);
        YsxApplication.getApp().finishActivity(BHomeActivity.class);
        if (isVip) {
            UserPreviewCourseInfo userPreviewCourseInfo = baseGson.fromJson(data, UserPreviewCourseInfo.class);
            if (userPreviewCourseInfo != null) {
                if (userPreviewCourseInfo.getData() != null) {
                    ShareUtils.putString(this, "kzName", userPreviewCourseInfo.getData().getCourseName());
                    // The course id is stored as a string by concatenating it with "".
                    ShareUtils.putString(this, "kzId", userPreviewCourseInfo.getData().getCourseId() + "");
                    startActivity(new Intent(this, BHomeActivity.class));
                    AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
                    finish();
                    YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                } else {
                    //没有预设课程
                    startActivity(new Intent(this, KzSeletedActivity.class));
                    AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
                    finish();
                }
            } else {
                startActivity(new Intent(this, KzSeletedActivity.class));
                AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
                //没有预设课程
                finish();
            }

        } else {
            if (YsxApplication.getApp().isLiveActivity(HomeActivity.class)) {
                YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            }
            startActivity(new Intent(this, HomeActivity.class));
            AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
            finish();
        }
    }

    /**
     * Parses an ExperienceBean and does nothing if that parse yields null. With a non-empty access
     * token, the JWT's claims become a TokenJWT, and the token, VIP flag, ids, name, phone and
     * school are saved to preferences. Routing then runs whenever the bean itself is non-null,
     * even if its data or token is missing.
     */
    private void skipHome(String data) {
        ExperienceBean experienceBean = baseGson.fromJson(data, ExperienceBean.class);
        if (experienceBean != null) {
            if (experienceBean.getData() != null) {
                if (!TextUtils.isEmpty(experienceBean.getData().getAccess_token())) {
                    JWT jwt = new JWT(experienceBean.getData().getAccess_token());
                    jwt.getClaim("isAdmin");
                    Map<String, Claim> map = jwt.getClaims();
                    // Gson round trip: the Claim map is written as JSON and read back as TokenJWT,
                    // whose accessors return holders whose getValue strings are parsed below.
                    TokenJWT tokenJWT = baseGson.fromJson(baseGson.toJson(map), TokenJWT.class);
                    // parseBoolean gives true only for "true", ignoring case. Any other value,
                    // such as "1", marks the user as non-VIP.
                    isVip = Boolean.parseBoolean(tokenJWT.getIsVip().getValue());
                    // The same access token is saved under both userToken and apiToken.
                    ShareUtils.putString(YsxApplication.getConText(), "userToken", experienceBean.getData().getAccess_token());
                    ShareUtils.putString(YsxApplication.getConText(), "isVip", tokenJWT.getIsVip().getValue());
                    ShareUtils.putString(YsxApplication.getConText(), "apiToken", experienceBean.getData().getAccess_token());
                    if (tokenJWT.getName() != null) {
                        if (tokenJWT.getName().getValue() != null) {
                            ShareUtils.putString(YsxApplication.getConText(), "userName", tokenJWT.getName().getValue());
                        }
                    }
                    ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", true);
                    // The userType, id and tenantId claims must hold decimal digits. For example,
                    // Long.parseLong("42") gives 42, while a non-numeric value throws
                    // NumberFormatException at these lines.
                    ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "loginType", Integer.parseInt(tokenJWT.getUserType().getValue()));
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "userId", Long.parseLong(tokenJWT.getId().getValue()));
                    if (tokenJWT.getName() != null) {
                        if (tokenJWT.getName().getValue() != null) {
                            ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "name", StringUtil.get(tokenJWT.getName().getValue()));
                        }
                    }
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "phone", StringUtil.get(tokenJWT.getPhone_number().getValue()));
                    ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", false);
                    String schoolName = tokenJWT.getSchoolName() != null ? tokenJWT.getSchoolName().getValue() : null;
                    if (schoolName != null) {
                        ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "schoolName", schoolName);
                    }
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "tenantId", Long.parseLong(tokenJWT.getTenantId().getValue()));
                    // schoolId is saved with the tenant id value, so it always equals tenantId
                    // here.
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "schoolId", Long.parseLong(tokenJWT.getTenantId().getValue()));
                    ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "type", Integer.parseInt(tokenJWT.getUserType().getValue()));
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "mobile", StringUtil.get(tokenJWT.getPhone_number().getValue()));
                }
            }

            // Mode 1 opens the order detail instead of a home screen. The compId extra is
            // forwarded as TargetId, and missing long extras default to 0. This branch shows the
            // dialog without calling finish.
            if (mode == 1) {
                YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
                YsxApplication.getApp().finishActivityByClassName(BHomeActivity.class);
                //跳转到学生订单详情
                Intent intent = new Intent(LoginActivity.this, CompOrderDetailActivity.class);
                intent.putExtra("TargetId", getIntent().getLongExtra("compId", 0));
                intent.putExtra("examId", getIntent().getLongExtra("examId", 0));
                intent.putExtra("monthTaskId", getIntent().getLongExtra("monthTaskId", 0));
                intent.putExtra("caseName", getIntent().getStringExtra("caseName"));
                intent.putExtra("monthName", getIntent().getStringExtra("monthName"));
                intent.putExtra("isEmptyTip", true);
                startActivity(intent);
                AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
            } else {
                // Other modes ask the server for the user's platform type and route on it. Type 1
                // starts the presenter's course-info request for VIP users, or otherwise opens
                // HomeActivity with mode 5. Type 2 opens XHomeActivity and type 3 opens
                // HomeActivity. Any other type leaves this screen open, while a null reply or a
                // failure sends the user to CheckUserActivity.
                HttpSubscribe.GetUserLoginPlatformMessage(new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        ModeTypeBean modeTypeBean = baseGson.fromJson(result, ModeTypeBean.class);
                        if (modeTypeBean != null && modeTypeBean.getData() != null) {
                            switch (modeTypeBean.getData().getPlatformType()) {
                                case 1:
                                    if (isVip) {
                                        presenter.GetUserPreviewCourseInfoForApp();
                                    } else {
                                        if (YsxApplication.getApp().isLiveActivity(HomeActivity.class)) {
                                            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
                                        }
                                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                                        intent.putExtra("mode", 5);
                                        startActivity(intent);
                                        finish();
                                    }
                                    break;
                                case 2:
                                    Intent intent1 = new Intent(LoginActivity.this, XHomeActivity.class);
                                    startActivity(intent1);
                                    finish();
                                    YsxApplication.getApp().finishActivityByClassName(XHomeActivity.class);
                                    break;
                                case 3:
                                    Intent intent2 = new Intent(LoginActivity.this, HomeActivity.class);
                                    startActivity(intent2);
                                    finish();
                                    break;
                            }
                        } else {
                            //未查到平台则跳转到选择登录界面
                            Intent intent4 = new Intent(LoginActivity.this, CheckUserActivity.class);
                            startActivity(intent4);
                            finish();
                        }
                    }

                    @Override
                    public void onFault(String fault, int code) {
                        //未查到平台则跳转到选择登录界面
                        Intent intent4 = new Intent(LoginActivity.this, CheckUserActivity.class);
                        startActivity(intent4);
                        finish();
                    }
                }));
            }

        }
    }

    /**
     * Code 123 is treated as a successful login and opens HomeActivity with the success dialog. A
     * message equal to the literal text "null" is replaced by the phone-number prompt; any other
     * message is shown as it is.
     */
    @Override
    public void Error(String errorMessage, int code) {
        if (code == 123) {
            startActivity(new Intent(this, HomeActivity.class));
            AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
            finish();
            return;
        }
        if (errorMessage.equals("null")) {
            ToastUtils.showToast("请输入正确的手机号");
        } else {
            ToastUtils.showToast(errorMessage);
        }
    }

    @Override
    public void SuccessBind() {

    }

    /**
     * Password-login body: loginType 1, with userName from et_id and password from et_pwd1, read
     * at the moment the presenter asks.
     */
    @Override
    public LoginBean1 getLoginInfo() {
        LoginBean1 loginBean = new LoginBean1();
        loginBean.setLoginType(1);
        loginBean.setPassword(StringUtil.get(et_pwd1));
        loginBean.setUserName(StringUtil.get(et_id));
        return loginBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getCode:
                //发送验证码
                if (isPhoneValid()) {
                    presenter.getCode();
                }
                break;
            // The agreement tick is checked before either mode. Password mode sends at once
            // without local checks, while code mode first re-checks the phone and the code,
            // shaking whichever field fails.
            case R.id.btn_login:
                if (!isCheck) {
                    ToastUtils.showToast("请勾选《用户协议》及《隐私政策》");
                    return;
                }
                if (loginMode == 1) {
                    hideInput();
                    presenter.login();
                } else {
                    if (isPhoneValid() && isPwdValid1()) {
                        presenter.loginByCode();
                        hideInput();
                    }

                }
                break;
            case R.id.tv_reg:
                //注册
                startActivity(new Intent(LoginActivity.this, RegActivity.class));
                break;
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_forget_pwd:
                //忘记密码
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.iv_left:
                //切换验证码登录
                changeLogin(1);
                break;
            case R.id.iv_center:
                //切换密码登录
                changeLogin(2);
                break;
            case R.id.iv_pwd_see:
                //密码安全输入
                if (isPwdVisible) {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye);
                } else {
                    iv_pwd_see.setImageResource(R.drawable.ic_eye_open);
                }
                EdittextUtils.showOrHide(et_pwd1);
                isPwdVisible = !isPwdVisible;
                break;
            case R.id.iv_right:
                //响应微信登录
                loginByWx();
                break;
            case R.id.login_gouxuan:
                //勾选协议
                if (!isCheck) {
                    login_gouxuan.setImageResource(R.mipmap.duoxuan_icon);
                    isCheck = true;
                } else {
                    login_gouxuan.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    isCheck = false;
                }
                break;
        }

    }

    /**
     * The share API fetches the WeChat profile for this activity and reports to authListener,
     * whose onComplete starts the server login.
     */
    private void loginByWx() {
        UMShareAPI.get(YsxApplication.getConText()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Passing 1 shows the SMS-code block cl_2; any other value shows the password block cl_3. Each
     * branch sets et_id's hint, input type and length cap, clears et_id, and sets loginMode to 2
     * or 1. Clearing et_id fires its watcher, and because that watcher is debounced and delivered
     * later on the main thread, it sees the new loginMode even though loginMode is assigned after
     * setText.
     */
    private void changeLogin(int mode) {
        if (mode == 1) {
            tv_title.setText("验证码登录");
            Drawable drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_pwd);
            cl_2.setVisibility(View.VISIBLE);
            cl_3.setVisibility(View.GONE);
            et_id.setHint("手机号");
            et_id.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters1 = {new InputFilter.LengthFilter(11)};
            et_id.setFilters(filters1);
            et_id.setText("");
            loginMode = 2;
            tv_forget_pwd.setVisibility(View.GONE);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            iv_center.setCompoundDrawables(null, drawable, null, null);
            iv_center.setText("密码登录");
        } else {
            tv_forget_pwd.setVisibility(View.VISIBLE);
            tv_title.setText("密码登录");
            Drawable drawable = AppCompatResources.getDrawable(this, R.mipmap.ic_yan);
            loginMode = 1;
            cl_3.setVisibility(View.VISIBLE);
            cl_2.setVisibility(View.GONE);
            et_id.setText("");
            et_id.setHint("账号");
            et_id.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters1 = {new InputFilter.LengthFilter(20)};
            et_id.setFilters(filters1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            iv_left.setCompoundDrawables(null, drawable, null, null);
            iv_left.setText("验证码登录");
        }
    }

    //*************************验证****************************
    private boolean isPhoneValid() {
        // Used before sending a code and before a code login. An empty field fails first, then any
        // length other than 11 (for example 10 digits) fails; each failure shakes the field and
        // shows a toast.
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

    /**
     * Runs when a code request completes; the button's initClickContent is called whatever isOk
     * is.
     */
    @Override
    public void sendSuc(boolean isOk) {
        tv_getCode.initClickContent(tv_getCode);
    }


    /**
     * Callback for the WeChat profile request; only onComplete and onError act.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                // values may hold access tokens, so only keys are logged
                Log.e("record:" + key);
            }

            // The uid value is kept as unionid, name as nickname and openid as openid. getWxInf
            // hands these to the presenter, so they are assigned before loginByWx is called.
            unionid = data.get("uid");
            nickname = data.get("name");
            String faceImb = data.get("iconurl");
            openid = data.get("openid");
            presenter.loginByWx();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Shows the throwable's message as a toast.
            ToastUtils.showToast(t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };


    /**
     * Body for the code request, with the phone number under the key "phone".
     */
    @Override
    public Map<String, String> getPhone() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", "" + StringUtil.get(et_id));
        return params;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * WeChat login body. Concatenating with "" turns a missing value into the text "null", so an
     * absent openid is sent as "null".
     */
    @Override
    public Map<String, String> getWxInf() {
        Map<String, String> params = new HashMap<>();
        params.put("wx", "" + openid);
        params.put("unionid", "" + unionid);
        params.put("nickname", "" + nickname);
        params.put("loginType", "1");
        return params;
    }

    /**
     * SMS-code login body: the phone number under mb, the code from et_pwd, and loginType "1".
     */
    @Override
    public Map<String, String> getLoginCodeInf() {
        Map<String, String> params = new HashMap<>();
        params.put("mb", "" + StringUtil.get(et_id));
        params.put("verificationCode", "" + StringUtil.get(et_pwd));
        params.put("loginType", "1");
        return params;
    }

    /**
     * Filled by authListener.onComplete and read by getWxInf.
     */
    private String unionid;
    private String nickname;
    private String openid;

    @Override
    public void loginWxSuc(String data) {
        skipHome1(data);
    }

    /**
     * Handles the WeChat login reply with fastjson. The "Data" object is mapped to LoginBeanOut,
     * and its token and profile are saved under the same preference keys as skipHome, plus
     * SchoolType. Saving is skipped when Data is absent, but routing still runs: mode 1 opens the
     * order detail, and any other mode restarts HomeActivity and finishes this screen.
     */
    private void skipHome1(String data) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(data);
        // The reply field is read as "Data" with a capital D, while skipHome goes through
        // ExperienceBean's getData.
        com.alibaba.fastjson.JSONObject jsonObject1 = (com.alibaba.fastjson.JSONObject) jsonObject.get("Data");
        if (jsonObject1 != null) {
            LoginBeanOut loginBeanOut = jsonObject1.toJavaObject(LoginBeanOut.class);
            ShareUtils.putString(YsxApplication.getConText(), "userToken", loginBeanOut.getAccessToken());
            ShareUtils.putString(YsxApplication.getConText(), "apiToken", loginBeanOut.getAccessToken());
            ShareUtils.putString(YsxApplication.getConText(), "userName", loginBeanOut.getName());
            ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", true);
            ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "loginType", loginBeanOut.getType());
            ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "userId", loginBeanOut.getId());
            ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "name", StringUtil.get(loginBeanOut.getName()));
            ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "phone", StringUtil.get(loginBeanOut.getMobilePhone()));
            ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor", false);
            String schoolName = loginBeanOut.getSchoolName();
            if (schoolName != null) {
                ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "schoolName", schoolName);
            }
            ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "tenantId", loginBeanOut.getTenantId());
            ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "schoolId", loginBeanOut.getTenantId());
            ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "type", loginBeanOut.getType());
            ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "mobile", StringUtil.get(loginBeanOut.getMobilePhone()));
            ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "SchoolType", loginBeanOut.getSchoolType());
        }

        if (mode == 1) {
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            //跳转到学生订单详情
            Intent intent = new Intent(LoginActivity.this, CompOrderDetailActivity.class);
            intent.putExtra("TargetId", getIntent().getLongExtra("compId", 0));
            intent.putExtra("examId", getIntent().getLongExtra("examId", 0));
            intent.putExtra("monthTaskId", getIntent().getLongExtra("monthTaskId", 0));
            intent.putExtra("caseName", getIntent().getStringExtra("caseName"));
            intent.putExtra("monthName", getIntent().getStringExtra("monthName"));
            intent.putExtra("isEmptyTip", true);
            startActivity(intent);
            AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
        } else {
            YsxApplication.getApp().finishActivity(HomeActivity.class);
            startActivity(new Intent(this, HomeActivity.class));
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            AlertDialogUtils.getInstance().showPublishDialog(this, true, "登录成功");
            finish();

        }
    }


    //*************************验证****************************
    private boolean isPwdValid1() {
        if (StringUtil.isEmpty(et_pwd, true)) {
            AnimationMyUtils.shake(et_pwd);
            ToastUtils.showToast(this, R.string.toast_pwd_empty1);
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread, as the annotation requests, so the mobile number from a posted
     * RegBackBean can go straight into et_id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegBackBean bean) {
        et_id.setText(bean.getMobile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends the EventBus subscription started in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
