/*
 * Shows an order awaiting payment and starts a WeChat or Alipay payment for it. The screen is
 * filled from one of two sources. If a product bean comes in the intent, message 111 fills the
 * views from it. If not, the presenter fetches the order by id, and Success parses the JSON into
 * orderBean and posts 1234. The pay button sends a request shaped to match that source: an item
 * list built from the product id, or just the existing order's id. PayUtils reports a successful
 * payment through onSuccess, which closes this screen and opens PaySuccessActivity with the
 * returned id.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AliPayBean;
import com.peltanix.zdap.entity.OrderBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.OrderContract;
import com.peltanix.zdap.mvp.presenter.OrderPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.PayUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des: 待支付的订单页面
 */
public class PayOrderActivity extends BaseMvpActivity<OrderPresenter> implements OrderContract.OrderView, PayUtils.OnSuccessLsn {

    /**
     * Read only by the pay button. It starts at 0, so paying without tapping either method runs
     * the WeChat branch.
     */
    private int seleted_state = 0;//0---微信支付   1--支付宝支付

    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private RelativeLayout pay_order_ali_btn;
    private TextView pay_order_all_price;
    private TextView pay_order_btn;
    private TextView pay_order_coupon;
    private TextView pay_order_discount;
    private SimpleDraweeView pay_order_img;
    private TextView pay_order_name;
    private TextView pay_order_price;
    private TextView pay_order_num;
    private TextView pay_order_price1;
    private TextView pay_order_red_envelopes;
    private RelativeLayout pay_order_wechat_btn;
    private ImageView pay_order_selete;
    private ImageView pay_order_selete1;
    /**
     * Created at the end of initViews; payment outcomes come back through onSuccess and onFail.
     */
    private PayUtils payUtils;

