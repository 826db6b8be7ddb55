/*
 * Forwards a web page's file-input requests to an OpenFileChooserCallBack, usually the hosting
 * screen. Every legacy openFileChooser variant funnels into the two-argument one, and
 * onShowFileChooser goes to the array-based callback.
 */
package com.peltanix.zdap.other.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的文件选择（input type=file）转给页面所在的界面处理：
 * 5.0 以下走 openFileChooser（WebView 的隐藏回调），5.0 起走 onShowFileChooser。
 */
public class ReWebChomeClient extends WebChromeClient {
    private final OpenFileChooserCallBack callBack;

    /**
     * The implementer must eventually call the given ValueCallback, passing null to cancel, or the
     * page's file input will not fire again.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                FileChooserParams fileChooserParams);
    }

    public ReWebChomeClient(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    // Android 3.0+
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        callBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    // Android < 3.0
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        // An empty accept type passes no type filter on to the callback.
        openFileChooser(uploadMsg, "");
    }

    // Android 4.1+
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture hint is dropped.
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Returning true tells WebView that the app now owns filePathCallback.
        return callBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }
}
