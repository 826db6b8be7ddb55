/*
 * Shows the details of one order, fetched by id from the presenter when the screen opens. The
 * order id and a status come from the launching intent. getMapInfo supplies the id as the request
 * parameter. Success parses the JSON into orderBean and posts a message to mHandler, which fills
 * the views on the main thread. The status shown comes from the intent, not from the fetched
 * order.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.OrderBean;
import com.peltanix.zdap.mvp.contract.OrderContract;
import com.peltanix.zdap.mvp.presenter.OrderPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderCompleteActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView{

    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private SimpleDraweeView order_complete_img;
    private TextView order_complete_name;
    private TextView order_complete_num;
    private TextView order_complete_number;

    private TextView order_complete_create_date;
    private TextView order_complete_pay_date;
    private TextView order_complete_envelopes;
    private TextView order_complete_coupon;
    private TextView order_complete_statu;


    /**
     * Read from the orderId extra in initViews, which must run before the request in onCreate so
     * getMapInfo sends the right id.
     */
    private long orderId = 0;
    /**
     * Taken from the orderStatu extra, default -1; only the value 3 changes what the status row
     * shows.
     */
    private int orderStatu;
    private OrderBean orderBean;
    /**
     * Message code 1234 is the one Success posts; any other code is ignored.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1234){
                if (orderBean.getData() != null){
                    if (!TextUtils.isEmpty(orderBean.getData().getProductName())){
                        order_complete_name.setText(orderBean.getData().getProductName());
                    }
                    if (!TextUtils.isEmpty(orderBean.getData().getProductImg())){
                        order_complete_img.setImageURI(orderBean.getData().getProductImg());
                    } else {
                        // When there is no product image, an empty URI is set so the view shows no
                        // image.
                        order_complete_img.setImageURI("");
                    }
                    order_complete_envelopes.setText("¥" + orderBean.getData().getOrderTotal());
                    order_complete_number.setText(""+ orderBean.getData().getId());

                    if (!TextUtils.isEmpty(orderBean.getData().getCreateTime())){
                        order_complete_create_date.setText("" + orderBean.getData().getCreateTime());
                    } else {
                        order_complete_create_date.setText("-");
                    }
                    if (!TextUtils.isEmpty(orderBean.getData().getPaymentTime())){
                        order_complete_pay_date.setText("" + orderBean.getData().getPaymentTime());
                    } else {
                        order_complete_pay_date.setText("-");
                    }
                    order_complete_coupon.setText("-¥"+orderBean.getData().getOrderDiscount());
                    // The amount before discount is total plus discount: a total of 80 with a
                    // discount of 20 shows ¥100.
                    order_complete_num.setText("¥" + (orderBean.getData().getOrderTotal() + orderBean.getData().getOrderDiscount()));

                    // Status 3 shows closed; any other value, including the default -1, shows
                    // paid.
                    if (orderStatu == 3){
                        order_complete_statu.setText("已关闭");
                    } else {
                        order_complete_statu.setText("已付款");
                    }
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);

        initViews();
        // Called after initViews, so orderId is already set when getMapInfo is read.
        presenter.GetOrderByIdApp();
        initLsn();
    }

    private void initViews() {
        orderId = getIntent().getLongExtra("orderId",0);
        orderStatu = getIntent().getIntExtra("orderStatu",-1);

        titleName = (TextView)findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        order_complete_img = (SimpleDraweeView)findViewById(R.id.order_complete_img);
        order_complete_number = (TextView)findViewById(R.id.order_complete_number);

        order_complete_name = (TextView)findViewById(R.id.order_complete_name);
        order_complete_num = (TextView)findViewById(R.id.order_complete_num);
        order_complete_create_date = (TextView)findViewById(R.id.order_complete_create_date);
        order_complete_pay_date = (TextView)findViewById(R.id.order_complete_pay_date);
        order_complete_envelopes = (TextView)findViewById(R.id.order_complete_envelopes);
        order_complete_coupon = (TextView)findViewById(R.id.order_complete_coupon);
        order_complete_statu = (TextView)findViewById(R.id.order_complete_statu);

        titleName.setText("确认订单");

    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> {
            toFinsh();
        });
    }
    private void toFinsh(){
        // The two title views are set to null before finishing, so the back listener must not
        // touch them after this runs.
        titleName = null;
        titleBackBtn = null;
        finish();
        System.gc();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; toFinsh then clears the title views
        // and calls finish again.
        super.onBackPressed();
        toFinsh();
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String,String> map = new HashMap<>();
        // The id is sent as text, so 0 is sent when no orderId extra was given.
        map.put("id",""+orderId);
        return map;
    }

    @Override
    public void Success(String msg) {

        Log.e(TAG,msg);
        // Parsing with baseGson may give null, and the handler is only posted when both the bean
        // and its data exist.
        orderBean = baseGson.fromJson(msg,OrderBean.class);
        if (orderBean != null && orderBean.getData() != null){
            mHandler.sendEmptyMessage(1234);
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }
}
