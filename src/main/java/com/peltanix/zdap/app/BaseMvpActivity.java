/*
 * Base for MVP activities. onCreate builds a Gson whose int and Integer fields go through
 * IntTypeAdapter, creates and attaches the presenter, makes a progress dialog and applies the
 * overridable status bar setup. onDestroy detaches the presenter and dismisses the dialog if it is
 * showing. The permission step daojishi chains static helpers that BaseFragment also calls:
 * startPermissionStep applies a per-key cooldown stored through ShareUtils, permissionsOf expands
 * the key into Android permission names, and the two allGranted overloads check current grants and
 * request results. Every path ends in the OnPermissionLsn callback.
 */
package com.peltanix.zdap.app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.IntTypeAdapter;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有 MVP 页面的基类：onCreate 中创建 P 层并 attachView，onDestroy 中 detachView；
 * 提供 baseGson、空布局、$(id)、hideInput() 和权限申请步骤 daojishi()。
 * Activity 列表由 YsxApplication 通过 ActivityLifecycleCallbacks 维护。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView {

    /** daojishi 发起的运行时权限申请的请求码 */
    static final int REQUEST_PERMISSION_STEP = 0x2F01;
    /** 同一组权限两次申请之间的冷却时间：48 小时 */
    static final long PERMISSION_COOL_DOWN = 48L * 60 * 60 * 1000;
    /**
     * These names are matched against the key by substring. The order of names in the key does not
     * matter, and any other text in it is ignored.
     */
    private static final String[] PERMISSION_NAMES = {
            "WRITE_EXTERNAL_STORAGE", "READ_EXTERNAL_STORAGE", "CAMERA", "READ_PHONE_STATE"};

    protected String TAG = getClass().getSimpleName();
    public P presenter; //p层管理类
    public Gson baseGson;
    public int indexPostType = 0;//区分同一回调对应的请求
    public Dialog myProgressDialog;
    private View emptyView;
    private OnPermissionLsn onPermissionLsn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // int 和 Integer 都用 IntTypeAdapter，空串等非法值按 0 解析
        baseGson = new GsonBuilder()
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .create();
        // createPresenter 可以返回 null（页面没有 P 层）
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // The dialog is created for every activity but not shown here. onDestroy dismisses it if a
        // subclass left it showing, so no window is leaked.
        myProgressDialog = new ProgressDialog(this);
        initImmersionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
    }

    /*
     * 创建P层对象
     * */
    public abstract P createPresenter();

    /**
     * 状态栏：默认深色字体；子类可覆盖（覆盖为空即不处理状态栏）。
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        // Unchecked cast: the caller's target type decides T, so a wrong type for the id fails
        // with a ClassCastException at the caller's assignment.
        return (T) findViewById(id);
    }

    /**
     * 列表/页面无数据时的空布局，同一页面始终是同一个 View。
     */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview_data1, null);
        }
        return emptyView;
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Falls back to the decor view when nothing has focus, so there is always a window token
        // to pass.
        View v = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void setOnPermissionLsn(OnPermissionLsn onPermissionLsn) {
        this.onPermissionLsn = onPermissionLsn;
    }

    /**
     * 权限申请步骤（倒计时）。permissionKey 是权限名拼在一起的字符串，如
     * "WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE"。同一 key 在 48 小时冷却期内只申请一次：
     * 冷却期内直接回调 isEnd(false)；否则记下时间，权限已全部授予时回调 isEnd(true)，
     * 未授予时用系统运行时权限接口申请，结果（是否全部授予）回调给 setOnPermissionLsn 设置的监听。
     */
    public void daojishi(String permissionKey) {
        // A running cooldown ends the step at once with false. Starting a step records the time
        // even if the user then denies the request.
        if (!startPermissionStep(this, permissionKey)) {
            notifyPermissionEnd(false);
            return;
        }
        String[] permissions = permissionsOf(permissionKey);
        if (allGranted(this, permissions)) {
            notifyPermissionEnd(true);
        } else {
            // The result comes back to onRequestPermissionsResult under this request code.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_STEP);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STEP) {
            notifyPermissionEnd(allGranted(grantResults));
        }
    }

    private void notifyPermissionEnd(boolean end) {
        if (onPermissionLsn != null) {
            onPermissionLsn.isEnd(end);
        }
    }

    /**
     * 冷却期已过时记下本次时间并返回 true；仍在冷却期返回 false。
     */
    static boolean startPermissionStep(Context context, String permissionKey) {
        String key = "permissionTime_" + permissionKey;
        long last = ShareUtils.getLong(context, key, 0L);
        long now = System.currentTimeMillis();
        // A stored 0 means never asked. Example: asked at time t, a second call at t + 47 h
        // returns false; at t + 48 h or later, now - last is no longer below 172,800,000 ms, so
        // the call returns true and stores the new time.
        if (last > 0 && now - last < PERMISSION_COOL_DOWN) {
            return false;
        }
        ShareUtils.putLong(context, key, now);
        return true;
    }

    /**
     * "WRITE_EXTERNAL_STORAGECAMERA" -> {android.permission.WRITE_EXTERNAL_STORAGE, android.permission.CAMERA}
     */
    static String[] permissionsOf(String permissionKey) {
        List<String> list = new ArrayList<>();
        for (String name : PERMISSION_NAMES) {
            // A null key, or one with no known names, yields an empty array. allGranted then
            // returns true for it, so the step reports success without asking.
            if (permissionKey != null && permissionKey.contains(name)) {
                list.add("android.permission." + name);
            }
        }
        return list.toArray(new String[0]);
    }

    static boolean allGranted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static boolean allGranted(int[] grantResults) {
        // An empty result array, which Android delivers when the request is interrupted, counts as
        // not granted.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void onError(Object requestType, String message) {
    }

    @Override
    public void onEmpty(Object requestType) {
    }

    @Override
    public Context getContext() {
        // Returning the activity itself lets BasePresenter.getContext use the page context while
        // the view is attached.
        return this;
    }
}
