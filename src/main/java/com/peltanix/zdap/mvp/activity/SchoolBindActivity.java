/*
 * Pre-fills the school name and the saved name through ShareUtils. When loginType is 2, the number
 * field is relabelled as 工号. On submit it checks both fields and calls FillInActInformation, which
 * reads RealName, StudentNo and UserId from getMapInfo. Success saves the trimmed name, starts
 * KzSeletedActivity and finishes, so pressing back does not return to this form.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.contract.ActiveContract;
import com.peltanix.zdap.mvp.presenter.ActivePresenter;
import com.peltanix.zdap.utils.AnimationMyUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活学校后填写激活信息(姓名, 学号/工号), 提交 FillInActInformation 后进入课证选择.
 * 由 ActiveActivity 在激活码校验并换取新 token 后打开(extra "activeBean").
 */
public class SchoolBindActivity extends BaseMvpActivity<ActivePresenter> implements ActiveContract.View, View.OnClickListener {

    private EditText et_name, et_no;
    private Button btn_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_bind);
        initView();
    }

    private void initView() {
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_school = findViewById(R.id.tv_school);
        TextView tv_no = findViewById(R.id.tv_no);
        et_name = findViewById(R.id.et_name);
        et_no = findViewById(R.id.et_no);
        btn_submit = findViewById(R.id.btn_submit);
        tv_title.setText("完善信息");
        // Shows "" when no school name has been saved.
        tv_school.setText(ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "schoolName", ""));
        // 登录类型 2 为老师
        if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0) == 2) {
            tv_no.setText("工号");
            et_no.setHint("请输入工号");
        }
        String name = ShareUtils.getString(YsxApplication.getConText().getApplicationContext(), "name", "");
        // Pre-fills the name saved earlier, which the user can still edit.
        et_name.setText(name);
        iv_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The name is checked before the number. Each failure shakes its field, shows a
                // toast and returns without sending a request.
                if (StringUtil.isEmpty(et_name, true)) {
                    AnimationMyUtils.shake(et_name);
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(et_no, true)) {
                    AnimationMyUtils.shake(et_no);
                    // The wording is read again from loginType at click time, so it matches the
                    // label chosen in initView.
                    ToastUtils.showToast("请输入" + (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0) == 2 ? "工号" : "学号"));
                    return;
                }
                presenter.FillInActInformation();
                break;
        }
    }

    @Override
    public void Success(String data) {
        // Saved trimmed, which is the same value that getMapInfo sends as RealName.
        ShareUtils.putString(YsxApplication.getConText().getApplicationContext(), "name", StringUtil.get(et_name).trim());
        ToastUtils.showToast("激活成功");
        // 激活后按学校模块进入, 先选择课证
        startActivity(new Intent(this, KzSeletedActivity.class));
        finish();
    }

    @Override
    public void Error(String code, int page) {
        ToastUtils.showToast(code);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("RealName", StringUtil.get(et_name).trim());
        map.put("StudentNo", StringUtil.get(et_no).trim());
        // The user id read through ShareUtils. It is sent as "0" when none has been saved.
        map.put("UserId", "" + ShareUtils.getLong(YsxApplication.getConText().getApplicationContext(), "userId", 0));
        return map;
    }
}
