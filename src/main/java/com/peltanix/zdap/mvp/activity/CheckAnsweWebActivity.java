/*
 * Hosts a web page in a WebView, feeds it the answer data passed in the intent, and lets the page
 * open an answer document. onCreate reads the extras and loads url. When a page with the same
 * scheme, host and port finishes loading, initData calls the page's H5getData with the access
 * token and a data object built from the extras and the two form entities. The page can call
 * openWord through the JavaScript object "yunxun"; the path is kept in filePath and handed to
 * handler, which asks for storage permissions on the main thread and opens WpsWebView. onNewIntent
 * reads the new extras and reloads, so the data push repeats.
 */
package com.peltanix.zdap.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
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

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CheckAnsweWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {

    private static final String TAG = "WebViewActivity %s";
    private WebView webView;
    private String adddReason;
    private long gradeId;
    private long caseId;
    private Gson gson;
    private int cashierType;
    private long examId;
    private String endTime;
    private long positionId;
    private String text;
    private ImageView web_back;
    private int quesitionPosition = 0;
    private FormAbstractEntity formAbstractEntity;
    private String questionId;
    private FormSubjectEntity formSubjectEntity;
    private RxPermissions rxPermissions;
    private String filePath;
    private String titleName;
    /**
     * Base page; isAppPage compares loaded pages against its scheme, host and port, and
     * onNewIntent reloads it.
     */
    private String url = URLConstant.URL_H5_CS1;
    private final int OPEN_URL = 111;
    /**
     * Built on the main thread with that thread's looper, so openFile and its permission dialog
     * run there even though openWord is called on the WebView's JavaScript thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The current page is checked again when the message is delivered, so a request is
            // dropped if the page has since navigated to another origin or onDestroy has nulled
            // webView.
            if (OPEN_URL == msg.what && webView != null && isAppPage(webView.getUrl())) {
                openFile();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_answe_web);
        rxPermissions = new RxPermissions(this);
        // The extras must be read before initWebview loads the page, because onPageFinished sends
        // them to the page.
        getIntenInfo();
        initView();

        webView = (WebView) findViewById(R.id.webview);
        initWebview(webView);
    }

    private void initData() {
        // Each entity list is written to JSON with Gson and read back as a fastjson array, so it
        // nests in params as a real array rather than a string.
        JSONArray summaryList = JSON.parseArray(new Gson().toJson(formAbstractEntity.getData()));
        JSONArray subjectList = JSON.parseArray(new Gson().toJson(formSubjectEntity.getData()));
        // The stored "name" wins; an empty one falls back to "userName", and if both are missing
        // the username is empty.
        text = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        if (StringUtil.isEmpty(text)) {
            text = ShareUtils.getString(YsxApplication.getConText(), "userName", "");
        }
        JSONObject params = new JSONObject();
        params.put("type", 2);
        params.put("username", text);
        params.put("questionId", questionId);
        params.put("gradeId", gradeId);
        params.put("endTime", endTime);
        params.put("caseId", caseId);
        params.put("examId", examId);
        params.put("subjectList", subjectList);
        params.put("summaryList", summaryList);
        // Envelope read by the page: the token under AccessToken, appType 1, router "/all", and
        // the params under "data".
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("AccessToken", ShareUtils.getString(CheckAnsweWebActivity.this, "userToken", ""));
        jsonObject.put("appType", 1);
        jsonObject.put("router", "/all");
        jsonObject.put("data", params);
        // Concatenation renders the JSON object as text, which becomes an object-literal argument
        // of the JavaScript call; H5getData must exist in the loaded page, so this runs only after
        // loading has finished.
        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
    }

    private boolean isAppPage(String pageUrl) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(url);
        // Scheme is compared ignoring case, host exactly; Uri.getPort is -1 when no port is
        // written, so a page with an explicit 443 against a base without a port compares 443 with
        // -1 and does not match.
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && TextUtils.equals(base.getHost(), page.getHost())
                && base.getPort() == page.getPort();
    }

    private void initView() {
        gson = new Gson();
        web_back = findViewById(R.id.web_back);
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("javascript:closeH5Func()");
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so getIntenInfo reads its extras
        // instead of the old ones.
        setIntent(intent);
        getIntenInfo();
        if (webView != null) {
            // Reloading leads to onPageFinished, which pushes the new data to the page.
            webView.loadUrl(url);
        }
    }

    private void getIntenInfo() {
        questionId = getIntent().getStringExtra("questionId");
        // Missing numeric extras default to 0 and missing strings to null; caseId comes from the
        // "id" extra and endTime from "startDate".
        gradeId = getIntent().getLongExtra("gradeId", 0);
        caseId = getIntent().getLongExtra("id", 0);
        examId = getIntent().getLongExtra("examId", 0);
        endTime = getIntent().getStringExtra("startDate");
        positionId = getIntent().getLongExtra("positionId", 0);
        quesitionPosition = getIntent().getIntExtra("quesitionPosition", 0);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back tells the page through closeH5Func and then finishes, like the title back
            // button; returning false reports the key as unhandled, but the activity is already
            // finishing.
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

    @Override
    public void submit(SubmitCheckEntity data) {

    }

    @Override
    public void Success(QuestionInfoEntity data) {

    }

    @Override
    public void AddResult(AddResultEntity data) {
        // Only a non-null reply with code 200 produces a message; any other reply is ignored
        // silently.
        if (data != null && data.getCode() == 200) {
            ToastUtils.showToast("已提交拒绝审核理由");
        }
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getQuestion() {
        // Keys are "GradeId" and "questionId"; a null questionId is sent as the text "null".
        Map<String, String> map = new HashMap<>();
        map.put("GradeId", gradeId + "");
        map.put("questionId", questionId + "");
        return map;
    }

    @Override
    public SubmitCheckBean getSubmitCheckInfo() {
        return null;
    }

    @Override
    public AddResultBean getAddResultInfo() {
        return new AddResultBean();
    }

    @JavascriptInterface
    public void openWord(String url) {
        // Double quotes are stripped from the path the page passes in; the title shown by
        // WpsWebView is fixed.
        filePath = url.replace("\"", "");
        titleName = "答案解析";
        // JavaScript-interface methods run on a WebView background thread, so the work is posted
        // to handler instead of being done here.
        handler.sendEmptyMessage(OPEN_URL);
    }

    private void initWebview(WebView webView1) {
        // Registers a listener whose true result runs the same storage request and WpsWebView
        // launch as openFile, using the current filePath and titleName.
        setOnPermissionLsn(new OnPermissionLsn() {
            @Override
            public void isEnd(boolean flag) {
                if (flag) {
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (aBoolean) {
                                        Intent intent = new Intent(CheckAnsweWebActivity.this, WpsWebView.class);
                                        intent.putExtra("filePath", filePath);
                                        intent.putExtra("titleName", titleName);
                                        startActivity(intent);
                                    } else {
                                        daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Toast.makeText(CheckAnsweWebActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });
        // Several of these settings are set again further down, and the last call wins. For
        // example, zoom ends up supported with its controls hidden.
        WebSettings webSettings = webView1.getSettings();
        webSettings.setJavaScriptEnabled(true); //启用js
        webSettings.setSavePassword(false);//去掉保存密码提示框
        webSettings.setAllowFileAccess(false);//禁用文件访问
        webView1.getSettings().setLoadsImagesAutomatically(true);
        webView1.getSettings().setDefaultTextEncodingName("utf-8");
        // Makes the @JavascriptInterface methods of this activity (here only openWord) callable
        // from the page as the object yunxun.
        webView1.addJavascriptInterface(this, "yunxun");
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The data push, which carries the access token, runs only for pages whose scheme,
                // host and port match url.
                if (isAppPage(url)) {
                    initData();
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

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setDisplayZoomControls(false);//设置隐藏缩放按钮
        webView1.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Loaded last, after the client and every setting are in place, so the first
        // onPageFinished already runs with them.
        webView1.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllCookie clears the cookies of every WebView in the app, not only this page's;
        // the sync then writes that out.
        CookieSyncManager.createInstance(CheckAnsweWebActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            // Nulling the field makes handler messages that arrive later skip the destroyed view.
            webView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without sending closeH5Func to the page.
        finish();
    }

    private void openFile() {
        // When shouldShowRequestPermissionRationale returns true for the given name, no request is
        // made and only daojishi runs.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(CheckAnsweWebActivity.this, "WRITE_EXTERNAL_STORAGE")) {
            rxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // RxPermissions emits true only when every requested permission is
                            // granted; a refusal opens this app's settings screen and shows a
                            // toast.
                            if (aBoolean) {
                                Intent intent = new Intent(CheckAnsweWebActivity.this, WpsWebView.class);
                                intent.putExtra("filePath", filePath);
                                intent.putExtra("titleName", titleName);
                                startActivity(intent);
                            } else {
                                daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
                                final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(CheckAnsweWebActivity.this, "已拒绝,请到设置中设置权限", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            daojishi("WRITE_EXTERNAL_STORAGEREAD_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void ShowData(OtherTopicEntity data) {

    }

    @Override
    public Map<String, String> getOtherTopic() {
        return null;
    }

    @Override
    protected void initImmersionBar() {

    }


}
