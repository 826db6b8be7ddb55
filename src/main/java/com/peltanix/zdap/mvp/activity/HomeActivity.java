/*
 * Runs the main screen: a bottom navigation bar that swaps four fragments inside one container and
 * requires login before the study-center tab opens. Fragments, once added, stay attached and are
 * only hidden or shown, and currentFragment tracks the visible one. Between onCreate and onDestroy
 * the activity is registered with EventBus. A sticky PublicBean event stores a pay-return flag in
 * ShareUtils. A ReadInfo event whose isRead is true calls daojishi for READ_PHONE_STATE, and the
 * permission callback set in initLsn makes the same call. Leaving the app takes two back presses
 * within two seconds.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.LoginBean1;
import com.peltanix.zdap.entity.ReadInfo;
import com.peltanix.zdap.entity.postbean.PublicBean;
import com.peltanix.zdap.mvp.contract.LoginContract;
import com.peltanix.zdap.mvp.fragment.CenterFragment;
import com.peltanix.zdap.mvp.fragment.ClassifyFragment;
import com.peltanix.zdap.mvp.fragment.HomeFragment;
import com.peltanix.zdap.mvp.fragment.MineFragment;
import com.peltanix.zdap.mvp.fragment.StudyCenterFragment;
import com.peltanix.zdap.mvp.presenter.LoginPresenter;
import com.peltanix.zdap.utils.CommonUtil;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    private BottomNavigationView bottomNavigationView;
    /**
     * LABEL_VISIBILITY_LABELED shows a text label under every item, not only the selected one.
     */
    private int BOTTOMNAVIGATIONMODE = LabelVisibilityMode.LABEL_VISIBILITY_LABELED;
    /**
     * Starts as a bare Fragment that is never added; the first switchFragment call replaces it
     * with the home tab.
     */
    private Fragment currentFragment = new Fragment();
    private HomeFragment homeFragment = new HomeFragment();
    private CenterFragment centerFragment = new CenterFragment();
    private StudyCenterFragment studyCenterFragment = new StudyCenterFragment();
    private ClassifyFragment classifyFragment = new ClassifyFragment();
    private MineFragment mineFragment = new MineFragment();
    private RxPermissions rxPermissions;
    private long id = 1007244112727567L;
    /**
     * The value of the last tab actually shown (0 home, 1 classify, 2 study center, 3 mine). The
     * login redirect uses it as a menu index to re-check that tab.
     */
    private int seletedPosition=0;



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏字体是深色，不写默认为亮色
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registering here delivers any sticky PublicBean posted earlier as soon as this runs;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        initViews();
        bottomNavigationView.setLabelVisibilityMode(BOTTOMNAVIGATIONMODE);
        bottomNavigationView.setItemTextAppearanceActive(R.style.bottom_selected_text);
        bottomNavigationView.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        // Home is the first fragment shown, added once the navigation bar is styled.
        switchFragment(homeFragment).commit();
        initLsn();
    }


    private void initViews() {
        bottomNavigationView = findViewById(R.id.navigation);
    }

    //记录支付返回标记
    private void setSeletedPosition(){
        ShareUtils.putBoolean(this,"isPayBack",true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSelectionEvent(PublicBean event) {
        setSeletedPosition();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReadInfo info) {
            if (info.isRead()) {
                // A new RxPermissions is created for each ReadInfo event with isRead true; events
                // with isRead false do nothing.
                rxPermissions = new RxPermissions(HomeActivity.this);
                if (ActivityCompat.shouldShowRequestPermissionRationale(HomeActivity.this, "android.permission.READ_PHONE_STATE")) {
                    daojishi("READ_PHONE_STATE");

                } else {
                    daojishi("READ_PHONE_STATE");
                }
            }
    }

    /**
     * 初始化监听
     */
    private void initLsn() {
        //权限回调参数
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean isIsEnd) {
                // When the base-class permission callback reports isIsEnd true, the same daojishi
                // step runs as for a ReadInfo event.
                if (isIsEnd) {
                    daojishi("READ_PHONE_STATE");
                }
            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                String title = item.getTitle().toString();


                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        seletedPosition=0;
                        // Home and classify set fitsSystemWindows to true; study center and mine
                        // set it to false.
                        ImmersionBar.with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .init();
                        switchFragment(homeFragment).commit();
                        break;
                    case R.id.navigation_classify:
                        seletedPosition=1;
                        ImmersionBar.with(HomeActivity.this)
                                .fitsSystemWindows(true)
                                .init();
                        switchFragment(classifyFragment).commit();
                        break;
                    case R.id.navigation_center:
                        // Without islogin, LoginActivity opens and no fragment switches. Returning
                        // true below still marks the tapped item selected, so after 500 ms the
                        // item at seletedPosition is checked again to match the visible fragment.
                        if (ShareUtils.getBoolean(HomeActivity.this, "islogin", false)) {
                            seletedPosition=2;
                            ImmersionBar.with(HomeActivity.this)
                                    .fitsSystemWindows(false)
                                    .init();
                            // commitAllowingStateLoss does not throw if the activity has already
                            // saved its state, which plain commit does.
                            switchFragment(studyCenterFragment).commitAllowingStateLoss();
                        } else {
                            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    bottomNavigationView.getMenu().getItem(seletedPosition).setChecked(true);
                                }
                            }, 500);
                        }
                        break;
                    case R.id.navigation_mine:
                        seletedPosition=3;
                        // The mine fragment gets its source as "mall" before it is shown.
                        mineFragment.setIntentSource("mall");
                        switchFragment(mineFragment).commit();
                        ImmersionBar.with(HomeActivity.this)
                                .fitsSystemWindows(false)
                                .init();
                        break;
                }

                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private long mBackPressed;
    private static final int TIME_EXIT = 2000;
    //    这里重写了系统的onBackPressed()方法
    @Override
    public void onBackPressed() {
        // mBackPressed starts at 0, so the first press only shows the toast. Example: a press at
        // 10,000 ms stores that time; a press at 11,500 meets 12,000 > 11,500 and exits; a press
        // at 12,500 instead shows the toast again and restarts the window.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            YsxApplication.exitSystem();
            super.onBackPressed();
        }else{
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            mBackPressed = System.currentTimeMillis();
        }
    }
    /**
     * Builds a transaction but does not commit it; every caller must commit. A fragment not yet
     * added is added with its class name as tag after the others in home_content are hidden; an
     * added fragment is shown and currentFragment hidden.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            // This loop also hides fragments in home_content that the field instances don't cover,
            // such as ones the FragmentManager restored after recreation.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f != targetFragment && f.getId() == R.id.home_content) {
                    ft.hide(f);
                }
            }
            ft.add(R.id.home_content, targetFragment, targetFragment.getClass().getName());
        } else {
            ft.hide(currentFragment).show(targetFragment);
        }
        // currentFragment changes before the caller commits, so the next call hides this target.
        currentFragment = targetFragment;
        return ft;
    }

    @Override
    public void Success(String result) {

    }

    @Override
    public void SuccessBind() {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getWxInf() {
        return null;
    }

    @Override
    public Map<String, String> getPhone() {
        return null;
    }

    @Override
    public void sendSuc(boolean result) {

    }

    @Override
    public LoginBean1 getLoginInfo() {
        return null;
    }

    @Override
    public Map<String, String> getLoginCodeInf() {
        return null;
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Returns an empty map, never null, when CommonUtil.getMacAddress gives no text; otherwise
        // the map holds only deviceid.
        Map<String, String> map = new HashMap<>();
        String mac = CommonUtil.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            map.put("deviceid", mac);
        }
        return map;
    }

    @Override
    public void SuccessIsKz(String result) {
    }

    @Override
    public void loginWxSuc(String result) {
    }

    private void initData() {
    }
}
