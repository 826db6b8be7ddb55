/*
 * Shows the signed-in user's profile and opens a photo screen for changing the head image. Each
 * onResume asks the presenter for personal details, using the user id kept in preferences. Success
 * stores the result in dataBean, writes the user type and user id back to preferences, and posts
 * message 111 so the handler fills the views. The head button first shows an explanatory dialog if
 * camera or storage access is missing, and then requests both permissions. If both are granted it
 * opens the photo screen; otherwise it opens the app's system settings page.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.CommomDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息
 */
public class XMineActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private TextView titleName;
    private RelativeLayout titleBackBtn;

    private SimpleDraweeView x_mine_head_img;
    private TextView x_mine_nick_name;
    private TextView x_mine_school_name;
    private TextView x_mine_school_type;
    private TextView x_mine_real_name;
    private TextView x_mine_id_card;
    private TextView x_mine_school_class_no;
    private TextView x_mine_school_class;
    private TextView x_mine_school_date;
    private RelativeLayout x_mine_nick_name_btn;
    private RelativeLayout x_mine_real_name_btn;
    private RelativeLayout x_mine_head_btn;
    private RelativeLayout x_mine_school_rl;
    private RelativeLayout x_mine_school_rl1;
    private RelativeLayout x_mine_class_no_rl;
    private View x_mine_school_line3;
    private View x_mine_school_line1;

    /**
     * Created in initViews from this activity; chooseper relies on it, so initViews must run
     * before any tap.
     */
    private RxPermissions rxPermissions;
    /**
     * Null until the first Success; chooseper returns early without it, and the handler reads it
     * only after Success sets it.
     */
    private XUserBean.DataBean dataBean;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so edits made on the photo screen show up when it
        // closes.
        presenter.GetPersonalDetails();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_mine);
        initViews();
        initLsn();
    }

    private void initViews() {
        x_mine_head_img = (SimpleDraweeView) findViewById(R.id.x_mine_head_img);
        x_mine_nick_name_btn = (RelativeLayout) findViewById(R.id.x_mine_nick_name_btn);
        x_mine_nick_name = (TextView) findViewById(R.id.x_mine_nick_name);
        x_mine_school_rl = (RelativeLayout) findViewById(R.id.x_mine_school_rl);
        x_mine_real_name_btn = (RelativeLayout) findViewById(R.id.x_mine_real_name_btn);
        x_mine_school_line1 = findViewById(R.id.x_mine_school_line1);
        x_mine_real_name = (TextView) findViewById(R.id.x_mine_real_name);
        x_mine_school_name = (TextView) findViewById(R.id.x_mine_school_name);
        x_mine_head_btn = (RelativeLayout) findViewById(R.id.x_mine_head_btn);
        x_mine_school_line3 = findViewById(R.id.x_mine_school_line3);
        x_mine_school_type = (TextView) findViewById(R.id.x_mine_school_type);
        x_mine_class_no_rl = (RelativeLayout) findViewById(R.id.x_mine_class_no_rl);
        x_mine_school_rl1 = (RelativeLayout) findViewById(R.id.x_mine_school_rl1);
        x_mine_id_card = (TextView) findViewById(R.id.x_mine_id_card);
        x_mine_school_class_no = (TextView) findViewById(R.id.x_mine_school_class_no);
        x_mine_school_class = (TextView) findViewById(R.id.x_mine_school_class);
        x_mine_school_date = (TextView) findViewById(R.id.x_mine_school_date);
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        titleName.setText("用户信息");


        rxPermissions = new RxPermissions(this);

    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());

        x_mine_head_btn.setOnClickListener(view -> {
            // The dialog appears only if either permission is missing; confirming calls chooseper,
            // and closing without confirming does nothing.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                CommomDialog dialog = new CommomDialog(this, R.style.DialogActivityTheme, "“示例应用”想获取您的相机权限/存储权限，实现您扫码、拍摄、文件读取写入等功能，如您不允许，将无法拍照上传", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            chooseper();
                        }
                    }
                });
                dialog.setTitle("相机权限/存储权限申请");
                dialog.show();
            } else {
                chooseper();
            }
        });
    }

    final void chooseper() {
        // RxPermissions emits a single true only when both permissions are granted, and false if
        // either is refused.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (dataBean == null) {
                                return;
                            }
                            Intent intent = new Intent(XMineActivity.this, PhotoPersonActivity.class);
                            // The current photo is passed only when present; the photo screen
                            // opens only once Success has set dataBean.
                            if (dataBean != null && !TextUtils.isEmpty(dataBean.getIdPhoto())) {
                                intent.putExtra("userPhoto", dataBean.getIdPhoto());
                            }
                            // The user id is sent as a string extra, alongside the isX flag set to
                            // true.
                            intent.putExtra("isX", true);
                            intent.putExtra("id", "" + dataBean.getId());
                            startActivity(intent);
                        } else {
                            // A refusal opens this app's detail page in system settings; the
                            // try/catch keeps the screen alive if that page cannot start, and the
                            // toast shows either way.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Toast.makeText(XMineActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    public void Success(String resultData) {
        XUserBean xUserBean = baseGson.fromJson(resultData, XUserBean.class);
        if (xUserBean != null && xUserBean.getData() != null) {
            dataBean = xUserBean.getData();
            // These are stored under XuserType and XuserId, while getMapInfo reads the separate
            // userId key.
            ShareUtils.putInt(this, "XuserType", xUserBean.getData().getUserType());
            ShareUtils.putLong(this, "XuserId", xUserBean.getData().getUserId());
            // View updates are handed to mHandler; 111 is the only message code it acts on.
            mHandler.sendEmptyMessage(111);
        }
    }

    @Override
    public void SuccessZs(String resultData) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> mapInfo = new HashMap<>();
        // Sends 0 when no userId has been saved, e.g. "id" → "0".
        mapInfo.put("id", "" + ShareUtils.getLong(this, "userId", 0));
        return mapInfo;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                // userType 1 keeps every row visible; 2 hides the class-number row and two divider
                // lines and swaps the school background; any other value hides the school and
                // class-number rows.
                if (dataBean.getUserType() == 1) {
                    x_mine_school_type.setText("学生");
                } else if (dataBean.getUserType() == 2) {
                    x_mine_school_type.setText("教师");
                    x_mine_class_no_rl.setVisibility(View.GONE);
                    x_mine_school_line3.setVisibility(View.GONE);
                    x_mine_school_rl1.setBackgroundResource(R.mipmap.user_type_bg);
                    x_mine_school_line1.setVisibility(View.GONE);

                } else {
                    x_mine_school_type.setText("普通用户");
                    x_mine_school_rl.setVisibility(View.GONE);
                    x_mine_class_no_rl.setVisibility(View.GONE);
                    x_mine_school_line3.setVisibility(View.GONE);
                }

                // Each field is set only when the value is non-empty, so layout defaults stay for
                // missing data.
                if (!TextUtils.isEmpty(dataBean.getIdPhoto())) {
                    x_mine_head_img.setImageURI(dataBean.getIdPhoto());
                }
                if (!TextUtils.isEmpty(dataBean.getName())) {
                    x_mine_real_name.setText(dataBean.getName());
                }
                if (!TextUtils.isEmpty(dataBean.getSchoolName())) {
                    x_mine_school_name.setText(dataBean.getSchoolName());
                }
                if (!TextUtils.isEmpty(dataBean.getIdCard())) {
                    // Keeps the first three characters and the last one, with eight asterisks in
                    // between; "ABCDEFGHIJ" becomes "ABC********J".
                    String idCard = dataBean.getIdCard().substring(0, 3) + "********" + dataBean.getIdCard().substring(dataBean.getIdCard().length() - 1);
                    x_mine_id_card.setText(idCard);
                }
                if (!TextUtils.isEmpty(dataBean.getWorkNumber())) {
                    x_mine_school_class_no.setText(dataBean.getWorkNumber());
                }
            }
        }
    };

}
