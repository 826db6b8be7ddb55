/*
 * Shows a preview of one course taken from the ShopDetailBean.DataBean passed in the launching
 * intent. The title bar shows its name, and four tabs (course guide, courseware, video, chapter
 * exercises) each get a fragment keyed by the target id of the bean's first item detail. onCreate
 * runs initViews, initSliding and initLsn in that order, because the tabs and listeners need the
 * bean and views that initViews loads. The purchase button sends a logged-in user to
 * PayOrderActivity with the same bean, and sends anyone else to LoginActivity.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.fragment.ShopSxunPreviewKjFragment;
import com.peltanix.zdap.mvp.fragment.ShopSxunPreviewVideoFragment;
import com.peltanix.zdap.mvp.fragment.ShopSxunPreviewZjxtFragment;
import com.peltanix.zdap.mvp.fragment.WebViewFragment;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;

public class ShopSxunPreviewActivity extends BaseMvpActivity {

    private RelativeLayout title_back_btn;
    private TextView titleName;
    private RelativeLayout title_share_btn;
    private TextView shop_sxun_preview_btn;
    private LinearLayout shop_sxun_preview_kf_btn;
    private SlidingTabLayout shop_xsun_preview_sliding;
    private ViewPager shop_xsun_preview_viewpager;

    /**
     * Holds the tab pages in tab order; initSliding fills it once, and its order must match the
     * titles array passed with it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ShopDetailBean.DataBean shopDetailBean;//课程详情

    @Override
    public BasePresenter createPresenter() {
        // No presenter is made; this activity calls none itself.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_sxun_preview);
        initViews();
        initSliding();
        initLsn();
    }

    private void initViews(){
        // Expects the bean under the "ShopDetailBean" extra; getName here and initSliding read it
        // assuming it is present.
        shopDetailBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("ShopDetailBean");
        title_back_btn = (RelativeLayout)findViewById(R.id.title_back_btn);
        titleName = (TextView)findViewById(R.id.title_name);
        title_share_btn = (RelativeLayout)findViewById(R.id.title_share_btn);
        shop_sxun_preview_btn = (TextView)findViewById(R.id.shop_sxun_preview_btn);
        shop_sxun_preview_kf_btn = (LinearLayout) findViewById(R.id.shop_sxun_preview_kf_btn);
        shop_xsun_preview_sliding = (SlidingTabLayout) findViewById(R.id.shop_xsun_preview_sliding);
        shop_xsun_preview_viewpager = (ViewPager) findViewById(R.id.shop_xsun_preview_viewpager);
        // When the name is null or empty the title keeps its layout text.
        if (!TextUtils.isEmpty(shopDetailBean.getName())){
            titleName.setText(shopDetailBean.getName());
        }
    }

    private void initSliding() {
        // Every tab uses the target id of the first item detail, so the bean needs at least one
        // entry; later entries are not read.
        fragmentList.add(new WebViewFragment(shopDetailBean.getItemDetail().get(0).getTargetId()));
        fragmentList.add(new ShopSxunPreviewKjFragment(shopDetailBean.getItemDetail().get(0).getTargetId()));
        fragmentList.add(new ShopSxunPreviewVideoFragment(shopDetailBean.getItemDetail().get(0).getTargetId()));
        fragmentList.add(new ShopSxunPreviewZjxtFragment(shopDetailBean.getItemDetail().get(0).getTargetId()));
        // The four titles pair with fragmentList by index: guide, courseware, video, chapter
        // exercises.
        shop_xsun_preview_sliding.setViewPager(shop_xsun_preview_viewpager, new String[]{"课程导读","课件","视频","章节习题"}, this, fragmentList);
    }

    private void initLsn() {
        title_back_btn.setOnClickListener(new ShopSxunPreviewOnClickLsn());
        title_share_btn.setOnClickListener(new ShopSxunPreviewOnClickLsn());
        shop_sxun_preview_btn.setOnClickListener(new ShopSxunPreviewOnClickLsn());
        shop_sxun_preview_kf_btn.setOnClickListener(new ShopSxunPreviewOnClickLsn());
    }

    /**
     * initLsn makes one instance per view; it keeps no state, so all instances act alike and
     * dispatch on the clicked view's id.
     */
    class ShopSxunPreviewOnClickLsn implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_back_btn:
                    finish();
                    break;
                case R.id.shop_sxun_preview_btn:
                    // Reads the stored "islogin" flag, treating a missing value as logged out.
                    if (ShareUtils.getBoolean(ShopSxunPreviewActivity.this,"islogin",false)){
                        Intent intent_n = new Intent(ShopSxunPreviewActivity.this, PayOrderActivity.class);
                        // When the bean is null the order page opens without the extra.
                        if (shopDetailBean != null) {
                            intent_n.putExtra("ShopDetailBean", shopDetailBean);
                        }
                        startActivity(intent_n);
                    }else {
                        Intent intent = new Intent(ShopSxunPreviewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }
}
