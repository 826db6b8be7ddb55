/*
 * Base screen that places a title header, a full-width WebView and a centred GIF loading animation
 * into a subclass's ConstraintLayout. Subclasses provide the layout and its root through
 * getLayoutResId and getRootViewGroup. onCreate adds the header, then the WebView constrained
 * beneath cl_top, then the GIF on top of it. The WebView is set up with JavaScript, DOM storage
 * and no caching, and this activity is exposed to page scripts. Subclasses call showGif1 to start
 * the animation, or to stop it and hide it.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.utils.DensityUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * webview基础页面
 */

public abstract class BaseWebviewActivity extends BaseMvpActivity {
    protected GifImageView gif_view;
    protected WebView webView;
    protected ConstraintLayout viewRoot;
    protected View header;
    /**
     * Taken from gif_view in onCreate. showGif1 relies on it, so showGif1 must not be called
     * before onCreate has finished.
     */
    private GifDrawable drawable;
    private boolean isNeedHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses supply both the layout and its root. The root must be that layout's
        // ConstraintLayout, because the header, the WebView and the GIF are all added to it with
        // constraint params.
        setContentView(getLayoutResId());
        // 跟布局ConstraintLayout
        viewRoot = getRootViewGroup();
        // 加载标题布局
        header = LayoutInflater.from(this).inflate(R.layout.layout_head, viewRoot, false);
        viewRoot.addView(header);
        ImageView iv_back = header.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(v -> finish());
        // 创建Webview
        webView = new WebView(this);
        webView.setId(R.id.webview);
        ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        // webview的顶部与标题头相连，底部与父布局底部相连
        // 由于指定了高度0，所以顶部必须和某个View connect
        params2.topToBottom = R.id.cl_top;
        // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the WebView stretches from below cl_top
        // to the bottom of the root.
        params2.bottomToBottom = 0;
        viewRoot.addView(webView, params2);
        initWebview(webView);
        //webviw的gif加载帧动画
        gif_view = new GifImageView(this);
        // gif加载动画的尺寸
        ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(this, 200), DensityUtils.dp2px(this, 200));
        // The top is pinned to the WebView and the bottom to the parent, with left and right on
        // the parent. This centres the 200dp square over the web content area.
        params3.topToTop = R.id.webview;
        params3.bottomToBottom = 0;
        params3.leftToLeft = 0;
        params3.rightToRight = 0;
        gif_view.setImageResource(R.drawable.gif_load);
        viewRoot.addView(gif_view, params3);
        // The cast requires gif_load to be an animated GIF that GifImageView loads as a
        // GifDrawable; any other drawable type throws here.
        drawable = (GifDrawable) gif_view.getDrawable();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected abstract int getLayoutResId();

    protected abstract ConstraintLayout getRootViewGroup();

    protected boolean isNeedHead() {
        return true;
    }

    @SuppressLint("JavascriptInterface")
    private void initWebview(WebView mWebView) {
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page scripts as window.yunxun. On API 17 and later, only
        // methods marked @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(this, "yunxun");
        WebSettings websettings = mWebView.getSettings();
        websettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        websettings.setLoadWithOverviewMode(true);
        // 启用JavaScript
        websettings.setJavaScriptEnabled(true);
        // 为true webview将接受js 尝试打开窗口的请求
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置不可以访问文件
        websettings.setAllowFileAccess(false);
        //缩放至屏幕的大小
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Several settings are set twice, and the later call wins. Zoom therefore ends up
        // supported, with built-in gestures on and the on-screen controls hidden, and caching
        // stays at LOAD_NO_CACHE.
        websettings.setSupportZoom(false);
        //设置出现缩放工具
        websettings.setBuiltInZoomControls(true);
        // 是否适配 viewport
        websettings.setUseWideViewPort(true);
        //不支持多窗口
        websettings.setSupportMultipleWindows(false);
        //是否开启应用程序缓存
        websettings.setAppCacheEnabled(true);
        //是否启动DOM存储的API
        websettings.setDomStorageEnabled(true);
        // 不使用缓存
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用定位
        websettings.setGeolocationEnabled(true);
        //不阻止加载网络图片
        websettings.setBlockNetworkImage(false);
        // 设置缓存模式
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        websettings.setSupportZoom(true);
        websettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        websettings.setDisplayZoomControls(false);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }


    /**
     * true restarts the animation without changing visibility. false stops it and hides the view,
     * and a later true call does not make it visible again.
     */
    protected void showGif1(boolean isShow) {
        if (isShow) {
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
