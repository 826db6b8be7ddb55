/*
 * Shows a preview screen for a product bean passed in as the serializable extra "ShopDetailBean",
 * and puts the product name in the title. Back finishes the screen. Buy opens the order screen
 * with the bean when "islogin" is true, and otherwise opens login. The company, answer sheet and
 * customer service buttons get listeners, but the handler has no case for their ids, so clicking
 * them does nothing.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.utils.ShareUtils;

/**
 * createPresenter returns null, so this screen runs without a presenter.
 */
public class ShopPreViewGwsxunActivity extends BaseMvpActivity {


    private ShopDetailBean.DataBean shopDetailBean;
    private RelativeLayout title_back_btn;//返回
    private TextView shop_preview_gwsxun_btn;//购买按钮
    private LinearLayout shop_preview_gwsxun_kf_btn;//客服
    private TextView titleName;//标题
    private LinearLayout title_company_btn;
    private LinearLayout title_answer_sheet_btn;//答题卡
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_preview_gwsxun);
        initViews();
        initLsn();
    }

    private void initViews() {
        // The bean must be read before the title is set from its name.
        shopDetailBean=(ShopDetailBean.DataBean) getIntent().getSerializableExtra("ShopDetailBean");//查看商品详情数据
        title_back_btn=findViewById(R.id.title_back_btn);//返回
        shop_preview_gwsxun_btn=findViewById(R.id.shop_preview_gwsxun_btn);//购买按钮
        shop_preview_gwsxun_kf_btn=findViewById(R.id.shop_preview_gwsxun_kf_btn);//客服
        titleName=findViewById(R.id.title_name);//标题
        title_company_btn=findViewById(R.id.title_company_btn);
        title_answer_sheet_btn=findViewById(R.id.title_answer_sheet_btn);//答题卡
        // A blank name leaves the layout's default title text.
        if (!TextUtils.isEmpty(shopDetailBean.getName()))
            titleName.setText(shopDetailBean.getName());
    }

    private void initLsn() {
    title_back_btn.setOnClickListener(new OnClickLsn());
    title_company_btn.setOnClickListener(new OnClickLsn());
    title_answer_sheet_btn.setOnClickListener(new OnClickLsn());
    shop_preview_gwsxun_kf_btn.setOnClickListener(new OnClickLsn());
    shop_preview_gwsxun_btn.setOnClickListener(new OnClickLsn());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Only the back and buy button ids have cases here.
     */
    class OnClickLsn implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()){
                case R.id.title_back_btn://返回
                    finish();
                    break;
                case R.id.shop_preview_gwsxun_btn:
                    if (ShareUtils.getBoolean(ShopPreViewGwsxunActivity.this, "islogin", false)) {
                        intent = new Intent(ShopPreViewGwsxunActivity.this, PayOrderActivity.class);
                        if (shopDetailBean != null) {
                            intent.putExtra("ShopDetailBean", shopDetailBean);
                        }
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ShopPreViewGwsxunActivity.this, LoginActivity.class));
                    }
                    break;

            }
        }
    }
}