    //商品详情导入的bean
    private ShopDetailBean.DataBean shopDetailBean;
    //订单的下单返回的实体bean
    private OrderBean orderBean;
    /**
     * Stays 0 when the intent has no "orderId" extra; getMapInfo sends it as the "id" value.
     */
    private long orderId = 0;

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found in initViews before initLsn attaches listeners to them.
        setContentView(R.layout.activity_pay_order);
        initViews();
        initLsn();
    }

    private void initViews() {
        // When this extra is present, the screen pays for a product directly instead of loading an
        // existing order.
        shopDetailBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("ShopDetailBean");
        orderId = getIntent().getLongExtra("orderId", 0);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        pay_order_ali_btn = findViewById(R.id.pay_order_ali_btn);
        pay_order_all_price = findViewById(R.id.pay_order_all_price);
        pay_order_btn = findViewById(R.id.pay_order_btn);
        pay_order_coupon = findViewById(R.id.pay_order_coupon);
        pay_order_discount = findViewById(R.id.pay_order_discount);
        pay_order_img = findViewById(R.id.pay_order_img);
        pay_order_name = findViewById(R.id.pay_order_name);
        pay_order_price = findViewById(R.id.pay_order_price);
        pay_order_num = findViewById(R.id.pay_order_num);
        pay_order_price1 = findViewById(R.id.pay_order_price1);
        pay_order_red_envelopes = findViewById(R.id.pay_order_red_envelopes);
        pay_order_wechat_btn = findViewById(R.id.pay_order_wechat_btn);
        pay_order_selete = findViewById(R.id.pay_order_selete);
        pay_order_selete1 = findViewById(R.id.pay_order_selete1);

        titleName.setText("确认订单");
        // The original total is struck through so it reads as the price before the discount.
        pay_order_all_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // mHandler is a field initializer, so it already exists here. Posting 111 instead of
        // filling views inline defers the work to the main looper after onCreate returns.
        if (shopDetailBean != null) {
            mHandler.sendEmptyMessage(111);
        } else {
            // The fetched order arrives later in Success or Error; until then orderBean is null.
            presenter.GetOrderByIdApp();
        }

        this.payUtils = new PayUtils(this, this,this);
    }

    //设置监听器
    private void initLsn() {
        // A separate listener instance per view; one class serves all four by switching on the
        // view id.
        pay_order_btn.setOnClickListener(new PayOrderOnClickLsn());
        titleBackBtn.setOnClickListener(new PayOrderOnClickLsn());
        pay_order_ali_btn.setOnClickListener(new PayOrderOnClickLsn());
        pay_order_wechat_btn.setOnClickListener(new PayOrderOnClickLsn());
    }

    //监听器
    class PayOrderOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back_btn:
                    finish();
                    break;

                case R.id.pay_order_ali_btn:
                    // Alipay marks pay_order_selete and WeChat marks pay_order_selete1;
                    // seletedState clears both icons before marking one.
                    seleted_state = 1;
                    seletedState(pay_order_selete);
                    break;

                case R.id.pay_order_wechat_btn:
                    seleted_state = 0;
                    seletedState(pay_order_selete1);
                    break;

                case R.id.pay_order_btn:
                    //订单为支付宝支付
                    if (seleted_state == 1) {
                        //进行支付宝支付
                        //Step1: shopBeanOut 是已经获取支付需要的id的接口之后的model类  参考相关实体
                        AliPayBean shopBeanOut = new AliPayBean();
                        // Category 3, quantity 1 and source 0 are fixed for every direct product
                        // payment, in both branches.
                        List<AliPayBean.ItemsBean> itemsBeen;
                        itemsBeen = new ArrayList<>();
                        AliPayBean.ItemsBean itemsBean=new AliPayBean.ItemsBean();
                        itemsBean.setCategory(3);
                        itemsBean.setQuantity(1);
                        itemsBean.setSource(0);

                        // Without a product bean the order already exists, so only its id is sent;
                        // this reads orderBean, which is set only after the order fetch succeeds,
                        // so tapping pay before that response sends nothing.
                        if (shopDetailBean != null) {
                         itemsBean.setTargetId(shopDetailBean.getId());
                            itemsBeen.add(itemsBean);
                            shopBeanOut.setItems(itemsBeen);
                            shopBeanOut.setLoginType(1);
                            payUtils.AppPayAiLi(shopBeanOut);
                        }else if (orderBean != null && orderBean.getData() != null) {
                            Map<String,String> params=new HashMap<>();
                            params.put("id",""+orderBean.getData().getId());
                            payUtils.AppPayAiLi1(params);
                        }
                    } else if (seleted_state == 0) {//订单为微信支付
                        //进行支付
                        //Step1: shopBeanOut 是已经获取支付需要的id的接口之后的model类  参考相关实体
                        AliPayBean shopBeanOut = new AliPayBean();
                        List<AliPayBean.ItemsBean> itemsBeen;
                        itemsBeen = new ArrayList<>();
                        AliPayBean.ItemsBean itemsBean=new AliPayBean.ItemsBean();
                        itemsBean.setCategory(3);
                        itemsBean.setQuantity(1);
                        itemsBean.setSource(0);

                        // Same choice as the Alipay branch: a product bean builds a new item list,
                        // otherwise only the fetched order's id is sent. If neither is available,
                        // the tap does nothing.
                        if (shopDetailBean != null) {
                            itemsBean.setTargetId(shopDetailBean.getId());
                            itemsBeen.add(itemsBean);
                            shopBeanOut.setItems(itemsBeen);
                            shopBeanOut.setLoginType(1);
                            // Writes the request JSON to standard output before WeChat payment
                            // starts.
                            System.out.println("PayJson:"+new Gson().toJson(shopBeanOut));
                            payUtils.WxPay2(shopBeanOut);
                        }else if (orderBean != null && orderBean.getData() != null) {
                            Map<String,String> params=new HashMap<>();
                            params.put("id",""+orderBean.getData().getId());
                            payUtils.WxPay1(params);
                        }

                    }
                    break;
            }
        }
    }

    //选中支付方式的方法
    private void seletedState(ImageView v) {
        // Resetting both icons first leaves exactly one payment method shown as pressed.
        pay_order_selete.setImageResource(R.mipmap.selete_nomal);
        pay_order_selete1.setImageResource(R.mipmap.selete_nomal);
        v.setImageResource(R.mipmap.selete_press);
    }

    /**
     * Created without an explicit looper, so it runs on the main thread that constructs the
     * activity; view updates posted from Success land there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    // Message 111 is only sent when shopDetailBean is non-null, so it can be
                    // dereferenced here.
                    if (!TextUtils.isEmpty(shopDetailBean.getImg())) {
                        pay_order_img.setImageURI(shopDetailBean.getImg());
                    } else {
                        // An empty URI clears any image instead of leaving an earlier one.
                        pay_order_img.setImageURI("");
                    }

                    if (!TextUtils.isEmpty(shopDetailBean.getName())) {
                        pay_order_name.setText(shopDetailBean.getName());
                    }
                    // All three price fields show the sale price. The discount is old price minus
                    // price: an old price of 99 and a price of 79 show a discount of 20.
                    pay_order_price.setText("¥" + shopDetailBean.getPrice() + "");
                    pay_order_num.setText("¥" + shopDetailBean.getPrice() + "");
                    pay_order_price1.setText("¥" + shopDetailBean.getPrice() + "");
                    pay_order_all_price.setText("¥" + shopDetailBean.getOldPrice() + "");
                    pay_order_discount.setText("已优惠 ¥" + (shopDetailBean.getOldPrice() - shopDetailBean.getPrice()) + "");
                    break;
                case 1234:
                    // orderBean is assigned in Success before 1234 is posted.
                    if (orderBean.getData() != null) {

                        if (!TextUtils.isEmpty(orderBean.getData().getProductName())) {
                            pay_order_name.setText(orderBean.getData().getProductName());
                        }

                        if (!TextUtils.isEmpty(orderBean.getData().getProductImg())) {
                            pay_order_img.setImageURI(orderBean.getData().getProductImg());
                        }

                        pay_order_price.setText("¥" + orderBean.getData().getOrderTotal() + "");
                        pay_order_num.setText("¥" + orderBean.getData().getOrderTotal() + "");
                        pay_order_price1.setText("¥" + orderBean.getData().getOrderTotal() + "");
                        // The struck-through total is rebuilt as total plus discount: a total of
                        // 79 and a discount of 20 show 99.
                        pay_order_all_price.setText("¥" + (orderBean.getData().getOrderTotal()+orderBean.getData().getOrderDiscount()) + "");
                        pay_order_discount.setText("已优惠 ¥" + orderBean.getData().getOrderDiscount() + "");
                    }
                    break;
            }
        }
    };

    @Override
    public void Success(String message) {
        // Overwrites orderBean even when the parse gives null data, so the pay button also stops
        // sending an id in that case. Views are updated only when data is present.
        Log.e(TAG, message);
        orderBean = baseGson.fromJson(message, OrderBean.class);
        if (orderBean != null) {
            if (orderBean.getData() != null) mHandler.sendEmptyMessage(1234);
        }
    }

    @Override
    public void Error(String message, int code) {
        // Only shows a toast; the screen keeps whatever it had loaded.
        ToastUtils.showToast(message);
    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<>();
        // Sends "0" when the intent carried no order id.
        map.put("id", orderId + "");
        return map;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending 111/1234 messages so they can't touch views after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccess(String id) {
        // The id must be a decimal long string; Long.parseLong throws NumberFormatException
        // otherwise.
        finish();
        startActivity(new Intent(PayOrderActivity.this,PaySuccessActivity.class).putExtra("orderId",Long.parseLong(id)));
    }

    @Override
    public void onFail() {

    }
}
