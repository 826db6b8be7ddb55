/*
 * Shows a web page in a WebView inside a fragment and, each time a page with the same scheme and
 * host as the start address finishes loading, passes a JSON payload to that page's script.
 * initView inflates the layout and reads caseId and caseName from the host activity's intent.
 * initData then binds the views, wires the back button, and configures and loads the WebView. The
 * fragment is exposed to page script under the name "yunxun", so the page can call
 * closeWebViewAction to finish the activity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.io.Serializable;
import java.util.List;

public class BusinessInfoFragment extends BaseFragment<BasePresenter> {


    private List<CourseListApp.DataBean> mList;
    private TrainingTopicsEntity trainingTopicsEntity;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private boolean isChange;
    private int mode;
    private String title;
    TextView tv_title;
    TextView tv_right;
    private int questionType;
    private long questionId;
    private ImageView iv_back;
    private TextView titleName;
    private String url = "https://webapp.example/";
    private ZhangStatusEntity zhangStatusEntity;
    private View view;
    private String caseName;
    private long caseId;
    WebView webview;
    private int examType;
    private String router;
    private int moduleType;
    private long gradeId;

    /**
     * The list is stored under key "a" as a Serializable, so the runtime list must implement
     * Serializable or the cast throws ClassCastException.
     */
    public static BusinessInfoFragment newInstance(List<CourseListApp.DataBean> list) {
        BusinessInfoFragment fragment = new BusinessInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("a", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        // The view is inflated with no parent and kept in a field because initData binds its
        // children later, so initView must run before initData.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_business_info, null);
        getIntentInfo();
        return view;
    }

    private void getIntentInfo() {
        // caseId falls back to 0 and caseName to null when the intent lacks them; both end up in
        // the payload built by initH5Data.
        caseId = getActivity().getIntent().getLongExtra("caseId", 0);
        caseName = getActivity().getIntent().getStringExtra("caseName");
    }

    @Override
    public void initData() {
        super.initData();
        initView(view);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void initView(View view) {
        iv_back = view.findViewById(R.id.iv_back);
        titleName = view.findViewById(R.id.tv_title);
        webview = view.findViewById(R.id.webview);
        titleName.setText("企业信息");
        initLsn();
        initWebview(webview);
    }

    private void initLsn() {
        iv_back.setOnClickListener(r -> {
            getActivity().finish();
        });
    }

    private void initWebview(WebView webview) {
        webview.getSettings().setLoadsImagesAutomatically(true);
        //设置编码
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Only methods annotated with JavascriptInterface, here closeWebViewAction, can be called
        // by page script through this name.
        webview.addJavascriptInterface(this, "yunxun");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished load, including later navigations, so each
                // matching page receives the payload again with citeType 13.
                if (isHomePage(url)) {
                    initH5Data(13);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        WebSettings webSetting = webview.getSettings();
        webSetting.setUseWideViewPort(true);//设置支持viewport属性，所以它总是在WebView的内容是否超出屏幕宽度值时被用到，
        webSetting.setLoadWithOverviewMode(true);//是否使用预览模式加载界面。
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);                        //设置可以访问文件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   //支持同屏
        webSetting.setSupportZoom(false);                   //不支持缩放
        webSetting.setBuiltInZoomControls(true);       //启用内置缩放装置
        webSetting.setUseWideViewPort(true);              //将图片调整到适合webview的大小
        webSetting.setSupportMultipleWindows(false);          //多窗口
        webSetting.setAppCacheEnabled(true);                    //设置是否缓存
        webSetting.setDomStorageEnabled(true);                  //设置可使用本地存储
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);         //关闭webview中缓存
        webSetting.setGeolocationEnabled(true);                 //设置可使用地理位置
        webSetting.setBlockNetworkImage(false);                 //不屏蔽网络图片
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Later calls override earlier ones, so zoom ends up supported with built-in zoom controls
        // hidden, and the cache mode stays LOAD_NO_CACHE.
        webSetting.setSupportZoom(true);                  //支持通过手势控制缩放级别
        webSetting.setBuiltInZoomControls(true);       //设置显示缩放按钮
        webSetting.setDisplayZoomControls(false);       //不显示webview缩放按钮
        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.loadUrl(url);
    }

    private boolean isHomePage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri home = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return home.getScheme().equals(page.getScheme()) && home.getHost().equals(page.getHost());
    }

    /**
     * 初始化js分配的数据
     */
    private void initH5Data(int citeType) {
        // The result has the shape {appType:1, citeType, data:{entranceType:2, caseId},
        // loginData:{AccessToken}}, and the token is an empty string when none is stored.
        JSONObject json = new JSONObject();
        json.put("entranceType", 2);
        json.put("caseId", caseId);

        JSONObject loginJson = new JSONObject();
        loginJson.put("AccessToken", ShareUtils.getString(getActivity(), "userToken", ""));

        JSONObject json2 = new JSONObject();
        json2.put("appType", 1);
        json2.put("citeType", citeType);
        json2.put("data", json);
        json2.put("loginData", loginJson);
        // Only the inner data object is logged, so the token in loginData stays out of the log.
        Log.i("hello", "str=" + json.toJSONString());
        // Concatenating the object inserts its JSON text, so the page runs H5getData({...}) and
        // must define H5getData as a global function.
        webview.loadUrl("javascript:H5getData(" + json2 + ")");
    }

    /**
     * 关闭webview展示页面
     * 供js调用
     */
    @JavascriptInterface
    public void closeWebViewAction() {
        // WebView calls bridge methods on its own background thread, not the UI thread, and
        // getActivity returns null once the fragment is detached.
        getActivity().finish();
    }
}
