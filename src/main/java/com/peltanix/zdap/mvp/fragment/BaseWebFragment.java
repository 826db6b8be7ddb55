/*
 * Base fragment that hosts a WebView created in code. initView inflates the subclass's layout, and
 * initData adds a full-size WebView plus a 200dp loading GIF centred over it to the
 * ConstraintLayout returned by getRootViewGroup. initWebview enables JavaScript, DOM storage and
 * zoom, exposes the fragment to page script as yunxun, and turns JavaScript alerts into native
 * dialogs. Subclasses call showGif1 to start the GIF or to stop and hide it once loading ends, and
 * createPresenter only forwards to createWebPresenter.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.utils.DensityUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class BaseWebFragment<P extends BasePresenter> extends BaseFragment {
    protected WebView webView;
    protected ConstraintLayout viewRoot;
    protected View viewLayout;
    protected GifImageView gif_view;
    private GifDrawable drawable;

    /**
     * Subclasses supply their presenter here, since createPresenter only delegates to this method.
     */
    public abstract BasePresenter createWebPresenter();

    @Override
    public BasePresenter createPresenter() {
        return createWebPresenter();
    }

    @Override
    public View initView() {
        // The layout is inflated without a parent, so layout_ attributes on its XML root are not
        // applied.
        viewLayout = LayoutInflater.from(mActivity).inflate(getLayResId(), null);
        return viewLayout;
    }

    protected abstract int getLayResId();

    protected abstract ConstraintLayout getRootViewGroup();

    @Override
    public void initData() {
        super.initData();
        // The returned layout must be non-null when initData runs, because both views are added to
        // it.
        viewRoot = getRootViewGroup();

        webView = new WebView(getActivity());
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The id is set before adding the view so the GIF's constraints below can refer to
        // R.id.webview.
        webView.setId(R.id.webview);
        viewRoot.addView(webView, layoutParams);
        initWebview(webView);
        gif_view = new GifImageView(getActivity());
        // 200dp is converted to pixels for the screen density, and tying all four sides to the
        // WebView centres the GIF on it.
        ConstraintLayout.LayoutParams layoutParams1 = new ConstraintLayout.LayoutParams(DensityUtils.dp2px(getActivity(), 200.0F), DensityUtils.dp2px(getActivity(), 200.0F));
        layoutParams1.topToTop = R.id.webview;
        layoutParams1.bottomToBottom = R.id.webview;
        layoutParams1.leftToLeft = R.id.webview;
        layoutParams1.rightToRight = R.id.webview;
        gif_view.setImageResource(R.drawable.gif_load);
        viewRoot.addView(gif_view, layoutParams1);
        // The cast assumes gif_load decodes to a GifDrawable, and showGif1 relies on this field
        // being set.
        drawable = (GifDrawable) gif_view.getDrawable();
    }

    private void initWebview(WebView xwebView) {
        xwebView.getSettings().setLoadsImagesAutomatically(true);
        xwebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Page JavaScript can call this fragment's @JavascriptInterface methods, including those
        // in subclasses, through the global object yunxun.
        xwebView.addJavascriptInterface(BaseWebFragment.this, "yunxun");
        WebSettings seting = xwebView.getSettings();
        seting.setUseWideViewPort(true);
        seting.setLoadWithOverviewMode(true);
        seting.setJavaScriptEnabled(true);
        seting.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        seting.setAllowFileAccess(true);// 设置允许访问文件数据
        seting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        seting.setSupportZoom(false);
        seting.setBuiltInZoomControls(true);
        seting.setUseWideViewPort(true);
        seting.setSupportMultipleWindows(false);
        // 缓存
        seting.setAppCacheEnabled(true);
        seting.setDomStorageEnabled(true);
        seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 地理定位
        seting.setGeolocationEnabled(true);
        seting.setBlockNetworkImage(false);
        seting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The later calls take effect, so zoom ends up enabled with pinch gestures on and the
        // on-screen zoom buttons hidden, and the cache mode stays LOAD_NO_CACHE.
        seting.setSupportZoom(true);
        seting.setBuiltInZoomControls(true);
        seting.setDisplayZoomControls(false);
        xwebView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
        // html消息回调
        xwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
                b.setMessage(message);
                b.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                b.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                b.show();
                return true;
            }
        });
    }

    /**
     * true only restarts the animation and does not make the view visible again; false stops it
     * and hides the view with INVISIBLE, which keeps its space in the layout; drawable must
     * already be set by initData.
     */
    protected void showGif1(boolean b) {
        if (b) {
            drawable.start();
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }

}
