/*
 * Shows a titled rich-text page whose body comes URL-decoded from the "info" extra and is rendered
 * into a TextView by RichText. initWebview sets up a separate WebView path: it loads a fixed H5
 * page, exposes this activity to its scripts as "yunxun", and on the first finished load passes
 * info to the page's H5getData function as JSON. RichText's cache is set up before rendering and
 * cleared in onDestroy. The back arrow and the back key both leave through onFinsh.
 */
package com.peltanix.zdap.zyw.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.UrlUtil;
import com.peltanix.zdap.zyw.entity.HtmlJson1;
import com.zzhoujay.richtext.RichText;

public class TrainCompInfActivity extends BaseMvpActivity {
    TextView tv_title;
    WebView  myweb;
    TextView tv_content;
    ImageView iv_back;
    private String info;
    private String name;
    /**
     * Set after the first H5getData call, so later page loads in the same activity don't send the
     * data again.
     */
    private boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_comp_inf);
        initLHView(savedInstanceState);
    }

    protected void initLHView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        myweb = findViewById(R.id.myweb);
        tv_content = findViewById(R.id.tv_content);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinsh();
            }
        });
        // The cache directory must be set before RichText.from renders.
        RichText.initCacheDir(this);
        info = getIntent().getStringExtra("info");
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);
        // info arrives URL-encoded; decoding first, e.g. turning %3Cp%3E into <p>, lets RichText
        // see real markup.
        RichText.from(UrlUtil.getURLDecoderString(info))
                .bind(this)
                .into(tv_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    /**
     * Base address of the H5 page; shouldOverrideUrlLoading compares each navigation against it.
     */
    private String url;

    private void initWebview(WebView webView) {

        url = "https://trainh5.example/";
        webView.loadUrl(url);//此处加载的是H5页面
        // Page scripts reach this activity through the name yunxun; on API 17 and later only
        // methods annotated with @JavascriptInterface can be called.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isChange) {
                    Gson gson = new Gson();
                    // appType 1, citeType 5 and data type 1 are fixed values; info fills both
                    // string and trait.
                    HtmlJson1 html = new HtmlJson1();
                    html.setAppType(1);
                    html.setCiteType(5);
                    HtmlJson1.Data data = new HtmlJson1.Data();
                    data.setString(info);
                    data.setTrait(info);
                    data.setType(1);
                    html.setData(data);//需要传递的对象
                    String json = gson.toJson(html);
                    // Gson builds the JSON and fastjson parses it again; string concatenation
                    // calls the JSONObject's toString, so the script runs as
                    // H5getData({"appType":1,...}).
                    JSONObject jsonObject = JSON.parseObject(json);
                    webView.loadUrl("javascript:H5getData(" + jsonObject + ")");//Android调用H5
                    isChange = true;
                }
                super.onPageFinished(view, url);
            }

            /**
             * 加载出错时的回调
             * @param view
             * @param request
             * @param error
             */
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e("webview加载错误");
            }

            /**
             * 页面开始加载时的回调
             * @param view
             * @param url
             * @param favicon
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("webview加载前");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(TrainCompInfActivity.this.url);
            }
        });

        WebSettings webSettings = webView.getSettings();
       // Scripts must be enabled for H5getData and the yunxun bridge to work.
       webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        //时候打开全部缓存
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE sends every load to the network; it is set again below with the same
        // value.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //设置不用缓存
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        //是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //是否允许缩放，设置为false禁止缩放
        webSettings.setSupportZoom(true);
        //是否开启缩放工具
        webSettings.setBuiltInZoomControls(true);
        //是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content, such as images, on
            // Lollipop and later.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格
    }

    @Override
    public void onBackPressed() {
        onFinsh();
    }

    private void onFinsh() {
        // Replaces the layout with an empty one and drops view references before finish().
        setContentView(R.layout.emptity_activity);
        tv_title = null;
        iv_back = null;
        tv_content = null;
        myweb = null;
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
