/*
 * Main screen that hosts four tab fragments under a BottomNavigationView. Switching is done by
 * hiding and showing them in one container, with currentFragment tracking the visible tab. Each
 * fragment is tagged with its class name so restoreFragment can recover it after the activity is
 * recreated. onCreate requests personal details, and Success stores the user type and id in
 * ShareUtils. onCreate also sends an alias-binding request unless the phone-state rationale check
 * returns true. A second back press within TIME_EXIT milliseconds exits the app.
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
import com.peltanix.zdap.entity.XUserBean;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.mvp.contract.LauncherContract;
import com.peltanix.zdap.mvp.fragment.XCourseFragment;
import com.peltanix.zdap.mvp.fragment.XMineFragment;
import com.peltanix.zdap.mvp.fragment.XTaskFragment;
import com.peltanix.zdap.mvp.fragment.XTzFragment;
import com.peltanix.zdap.mvp.presenter.LauncherPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class XHomeActivity extends BaseMvpActivity<LauncherPresenter> implements LauncherContract.LauncherView {

    private BottomNavigationView bottomNavigationView;

    /**
     * Starts as a bare Fragment that is never added. After the first switchFragment call it holds
     * whichever tab is shown.
     */
    private Fragment currentFragment = new Fragment();
    private XCourseFragment xCourseFragment = new XCourseFragment();
    private XTaskFragment xTaskFragment = new XTaskFragment();
    private XTzFragment xTzFragment = new XTzFragment();
    private XMineFragment xMineFragment = new XMineFragment();
    private XZSListBean.DataBean dataBean;
    /**
     * The window, in milliseconds, in which a second back press exits.
     */
    private static final int TIME_EXIT = 2000;
    private long mBackPressed;
    private RxPermissions rxPermissions;

    @Override
    public LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_home);
        // The response to this request arrives in Success, which writes XuserType and XuserId.
        presenter.GetPersonalDetails();
        initViews();
        // After recreation the FragmentManager brings back the fragments it had. restoreFragment
        // swaps the fresh field instances for those, so switchFragment finds them already added
        // and shows them instead of adding second copies under the same tag.
        if (savedInstanceState != null) {
            xCourseFragment = restoreFragment(xCourseFragment);
            xTaskFragment = restoreFragment(xTaskFragment);
            xTzFragment = restoreFragment(xTzFragment);
            xMineFragment = restoreFragment(xMineFragment);
        }
        dataBean = (XZSListBean.DataBean) getIntent().getSerializableExtra("XZSListBean");
        // The course list from the Intent is passed to the course fragment only when both the bean
        // and its levsls are non-null.
        if (dataBean != null && dataBean.getLevsls() != null) {
            xCourseFragment.setXzsList(dataBean);
        }
        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setItemIconTintList(null);
        // The course tab is shown first, and this transaction sets currentFragment to
        // xCourseFragment.
        switchFragment(xCourseFragment).commit();
        rxPermissions = new RxPermissions(this);
        Log.e("lmorgan", "XHomeActivity is oncreate ");

        // shouldShowRequestPermissionRationale is true only after an earlier denial without "don't
        // ask again". It is false when the permission was never requested, was granted or was
        // permanently denied, and all those cases take the binding branch.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
            Map<String, String> macParams = new HashMap<>();
            String macAddress = CommonUtil.getMacAddress();
            // deviceid is added only when the lookup returns a non-empty value; otherwise the
            // request goes out with an empty map.
            if (!TextUtils.isEmpty(macAddress)) {
                macParams.put("deviceid", macAddress);

            }
            // Both the result and any failure of the binding call are ignored.
            HttpSubscribe.BindUserAlias(macParams, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {

                }

                @Override
                public void onFault(String errorMsg, int error) {

                }
            }));


        } else {
            daojishi("READ_PHONE_STATE");
        }

        initLsn();

    }

    public void refreshItemIcon() {
        bottomNavigationView.getMenu().findItem(R.id.x_navigation_kz).setIcon(R.mipmap.x_course_nomal);
        bottomNavigationView.getMenu().findItem(R.id.x_navigation_rw).setIcon(R.mipmap.x_task_nomal);
        bottomNavigationView.getMenu().findItem(R.id.x_navigation_tz).setIcon(R.mipmap.x_notification_nomal);
        bottomNavigationView.getMenu().findItem(R.id.x_navigation_mine).setIcon(R.mipmap.x_mine_nomal);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoreFragment(T fragment) {
        // The lookup tag is the class name, matching the tag switchFragment uses when it adds a
        // fragment.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (restored == null) {
            return fragment;
        }
        // The restored fragment is hidden so that only the fragment chosen by the next
        // switchFragment call becomes visible.
        getSupportFragmentManager().beginTransaction().hide(restored).commit();
        return (T) restored;
    }

    private void initViews() {
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation);

    }

    private void initLsn() {
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean btn) {

            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        String name = item.getTitle().toString();
                        // All four icons are reset to their normal image first, and then the
                        // matching case below sets the pressed image on the chosen item alone.
                        refreshItemIcon();
                        switch (item.getItemId()) {
                            case R.id.x_navigation_kz:
                                item.setIcon(R.mipmap.x_course_press);
                                switchFragment(xCourseFragment).commit();
                                ImmersionBar.with(XHomeActivity.this)
                                        .fitsSystemWindows(true)
                                        .init();
                                break;
                            case R.id.x_navigation_rw:
                                item.setIcon(R.mipmap.x_task_press);
                                ImmersionBar.with(XHomeActivity.this)
                                        .fitsSystemWindows(true)
                                        .init();
                                switchFragment(xTaskFragment).commit();
                                break;
                            case R.id.x_navigation_tz:
                                item.setIcon(R.mipmap.x_notification_press);
                                ImmersionBar.with(XHomeActivity.this)
                                        .fitsSystemWindows(true)
                                        .init();
                                switchFragment(xTzFragment).commit();
                                break;
                            // The mine tab is the only one set with fitsSystemWindows(false), so
                            // its content can draw under the status bar. The other three tabs keep
                            // it true.
                            case R.id.x_navigation_mine:
                                item.setIcon(R.mipmap.x_mine_press);
                                switchFragment(xMineFragment).commit();
                                ImmersionBar.with(XHomeActivity.this)
                                        .fitsSystemWindows(false)
                                        .init();
                                break;


                        }
                        // Returning true lets the BottomNavigationView mark the item as selected.
                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: mBackPressed starts at 0, so a first press at time 10000 gives 2000 > 10000,
        // which is false. It shows the toast and stores 10000. A second press at 11500 gives 12000
        // > 11500 and exits. A press at 12500 instead would show the toast again.
        if (mBackPressed + TIME_EXIT > currentTimeMillis) {
            System.exit(0);
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
        }
        mBackPressed = currentTimeMillis;
    }

    /**
     * 用来切换Fragment
     *
     * @param targetFragment
     * @return
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // A fragment not yet added is added under its class-name tag, which lets restoreFragment
        // find it later. One already added is simply shown, while the current one is hidden in
        // both branches.
        if (!targetFragment.isAdded()) {
            // 隐藏当前的fragment，add下一个到Activity中
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.home_content, targetFragment,
                    targetFragment.getClass().getName());
        } else {
            // 隐藏当前的fragment，显示下一个
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }

    @Override
    public String Success(String result) {
        // Only userType and userId are kept, and only when both the bean and its data are
        // non-null. The null return value is not used by this file's code.
        XUserBean userBean = baseGson.fromJson(result, XUserBean.class);
        if (null != userBean) {
            if (null != userBean.getData()) {
                ShareUtils.putInt(XHomeActivity.this, "XuserType", userBean.getData().getUserType());
                ShareUtils.putLong(XHomeActivity.this, "XuserId", userBean.getData().getUserId());
            }
        }

        return null;
    }

    @Override
    public String Error(String err, int errCode) {
        return null;
    }

    @Override
    public void SuccessIsKz(String result) {

    }

    @Override
    public void showImg(String result) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> params = new HashMap<>();
        // The id is read from the "userId" key with default 0, so a missing value sends "0".
        params.put("id", "" + ShareUtils.getLong(XHomeActivity.this, "userId", 0));
        return params;
    }
}
