/*
 * Form for adding a student to the class whose id comes in the intent. Typing an 11-character
 * phone number starts a lookup through XCoursePresenter; a found user's name and work number are
 * filled in and locked. Submitting sends the class id with the phone, name and work number. The
 * inherited indexPostType field ties these steps together: it is set to 1 before the lookup and to
 * 2 before the save, and getMapInfo and Success both branch on it to build the matching request
 * and read the matching reply.
 */
package com.peltanix.zdap.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class XAddStudentActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private EditText x_add_student_name, x_add_student_phone, x_add_student_id;
    private TextView x_add_student_submit;
    /**
     * Defaults to 0 when the intent has no classId extra.
     */
    private long classId;
    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_add_student);
        initViews();
        initLsn();
    }

    private void initViews() {
        classId=getIntent().getLongExtra("classId",0);
        x_add_student_name = findViewById(R.id.x_add_student_name);
        titleName = findViewById(R.id.title_name);
        titleName.setText("添加学生");
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_add_student_phone = findViewById(R.id.x_add_student_phone);
        x_add_student_id = findViewById(R.id.x_add_student_id);
        x_add_student_submit = findViewById(R.id.x_add_student_submit);

    }

    private void initLsn() {
        x_add_student_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 11 characters starts a lookup; any other length, for example deleting
                // back to 10 or typing a 12th, restores dark text and editing on the name and id
                // fields.
                if (charSequence.length()==11){
                    indexPostType=1;
                    presenter.Verification();
                }else {
                    x_add_student_id.setTextColor(Color.parseColor("#333333"));
                    x_add_student_id.setFocusable(true);
                    x_add_student_id.setFocusableInTouchMode(true);
                    x_add_student_name.setTextColor(Color.parseColor("#333333"));
                    x_add_student_name.setFocusable(true);
                    x_add_student_name.setFocusableInTouchMode(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        titleBackBtn.setOnClickListener(view -> {
            finish();
        });
        x_add_student_submit.setOnClickListener(view -> {
            // Fewer than 11 characters is rejected; indexPostType is switched to 2 before the
            // presenter call, so getMapInfo builds the save fields.
            if (x_add_student_phone.getText().toString().length()<11){
                ToastUtils.showToast("请输入正确手机号码");
                return;
            }
            indexPostType=2;
            presenter.SaveClassesStudent();
        });
    }


    @Override
    public void Error(String errorMsg, int errorCode) {
        // Shows the error message as a toast, whichever request failed.
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void Success(String result) {
        // Index 2 is the save reply, which closes the screen only when its data flag is true;
        // index 1 is the lookup reply.
        if (indexPostType==2){
            if (JSONObject.parseObject(result).getBoolean("data")){
                ToastUtils.showToast("添加成功");
                finish();
            }
        }else if (indexPostType==1){
            XUserBean xUserBean=baseGson.fromJson(result, XUserBean.class);
            // No user found: both fields turn dark and focusable again, while any text already in
            // them is kept.
            if (xUserBean==null||xUserBean.getData()==null){
                    x_add_student_id.setTextColor(Color.parseColor("#333333"));
                    x_add_student_id.setFocusable(true);
                    x_add_student_name.setTextColor(Color.parseColor("#333333"));
                    x_add_student_name.setFocusable(true);
            }else {
                // Each field is filled and locked with grey text only when the lookup returned a
                // non-empty value for it; the other field stays editable.
                if (!TextUtils.isEmpty(xUserBean.getData().getName())){
                    x_add_student_name.setText(xUserBean.getData().getName());
                    x_add_student_name.setTextColor(Color.parseColor("#666666"));
                    x_add_student_name.setFocusable(false);
                }

                if (!TextUtils.isEmpty(xUserBean.getData().getWorkNumber())){
                    x_add_student_id.setText(xUserBean.getData().getWorkNumber());
                    x_add_student_id.setTextColor(Color.parseColor("#666666"));
                    x_add_student_id.setFocusable(false);
                }
            }
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // The save sends classId, mobilePhone, name and workNumber; the lookup sends only
        // MobilePhone, with its capital M; any other index yields null.
        if (indexPostType==2){
            Map<String, String> map = new HashMap<>();
            map.put("classId",classId+"");
            map.put("mobilePhone",x_add_student_phone.getText().toString());
            map.put("name",x_add_student_name.getText().toString());
            map.put("workNumber",x_add_student_id.getText().toString());
            return map;
        }else if (indexPostType==1){
            Map<String, String> map = new HashMap<>();
            map.put("MobilePhone",x_add_student_phone.getText().toString());
            return map;
        }
        return null;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // No boolean fields are sent from this screen.
        return null;
    }

        @Override
    public void SuccessZs(String result) {

    }
}
