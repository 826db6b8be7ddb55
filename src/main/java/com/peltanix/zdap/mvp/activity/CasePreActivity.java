/*
 * Hosts a WebView that loads one H5 page and, when that page first finishes loading, passes it the
 * stored user token, a route chosen by mode and the id held in caseId through a JavaScript call.
 * The "mode" extra (default 3) sets up the screen: mode 1 only picks the route, mode 2 adds a
 * bottom bar with service and buy buttons, and mode 3 hides the header, adds top and bottom bars
 * and asks the presenter for product info. The presenter reads request ids through getMapInfo and
 * getMapInfo1 and reports back through Success, Success1 and Error. Success stores the product
 * data in bean, which the mode 3 preview button and the action sheet use to open other screens
 * according to each item's source code. The page calls back through the JavaScript-annotated
 * methods to close the screen or show an image popup.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.actionsheet.ActionSheet;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.PaidBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.ShopDetailContract;
import com.peltanix.zdap.mvp.presenter.ShopDetailPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CertPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CasePreActivity extends BaseWebviewActivity implements ShopDetailContract.View, ActionSheet.ActionSheetListener,View.OnClickListener {
    /**
     * Product data from the "ShopDetailBean" intent extra; in mode 2 the buy button hands it to
     * PayOrderActivity. It is null when the extra is missing.
     */
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * Id sent to the page as caseId, id and productId, and to the presenter as "id". Mode 2 takes
     * it from the "TargetId" extra and mode 3 from "shopId"; it is 0 when the extra is absent.
     */
    private long caseId;
    /**
     * Route passed to the page; it stays null if mode is not 1, 2 or 3.
     */
    private String router ;
    /**
     * Set after the first onPageFinished, so later page loads in the same WebView do not receive
     * H5getData again.
     */
    private boolean isChange = false;
    private ImageView iv_back;
    private TextView tv_title ;
    private LinearLayout shop_detail_kf_btn;
    private LinearLayout shop_detail_preview_btn;
    private TextView shop_detail_buy_btn;
    private ImageView shop_detail_back;
    /**
     * Product data from the presenter's Success. It is null until that response arrives and again
     * after toFinsh, and the mode 3 buttons and the action sheet read it.
     */
    private ShopDetailBean.DataBean bean;
    /**
     * Maps an item's source code to the bracketed label placed before its name in the action
     * sheet; filled only in mode 3.
     */
    private Map<Integer,String> sourceMap = new HashMap<>();
    /**
     * Name of the chosen source-2 item, kept until Success1 passes it on as CourseName.
     */
    private String TargetName;
    private XPopup.Builder builder;
    /**
     * Target id of the chosen source-2 item; sent as "caseId" by getMapInfo1 and passed on as
     * compId in Success1.
     */
    private long kcCaseId;
    private int mode;
    /**
     * Sheet button position to item index in bean's list, needed because items with a null name
     * get no button. Example: for items 0, 1, 2 where item 1 has no name, the sheet shows two
     * buttons, this list is [0, 2], and button 1 opens item 2.
     */
    private List<Integer> sheetIndexes = new ArrayList<>();

    /**
     * True only in mode 2; mode stays 0 until initValue runs, so any call made before then returns
     * false.
     */
    @Override
    protected boolean isNeedHead() {
        return mode == 2;
    }

    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter();
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_web;
    }

    @Override
    protected ConstraintLayout getRootViewGroup() {
        return findViewById(R.id.cl_root);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initValue();
    }

    private void initValue() {
        shopDetailBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("ShopDetailBean");
        // With no "mode" extra the screen is set up as mode 3.
        mode = getIntent().getIntExtra("mode",3);
        switch (mode){
            case 1 :
                router = "/analyseDetails";
                break;
            case 2 :

                LayoutInflater inflater2 = LayoutInflater.from(this);
                // Inflated with viewRoot only for its layout parameters and not attached; the next
                // lines add it with explicit constraints.
                View subView2 = inflater2.inflate(R.layout.rl_case_detail_bot, viewRoot, false);
                ConstraintLayout.LayoutParams lp2 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // A constraint target of 0 is ConstraintLayout's parent id, so the bar is pinned
                // to the bottom of the root.
                lp2.bottomToBottom = 0;
                viewRoot.addView(subView2, lp2);
                shop_detail_kf_btn = findViewById(R.id.shop_detail_kf_btn);
                shop_detail_buy_btn = findViewById(R.id.shop_detail_buy_btn);
                shop_detail_kf_btn.setOnClickListener(new CaseDetailOnClickLsn());
                shop_detail_buy_btn.setOnClickListener(new CaseDetailOnClickLsn());
                builder = new XPopup.Builder(this);
                tv_title.setText("详情");
                if(shopDetailBean !=null){
                    caseId = shopDetailBean.getItemDetail().get(0).getTargetId();
                    // caseId ends up as the "TargetId" extra, or 0 when it is absent.
                    caseId = getIntent().getLongExtra("TargetId", 0);
                }
                router = "/caseDetails";

                break;
            case 3 :
                header.setVisibility(View.GONE);
                LayoutInflater inflater3 = LayoutInflater.from(this);
                View subView3 = inflater3.inflate(R.layout.rl_shop_detail, viewRoot, false);

                LayoutInflater inflater5 = LayoutInflater.from(this);
                // Attached straight to viewRoot (third argument true), so this bar keeps the
                // constraints from its own layout file.
                inflater5.inflate(R.layout.rl_shop_top, viewRoot, true);
                ConstraintLayout.LayoutParams webLp = (ConstraintLayout.LayoutParams) webView.getLayoutParams();
                // Anchors the WebView's bottom to the top of the view with id rl_header, so the
                // page ends where that view starts.
                webLp.bottomToTop = R.id.rl_header ;
                webView.setLayoutParams(webLp);

                ConstraintLayout.LayoutParams lp4 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                lp4.bottomToBottom = 0;
                viewRoot.addView(subView3,lp4);
                shop_detail_kf_btn = findViewById(R.id.shop_detail_kf_btn);
                shop_detail_buy_btn = findViewById(R.id.shop_detail_buy_btn);
                shop_detail_preview_btn = findViewById(R.id.shop_detail_preview_btn);
                shop_detail_back = findViewById(R.id.shop_detail_back);
                shop_detail_preview_btn = findViewById(R.id.shop_detail_preview_btn);
                shop_detail_kf_btn.setOnClickListener(new ShopDetailOnClickLsn());
                shop_detail_preview_btn.setOnClickListener(new ShopDetailOnClickLsn());
                shop_detail_buy_btn.setOnClickListener(new ShopDetailOnClickLsn());
                shop_detail_back.setOnClickListener(new ShopDetailOnClickLsn());
                // Labels must be in place before the preview button can build the action sheet.
                setSourceMap();

                router = "/buyDetails";
                 // caseId must be set before the request starts, because the presenter reads it
                 // through getMapInfo.
                 caseId = getIntent().getLongExtra("shopId", 0);
                ((ShopDetailPresenter)presenter).GetProductInfoByIdApp();
                break;
                default:
                    break;
        }
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // Loads the fixed H5 address before the client is set; page parameters are not in the URL
        // but are sent afterwards through H5getData.
        webView.loadUrl(URLConstant.URL_H5_CS);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The payload sent has AccessToken (saved "userToken", empty if none), appType
                // "1", router, and an xhw object repeating caseId as caseId, id and productId, all
                // as strings. Example: in mode 3 with shopId 42 it carries router "/buyDetails"
                // and xhw values "42", "42", "42".
                JSONObject json = new JSONObject();
                json.put("AccessToken", "" + ShareUtils.getString(YsxApplication.getConText(), "userToken", ""));
                json.put("appType", "1");
                json.put("router", router);
                JSONObject json1 = new JSONObject();
                json.put("xhw", json1);
                json1.put("caseId",caseId+"");
                json1.put("id", "" +caseId);
                json1.put("productId", "" +caseId);
                // Hand the token and page parameters to the H5 page only once
                if(!isChange){
                    showGif1(false);
                    Log.e("tanyi", "url " + url);
                    Log.e("tanyi", url + " H5getData xhw " + json1.toJSONString());
                    // The JSON text is inserted into the script as an object literal argument to
                    // the page's H5getData function.
                    webView.loadUrl("javascript:H5getData(" + json + ")");
                    isChange =true ;
                }

                Log.e("tanyi", "url " + webView.getUrl());
                super.onPageFinished(view, url);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
        break;
            default:
             break;
        }
    }

    @JavascriptInterface
    public void closeWebViewAction(){
        finish();

    }
    @JavascriptInterface
    public void getImgUrl(String  url){
         runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 if(url !=null){
                     new XPopup.Builder(CasePreActivity.this).dismissOnTouchOutside(true)
                             .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                             .asCustom(new CertPop(CasePreActivity.this,url))
                             .show();
                 }
             }
         });

    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * Listener for the mode 3 action sheet. Sources 1, 2 and 6 are handled: 1 opens
     * CompOrderDetailActivity with mode 6, 2 stores the item's id and name and asks the presenter
     * for exam info (the answer arrives in Success1), and 6 opens this screen again in mode 2 for
     * that item.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The button position is mapped back to the position of its item in the list.
        index = sheetIndexes.get(index);
        // Any other source shows a toast saying preview of this module is not supported yet.
        if(bean.getItemDetail().get(index).getSource()==1||bean.getItemDetail().get(index).getSource()==6||bean.getItemDetail().get(index).getSource()== 2 ){
            switch (bean.getItemDetail().get(index).getSource()){
                case 1 :
                    Intent intent = new Intent(this, CompOrderDetailActivity.class);
                    if(bean.getItemDetail()!=null){
                        intent.putExtra("isEmptyTip", true);
                        intent.putExtra("Category",   bean.getItemDetail().get(index).getCategory());
                        intent.putExtra("TargetId",   bean.getItemDetail().get(index).getTargetId());
                        intent.putExtra("monthName",   bean.getItemDetail().get(index).getTargetName());
                        intent.putExtra("caseName",   bean.getItemDetail().get(index).getTargetName());
                        intent.putExtra("mode",6);
                        intent.putExtra("ShopDetailBean", bean);
                    }
                    startActivity(intent);
                    break;
                case 2 :
                    kcCaseId = bean.getItemDetail().get(index).getTargetId();
                    TargetName = bean.getItemDetail().get(index).getTargetName();
                    ((ShopDetailPresenter) presenter).GetSyncInternshipExamInfo();
                    break;
                case 6 :
                    Intent intent6 = new Intent(this, CasePreActivity.class);
                    if (bean != null) {
                        intent6.putExtra("ShopDetailBean", bean);
                        intent6.putExtra("mode",2);
                        intent6.putExtra("Category",   bean.getItemDetail().get(index).getCategory());
                        intent6.putExtra("TargetId",   bean.getItemDetail().get(index).getTargetId());
                    }
                    startActivity(intent6);
                    break;
                case 4:
                    // [案例—岗位实训]
                    Intent intent4 = new Intent(this, ShopPreViewGwsxunActivity.class);
                    if (bean != null) {
                        intent4.putExtra("ShopDetailBean", bean);
                    }
                    startActivity(intent4);
                    break;
                case 5:
                    // [案例—课程实训]
                    Intent intent5 = new Intent(this, ShopSxunPreviewActivity.class);
                    if (bean != null) {
                        intent5.putExtra("ShopDetailBean", bean);
                    }
                    startActivity(intent5);
                    break;
            }
        }else {
            ToastUtils.showToast("暂不支持预览此模块");
        }
    }

    @Override
    public void Success(String Msg) {
        // Parses the raw JSON with the base class's baseGson; if parsing gives no data, any
        // earlier bean is kept.
        ShopDetailBean shopDetailBean = baseGson.fromJson(Msg, ShopDetailBean.class);
        if(shopDetailBean!=null&&shopDetailBean.getData()!=null){
            bean = shopDetailBean.getData();
        }


    }

    @Override
    public void Success1(PaidBean.DataBean Msg) {
        if(Msg!=null){
            Intent intent = new Intent(this, CourseDrawerActivity.class);
            intent.putExtra("compId", kcCaseId);
            intent.putExtra("ProductId", ""+Msg.getProductId());
            intent.putExtra("examId", Msg.getExamId());
            intent.putExtra("gradeId", Msg.getGradeId());
            intent.putExtra("CourseId", ""+Msg.getCourseId());
            intent.putExtra("CourseName",TargetName);
            startActivity(intent);
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",""+caseId);

        return map;
    }

    @Override
    public Map<String, String> getMapInfo1() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId",""+kcCaseId);
        return map;
    }


    /**
     * Source codes 1 to 6 with their labels; a code not listed here gives a null label, which
     * string concatenation turns into the text "null" before the item name.
     */
    private void setSourceMap(){
        sourceMap.put(1,"【云实习】");
        sourceMap.put(2,"【课程同步实训】");
        sourceMap.put(3,"【业税财】");
        sourceMap.put(4,"【岗位实训】");
        sourceMap.put(5,"【课程实训】");
        sourceMap.put(6,"【经典案例】");
    }

    /**
     * Click handler for the mode 3 bars: customer service, buy, preview and back.
     */
    class ShopDetailOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shop_detail_kf_btn:
                    Intent intentKf = new Intent(CasePreActivity.this, CustomerServiceActivity.class);
                    startActivity(intentKf);
                    break;
                case R.id.shop_detail_buy_btn:
                    // Reads the saved "islogin" flag; without it the buy button opens
                    // LoginActivity instead of PayOrderActivity.
                    boolean isLogin = ShareUtils.getBoolean(CasePreActivity.this, "islogin", false);
                    if (isLogin) {
                        //立即购买接口
                        Intent buy = new Intent(CasePreActivity.this, PayOrderActivity.class);
                        if (bean != null) {
                            buy.putExtra("ShopDetailBean", bean);
                        }
                        startActivity(buy);
                    }else{
                        Intent boIntent =  new Intent(CasePreActivity.this, LoginActivity.class);
                        startActivity(boIntent);
                    }
                    break;
                case R.id.shop_detail_preview_btn:
                    // Nothing happens until Success has filled bean with at least one item, for
                    // example when tapped before the product info response arrives or after
                    // toFinsh.
                    if(bean !=null&&bean.getItemDetail()!=null&&bean.getItemDetail().size()>0){

                        // With more than one item the user picks one from an action sheet; with
                        // exactly one, item 0 is handled directly below.
                        if(bean.getItemDetail().size()>1){
                            ActionSheet.Builder builder = ActionSheet.createBuilder(CasePreActivity.this, getSupportFragmentManager());
                            builder.setCancelButtonTitle("取消");
                            List<String> stringList = new ArrayList<>();
                            // Cleared on each opening so positions from an earlier sheet do not
                            // remain.
                            sheetIndexes.clear();
                            for(int i = 0;i < bean.getItemDetail().size();i++){
                                if(bean.getItemDetail().get(i).getTargetName()!=null){
                                    stringList.add(sourceMap.get(bean.getItemDetail().get(i).getSource())+bean.getItemDetail().get(i).getTargetName());
                                    sheetIndexes.add(i);
                                }
                            }

                            String[] strings = stringList.toArray(new String[stringList.size()]);
                            Log.e(TAG, strings.toString());
                            builder.setOtherButtonTitles(strings);

                            builder.setCancelableOnTouchOutside(true);
                            // Button taps come back to onOtherButtonClick.
                            builder.setListener(CasePreActivity.this);
                            builder.show();
                        }else {
                            // Same source rules as onOtherButtonClick, except that the source 1
                            // intent built here carries no "mode" extra.
                            if(bean.getItemDetail().get(0).getSource()==1||bean.getItemDetail().get(0).getSource()==6||bean.getItemDetail().get(0).getSource() == 2 ){
                                switch (bean.getItemDetail().get(0).getSource()){
                                    case 1 :
                                        Intent intent = new Intent(CasePreActivity.this, CompOrderDetailActivity.class);
                                        if(bean.getItemDetail()!=null){
                                            if(bean !=null){
                                                intent.putExtra("ShopDetailBean", bean);
                                            }
                                            intent.putExtra("Category",   bean.getItemDetail().get(0).getCategory());
                                            intent.putExtra("TargetId",   bean.getItemDetail().get(0).getTargetId());
                                            intent.putExtra("isEmptyTip", true);
                                            intent.putExtra("monthName", bean.getItemDetail().get(0).getTargetName());
                                            intent.putExtra("caseName", bean.getItemDetail().get(0).getTargetName());
                                        }
                                        startActivity(intent);
                                        break;
                                    case 2 :
                                        kcCaseId = bean.getItemDetail().get(0).getTargetId();
                                        TargetName = bean.getItemDetail().get(0).getTargetName();
                                        ((ShopDetailPresenter) presenter).GetSyncInternshipExamInfo();
                                        break;
                                    case 6 :
                                        Intent intent6 = new Intent(CasePreActivity.this, CasePreActivity.class);
                                        if (bean != null) {
                                            intent6.putExtra("ShopDetailBean", bean);
                                            intent6.putExtra("Category",   bean.getItemDetail().get(0).getCategory());
                                            intent6.putExtra("TargetId",   bean.getItemDetail().get(0).getTargetId());
                                        }
                                            intent6.putExtra("mode",2);
                                        startActivity(intent6);
                                        break;
                                    case 4:
                                        // [案例—岗位实训]
                                        Intent intent4 = new Intent(CasePreActivity.this, ShopPreViewGwsxunActivity.class);
                                        if (bean != null) {
                                            intent4.putExtra("ShopDetailBean", bean);
                                        }
                                        startActivity(intent4);
                                        break;
                                    case 5:
                                        // [案例—课程实训]
                                        Intent intent5 = new Intent(CasePreActivity.this, ShopSxunPreviewActivity.class);
                                        if (bean != null) {
                                            intent5.putExtra("ShopDetailBean", bean);
                                        }
                                        startActivity(intent5);
                                        break;
                                }
                            }else {
                                ToastUtils.showToast("暂不支持预览此模块");
                            }

                        }
                    }
                    break;
                case R.id.shop_detail_back:
                    toFinsh();
                    break;
            }
        }
    }

    /**
     * Click handler for the mode 2 bar; unlike the mode 3 handler, the buy button here passes
     * shopDetailBean from the intent rather than bean.
     */
    class CaseDetailOnClickLsn implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.shop_detail_kf_btn:
                    Intent intentKf = new Intent(CasePreActivity.this, CustomerServiceActivity.class);
                    startActivity(intentKf);
                    break;
                case R.id.shop_detail_buy_btn:
                    boolean isLogin = ShareUtils.getBoolean(CasePreActivity.this, "islogin", false);
                    if (isLogin) {
                        //立即购买接口
                        Intent buy = new Intent(CasePreActivity.this, PayOrderActivity.class);
                        if (shopDetailBean != null) {
                            buy.putExtra("ShopDetailBean", shopDetailBean);
                        }
                        startActivity(buy);
                    }else{
                        Intent boIntent =  new Intent(CasePreActivity.this, LoginActivity.class);
                        startActivity(boIntent);
                    }


                    break;
                case R.id.shop_detail_back:
                    toFinsh();

                    break;
            }
        }
    }

    /**
     * Clears the button references, the loaded product data and the source labels, finishes the
     * activity and then requests garbage collection with System.gc.
     */
    private void toFinsh() {
        shop_detail_kf_btn = null;
        shop_detail_preview_btn = null;
        shop_detail_buy_btn = null;
        shop_detail_back = null;
        bean = null;
        sourceMap.clear();
        finish();
        System.gc();

    }

    /**
     * When the "islogin" flag is set, copies the saved "testToken" into "userToken", the value
     * onPageFinished sends to the page as AccessToken.
     */
    private void changeToken() {
        boolean islogin = ShareUtils.getBoolean(YsxApplication.getConText().getApplicationContext(), "islogin", false);
        if (islogin) {
            String token = ShareUtils.getString(YsxApplication.getConText(), "testToken", "");
            ShareUtils.putString(YsxApplication.getConText(), "userToken", token );
        }

    }

}
