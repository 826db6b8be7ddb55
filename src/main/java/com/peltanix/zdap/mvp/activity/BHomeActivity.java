/*
 * Runs the main screen: a bottom navigation bar swaps fragments inside R.id.home_content. The
 * stored loginType decides the first tab's content. A value of 2 gets kzSpecialFragment and keeps
 * the class tab. Any other value gets kzSpecialStuFragment, and the class tab is removed. On start
 * the activity also sends a device-alias binding request with the MAC address. It sends it at
 * once, unless a permission rationale is due, in which case the permission callback set up in
 * initLsn covers it. switchFragment holds the shared currentFragment state, so each tab change
 * hides the previous fragment. Pressing back twice within two seconds ends the process.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.postbean.RefBean6;
import com.peltanix.zdap.mvp.fragment.ClassSpecialFragment;
import com.peltanix.zdap.mvp.fragment.KzSpecialFragment;
import com.peltanix.zdap.mvp.fragment.KzSpecialStuFragment;
import com.peltanix.zdap.mvp.fragment.MineFragment;
import com.peltanix.zdap.mvp.fragment.SxSpecialFragment;
import com.peltanix.zdap.mvp.fragment.TaskSpecialFragment;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class BHomeActivity extends BaseMvpActivity {
    private int BOTTOMNAVIGATIONMODE = LabelVisibilityMode.LABEL_VISIBILITY_LABELED;//底部栏模式，标签全显示
    private BottomNavigationView bottomNavigationView;
    private RxPermissions rxPermissions;
    private KzSpecialFragment kzSpecialFragment;
    private KzSpecialStuFragment kzSpecialStuFragment;
    /**
     * Starts as a plain Fragment that is never added, so currentFragment is not null when the
     * first switchFragment hides it.
     */
    private Fragment currentFragment = new Fragment();
    private SxSpecialFragment sxSpecialFragment = new SxSpecialFragment();
    private TaskSpecialFragment taskSpecialFragment = new TaskSpecialFragment();

    private ClassSpecialFragment classSpecialFragment = new ClassSpecialFragment();
    private MineFragment mineFragment = new MineFragment();

    private String abc = null;
    /**
     * Holds the stored loginType. It is compared with 2 in onCreate, refreshItemIcon and the
     * first-tab branch of the listener.
     */
    private int type;
    private int userType;
    private String kzName;
    private String kzId;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_home);

        initViews();
        // Intent extras win. Only when a value is empty is the copy saved in shared preferences
        // used, with an empty string as the last default.
        kzName = getIntent().getStringExtra("kzName");
        kzId = getIntent().getStringExtra("kzId");
        if (StringUtil.isEmpty(kzName, true)) {
            kzName = ShareUtils.getString(this, "kzName", "");
        }
        if (StringUtil.isEmpty(kzId, true)) {
            kzId = ShareUtils.getString(this, "kzId", "");
        }

        type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),
                "loginType", 0);
        // Both first-tab fragments are built with the same name and id, but only the one matching
        // the login type is ever shown.
        kzSpecialStuFragment = KzSpecialStuFragment.getInstand(kzName, kzId);
        kzSpecialFragment = KzSpecialFragment.getInstand(kzName, kzId);

        bottomNavigationView.setLabelVisibilityMode(BOTTOMNAVIGATIONMODE);//设置底部栏显示模式
        // Passing null turns off icon tinting, so the icons keep their own colors. That is why
        // selection is shown by swapping icon resources in the listener.
        bottomNavigationView.setItemIconTintList(null);
        //初始化时显示kz页

        if (type == 2) {
            switchFragment(kzSpecialFragment).commit();
        } else {
            // Removing the class item means findItem(R.id.navigation_class) returns null for these
            // users. For that reason refreshItemIcon touches it only when type is 2.
            bottomNavigationView.getMenu().removeItem(R.id.navigation_class);
            switchFragment(kzSpecialStuFragment).commit();
        }


        // The first tab is shown without fitsSystemWindows. The listener applies the same setting
        // whenever that tab is chosen again.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();
        // The permission listener is registered before the rationale check below, so it is in
        // place before a grant result can arrive.
        initLsn();
        Log.e("devlog", "BHomeActivity is oncreate ");
        rxPermissions = new RxPermissions(this);
        // When a rationale is due, the permission name goes to daojishi, and the binding in this
        // branch is left to the isEnd callback. Otherwise the alias is bound at once. The map is
        // empty if no MAC address is available.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            daojishi("READ_PHONE_STATE");
        } else {
            Map<String, String> mapInfo = new HashMap<>();//获取手机mac地址
            String mac = CommonUtil.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                mapInfo.put("deviceid", mac);
            }
            // Both the result and any failure are ignored.
            HttpSubscribe.BindUserAlias(mapInfo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                }

                @Override
                public void onFault(String errorMsg, int type) {

                }
            }));
        }
    }

    /**
     * Every item is reset to its normal icon before the listener sets the pressed icon on the
     * chosen item. That way only one item ever shows a pressed icon.
     */
    public void refreshItemIcon() {
        bottomNavigationView.getMenu().findItem(R.id.navigation_kz).setIcon(R.mipmap.home_kz_nomal_icon);
        bottomNavigationView.getMenu().findItem(R.id.navigation_sx).setIcon(R.mipmap.home_sx_nomal_icon);
        bottomNavigationView.getMenu().findItem(R.id.navigation_task).setIcon(R.mipmap.home_task_nomal_icon);
        if (type == 2) {

            bottomNavigationView.getMenu().findItem(R.id.navigation_class).setIcon(R.mipmap.kzrt_icon);
        }
        bottomNavigationView.getMenu().findItem(R.id.navigation_mine).setIcon(R.mipmap.home_mine_nomal_icon);
    }

    private void initViews() {
        bottomNavigationView = findViewById(R.id.navigation);
    }

    private void initLsn() {
        // On a grant it sends the same device binding as onCreate; a denial sends nothing.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isGranted) {
                if (isGranted) {
                    Map<String, String> mapInfo = new HashMap<>();//获取手机mac地址
                    String mac = CommonUtil.getMacAddress();
                    if (!TextUtils.isEmpty(mac)) {
                        mapInfo.put("deviceid", mac);
                    }
                    HttpSubscribe.BindUserAlias(mapInfo, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                        }

                        @Override
                        public void onFault(String errorMsg, int type) {

                        }
                    }));
                }
            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String title = item.getTitle().toString();
                refreshItemIcon();
                switch (item.getItemId()) {
                    case R.id.navigation_kz:
                        item.setIcon(R.mipmap.home_kz_icon);
                        // The event is posted on every selection of the first tab, even when that
                        // tab is already showing.
                        EventBusUtils.post(new RefBean6(0));
                        if (type == 2) {
                            switchFragment(kzSpecialFragment).commit();
                        } else {
                            switchFragment(kzSpecialStuFragment).commit();
                        }
                        ImmersionBar.with(BHomeActivity.this)
                                .fitsSystemWindows(false)
                                .init();
                        break;
                    case R.id.navigation_sx:
                        item.setIcon(R.mipmap.home_sx_icon);
                        ImmersionBar.with(BHomeActivity.this)
                                .fitsSystemWindows(true)
                                .init();
                        switchFragment(sxSpecialFragment).commit();
                        break;
                    case R.id.navigation_task:
                        item.setIcon(R.mipmap.home_task_icon);
                        ImmersionBar.with(BHomeActivity.this)
                                .fitsSystemWindows(true).init();
                        switchFragment(taskSpecialFragment).commit();
                        break;
                    case R.id.navigation_class:
                        item.setIcon(R.mipmap.kzrt_icon_press);
                        ImmersionBar.with(BHomeActivity.this)
                                .fitsSystemWindows(true).init();
                        switchFragment(classSpecialFragment).commit();

                        break;
                    case R.id.navigation_mine:
                        item.setIcon(R.mipmap.home_mine_icon);
                        // The source is set before the switch, so the fragment can read it once it
                        // is shown.
                        mineFragment.setIntentSource("school");
                        switchFragment(mineFragment).commit();
                        ImmersionBar.with(BHomeActivity.this)
                                .fitsSystemWindows(false).init();
                        break;
                }
                // Returning true lets the bar mark the item as selected.
                return true;
            }
        });
    }

    private static final int TIME_EXIT = 2000;
    private long mBackPressed;

    @Override
    public void onBackPressed() {
        // mBackPressed starts at 0, so the first press always shows the toast. Example: a press at
        // t=10000 ms stores 10000. A second press at 11500 gives 12000 > 11500 and exits. A second
        // press at 12500 shows the toast again and stores 12500.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            System.exit(0);
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = System.currentTimeMillis();
    }


    /**
     * 隐藏当前fragment并显示传入的fragment，返回未提交的事务
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment being added for the first time hides the current one and also every other
        // fragment placed in home_content. It is then added with its class name as tag. An added
        // fragment is only shown after the current one is hidden. Callers must commit the returned
        // transaction.
        if (!fragment.isAdded()) {
            if (currentFragment != null)
                transaction.hide(currentFragment);
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != fragment && f.getId() == R.id.home_content)
                    transaction.hide(f);
            }
            transaction.add(R.id.home_content, fragment, fragment.getClass().getName());

        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return transaction;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
