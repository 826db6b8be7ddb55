/*
 * Shows a customer-service web page in a WebView and lets that page upload an image picked from
 * the gallery or taken with the camera. ReWebChomeClient reports the page's file-chooser requests
 * through openFileChooserCallBack (single Uri) or openFileChooserCallBackAndroid5 (Uri array).
 * Each of these stores the page's callback in a field and calls showOptions. After the permission
 * checks, chooseCamera or choosePhoto starts an activity and keeps its intent in mSourceIntent.
 * onActivityResult uses that intent and the returned one to find the file path and hands its Uri
 * to the stored callback that matches the API level. restoreUploadMsg answers null when the choice
 * is abandoned, so the page's chooser request still gets an answer.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.other.webview.ImageUtil;
import com.peltanix.zdap.other.webview.JSAndroid;
import com.peltanix.zdap.other.webview.PermissionUtil;
import com.peltanix.zdap.other.webview.ReWebChomeClient;
import com.peltanix.zdap.other.webview.ReWebViewClient;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CommomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 客服
 */
public class CustomerServiceActivity extends BaseMvpActivity implements ReWebChomeClient.OpenFileChooserCallBack {

    /**
     * Request codes for the gallery pick and the camera capture; onActivityResult handles only
     * these two, and only once the result is OK.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    /**
     * Request code for the storage and camera request made by requestPermissionsAndroidM, matched
     * in onRequestPermissionsResult.
     */
    private static final int P_CODE_PERMISSIONS = 101;
    private WebView webView;
    /**
     * Intent of the last gallery or camera activity started; ImageUtil.retrievePath reads it
     * together with the returned intent to locate the picked file.
     */
    private Intent mSourceIntent;
    private ValueCallback<Uri> mUploadMsg;//网页选择文件的回调
    /**
     * Callback supplied from Lollipop on; it takes an array of Uris, or null when no file is
     * chosen.
     */
    public ValueCallback<Uri[]> mUploadMsgForAndroid5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_exa1);
        webView = findViewById(R.id.webview);
        // The page is loaded with its device and channel query parameters both set to android.
        webView.loadUrl("https://tb.53kf.com/code/app/YOUR_53KF_APP_ID/1?device=android&custom_channel=android");
        // Creates ImageUtil's directory, with any missing parents, when it does not exist yet; the
        // result of mkdirs is not checked.
        fixDirPath();
        webView.setWebViewClient(new ReWebViewClient());
//解决https、http混加的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the HTTPS page load some plain-HTTP subresources instead of
            // blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript must be on for the page itself and for the JSAndroid object, which page
        // scripts reach under the name Android.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.addJavascriptInterface(new JSAndroid(this), "Android");
