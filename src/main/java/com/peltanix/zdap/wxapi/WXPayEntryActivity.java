/*
 * Shows the payment result screen that WeChat opens after a payment. onCreate lays out the screen,
 * dispatches the launching intent to this activity as the event handler, and wires two buttons.
 * Both buttons post a sticky PublicBean flagged as a payment return and call
 * finishActivityByClassName with HomeActivity. The order button also opens the order details for
 * the stored order number.
 */
package com.peltanix.zdap.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.postbean.PublicBean;
import com.peltanix.zdap.mvp.activity.HomeActivity;
import com.peltanix.zdap.mvp.activity.OrderCompleteActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseMvpActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    private TextView pay_success_finsh_btn;
    private TextView pay_success_go_order_btn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent dispatches the WeChat result to onReq or onResp of this activity.
        api.handleIntent(getIntent(), this);

        initViews();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen creates no presenter.
        return null;
    }

    private void initViews() {
        pay_success_finsh_btn = findViewById(R.id.pay_success_finsh_btn);
        pay_success_go_order_btn = findViewById(R.id.pay_success_go_order_btn);

        pay_success_finsh_btn.setOnClickListener(view -> {
            PublicBean publicBean = new PublicBean();
            publicBean.setPayBack(true);
            // A sticky post stays in EventBus, so a subscriber that registers later still receives
            // this latest PublicBean.
            EventBus.getDefault().postSticky(publicBean);
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
        });

        pay_success_go_order_btn.setOnClickListener(view -> {
            PublicBean publicBean = new PublicBean();
            publicBean.setPayBack(true);
            EventBus.getDefault().postSticky(publicBean);
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            Intent it = new Intent(WXPayEntryActivity.this, OrderCompleteActivity.class);
            // Requires that "OrderNo" was stored as a numeric string; the empty default makes
            // Long.parseLong throw NumberFormatException.
            it.putExtra("orderId", Long.parseLong(ShareUtils.getString(WXPayEntryActivity.this, "OrderNo", "")));
            startActivity(it);
        });
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is success and -2 is a user cancel in the WeChat SDK. Any other code is a
        // failure and closes this screen before the generic toast and log below.
        switch (resp.errCode) {
            case 0:
                ToastUtils.showToast(this, "支付成功");
                // On success only the order screen is finished, so this screen stays open to offer
                // its two buttons.
                YsxApplication.getApp().finishActivity(PayOrderActivity.class);
                break;
            case -2:
                ToastUtils.showToast(this, "支付取消");
                finish();
                break;
            default:
                finish();
                break;
        }
        // Runs after every branch, so each result also shows the raw error code, for example a
        // second toast reading 0 after a success.
        ToastUtils.showToast(this, String.valueOf(resp.errCode));
        Log.e("TAG", "onPayFinish, errCode = " + resp.errCode);
    }

}
