/*
 * Hosts an H5 page in a WebView and hands it startup parameters. initViews reads the title, type,
 * router and ids from the intent and packs them with the stored user token into an XWebBean,
 * converted to a fastjson object. initWebview then configures the WebView and loads the base url.
 * When a page with the same scheme, host and port as that url finishes loading, the page's
 * H5getData function is called once with that object, guarded by isChange. The activity itself is
 * exposed to the page's scripts under the name "yunxun".
 */
package com.peltanix.zdap.mvp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.XWebBean;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

public class XWebViewActivity extends BaseMvpActivity {
    private WebView x_webview;
    private RelativeLayout titleBackBtn;

    private TextView titleName;
    private String name = "";

    /**
     * This field and the ids below fall back to 0 when their extras are missing.
     */
    private int xType = 0;
    private String xRouter = "";
    private long certificateLevelId;
    private long noticeId;
    private int citeType;
    private long caseId;


    /**
     * Loaded at start and used by isAppPage as the reference address that decides which pages
     * receive the parameters.
     */
    private String url = "https://webapp.example/";
    /**
     * Set after the first H5getData call, so later page loads on the same origin do not call it
     * again.
     */
    private boolean isChange = false;

    private JSONObject json1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_webview);
        initViews();
        initWebview(x_webview);
        initLsn();
    }

    private void initViews() {
        this.name = getIntent().getStringExtra("name");
        this.xType = getIntent().getIntExtra("xType", 0);
        this.xRouter = getIntent().getStringExtra("xRouter");
        this.certificateLevelId = getIntent().getLongExtra("certificateLevelId", 0);
        this.noticeId = getIntent().getLongExtra("noticeId", 0);
        this.citeType = getIntent().getIntExtra("citeType", 0);
        this.caseId = getIntent().getLongExtra("caseId", 0);
        titleName = findViewById(R.id.title_name);
        titleName.setText(this.name);
        titleBackBtn = findViewById(R.id.title_back_btn);

        x_webview = findViewById(R.id.x_webview);

        // 组装传给H5页面H5getData的参数
        XWebBean bean = new XWebBean();
        // The token is read from shared preferences under "userToken" and is empty when none is
        // stored.
        bean.setAccessToken(ShareUtils.getString(this, "userToken", ""));
        bean.setAppType(1);
        bean.setCiteType(citeType);

        XWebBean.DataBean bean1 = new XWebBean.DataBean();
        bean1.setXType(xType);
        bean1.setNoticeId(noticeId);
        bean1.setCaseId(caseId);
        bean1.setId(certificateLevelId);
        bean.setRouter(xRouter);
        bean.setData(bean1);
        // Serialized with Gson and the project's NullStringToEmptyAdapterFactory, then parsed into
        // a fastjson JSONObject; that object's string form is what gets spliced into the H5getData
        // call.
        json1 = com.alibaba.fastjson.JSON.parseObject(new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().toJson(bean));
        Log.e("ssssssssssssssssssssss:" + xRouter);
    }

    private void initWebview(WebView mWebView) {
        // Exposes this activity to page scripts as the global object yunxun.
        mWebView.addJavascriptInterface(this, "yunxun");
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView function, String str) {
                // Returning false lets the WebView load every link itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Pages from another origin skip the call and leave isChange false, so a later
                // page from the app's origin still receives the data.
                if (!isChange && isAppPage(url)) {
                    mWebView.loadUrl("javascript:H5getData(" + json1 + ")");
                    isChange = true;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

        });

        WebSettings settings = mWebView.getSettings();

        // 设置是否支持javascript
        settings.setJavaScriptEnabled(true);

        // 允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置允许访问文件数据
        settings.setAllowFileAccess(true);

        // 单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);


        // 支持缩放
        settings.setSupportZoom(true);
        // 是否展示内建缩放工具
        settings.setBuiltInZoomControls(true);
        // 宽viewport模式
        settings.setUseWideViewPort(true);

        // 不支持多窗口
        settings.setSupportMultipleWindows(false);

        // 开启应用缓存
        settings.setAppCacheEnabled(true);

        // 开启dom存储功能
        settings.setDomStorageEnabled(true);

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 开启定位
        settings.setGeolocationEnabled(true);

        //是否阻塞加载网络图片  协议http or https
        settings.setBlockNetworkImage(false);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置支持缩放
        settings.setSupportZoom(true);

        // 是否设置缩放控制器
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });


        // 加载页面
        mWebView.loadUrl(url);

    }

    /**
     * Compares the scheme and host ignoring case and the port exactly; paths and queries are
     * ignored. getPort returns -1 when no port is written, so an address with ":443" does not
     * match the same address without a port.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; this screen makes no server calls.
        return null;
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v -> {
            finish();
        });
    }
}
