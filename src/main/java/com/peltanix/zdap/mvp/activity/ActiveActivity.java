/*
 * Activates a school role from a typed code, then signs the user in with a fresh token before
 * moving on to the school-binding screen. The inherited indexPostType step counter ties the calls
 * together. The login button sets it to 1 and asks the presenter to verify the code, and
 * getMapInfo supplies the step-1 fields. Success at step 1 keeps the returned ActiveBean, moves to
 * step 2 and asks for a new token. Success at step 2 stores the token's claims in shared
 * preferences and opens SchoolBindActivity with the kept bean. An error at either step only shows
 * a toast.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.ActiveBean;
import com.peltanix.zdap.entity.ExperienceBean;
import com.peltanix.zdap.entity.TokenJWT;
import com.peltanix.zdap.mvp.contract.ActiveContract;
import com.peltanix.zdap.mvp.presenter.ActivePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class ActiveActivity extends BaseMvpActivity<ActivePresenter> implements ActiveContract.View {

    private TextView tv_title;
    private ImageView iv_back;
    private RadioGroup rg_answer;
    private Button btn_login;
    private ClearEditText et_id;
    private Button titleMore;
    private View t_view;

    /**
     * 1 for the first radio option and 2 for the second; it stays 1 until the user checks one, and
     * is sent as roleType.
     */
    private int roleType = 1;

    /**
     * The step-1 result, kept across the token request so it can be passed on to
     * SchoolBindActivity.
     */
    private ActiveBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);
        // Content draws under the status bar; initViews gives t_view a top margin the height of
        // the status bar to offset for it.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
        initViews();
        initLsn();
    }

    private void initViews(){

        tv_title = findViewById(R.id.tv_title);
        et_id = findViewById(R.id.et_id);
        iv_back = findViewById(R.id.iv_back);
        rg_answer = findViewById(R.id.rg_answer);
        t_view = findViewById(R.id.t_view);
        btn_login = findViewById(R.id.btn_login);


        tv_title.setText("激活学校");
        tv_title.setTextColor(Color.WHITE);

        iv_back.setColorFilter(Color.WHITE);
        rg_answer.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId==R.id.cb_check){
                roleType = 1;
            }else if (checkedId==R.id.cb_check1){
                roleType = 2;
            }
        });

        // A zero-height spacer whose top margin equals the status-bar height; for a 72 px bar it
        // sits 72 px down. It replaces the fitsSystemWindows padding turned off in onCreate.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT , 0);

        layoutParams.setMargins(0 , ImmersionBar.getStatusBarHeight( this) , 0 , 0);
        t_view.setLayoutParams(layoutParams);
    }

    private void initLsn(){
        // Each view gets its own listener instance, and the shared class dispatches by view id.
        iv_back.setOnClickListener(new ActiveOnClickLsn());
        btn_login.setOnClickListener(new ActiveOnClickLsn());
    }

    class ActiveOnClickLsn implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.btn_login:
                    // The step must be set before the call, so that getMapInfo builds the request
                    // map and Success treats the reply as the code check.
                    indexPostType = 1;
                    presenter.VerifyRoleActCode();
                    break;
            }
        }
    }


    @Override
    public void Success(String msg) {
        // A reply that parses to null leaves the step at 1 and stops there, with no message.
        if (indexPostType==1){
            ActiveBean activeBean = baseGson.fromJson(msg , ActiveBean.class);
            if (activeBean!=null){
                bean = activeBean;
                indexPostType = 2;
                // The token request runs at step 2, for which getMapInfo returns null.
                presenter.GetCurrentUserNewToken();
            }
        }else if (indexPostType==2){
            // The preferences are written before SchoolBindActivity starts, so they are already in
            // place when it opens.
            SaveLogin(msg);
            startActivity(new Intent(ActiveActivity.this ,  SchoolBindActivity.class).putExtra("activeBean" , bean));
            finish();
        }
    }

    @Override
    public void Error(String error, int ErroiCode) {
        // Shown for either step; indexPostType is left unchanged.
        ToastUtils.showToast(error);
    }


    /**
     * Does nothing when the reply, its data or its access token is empty.
     */
    private void SaveLogin(String msg){
        ExperienceBean experienceBean = baseGson.fromJson(msg , ExperienceBean.class);
        if (experienceBean != null){
            if (experienceBean.getData()!=null){
                if (!TextUtils.isEmpty(experienceBean.getData().getAccess_token())){
                    JWT jwt = new JWT(experienceBean.getData().getAccess_token());
                    jwt.getClaim("isAdmin");
                    // The claim map is turned into JSON and back into TokenJWT, so each claim can
                    // be read through a typed getter.
                    Map<String, Claim> c =  jwt.getClaims();
                    String msg1 =  baseGson.toJson(c);
                    TokenJWT tokenJWT = baseGson.fromJson(msg1 , TokenJWT.class);

                    ShareUtils.putString(YsxApplication.getConText(), "userToken", experienceBean.getData().getAccess_token());
                    // The same access token is stored under both userToken and apiToken.
                    ShareUtils.putString(YsxApplication.getConText(), "isVip",  tokenJWT.getIsVip().getValue());
                    ShareUtils.putString(YsxApplication.getConText(), "apiToken", experienceBean.getData().getAccess_token());
                    ShareUtils.putString(YsxApplication.getConText(), "userName",  tokenJWT.getName().getValue());
                    ShareUtils.putBoolean(YsxApplication.getConText().getApplicationContext(),"islogin",true);
                    // Integer.parseInt and Long.parseLong throw NumberFormatException on a
                    // non-numeric claim, which stops the writes part way and leaves the ones
                    // already made in place.
                    ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "loginType", Integer.parseInt( tokenJWT.getUserType().getValue()));
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "userId", Long.parseLong( tokenJWT.getId().getValue()));
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "name", StringUtil.get( tokenJWT.getName().getValue()));
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "phone", StringUtil.get( tokenJWT.getPhone_number().getValue()));
                    ShareUtils.putBoolean(YsxApplication.getConText(), "isVisitor",false);
                    // schoolName is written only when the claim is present; otherwise any earlier
                    // stored value stays.
                    String schoolNameStr =  tokenJWT.getSchoolName().getValue();
                    if (schoolNameStr != null)
                        ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "schoolName", schoolNameStr);

                    // The tenant id claim is stored under both tenantId and schoolId; likewise the
                    // user type goes to both loginType and type, and the phone to both phone and
                    // mobile.
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "tenantId", Long.parseLong( tokenJWT.getTenantId().getValue()));
                    ShareUtils.putLong(YsxApplication.getConText().getApplicationContext(), "schoolId", Long.parseLong( tokenJWT.getTenantId().getValue()));
                    ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "type", Integer.parseInt( tokenJWT.getUserType().getValue()));
                    ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "mobile", StringUtil.get( tokenJWT.getPhone_number().getValue()));
                    ShareUtils.putInt(YsxApplication.getConText().getApplicationContext(), "SchoolType", Integer.parseInt(StringUtil.get( tokenJWT.getSchoolType().getValue())));
                }
            }

        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Only step 1 has request fields; at any other step the method returns null.
        Map<String, String> map = null;
        if (indexPostType==1){
            map = new HashMap<>();
            map.put("roleCode", et_id.getText().toString().trim());
            // Sent as text, for example "2" when the second option is checked; loginType is always
            // "1".
            map.put("roleType" , ""+roleType);
            map.put("loginType" , "1");
        }
        return map;
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }
}
