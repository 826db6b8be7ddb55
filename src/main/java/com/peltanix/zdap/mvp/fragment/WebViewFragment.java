/*
 * Loads a fixed H5 address through the inherited WebView and, on the first finished page whose
 * origin matches that address, calls H5getData. The payload holds the user token, an app type, the
 * /analyseDetails router and a nested object carrying the case id. The case id survives recreation
 * through the arguments bundle.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.ShareUtils;

import pl.droidsonroids.gif.GifDrawable;

public class WebViewFragment extends BaseWebFragment {
    private View view;
    private String router;
    private GifDrawable drawable;
    private boolean isChange;
    private long caseId;
    /**
     * Used when the system recreates the fragment; caseId comes back from the arguments.
     */
    public WebViewFragment() {
    }
    /**
     * Stores caseId in the arguments so onCreate can read it back.
     */
    public WebViewFragment(long caseId) {
        this.caseId = caseId;
        Bundle args = new Bundle();
        args.putLong("caseId", caseId);
        setArguments(args);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            caseId = getArguments().getLong("caseId");
        }
    }
    @Override
    public void initData() {
        super.initData();
        router="/analyseDetails";
        webView.loadUrl(URLConstant.URL_H5_CS);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The payload is rebuilt on every finished page, although it is injected at most
                // once.
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("AccessToken",""+ShareUtils.getString(YsxApplication.getConText(),"userToken",""));
                jsonObject.put("appType","1");
                jsonObject.put("router",router);
                JSONObject jsonObject1=new JSONObject();
                // The nested object is attached before it is filled; the keys added next still
                // appear because the parent holds that same object. Each id is stringified, so
                // caseId 42 gives {"caseId":"42","id":"42","productId":"42"}. Here appType is the
                // string "1".
                jsonObject.put("xhw", jsonObject1);
                jsonObject1.put("caseId",""+caseId);
                jsonObject1.put("id",""+caseId);
                jsonObject1.put("productId",""+caseId);
                // isChange is only ever set true in this class, so there is at most one injection
                // per fragment instance, on the first finished page. If that page is on another
                // origin, the flag is still set and nothing is sent.
                if (!isChange) {
                    showGif1(false);
                    //---------------------------调用js定义的方法
                    if (isSameOrigin(url, URLConstant.URL_H5_CS)) {
                        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
                    }
                    isChange = true;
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

    }
    /**
     * Same origin rule as in WebH5Fragment: scheme and host are compared ignoring case, ports
     * exactly, and null inputs give false.
     */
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
    @Override
    protected ConstraintLayout getRootViewGroup() {
        return viewLayout.findViewById(R.id.cl_root);
    }
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BasePresenter createWebPresenter() {
        return null;
    }

    @Override
    protected int getLayResId() {
        return R.layout.fragment_webview;
    }
}
