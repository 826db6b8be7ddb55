/*
 * Shows a file in a WebView by loading a remote preview page whose query carries the URL-encoded
 * file path from the intent, with a looping GIF shown until a page finishes loading. onCreate runs
 * initViews, initWebview and initLsn in that order, because initWebview needs the view fields and
 * filePath that initViews sets. Full-screen HTML5 video goes through showCustomView and
 * hideCustomView, which share customView, fullscreenContainer and customViewCallback. The back key
 * first leaves full screen, then steps back through page history, and only then finishes.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.MyCenterPop;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WpsWebView extends BaseMvpActivity {

    private GifDrawable drawable;
    private GifImageView gif_view;
    private RelativeLayout titleBackBtn;
    private String title_name;
    private TextView titleName;
    private String url;
    private View v_bg;
    private WebView wps_webview;
    /**
     * filesType and fileId are read only when the intent's type is 1 or 3; otherwise both stay 0.
     */
    private int filesType;
    private long fileId;
    /**
     * Taken from the intent; it is appended URL-encoded to the preview address, and a path
     * containing ".mp4" switches the screen to landscape.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wps_webview);
        initViews();
        initWebview(wps_webview);
        initLsn();
    }

    /**
     * Only called for changes the manifest declares as handled by the activity; it adds nothing
     * beyond the superclass.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initViews() {
        filePath = getIntent().getStringExtra("filePath");
        // Substring match, so "a/b.mp4?x=1" also counts. Landscape is requested only when the
        // activity is currently locked to portrait; an unspecified or sensor orientation is left
        // as it is.
        if (filePath.contains(".mp4")) {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        title_name = getIntent().getStringExtra("titleName");
        int type = getIntent().getIntExtra("type", 0);
        // Types 1 and 3 carry a file id and file type; any other type, including the default 0
        // when the extra is missing, skips them.
        if (type==3||type==1){
            fileId=getIntent().getLongExtra("FileId",0);
            filesType=getIntent().getIntExtra("FilesType",0);

        }
        wps_webview = (WebView) findViewById(R.id.wps_webview);
        v_bg = findViewById(R.id.v_bg);
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        gif_view = (GifImageView) findViewById(R.id.gif_view);
        if (type==3||type==1){
            TextView title_more = findViewById(R.id.title_more);
            title_more.setText("不懂");
            title_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title_more.setVisibility(View.VISIBLE);
            title_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WpsWebView.this, StuUnknownCommentActivity.class);
                    intent.putExtra("FileId",fileId);
                    startActivity(intent);

                }
            });
        }
        // The cast assumes the layout gives gif_view a GifDrawable; it is kept so showGif1 can
        // stop it once the page loads.
        drawable = (GifDrawable) gif_view.getDrawable();
        if (!TextUtils.isEmpty(title_name))
            titleName.setText(title_name);//设置标题
        boolean isVideo = getIntent().getBooleanExtra("isVideo",false);//是否是视频文件
        // The same title_more view is relabelled here and its click listener replaced, so for a
        // type 1 or 3 video with a non-blank source, the source popup takes the place of the
        // earlier button.
        if (isVideo){
            String  videoSource = getIntent().getStringExtra("VideoSource");
            if (StringUtil.isNotEmpty(videoSource,true)){ //视频来源信息
                TextView title_more = findViewById(R.id.title_more);
                title_more.setText("来源");
                title_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                title_more.setVisibility(View.VISIBLE);
                title_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /**
                         * 弹出框
                         */
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(true)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//设置弹窗动画
                                .asCustom(new MyCenterPop(WpsWebView.this, videoSource,"视频来源")).show();
                    }
                });
            }
        }
    }
    /**
     * Exposes this activity to page scripts under the name yunxun, attaches the chrome and page
     * clients, applies settings, then starts the load.
     */
    private void initWebview(WebView wps_webview) {
        wps_webview.getSettings().setLoadsImagesAutomatically(true);
        wps_webview.getSettings().setDefaultTextEncodingName("utf-8");
        wps_webview.addJavascriptInterface(this, "yunxun");
        wps_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            // Supplies an empty full-size frame as the placeholder the WebView shows while a video
            // buffers.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WpsWebView.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, //布局的宽
                        ViewGroup.LayoutParams.MATCH_PARENT)); //布局的高
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        wps_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Runs after every finished load, including later navigations; hiding the GIF and the
            // v_bg overlay again has no further effect.
            @Override
            public void onPageFinished(WebView view, String url) {
                showGif1(false);
                v_bg.setVisibility(View.GONE);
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
        // Later calls in this block win, so cache mode ends as LOAD_NO_CACHE and zoom ends
        // supported with built-in gestures but no on-screen buttons.
        WebSettings webSettings = wps_webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true); //开启应用程序H5缓存
        webSettings.setDomStorageEnabled(true); //开启本地DOM H5缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        /**
         * 用于设置web页面支持缩放
         */
        webSettings.setSupportZoom(true);
        //用于设置web页面是否启用内置缩放机制。仅当setSupportZoom(true)时该函数才有意义。
        webSettings.setBuiltInZoomControls(true);
        //用于设置缩放控制条是否可见
        webSettings.setDisplayZoomControls(false);
        wps_webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Encoding keeps characters such as & or ? inside the furl parameter instead of splitting
        // the query; a path ending "a b.pdf" is sent as "a%20b.pdf".
        url="https://ow365.cn/?i=YOUR_OW365_ID&furl="+Uri.encode(filePath);
        wps_webview.loadUrl(url);
        Log.e("filePath:"+filePath);


    }

    /**
     * Hiding uses INVISIBLE, so the GIF view keeps its layout space.
     */
    public void showGif1(boolean visible) {
        if (visible) {
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();
            if(gif_view!=null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initLsn() {


        titleBackBtn.setOnClickListener(view -> {
            finish();
        });


    }

    /**
     * Black wrapper laid over the window decor while a video plays; onTouchEvent returns true, so
     * touches the video does not handle never reach the page underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout
            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * Only one custom view is shown at a time; a second request is declined at once through its
     * own callback.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // 1. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        fullscreenContainer = new FullscreenHolder(this);

        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);

        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 2. Stash the current state
        customView = view;

        // 3. Change the state of the window
        setStatusBarVisibility(false);

        // 4. Stash the custom view callback
        customViewCallback = callback;

    }

    /**
     * With mask FLAG_FULLSCREEN only that bit changes: value 0 clears it and shows the status bar,
     * and FLAG_FULLSCREEN sets it and hides the bar.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 回退
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 如果全屏播放视频, 则按返回键时, 退出全屏播放
                if (customView != null) {
                    hideCustomView();
                } else if (wps_webview.canGoBack()) {
                    wps_webview.goBack();
                } else {
                    finish();  // finish()之后, 该Activity即会被销毁掉
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 隐藏视频全屏
     */
    private void hideCustomView() {
        // Returns early when nothing is shown, so a repeated hide is a no-op; the callback is told
        // only after the holder is removed and the fields cleared.
        if (customView == null) {
            return;
        }
        // 1. Restore the state
        setStatusBarVisibility(true);
        // 2. Remove the custom view
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // 3. Call the custom view callback
        customViewCallback.onCustomViewHidden();
        wps_webview.setVisibility(View.VISIBLE);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
