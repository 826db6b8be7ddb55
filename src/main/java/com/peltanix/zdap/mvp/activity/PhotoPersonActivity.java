/*
 * Lets the user take or choose a new picture, previews it and hands it to PersonPhotoPresenter for
 * upload. onClick launches the camera or the album through start, which also stores the launch
 * intent. onActivityResult resolves a file path from that intent and the returned data, keeps it
 * in filePath and calls uploadImg with id and isX. The presenter reads the file back through
 * getFileUrl or getFileList. Its Boolean answer arrives in Success, which closes the screen only
 * on true.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.mvp.contract.PersonPhotoContract;
import com.peltanix.zdap.mvp.presenter.PersonPhotoPresenter;
import com.peltanix.zdap.other.webview.ImageUtil;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改头像: 显示当前头像("userPhoto"), 拍照或从相册选一张, 上传(PostCollectionFiles)后保存为头像.
 * 1+X 模块("isX")保存为证件照(UpdatePersonalDetails, 按 "id"), 其他模块修改个人头像.
 */
public class PhotoPersonActivity extends BaseMvpActivity<PersonPhotoPresenter> implements PersonPhotoContract.View, View.OnClickListener {

    /**
     * Request codes for the two sources. onActivityResult ignores results carrying any other code.
     */
    private static final int REQUEST_PICK = 0;
    private static final int REQUEST_CAPTURE = 1;
    private ImageView iv_photo;
    /**
     * Kept because ImageUtil.retrievePath is given the launch intent as well as the returned data.
     */
    private Intent sourceIntent;
    /**
     * Path of the last accepted picture. It stays null until one is accepted, so getFileList
     * returns an empty list before then.
     */
    private String filePath;
    private boolean isX;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_person);
        isX = getIntent().getBooleanExtra("isX", false);
        id = getIntent().getStringExtra("id");
        String userPhoto = getIntent().getStringExtra("userPhoto");
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        iv_photo = findViewById(R.id.iv_photo);
        tv_title.setText(isX ? "证件照" : "个人头像");
        iv_back.setOnClickListener(this);
        findViewById(R.id.btn_camera).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        if (!TextUtils.isEmpty(userPhoto)) {
            GlideUtils.getInstance().display(iv_photo, userPhoto);
        }
        // Creates ImageUtil's working directory up front if it does not exist yet.
        File dir = new File(ImageUtil.getDirPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_camera:
                start(ImageUtil.takeBigPicture(), REQUEST_CAPTURE);
                break;
            case R.id.btn_album:
                start(ImageUtil.choosePicture(), REQUEST_PICK);
                break;
        }
    }

    private void start(Intent intent, int code) {
        // startActivityForResult throws when no app can handle the intent. The catch turns that
        // into a toast instead of a crash.
        try {
            sourceIntent = intent;
            startActivityForResult(intent, code);
        } catch (Exception e) {
            ToastUtils.showToast("无法打开相机或相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and foreign request codes end here, and nothing changes.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE)) {
            return;
        }
        String path = ImageUtil.retrievePath(this, sourceIntent, data);
        // An empty path, or a path whose file is missing, stops here. No upload starts and
        // filePath keeps its earlier value.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showToast("未获取到图片");
            return;
        }
        filePath = path;
        GlideUtils.getInstance().display(iv_photo, path);
        // The preview is shown before the upload answers. On failure the screen stays open with
        // the new picture and the "修改失败" toast.
        presenter.uploadImg(id, isX);
    }

    @Override
    public PersonPhotoPresenter createPresenter() {
        return new PersonPhotoPresenter();
    }

    @Override
    public void Success(Boolean isSuc) {
        // A null answer counts as failure. Unboxing happens only after the null check, so it
        // cannot throw.
        if (isSuc != null && isSuc) {
            ToastUtils.showToast("修改成功");
            finish();
        } else {
            ToastUtils.showToast("修改失败");
        }
    }

    @Override
    public void UpdateSuccess(String isSuc) {
    }

    @Override
    public String getFileUrl() {
        return filePath;
    }

    /**
     * Returns a list of either zero or one path.
     */
    @Override
    public List<String> getFileList() {
        List<String> list = new ArrayList<>();
        if (filePath != null) {
            list.add(filePath);
        }
        return list;
    }

    @Override
    public Map<String, String> getMapInfo() {
        return new HashMap<>();
    }

    @Override
    public void Error(String error, int index) {
        ToastUtils.showToast(error);
    }
}
