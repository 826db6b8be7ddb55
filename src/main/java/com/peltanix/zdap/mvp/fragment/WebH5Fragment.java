/*
 * Shows a web page in a WebView and, when a navigation's first page finishes loading, calls the
 * page's JavaScript function H5getData with a JSON payload. The payload holds the stored user
 * token, an app type, a router path and text decoded from a bean. initData builds the payload from
 * the department bean passed at construction. changeNet and changeNet1 replace the URL and
 * payload, reload, show the loading GIF and clear isChange. onPageFinished hides the GIF and
 * injects the payload only while isChange is false and only when the finished page shares scheme,
 * host and port with the current url; it then sets isChange so later finishes do nothing.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.H5Bean;
import com.peltanix.zdap.entity.NameListBean;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class WebH5Fragment extends BaseFragment {
    private WebView webView;
    private View view;
    private String url;
    /**
     * Department entry supplied at construction; initData dereferences it without a check, so it
     * must be non-null by then.
     */
    private DepartListBean.DataBean dataBean;
    private String json;
    private GifImageView gif_view;
    private GifDrawable drawable;
    /**
     * False while a payload is waiting to be sent for the current navigation; set true by the
     * first onPageFinished and reset to false by changeNet and changeNet1.
     */
    private boolean isChange;
    /**
     * Payload passed to H5getData; a changeNet or changeNet1 call with a null bean leaves it as it
     * was, so the previous payload is sent again.
     */
    JSONObject jsonObject;
    private H5Bean h5Bean;
    /**
     * Used when the system recreates the fragment; url and dataBean come back from the arguments.
     */
    public WebH5Fragment() {
    }
    /**
     * Mirrors both values into the arguments bundle, the bean through putSerializable, so they are
     * kept with the fragment's saved state.
     */
    public WebH5Fragment(String url, DepartListBean.DataBean dataBean) {
        this.url = url;
        this.dataBean = dataBean;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putSerializable("dataBean", dataBean);
        setArguments(args);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence over the fields, so a recreated fragment gets the same url and
        // bean as the one first built.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            dataBean = (DepartListBean.DataBean) getArguments().getSerializable("dataBean");
        }
    }
    @Override
    public View initView() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.fragment_web, null);
        return view;
    }
    @Override
    public void initData() {
        super.initData();
        webView = view.findViewById(R.id.webview);
        gif_view = view.findViewById(R.id.gif_view);
        // The cast assumes the layout gives gif_view a GifDrawable; any other drawable throws
        // ClassCastException here.
        drawable = (GifDrawable) gif_view.getDrawable();

        // The page load is requested here, before the payload below is built; the payload is read
        // only later, in onPageFinished.
        initWebview(webView);
        JSONObject jsonObject1=new JSONObject();
        try {
            // URLDecoder turns %XX escapes and '+' into characters, e.g. "a%20b+c" becomes "a b
            // c". If decoding throws, data is sent without a Description key.
            jsonObject1.put("Description",URLDecoder.decode(dataBean.getDescription(),"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        jsonObject = new JSONObject();
        jsonObject.put("AccessToken", ShareUtils.getString(mActivity,"userToken", ""));
        jsonObject.put("appType", 1);
        jsonObject.put("router", "/about");
        // pzId is sent only when non-empty, so the page sees no key at all rather than an empty
        // string.
        if (!TextUtils.isEmpty(dataBean.getPzId())){
            jsonObject.put("pzId", dataBean.getPzId());
        }
        jsonObject.put("data", jsonObject1);
    }

    private void initWebview(WebView webView) {

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Exposes this fragment object to page scripts under the name yunxun.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the first finished page after a load injects. isChange is set before the
                // origin check, so a first finish on another origin uses up the turn without
                // sending the payload.
                if (!isChange) {
                    showGif1(false);
                    isChange = true;
                    if (isSameOrigin(url, WebH5Fragment.this.url)) {
                        // String concatenation serialises the JSON object, giving a call such as
                        // H5getData({"AccessToken":"...","appType":1,"router":"/about",...}).
                        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
                    }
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

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许通过js开启新的窗口
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        // Several settings below are set more than once; the last call wins, so zoom ends up
        // supported with built-in gestures and no on-screen controls, and the cache mode stays
        // LOAD_NO_CACHE.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);//多窗口
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);//允许地理位置
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条风格
        webView.loadUrl(url);
    }
    private static boolean isSameOrigin(String pageUrl, String baseUrl) {
        if (pageUrl == null || baseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(base.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(base.getHost())
                && page.getPort() == base.getPort();
    }
    /**
     * Passing true starts the animation and shows the view; passing false stops it and hides the
     * view with INVISIBLE, which keeps its layout space.
     */
    public void showGif1(boolean visible) {
        if (visible) {
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Like changeNet but for a name-list entry: the router is /guidance, data holds the decoded
     * FlowDescription and TaskDescription, and no pzId is added. With a null bean only the URL
     * changes.
     */
    public void changeNet1(String url,NameListBean.DataBean dataBean) {
        this.url = url;
        Log.e("ss", "ss");
        if (dataBean!=null) {
            JSONObject jsonObject1=new JSONObject();
            try {
                jsonObject1.put("FlowDescription",URLDecoder.decode(dataBean.getFlowDescription(),"utf-8"));
                jsonObject1.put("TaskDescription",URLDecoder.decode(dataBean.getTaskDescription(),"utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            jsonObject = new JSONObject();
            jsonObject.put("AccessToken", ShareUtils.getString(mActivity,"userToken", ""));
            jsonObject.put("appType", 1);
            jsonObject.put("router", "/guidance");
            jsonObject.put("data", jsonObject1);
        }
        webView.loadUrl(url);
        showGif1(true);
        isChange=false;
    }

   /**
    * Rebuilds the /about payload from a department entry with the same pzId rule as initData, then
    * reloads; clearing isChange lets the next onPageFinished inject again.
    */
   public void changeNet(String url, DepartListBean.DataBean dataBean) {
        this.url = url;
       if (dataBean!=null) {
           JSONObject jsonObject1=new JSONObject();
                try {
                    jsonObject1.put("Description",URLDecoder.decode(dataBean.getDescription(),"utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
           jsonObject = new JSONObject();
           jsonObject.put("AccessToken", ShareUtils.getString(mActivity,"userToken", ""));
           jsonObject.put("appType", 1);
            if (!TextUtils.isEmpty(dataBean.getPzId())){
                jsonObject.put("pzId", dataBean.getPzId());
            }
           jsonObject.put("router", "/about");
           jsonObject.put("data", jsonObject1);
        }
        webView.loadUrl(url);
        showGif1(true);
        isChange=false;
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
