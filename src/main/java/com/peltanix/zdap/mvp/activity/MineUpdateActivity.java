/*
 * Lets the user edit one profile field (nickname, real name or student number), chosen by the
 * "titleName" intent extra, and submits it through PersonPhotoPresenter. onCreate reads the extras
 * and sets up the views. A TextWatcher then posts message 111 or 222 to mHandler, which greys out
 * or enables the submit button depending on whether the text differs from its starting value. A
 * submit tap sets type and calls the presenter, which reads getMapInfo to build the request.
 * UpdateSuccess then returns the trimmed text to the caller with result code 300 and finishes. The
 * other flag switches between editing the current user and editing the record identified by
 * userId.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.mvp.contract.PersonPhotoContract;
import com.peltanix.zdap.mvp.presenter.PersonPhotoPresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineUpdateActivity extends BaseMvpActivity<PersonPhotoPresenter> implements PersonPhotoContract.View {


    private TextView titleName,titleMore;
    private RelativeLayout titleBackBtn;
    private EditText mine_update_edit;
    /**
     * Title taken from the "titleName" extra; it picks the hint, the button label and the submit
     * branch, so the caller must supply it because initViews and the click listener call equals on
     * it.
     */
    private String name;
    /**
     * Code sent as "type" in getMapInfo for the user's own profile: 1 for nickname, 3 for real
     * name, 4 for student number; it stays 0 until a submit sets it.
     */
    private int type=0;
    /**
     * Starting value from the "name" extra; the TextWatcher compares against it so unchanged text
     * keeps submit disabled. If the extra is absent this is null, equals(null) is false, and any
     * non-empty text enables submit.
     */
    private String editName = "";
    /**
     * True when editing another user's record; submit then calls ModifyStudentInfoByUserId and
     * getMapInfo sends RealName or StudentNo with UserId instead of can and type.
     */
    private boolean other;
    private String userId;

    // 111：提交按钮置灰不可点；222：提交按钮可点
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                // Both cases reapply the same text colour, padding and size; only the background
                // drawable and the enabled state differ.
                case 111:
                    titleMore.setTextColor(Color.parseColor("#ffffff"));
                    titleMore.setBackgroundResource(R.drawable.mine_update_e2e2e2_12_shape);
                    titleMore.setPadding((int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp));
                    titleMore.setTextSize(13.0f);
                    titleMore.setEnabled(false);
                    break;
                case 222:
                    titleMore.setTextColor(Color.parseColor("#ffffff"));
                    titleMore.setBackgroundResource(R.drawable.mine_update_1b8efc_12_shape);
                    titleMore.setPadding((int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp));
                    titleMore.setTextSize(13.0f);
                    titleMore.setEnabled(true);
                    break;
            }
        }
    };

    @Override
    public PersonPhotoPresenter createPresenter() {
        return new PersonPhotoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_update);
        initViews();
        initLsn();
    }

    private void initViews() {
        other = getIntent().getBooleanExtra("other",false);
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("titleName");
        editName = getIntent().getStringExtra("name");
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        mine_update_edit = findViewById(R.id.mine_update_edit);
        titleMore = findViewById(R.id.title_more);
        // This hint is replaced by each named branch below; any other title keeps it and labels
        // the button "激活", and the click listener handles only the three named titles.
        mine_update_edit.setHint("请输入您的昵称");
        titleName.setText(name);
        mine_update_edit.setText(editName);
        if(name.equals("修改昵称")){
            titleMore.setText("提交");
            mine_update_edit.setHint("请输入您的昵称");
        }else if(name.equals("修改真实姓名")){
            titleMore.setText("提交");
            mine_update_edit.setHint("请输入您的真实姓名");
        }else if(name.equals("修改学号")){
            titleMore.setText("提交");
            mine_update_edit.setHint("请输入您的学号");
        }else {
            titleMore.setText("激活");
        }
        // Start disabled, matching case 111. The prefilled text set above was applied before
        // initLsn attached the watcher, so it did not fire the watcher and the button stays grey
        // until the user edits.
        titleMore.setTextColor(Color.parseColor("#ffffff"));
        titleMore.setBackgroundResource(R.drawable.mine_update_e2e2e2_12_shape);
        titleMore.setPadding((int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_18dp), (int) MineUpdateActivity.this.getResources().getDimension(R.dimen.x_2dp));
        titleMore.setTextSize(13.0f);
        titleMore.setEnabled(false);


        //让其获得焦点显示光标并展示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms later on the main thread and places the cursor after the prefilled
                // text before focusing and toggling the keyboard.
                mine_update_edit.setSelection(mine_update_edit.getText().length());
                //设置可获得焦点
                mine_update_edit.requestFocus();
                //切换软键盘显示
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    private void initLsn() {
        mine_update_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with editName "Tom", typing back to "Tom" posts 111 (disabled), "Tomx"
                // posts 222 (enabled), and clearing the field posts 111.
                if (!s.toString().equals(editName) && s.length() > 0) {
                    mHandler.sendEmptyMessage(222);
                } else {
                    mHandler.sendEmptyMessage(111);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        titleBackBtn.setOnClickListener(view -> finish());
        titleMore.setOnClickListener(view -> {
            // The nickname branch ignores other and always sends type 1 through updateName; the
            // length checks here repeat what the disabled button already blocks for empty text.
            if(name.equals("修改昵称")){
                if (mine_update_edit.getText().toString().length() > 0) {
                    type = 1;
                    presenter.updateName();
                }else {
                    ToastUtils.showToast(this, "请输入昵称");
                }
            }else if(name.equals("修改真实姓名")){
                if (mine_update_edit.getText().toString().length() > 0) {
                    // Another user's real name or student number goes through
                    // ModifyStudentInfoByUserId without setting type; the map carries the field
                    // and UserId instead.
                    if (other) {
                        presenter.ModifyStudentInfoByUserId();
                    }else {
                        type = 3;
                        presenter.updateName();
                    }
                }else {
                    ToastUtils.showToast(this, "请输入真实姓名");
                }
            }else if(name.equals("修改学号")){
                if (mine_update_edit.getText().toString().length() > 0) {
                    if (other) {
                        presenter.ModifyStudentInfoByUserId();
                    }else {
                        type = 4;
                        presenter.updateName();
                    }
                }else {
                    ToastUtils.showToast(this, "请输入您的学号");
                }

            }

        });
    }

    @Override
    public void Success(Boolean success) {

    }

    @Override
    public void UpdateSuccess(String result) {
        // The caller receives the trimmed text under "updateContent" with result code 300 on every
        // success.
        Intent intent = new Intent();
        intent.putExtra("updateContent",mine_update_edit.getText().toString().trim());
        setResult(300,intent);
        // Only own nickname (type 1) and own real name (type 3) overwrite the locally stored
        // "name" key; student numbers and edits of another user leave it unchanged.
        if(other || type==4){
            finish();
        }else {
            ShareUtils.putString(YsxApplication.getConText(),"name",mine_update_edit.getText().toString().trim());
            finish();
        }


    }

    /**
     * No files are sent from this screen, so both file getters return null.
     */
    @Override
    public String getFileUrl() {
        return null;
    }

    @Override
    public List<String> getFileList() {
        return null;
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Example: own nickname "Amy" gives {can: "Amy", type: "1"}; another user's student number
        // "2023" gives {StudentNo: "2023", UserId: userId}. With other true and an unmatched
        // title, only UserId is sent.
        Map<String, String> map = null;
        if (other){
            map = new HashMap<>();
            if (name.equals("修改真实姓名")){
                map.put("RealName",mine_update_edit.getText().toString().trim());
            }else if (name.equals("修改学号")){
                map.put("StudentNo",mine_update_edit.getText().toString().trim());
            }
            map.put("UserId",userId);
        }else {
            map = new HashMap<>();
            map.put("can",  mine_update_edit.getText().toString().trim());
            map.put("type",  "" + type);
        }
        return map;
    }

    @Override
    public void Error(String msg, int status) {
        // The status code is ignored and the screen stays open, so the user can retry.
        ToastUtils.showToast(this,msg);
    }
}
