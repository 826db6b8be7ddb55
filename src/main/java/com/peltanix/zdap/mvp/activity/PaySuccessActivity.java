/*
 * Confirmation screen shown after a payment succeeds. Both buttons post a sticky PublicBean with
 * payBack set, then call finishActivityByClassName with HomeActivity. The "view now" button also
 * opens OrderCompleteActivity for the paid order. Because the event is sticky, subscribers that
 * register after the post still receive it.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.postbean.PublicBean;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseMvpActivity {

    private TextView pay_success_finsh_btn;
    private TextView pay_success_go_order_btn;

    private long orderId;

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initViews();
    }

    private void initViews() {
        // Defaults to 0 when started without an "orderId" extra, and is passed on unchanged to
        // OrderCompleteActivity.
        orderId = getIntent().getLongExtra("orderId", 0);
        pay_success_finsh_btn = findViewById(R.id.pay_success_finsh_btn);
        pay_success_go_order_btn = findViewById(R.id.pay_success_go_order_btn);

        pay_success_finsh_btn.setOnClickListener(v -> {
            PublicBean bean = new PublicBean();
            bean.setPayBack(true);
            // A sticky post stays with EventBus after delivery, so a screen that subscribes later
            // still sees payBack true.
            EventBus.getDefault().postSticky(bean);
            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
        });

        //立即查看
        pay_success_go_order_btn.setOnClickListener(view -> {
            PublicBean bean = new PublicBean();
            bean.setPayBack(true);
            EventBus.getDefault().postSticky(bean);

            YsxApplication.getApp().finishActivityByClassName(HomeActivity.class);
            // Started after finishActivityByClassName; this activity does not finish itself here.
            startActivity(new Intent(PaySuccessActivity.this, OrderCompleteActivity.class).putExtra("orderId", orderId));

        });
    }
}
