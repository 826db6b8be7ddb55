/*
 * Chooses for each navigation whether the WebView loads the URL itself or hands it to another app
 * through an ACTION_VIEW Intent.
 */
package com.peltanix.zdap.other.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * http/https 链接留在本 WebView 里打开，其他协议（tel:、mailto:、应用跳转等）交给系统处理。
 */
public class ReWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The WebResourceRequest overload is used from API 24; older versions call the String one.
        return handle(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, url);
    }

    private boolean handle(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the WebView's context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.e("ReWebViewClient", "no app for " + url);
        }
        // Returns true even when no app handles the scheme, so WebView never tries to load it
        // itself.
        return true;
    }
}
