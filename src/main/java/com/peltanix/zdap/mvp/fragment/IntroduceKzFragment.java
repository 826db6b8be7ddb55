/*
 * Loads a product introduction web page and enables a buy button once that product's details
 * arrive, using two requests in a fixed order. initData sets up the WebView, sets
 * indexHttpPosition to 1 and asks the presenter for the product list. In step 1, Success picks the
 * course id, moves to step 2, requests that product's details, builds the JSON payload for the
 * page and only then loads url. When a page from the same origin as url finishes loading,
 * onPageFinished hands that payload to the page's H5getData function. In step 2, Success keeps the
 * product bean, hides the progress bar and enables the buy button, which opens PayOrderActivity
 * with that bean.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.IntroduceBean;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.activity.IntroduceKzActivity;
import com.peltanix.zdap.mvp.activity.PayOrderActivity;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.presenter.PracticeTeachingPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class IntroduceKzFragment extends BaseFragment<PracticeTeachingPresenter> implements PracticeTeachingContract.View {

    /**
     * Payload passed to the page's H5getData. It stays null until the step 1 response has been
     * handled, and that happens before loadUrl is called.
     */
    JSONObject jsonObject;
    private String url;
    private boolean isChange;
    /**
     * Course id taken from the product list. It stays 0 when no listed product has type 0, and
     * step 2 then requests id "0".
     */
    long shopId = 0;
    /**
     * Product details from step 2, set only when the response carried data and passed to the
     * payment screen on click.
     */
    private ShopDetailBean.DataBean bean;
    private GifDrawable drawable;
    private RelativeLayout rl_parent;
    private IntroduceKzActivity introduceKzActivity;
    private DepartListBean.DataBean dataBean;

    private View view;
    private ProgressBar mPb;
    private WebView webView;
    private RelativeLayout introduce_kz_buy_btn;
    private GifImageView gif_view;

    public static IntroduceKzFragment newInstance(String a, String b) {
        IntroduceKzFragment f = new IntroduceKzFragment();
        Bundle args = new Bundle();
        args.putString("a", a);
        args.putString("b", b);
        f.setArguments(args);
        return f;
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_introduce_kz, null);
        return view;
    }

    @Override
    public PracticeTeachingPresenter createPresenter() {
        return new PracticeTeachingPresenter();
    }


    @Override
    public void initData() {
        super.initData();
        url = URLConstant.URL_H5_CS2;

        webView = (WebView) view.findViewById(R.id.introduce_kz_webview);
        introduce_kz_buy_btn = (RelativeLayout) view.findViewById(R.id.introduce_kz_buy_btn);
        gif_view = (GifImageView) view.findViewById(R.id.gif_view);
        rl_parent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        mPb = (ProgressBar) view.findViewById(R.id.mPb);
        drawable = (GifDrawable) gif_view.getDrawable();
        introduceKzActivity = (IntroduceKzActivity) getActivity();

        initWebview(webView);

        // Step marker read by Success, Error and getMapInfo. It must be set before the request so
        // that the reply is parsed as a product list.
        indexHttpPosition = 1;
        presenter.GetProductList(1);

        // The button stays disabled until step 2 delivers product details.
        introduce_kz_buy_btn.setClickable(false);
        introduce_kz_buy_btn.setEnabled(false);

        introduce_kz_buy_btn.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PayOrderActivity.class);
            if (bean != null) {
                intent.putExtra("ShopDetailBean", bean);
            }
            startActivity(intent);
        });
    }

    private void initWebview(WebView webView1) {
        webView1.getSettings().setLoadsImagesAutomatically(true); // 支持图片
        webView1.getSettings().setDefaultTextEncodingName("utf-8"); // 编码
        // Exposes this fragment's interface methods to page scripts under the name yunxun.
        webView1.addJavascriptInterface(this, "yunxun");

        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        final String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only pages whose scheme, host and port match url receive the payload that
                // carries the access token. The loading gif is hidden for every finished page.
                if (isPageOrigin(url)) {
                    // The fastjson object prints as JSON text, so the page receives a call like
                    // H5getData({"AccessToken":...,"appType":1,...}).
                    webView1.loadUrl("javascript:H5getData(" + jsonObject + ")"); // js方法的调用
                }
                showGif1(false);
                super.onPageFinished(view, url);
            }
        });

        WebSettings webSettings = webView1.getSettings();
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true); // js方法的调用支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true); // 启用地理定位
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //滚动条
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    private boolean isPageOrigin(String pageUrl) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme())
                && base.getHost() != null
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    /**
     * Starts or stops the gif animation and shows or hides its view. Hiding uses INVISIBLE, so the
     * view keeps its space in the layout.
     */
    public void showGif1(boolean isShow) {
        if (isShow) {
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void Success(String json) {
        if (indexHttpPosition == 1) {
            IntroduceBean fromJson = baseGson.fromJson(json, IntroduceBean.class);
            if (fromJson != null && fromJson.getData() != null && fromJson.getData().size() > 0) {
                // Takes the first product with type 0. For example, types [1, 0, 0] with ids [5,
                // 8, 9] give shopId 8.
                for (int i = 0; i < fromJson.getData().size(); i++) {
                    if (fromJson.getData().get(i).getProductType() == 0) {

                        //获取课程id
                        shopId = fromJson.getData().get(i).getProductId();
                        break;
                    }
                }
            }
            // Switch to step 2 before requesting, so that getMapInfo supplies the id and the reply
            // is parsed as product details.
            indexHttpPosition = 2;
            presenter.GetProductInfoByIdApp();

            JSONObject des = new JSONObject();
            // The course id reaches the page under data.Description.
            des.put("Description", shopId);

            jsonObject = new JSONObject();
            // Token read from stored preferences, or "" when none is stored.
            jsonObject.put("AccessToken", ShareUtils.getString(mActivity, "userToken", ""));
            jsonObject.put("appType", 1);
            jsonObject.put("router", "/introduce");
            jsonObject.put("data", des);

            Log.e("Introduce", des.toJSONString());
            // Loaded only after jsonObject is built. If the product list request fails, Success
            // never runs step 1 and the page is never loaded.
            webView.loadUrl(url);

        } else if (indexHttpPosition == 2) {
            ShopDetailBean fromJson = baseGson.fromJson(json, ShopDetailBean.class);
            if (fromJson != null) {
                if (fromJson.getData() != null) {
                    EventBusUtils.postSticky(fromJson);
                    bean = fromJson.getData();
                    mPb.setVisibility(View.GONE);
                    introduce_kz_buy_btn.setVisibility(View.VISIBLE);
                    introduce_kz_buy_btn.setClickable(true);
                    introduce_kz_buy_btn.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void Error(String msg, int code) {
        // Only a step 2 failure reacts, by showing the progress bar again while the buy button
        // stays disabled. A step 1 failure changes nothing on screen.
        if (indexHttpPosition == 2) {
            mPb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Map<String, String> getMapInfo() {
        // In step 2 this sends the id as the decimal text of shopId, for example {"id":"8"}. Any
        // other step returns null.
        if (indexHttpPosition == 2) {
            Map<String, String> map = new HashMap<>();
            map.put("id", shopId + "");
            return map;
        } else {
            return null;
        }
    }
}