//所有的文件选择都是在这个client中选择的 所以我们先自己编写一个client继承webchromeclient 这里做了一个回调openFileChooserCallBack
        webView.setWebChromeClient(new ReWebChomeClient(this));

    }

    /**
     * 通过startActivityForResult的到结果
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any non-OK result, such as a cancelled picker, answers both pending callbacks with null,
        // so the page's chooser ends with no file.
        if (resultCode != RESULT_OK) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            }
            if (mUploadMsgForAndroid5 != null) {
                mUploadMsgForAndroid5.onReceiveValue(null);
            }
            return;
        }

        // Other request codes, such as 200 from the settings screen, fall through here with
        // nothing done.
        if (requestCode == REQUEST_CODE_PICK_IMAGE
                || requestCode == REQUEST_CODE_IMAGE_CAPTURE) {

            try {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//这是单个文件的回调5.0以下版本


                    // If the callback for this API level is null, the result is dropped without
                    // answering anything.
                    if (null == mUploadMsg) {
                        return;
                    }

                    //这里的mSourceIntent是我通过上一步打开相机或者文件时记录的值，具体可以看下后面的chooseCamera和choosePhoto方法
                    String mPath = ImageUtil.retrievePath(this, mSourceIntent, intent);
                    // The path is used only when it is non-empty and the file exists; otherwise
                    // the page is answered with null.
                    if (!TextUtils.isEmpty(mPath) && new File(mPath).exists()) {

                        Uri uri = Uri.fromFile(new File(mPath));

                        mUploadMsg.onReceiveValue(uri);//回调上传的图片
                    } else {
                        mUploadMsg.onReceiveValue(null);
                    }


                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上的回调

                    if (null == mUploadMsgForAndroid5) {
                        return;
                    }
                    String mPath = ImageUtil.retrievePath(this, mSourceIntent, intent);
                    if (!TextUtils.isEmpty(mPath) && new File(mPath).exists()) {

                        Uri uri = Uri.fromFile(new File(mPath));

                        //回调到mUploadMsgForAndroid5
                        mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});

                    } else {
                        mUploadMsgForAndroid5.onReceiveValue(null);
                    }


                }

            } catch (Exception e) {
                // A failure while resolving the path is only logged, and the pending callback is
                // then left unanswered.
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows a two-item dialog in which index 0 opens the gallery and index 1 the camera;
     * cancelling it goes through DialogOnCancelListener, which answers the page with null.
     */
    public void showOptions() {
        //手动请求读写权限判断
        RxPermissions rxPermission = new RxPermissions(CustomerServiceActivity.this);
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setOnCancelListener(new DialogOnCancelListener());
        dlg.setTitle("请选择操作");
        dlg.setItems(new String[]{"相册", "拍照"},
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        if (which == 0) {
                            //申请相册权限
                            if (ContextCompat.checkSelfPermission(CustomerServiceActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                CommomDialog commomDialog = new CommomDialog(CustomerServiceActivity.this, R.style.DialogActivityTheme,
                                        "“专一网”想访问您的相册，以便展示您的相册内容，如您不允许，将无法选择图片。", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(final Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            choosePhoto(rxPermission);
                                        } else {
                                            restoreUploadMsg();
                                        }
                                    }
                                });
                                commomDialog.setTitle("相册权限申请");
                                commomDialog.show();
                            } else {
                                choosePhoto(rxPermission);
                            }
                        } else {
                            //选择拍照图片
                            if (ContextCompat.checkSelfPermission(CustomerServiceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                                    ContextCompat.checkSelfPermission(CustomerServiceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                CommomDialog commomDialog = new CommomDialog(CustomerServiceActivity.this, R.style.DialogActivityTheme,
                                        "“专一网”想获取您的相机权限/存储权限，实现您扫码、拍摄、文件读取写入等功能，如您不允许，将无法拍照上传", new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(final Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            chooseCamera(rxPermission);
                                        } else {
                                            restoreUploadMsg();
                                        }
                                    }
                                });
                                commomDialog.setTitle("相机权限/存储权限申请");
                                commomDialog.show();
                            } else {
                                chooseCamera(rxPermission);
                            }


                        }
                    }
                }).show();
    }

    //选择照相
    private void chooseCamera(RxPermissions rxPermission) {
        // Emits a single Boolean, which is true only when both permissions are granted.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {//权限申请申请
                        try {
                            // The capture intent is saved before starting, because
                            // onActivityResult needs it to find the photo's path.
                            mSourceIntent = ImageUtil.takeBigPicture();
                            startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
                        } catch (Exception e) {
                            // If the activity cannot be started, a toast points the user to
                            // Settings and the page is answered with null.
                            e.printStackTrace();
                            Toast.makeText(CustomerServiceActivity.this, "请去\"设置\"中开启本应用的相机和图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                        }
                    } else {//否则拒绝了权限
                        // On refusal the page is answered with null first; then a runtime request
                        // is made and this app's details page in Settings is opened with request
                        // code 200.
                        restoreUploadMsg();
                        requestPermissionsAndroidM();
                        ToastUtils.showToast(YsxApplication.getConText(),"未授权权限，部分功能不能使用");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package Uri naming this app selects its own details page.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 200);
                    }
                });
    }

    //选择相册
    private void choosePhoto(RxPermissions rxPermission) {
        // Emits true only when read-storage permission is granted.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        try {
                            // The gallery intent is kept so that retrievePath can combine it with
                            // the returned intent.
                            mSourceIntent = ImageUtil.choosePicture();
                            startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(CustomerServiceActivity.this, "请去\"设置\"中开启本应用的图片媒体访问权限", Toast.LENGTH_SHORT).show();
                            restoreUploadMsg();
                        }
                    } else {
                        // Same refusal handling as the camera path: null answer, runtime request,
                        // then the app settings page.
                        restoreUploadMsg();
                        requestPermissionsAndroidM();
                        ToastUtils.showToast("未授权权限，部分功能不能使用");
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 200);
                    }
                });
    }

    private void fixDirPath() {
        String path = ImageUtil.getDirPath();
        File dirFile = new File(path);
        if (!(dirFile.exists())) {
            dirFile.mkdirs();
        }
    }

    /**
     * Cancelling the options dialog, by back or an outside touch, must still answer the page, so
     * it calls restoreUploadMsg.
     */
    private class DialogOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            restoreUploadMsg();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen has no presenter.
        return null;
    }


    //文件选择回调
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Keeps the single-Uri callback used below Lollipop; acceptType is not read, so the user
        // is always offered only the gallery or the camera.
        mUploadMsg = uploadMsg;

        showOptions();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Keeps the array callback used from Lollipop on; fileChooserParams is not read.
        mUploadMsgForAndroid5 = filePathCallback;

        showOptions();

        return true;
    }

    /**
     * Answers the pending callback with null and clears it, so it is not answered again later. The
     * single-Uri callback is checked first, and at most one callback is cleared per call.
     */
    private void restoreUploadMsg() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        } else if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5.onReceiveValue(null);
            mUploadMsgForAndroid5 = null;
        }
    }

    // ----------------------------------------权限回调 start----------------------------------------

    /**
     * 申请权限后的回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For P_CODE_PERMISSIONS, the denied list is built and the pending callback is answered
        // with null whatever the user chose; other codes go to the superclass.
        switch (requestCode) {
            //储存权限的申请
            case P_CODE_PERMISSIONS:
                requestResult(permissions, grantResults);
                restoreUploadMsg();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Android6.0申请权限
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestPermissionsAndroidM() {
        // Runtime permissions exist only from Android 6.0 on; on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //储存权限的申请
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.CAMERA);
            PermissionUtil.requestPermissions(this, P_CODE_PERMISSIONS, permissions);
        }
    }


    /**
     * 申请权限的结果
     *
     * @param permissions
     * @param grantResults
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void requestResult(String[] permissions, int[] grantResults) {
        // Collects denied permissions, but only when PermissionUtil judges the device to be
        // Marshmallow or later. For example, write, read and camera with results GRANTED, DENIED,
        // DENIED give a list of read and camera.
        List<String> needPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED && PermissionUtil.isOverMarshmallow()) {
                needPermissions.add(permissions[i]);
            }
        }
        if (needPermissions.size() > 0) {
            // Each denied permission adds a label with a leading comma, so read plus camera build
            // ",存储权限,相册权限".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < needPermissions.size(); i++) {
                String permission = needPermissions.get(i);
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    sb.append(",存储权限");
                } else if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    sb.append(",存储权限");
                } else if (Manifest.permission.CAMERA.equals(permission)) {
                    sb.append(",相册权限");
                }
            }
        }
    }

    // ----------------------------------------权限回调 end----------------------------------------
}
