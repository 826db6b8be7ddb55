/*
 * Shows the order list as three swipeable tabs, each an OrderFragment given a status value. The
 * SlidingTabLayout pairs titles and fragments by position: all orders with -1, awaiting payment
 * with 0, and closed with 3. The only listener here is the title bar's back button.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.fragment.OrderFragment;

import java.util.ArrayList;

/**
 *订单列表
 */
public class OrderActivity extends BaseMvpActivity {

    private SlidingTabLayout order_sliding;
    private ViewPager order_viewpager;
    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private ArrayList<Fragment> mFragments;

    private int pageNum = 1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        initViews();
        initSliding();
        initLsn();
    }
    private void initViews() {
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        order_sliding = (SlidingTabLayout)findViewById(R.id.order_sliding);
        order_viewpager = (ViewPager)findViewById(R.id.order_viewpager);
        titleName.setText("订单列表");

    }
    private void initSliding() {
        mFragments = new ArrayList<>();
        // The three status arguments must stay in the same order as the three tab titles below,
        // because tabs are matched to fragments by index.
        mFragments.add(OrderFragment.getInstance(-1));
        mFragments.add(OrderFragment.getInstance(0));
        mFragments.add(OrderFragment.getInstance(3));
        order_sliding.setViewPager(order_viewpager, new String[]{"全部","待支付","已关闭"}, this, mFragments);
    }
    private void initLsn() {
        titleBackBtn.setOnClickListener(new OrderOnClickLsn());
    }


    /**
     * Only the back button uses this listener, so only that id is handled.
     */
    class OrderOnClickLsn implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.title_back_btn://返回
                    finish();
                    break;
            }

        }
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
