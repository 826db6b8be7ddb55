/*
 * Hosts a WebView that loads the fixed H5 address in `url` and hands that page the current user's
 * login data together with the question, grade, case and exam identifiers taken from the launching
 * Intent. The Intent is read first, then the title bar is set up, then the WebView is configured
 * and loaded. Each time a page from the same origin finishes loading, `initData` builds a JSON
 * payload and calls the page's `H5getData` through a `javascript:` URL. `onNewIntent` rereads the
 * extras and reloads, so the page is sent the new values. The presenter view callbacks are mostly
 * empty, errors are shown as toasts, and `onDestroy` clears cookies and tears down the WebView.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 练习题
 */
public class PracticeProblemPortraitWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {

    private static final String TAG = "WebViewActivity %s";
    private WebView webView;

    /**
     * Used in two ways: it is the address that is loaded, and it is the origin that `isAppPage`
     * compares every finished page against.
     */
    private String url = URLConstant.URL_H5_CS1;


    private String questionId;


    private long gradeId;


    private ImageView web_back;
    private TextView web_title;
    private String titleName;
    private String title;
    private String endTime;
    private FormSubjectEntity formSubjectEntity;
    private FormAbstractEntity formAbstractEntity;

    private long caseId;
    private long examId;

    private SubmitCheckBean submitCheckBean;
    private int quesitionPosition = 0;
    private String text;
    private CashierAuditEntity accountBean;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practical_problem_web_proit_view);
        // Must run before `initView`, because the title text comes from `titleName`, which is read
        // here.
        getIntenInfo();
        initView();

        // The field is assigned before `initWebview` starts loading, because `initData` later uses
        // this field rather than the callback's view.
        webView = findViewById(R.id.webview);
        initWebview(webView);

    }



    /**
     * Picks the display name from the "name" preference and falls back to "userName"; if both are
     * empty, "username" is sent as an empty string. This runs again after every same-origin page
     * load, so a reload or an in-page navigation sends the payload again.
     */
    private void initData() {
        text = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        if (StringUtil.isEmpty(text)) {
            text = ShareUtils.getString(YsxApplication.getConText(), "userName", "");
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject tagObject = new JSONObject();


        // The payload nests these identifiers under "data", so the page sees, for example,
        // {"AccessToken":…, "appType":1, "router":"/all", "data":{"type":0, "gradeId":12, …}}.
        // Missing long extras arrive as 0.
        tagObject.put("type", 0);
        tagObject.put("username", text);
        tagObject.put("questionId", questionId);
        tagObject.put("gradeId", gradeId);
        tagObject.put("endTime", endTime);
        tagObject.put("caseId", caseId);
        tagObject.put("examId", examId);


        jsonObject.put("AccessToken", ShareUtils.getString(PracticeProblemPortraitWebActivity.this, "userToken", ""));
        jsonObject.put("appType", 1);
        jsonObject.put("router", "/all");
        jsonObject.put("data", tagObject);
        // The JSON text is placed as the literal argument of the call, so the page receives an
        // object rather than a string; `H5getData` must already be defined by the loaded page.
        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");

    }

    private void initView() {
        web_back = findViewById(R.id.web_back);
        web_title = findViewById(R.id.web_title);

        web_title.setText(titleName);

        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent is what lets `getIntenInfo`, which reads `getIntent()`, pick
        // up the new extras instead of the original ones.
        setIntent(intent);
        getIntenInfo();
        if (webView != null) {
            // Reloading leads to `onPageFinished`, which calls `initData`, so the page receives
            // the refreshed identifiers.
            webView.loadUrl(url);
        }
    }


    private void getIntenInfo() {

        questionId = getIntent().getStringExtra("questionId");
        titleName = getIntent().getStringExtra("titleName");
        gradeId = getIntent().getLongExtra("gradeId", 0L);
        title = getIntent().getStringExtra("title");
        // `caseId` comes from the "id" extra and `endTime` from "startDate"; callers must use
        // these key names.
        caseId = getIntent().getLongExtra("id", 0);
        examId = getIntent().getLongExtra("examId", 0);
        endTime = getIntent().getStringExtra("startDate");
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");

    }




    //设置回退
    //覆盖Activity类的onKeyDown(int keyCode, KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the activity closes, the page's `closeH5Func` is invoked so the H5 side can
        // react. `onBackPressed` below finishes without making this call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.loadUrl("javascript:closeH5Func()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public CheckOutPresenter createPresenter() {
        return new CheckOutPresenter();
    }

    private void initWebview(WebView wv) {
        final WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        // Page scripts can reach this activity under the name "yunxun"; on API 17 and above, only
        // methods annotated `@JavascriptInterface` are callable from them.
        wv.addJavascriptInterface(this, "yunxun");

        wv.setWebViewClient(new WebViewClient() {

            // 在WebView中而不是默认浏览器中显示页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            //页面开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            //页面加载完成
            @Override
            public void onPageFinished(WebView view, String url) {

                // The gate keeps the token-bearing payload limited to pages whose scheme, host and
                // port match `url`. A redirect or a link to another origin finishes loading
                // without receiving it.
                if (isAppPage(url)) {
                    initData();
                }
                super.onPageFinished(view, url);

            }


            //加载错误的时候会回调
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });


        // 设置内容自适应屏幕大小，手机屏幕多大就多大
        settings.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        // Settings below are applied in order and the last call wins. File access stays disabled,
        // zoom ends supported with hidden controls, and the cache mode is LOAD_NO_CACHE.
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小


        // 设置是否允许执行JavaScript脚本，默认false，不允许
        settings.setJavaScriptEnabled(true);
        // 是否允许webView中通过js代码自动打开窗口，默认false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否允许访问本地文件
        settings.setAllowFileAccess(false);
        // 设置图片适应webview
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置缩放开关
        settings.setSupportZoom(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);

        //设置是否允许多窗口,这个选项允许使用js的window.open打开新的窗口
        settings.setSupportMultipleWindows(false);

        // 设置是否支持本地缓存网页，并让其生效
        settings.setAppCacheEnabled(true);
        //页面存储
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkImage(false);

        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);


        // 缩放操作
        settings.setSupportZoom(true); //支持缩放
        settings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        // 其他细节操作
        wv.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        wv.loadUrl(url);


    }

    /**
     * Compares scheme and host without regard to case, and compares the port exactly. For example,
     * base https with host h and page HTTPS with host H match, but http against https fails. An
     * explicit port 443 against no port fails, because `Uri.getPort` returns -1 when no port is
     * given. A null host becomes "null", so two URIs without hosts and with the same scheme match.
     */
    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && String.valueOf(base.getHost()).equalsIgnoreCase(String.valueOf(page.getHost()))
                && base.getPort() == page.getPort();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        // 清除当前用户的数据（cookies和缓存等）
        CookieSyncManager.createInstance(this);
        // `CookieManager` is process-wide, so this removes the cookies of every WebView in the
        // app, not only this one's.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        if (webView != null) {
            // The clients are detached before `destroy` so that no page callback, such as
            // `initData` through `onPageFinished`, reaches the view after it is destroyed. Setting
            // the field to null makes the null check in `onNewIntent` skip the reload.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }


    }

    @Override
    public void Success(QuestionInfoEntity questionInfoEntity) {
    }

    @Override
    public void ShowData(OtherTopicEntity otherTopicEntity) {

    }

    @Override
    public void Error(String erroeInfo, int code) {
        ToastUtils.showToast(erroeInfo);
    }

    /**
     * Builds the presenter's request parameters by string concatenation. With gradeId 0 and no
     * questionId extra, this gives {"GradeId":"0", "questionId":"null"}.
     */
    @Override
    public Map<String, String> getQuestion() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("GradeId", gradeId + "");
        hashMap.put("questionId", questionId + "");

        return hashMap;
    }

    @Override
    public Map<String, String> getOtherTopic() {
        return null;
    }

    @Override
    public SubmitCheckBean getSubmitCheckInfo() {
        return submitCheckBean;
    }

    @Override
    public AddResultBean getAddResultInfo() {
        // A new, empty bean is returned on every call; no field of this activity is copied into
        // it.
        return new AddResultBean();
    }

    @Override
    public void AddResult(AddResultEntity addResultEntity) {
        // A toast is shown only for code 200; a null result or any other code is silent.
        if (addResultEntity != null && addResultEntity.getCode() == 200) {
            ToastUtils.showToast("已提交拒绝审核理由");

        }
    }

    @Override
    public void submit(SubmitCheckEntity submitCheckEntity) {

    }

    @Override
    public void onBackPressed() {
        // Closes directly, without calling `closeH5Func` as the back-key path in `onKeyDown` does.
        finish();
    }
    @Override
    protected void initImmersionBar() {
    }

}
