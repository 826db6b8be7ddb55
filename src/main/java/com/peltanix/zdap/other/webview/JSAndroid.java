package com.peltanix.zdap.other.webview;

import android.app.Activity;

/**
 * 客服网页的 JS 接口对象（以 "Android" 注入）。页面调用的方法没有留在应用代码里，
 * 这里只持有所在界面，供页面脚本需要时扩展 @JavascriptInterface 方法。
 */
public class JSAndroid {
    private final Activity activity;

    public JSAndroid(Activity activity) {
        this.activity = activity;
    }
}
