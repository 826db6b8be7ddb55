/*
 * Shows a product detail screen: it reads the product id from the launching intent, starts an
 * image banner, asks the presenter to load the product, and fills the price and name views when
 * Success receives the JSON reply. The parsed bean is shared state for every click path. The buy
 * button passes it to the order screen when the user is logged in, and otherwise opens login. The
 * preview button opens one preview screen chosen by the single item's source code, or, with
 * several items, shows an action sheet whose choice comes back through onOtherButtonClick. Both
 * the back button and the system back key go through toFinsh.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.ShopDetailContract;
import com.peltanix.zdap.mvp.presenter.ShopDetailPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情页面
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopDetailPresenter> implements ShopDetailContract.View, ActionSheet.ActionSheetListener {

    /**
     * Stays 0 when the intent has no "shopId" extra, because that is the default given to
     * getLongExtra; getMapInfo sends it as "id".
     */
    private long shopId = 0;//商品id
    private LinearLayout shop_detail_kf_btn;//客服
    private LinearLayout shop_detail_preview_btn;//预览
    private TextView shop_detail_buy_btn;//购买
    private TextView shop_detail_all_price; //原价
    private TextView shop_detail_buy_price; //购买价格
    private ImageView shop_detail_back;
    private TextView shop_detail_name;
    private Banner shop_detail_banner;//轮播图
    /**
     * Null until Success parses a reply that carries data, which is why the click paths check it
     * before use.
     */
    private ShopDetailBean.DataBean bean;
    /**
     * Maps an item's source code to the bracketed label that prefixes its action sheet entry;
     * setSourceMap fills it.
     */
    private Map<Integer, String> sourceMap = new HashMap<>();

    /**
     * Empties the banner's image list while the reference still exists, then drops every view and
     * data reference, swaps in an empty layout and finishes. After this the view fields are null,
     * so nothing may touch them afterwards.
     */
    private void toFinsh() {
        shop_detail_banner.setImages(new ArrayList());
        shop_detail_banner = null;
        shop_detail_kf_btn = null;
        shop_detail_preview_btn = null;
        shop_detail_buy_btn = null;//购买
        shop_detail_back = null;
        shop_detail_all_price = null;
        shop_detail_buy_price = null;
        shop_detail_name = null;
        bean = null;
        sourceMap.clear();
        setContentView(R.layout.activity_null);
        finish();
        Runtime.getRuntime().gc();
    }

    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }

    /**
     * The order matters: initViews must find the views before initBanner and initLsn use them, and
     * setSourceMap must run before any preview click builds labels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        initViews();
        initBanner();
        setSourceMap();
        presenter.GetProductInfoByIdApp();
        initLsn();
    }

    private void initViews() {
        // Read here, before the presenter request in onCreate, so getMapInfo has the id once the
        // activity is set up.
        shopId = getIntent().getLongExtra("shopId", 0);
        Log.e(TAG, "shopId:" + shopId);
        shop_detail_banner = findViewById(R.id.shop_detail_banner);
        shop_detail_kf_btn = findViewById(R.id.shop_detail_kf_btn);
        shop_detail_buy_btn = findViewById(R.id.shop_detail_buy_btn);
        shop_detail_all_price = findViewById(R.id.shop_detail_all_price);
        shop_detail_buy_price = findViewById(R.id.shop_detail_buy_price);
        shop_detail_preview_btn = findViewById(R.id.shop_detail_preview_btn);
        shop_detail_back = findViewById(R.id.shop_detail_back);
        shop_detail_name = findViewById(R.id.shop_detail_name);
        // setFlags replaces the paint's whole flag set with the strike-through flag instead of
        // adding it to the existing flags.
        shop_detail_all_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
    }

    /**
     * Configures the banner with three fixed image URLs loaded through MyLoader, a 3000 ms delay
     * and autoplay. Its click listener has an empty body, so tapping an image does nothing.
     */
    private void initBanner() {
        List addList = new ArrayList();
        addList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593405267387&di=d14bf21f7d99c8b40ad07f646481634d&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D3673185703%2C625657865%26fm%3D193");
        addList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593405267387&di=2d33a1b769ae52e673061f14313bf13a&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D1574332550%2C3931729181%26fm%3D193");
        addList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1593405267386&di=be16b5b89cd3a4ac4c0939c0fa3b1817&imgtype=0&src=http%3A%2F%2Ft9.baidu.com%2Fit%2Fu%3D4266972648%2C1653530957%26fm%3D193");
        shop_detail_banner.setBannerStyle(1);
        shop_detail_banner.setImageLoader(new MyLoader());
        shop_detail_banner.setImages(addList);
        shop_detail_banner.setBannerAnimation(Transformer.Default);
        shop_detail_banner.setDelayTime(3000);
        shop_detail_banner.isAutoPlay(true);
        shop_detail_banner.setIndicatorGravity(6);
        shop_detail_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        }).start();
    }




    private void initLsn() {
        shop_detail_kf_btn.setOnClickListener(new ShopDetailOnClickLsn());
        shop_detail_preview_btn.setOnClickListener(new ShopDetailOnClickLsn());
        shop_detail_buy_btn.setOnClickListener(new ShopDetailOnClickLsn());
        shop_detail_back.setOnClickListener(new ShopDetailOnClickLsn());
    }


    @Override
    public void Success(String response) {
        // If the parse yields null or the data is missing, the views and bean keep their earlier
        // state.
        ShopDetailBean shopDetailBeanRes = baseGson.fromJson(response, ShopDetailBean.class);
        if (shopDetailBeanRes != null && shopDetailBeanRes.getData() != null) {
            bean = shopDetailBeanRes.getData();
            // Prefixing "" turns the numeric price into its string form, so a price of 99.0 shows
            // as "99.0".
            shop_detail_all_price.setText("" + shopDetailBeanRes.getData().getOldPrice()); //原价
            shop_detail_buy_price.setText("" + shopDetailBeanRes.getData().getPrice());//售价
            // The name is written only when it is non-empty, so the layout's own text stays in
            // place otherwise.
            if (!TextUtils.isEmpty(shopDetailBeanRes.getData().getName()))
                shop_detail_name.setText(shopDetailBeanRes.getData().getName());//商品名字
        }

    }

    @Override
    public void Success1(PaidBean.DataBean response) {

    }

    /**
     * 请求失败,提示信息
     *
     * @param msg  提示信息
     * @param code 提示code码
     */
    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(ShopDetailActivity.this, msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Builds a single entry, so shopId 42 gives {"id": "42"}; the raw HashMap is returned as
        // Map<String, String>.
        Map map = new HashMap<>();
        map.put("id", shopId + "");
        return map;
    }

    @Override
    public Map<String, String> getMapInfo1() {
        return null;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * index is the tapped row of the action sheet. It lines up with getItemDetail because the
     * labels were built in list order. Sources other than 1, 4, 5 and 6 open nothing.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        Intent intent;
        switch (bean.getItemDetail().get(index).getSource()) {
            case 1://根据source打开对应activity
                intent = new Intent(ShopDetailActivity.this, CompOrderDetailActivity.class);
                if (bean.getItemDetail() != null) {
                    intent.putExtra("isEmptyTip", true);
                    intent.putExtra("Category", bean.getItemDetail().get(index).getCategory());
                    intent.putExtra("TargetId", bean.getItemDetail().get(index).getTargetId());
                    intent.putExtra("monthName", bean.getItemDetail().get(0).getTargetName());
                    intent.putExtra("caseName", bean.getItemDetail().get(0).getTargetName());
                }
                startActivity(intent);
                break;
            case 4://岗位实训,跳转到岗位实训预览
                intent = new Intent(ShopDetailActivity.this, ShopPreViewGwsxunActivity.class);
                if (bean != null) {
                    intent.putExtra("ShopDetailBean", bean);
                }
                startActivity(intent);
                break;
            case 5://课程实训,跳转到课程实训预览
                intent = new Intent(ShopDetailActivity.this, ShopSxunPreviewActivity.class);
                if (bean != null) {
                    intent.putExtra("ShopDetailBean", bean);
                }
                startActivity(intent);
                break;
            case 6://经典案例
                intent = new Intent(ShopDetailActivity.this, CasePreActivity.class);
                if (bean != null) {
                    intent.putExtra("ShopDetailBean", bean);
                    intent.putExtra("mode", 2);
                    intent.putExtra("Category", bean.getItemDetail().get(index).getCategory());
                    intent.putExtra("TargetId", bean.getItemDetail().get(index).getTargetId());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * One listener class serves all four buttons and dispatches on the clicked view's id.
     */
    class ShopDetailOnClickLsn implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.shop_detail_back:
                    toFinsh();
                    break;
                case R.id.shop_detail_buy_btn://跳转到订单页面
                    // The login state is the "islogin" boolean in ShareUtils, which defaults to
                    // false when it is absent.
                    if (ShareUtils.getBoolean(ShopDetailActivity.this, "islogin", false)) {
                        intent = new Intent(ShopDetailActivity.this, PayOrderActivity.class);
                        if (bean != null) {
                            intent.putExtra("ShopDetailBean", bean);
                        }
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(ShopDetailActivity.this, LoginActivity.class));
                    }
                    break;
                case R.id.shop_detail_preview_btn:
                    // Nothing happens until a bean with at least one item detail has loaded.
                    if (bean != null && bean.getItemDetail() != null && bean.getItemDetail().size() > 0) {
                        if (bean.getItemDetail().size() > 1) {
                            ActionSheet.Builder builder = ActionSheet.createBuilder(ShopDetailActivity.this, getSupportFragmentManager());
                            builder.setCancelButtonTitle("取消");
                            List<String> name = new ArrayList<>();
                            for (int i = 0; i < bean.getItemDetail().size(); i++) {
                                // The default name is written into the bean itself, so it also
                                // travels with the bean to any screen opened later.
                                if (bean.getItemDetail().get(i).getTargetName() == null || bean.getItemDetail().get(i).getTargetName().equals("")){
                                    bean.getItemDetail().get(i).setTargetName("空数据，测试填写");//为空填充默认值
                                }
                                // The label is the sourceMap prefix plus the target name. For
                                // example, source 4 with name "A" gives "【岗位实训】A", and a source
                                // with no map entry concatenates as "null" followed by the name.
                                name.add(sourceMap.get(bean.getItemDetail().get(i).getSource()) + bean.getItemDetail().get(i).getTargetName());
                            }
                            String[] data = name.toArray(new String[name.size()]);//转数组
                            Log.e(TAG, data.toString());
                            builder.setOtherButtonTitles(data);
                            builder.setCancelableOnTouchOutside(true);
                            // The chosen row is delivered to onOtherButtonClick, and cancelling
                            // goes to onDismiss.
                            builder.setListener(ShopDetailActivity.this);//点击管理
                            builder.show();
                        } else {
                            // With exactly one item there is no sheet: its source picks the screen
                            // directly, and sources 2, 3 or unknown codes open nothing.
                            switch (bean.getItemDetail().get(0).getSource()) {
                                case 1://根据source打开对应activity
                                    intent = new Intent(ShopDetailActivity.this, CompOrderDetailActivity.class);
                                    if (bean.getItemDetail() != null) {
                                        // Runs the token copy before the order detail screen is
                                        // opened.
                                        changeToken();
                                        intent.putExtra("isEmptyTip", true);
                                        intent.putExtra("Category", bean.getItemDetail().get(0).getCategory());
                                        intent.putExtra("TargetId", bean.getItemDetail().get(0).getTargetId());
                                        intent.putExtra("monthName", bean.getItemDetail().get(0).getTargetName());
                                        intent.putExtra("caseName", bean.getItemDetail().get(0).getTargetName());
                                    }
                                    startActivity(intent);
                                    break;
                                case 4://岗位实训,跳转到岗位实训预览
                                    intent = new Intent(ShopDetailActivity.this, ShopPreViewGwsxunActivity.class);
                                    if (bean != null) {
                                        intent.putExtra("ShopDetailBean", bean);
                                    }
                                    startActivity(intent);
                                    break;
                                case 5://课程实训,跳转到课程实训预览
                                    intent = new Intent(ShopDetailActivity.this, ShopSxunPreviewActivity.class);
                                    if (bean != null) {
                                        intent.putExtra("ShopDetailBean", bean);
                                    }
                                    startActivity(intent);
                                    break;
                                case 6://经典案例
                                    intent = new Intent(ShopDetailActivity.this, CasePreActivity.class);
                                    if (bean != null) {
                                        intent.putExtra("ShopDetailBean", bean);
                                        intent.putExtra("Category", bean.getItemDetail().get(0).getCategory());
                                        intent.putExtra("TargetId", bean.getItemDetail().get(0).getTargetId());
                                    }
                                    // "mode" is set to 2 even when bean is null, unlike the other
                                    // extras.
                                    intent.putExtra("mode", 2);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 构建source Map,用于显示ActionSheet标题
     */
    private void setSourceMap() {
        sourceMap.put(1, "【云实习】");
        sourceMap.put(2, "【课程同步实训】");
        sourceMap.put(3, "【业税财】");
        sourceMap.put(4, "【岗位实训】");
        sourceMap.put(5, "【课程实训】");
        sourceMap.put(6, "【经典案例】");
    }

    /**
     * Routes the system back key through toFinsh instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        toFinsh();
    }

    /**
     * 测试入口
     */
    private void test1() {
        changeToken();
        Intent intent = new Intent(ShopDetailActivity.this, CompOrderDetailActivity.class);
        intent.putExtra("Category", 1);
        intent.putExtra("TargetId", 1054708947419137L);
        intent.putExtra("isEmptyTip", true);
        startActivity(intent);
    }

    //复制testToken给userToken
    private void changeToken() {
        boolean islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
        if (islogin) {
            String token = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
            ShareUtils.putString(YsxApplication.getConText(), "userToken", token);
        }
    }
}
