/*
 * Shows a case preview page in a WebView loaded from URL_H5_CS and, once the page finishes
 * loading, hands it a JSON payload through the page's H5getData function. The intent's mode picks
 * both the route sent to the page and which bottom bar shows. Mode 5 reads the case and exam
 * extras and can show a button that opens either TaskCalendaActivity or ZhangCreateActivity1. Mode
 * 6 shows the second bar instead. A loading GIF plays until the first payload is sent, and the
 * page can close the screen through the "yunxun" JavaScript bridge. initView must run before
 * initValue, and initValue ends by setting up the WebView, so router and caseId are fixed before
 * any page callback reads them.
 */
package com.peltanix.zdap.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.weiget.MasterTipPopup;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CasePreviewActivity extends BaseMvpActivity implements View.OnClickListener {
    TextView tv_title, tv_right;
    WebView webview;
    /**
     * The only address initWebview loads.
     */
    private String url = URLConstant.URL_H5_CS;
    private long caseId = 0;
    private int mode;
    private int entranceType;
    private String title;
    private boolean hasAcount;
    private GifDrawable drawable;
    private GifImageView gif_view;
    private boolean isPaid;
    /**
     * Set after the first payload is sent, so later onPageFinished calls neither stop the GIF
     * again nor call H5getData a second time.
     */
    private boolean isChange;
    private long examId;
    private long gradeId;
    private boolean showBot;
    private long monthTaskId;
    private String router;
    private Button btn_create;
    /**
     * Chosen in initValue from hasAcount and gradeId, then read by the button's click handler to
     * pick the next screen.
     */
    private boolean needNew;
    ConstraintLayout cl_bot2, cl_top, cl_bot1;
    LinearLayout ll_bot;
    private boolean isVisitor;
    private boolean isHomeCome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_preview);
        // Read before initValue, because initValue may call showPopup, which needs it.
        isVisitor = ShareUtils.getBoolean(YsxApplication.getConText(), "isVisitor", false);
        // Passed on as "isEmptyTip" to whichever screen the bottom button opens.
        isHomeCome = getIntent().getBooleanExtra("isEmptyTip", false);
        // Views are looked up first, because initValue writes to tv_title, cl_bot1, cl_bot2 and
        // ll_bot.
        initView();
        initValue();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    private void initValue() {
        title = getIntent().getStringExtra("title");
        // A missing extra gives mode 5, so the screen defaults to the "/companyDetails" layout.
        mode = getIntent().getIntExtra("mode", 5);
        entranceType = getIntent().getIntExtra("entranceType", 1);
        getIntent().getBooleanExtra("hasAcount", false);

        // The tip popup shows only while the stored isFirstJoin flag is false, and the flag is
        // then stored as true, so later openings skip it.
        boolean isFirstJoin = ShareUtils.getBoolean(YsxApplication.getConText(), "isFirstJoin", false);
        if (!isFirstJoin) {
            showPopup();
            ShareUtils.putBoolean(YsxApplication.getConText(), "isFirstJoin", true);
        }
        // Only a non-empty title replaces the layout's own title text.
        if (StringUtil.isNotEmpty(title, true))
            tv_title.setText(title);
        // Any mode other than 5 or 6 leaves router null and both bottom bars as laid out.
        switch (mode) {
            case 5:
                // The case id comes from the "compId" extra, with 0 when absent, and is later sent
                // to the page as gn.caseId.
                caseId = getIntent().getLongExtra("compId", 0);
                hasAcount = getIntent().getBooleanExtra("hasAcount", false);
                showBot = getIntent().getBooleanExtra("showBot", false);
                isPaid = getIntent().getBooleanExtra("IsPaid", false);
                examId = getIntent().getLongExtra("ExamId", 0);
                gradeId = getIntent().getLongExtra("gradeId", 0);
                monthTaskId = getIntent().getLongExtra("monthTaskId", 0);
                gradeId = getIntent().getLongExtra("gradeId", 0);
                if (showBot) {
                    // btn_create is looked up and wired only when the bottom bar is shown.
                    btn_create = findViewById(R.id.btn_create);
                    // Example: hasAcount true with gradeId 0 gives "新建账套" and needNew true, so the
                    // button opens ZhangCreateActivity1. hasAcount false, or a gradeId such as 12,
                    // gives "立即实习" and opens TaskCalendaActivity.
                    if (hasAcount && gradeId == 0) {
                        btn_create.setText("新建账套");
                        needNew = true;
                    } else {
                        btn_create.setText("立即实习");
                        needNew = false;
                    }
                    ll_bot.setOnClickListener(view -> {
                        showPopup();
                    });
                    //创建账套情况
                    btn_create.setOnClickListener(view -> {
                        if (!needNew) {
                            // Both branches send the same six extras; only the target screen
                            // differs.
                            Intent intent = new Intent(this, TaskCalendaActivity.class);
                            intent.putExtra("isEmptyTip", isHomeCome);
                            intent.putExtra("examId", examId);
                            intent.putExtra("gradeId", gradeId);
                            intent.putExtra("isPaid", isPaid);
                            intent.putExtra("monthTaskId", monthTaskId);
                            intent.putExtra("compId", caseId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(this, ZhangCreateActivity1.class);
                            intent.putExtra("isEmptyTip", isHomeCome);
                            intent.putExtra("isPaid", isPaid);
                            intent.putExtra("gradeId", gradeId);
                            intent.putExtra("examId", examId);
                            intent.putExtra("monthTaskId", monthTaskId);
                            intent.putExtra("compId", caseId);
                            startActivity(intent);
                        }
                    });
                } else {
                    // Without showBot the first bottom bar is removed, and its button is never
                    // wired.
                    cl_bot1.setVisibility(View.GONE);
                }
                router = "/companyDetails";
                break;
            case 6:
                // Mode 6 swaps bar 1 for bar 2.
                cl_bot1.setVisibility(View.GONE);
                cl_bot2.setVisibility(View.VISIBLE);
                router = "/companySystem";
                break;
        }
        // The WebView is set up last, since its onPageFinished reads router, caseId and
        // entranceType.
        initWebview(webview);
    }

    private void showPopup() {
        String userName;
        // Visitors get a fixed label. Other users get the stored "name", falling back to
        // "userName", which may itself be empty.
        if (isVisitor) {
            userName = "游客";
        } else {
            userName = ShareUtils.getString(YsxApplication.getConText(), "name", "");
            if (StringUtil.isEmpty(userName))
                userName = ShareUtils.getString(YsxApplication.getConText(), "userName", "");
        }
        // The tip text is the user label followed by the str_tip1 resource string.
        new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom)
                .asCustom(new MasterTipPopup(this, userName + getResources().getString(R.string.str_tip1))).show();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_right = findViewById(R.id.tv_right);
        webview = findViewById(R.id.webview);
        cl_top = findViewById(R.id.cl_top);
        cl_bot2 = findViewById(R.id.cl_bot2);
        cl_bot1 = findViewById(R.id.cl_bot1);
        ll_bot = findViewById(R.id.ll_bot);
        gif_view = findViewById(R.id.gif_view);
        // The layout must give gif_view a GifDrawable, or this cast throws.
        drawable = (GifDrawable) gif_view.getDrawable();
        // The GIF runs from creation until the first page load finishes.
        showGif1(true);
        initLsn();
    }

    public void showGif1(boolean isShow) {
        if (isShow) {
            drawable.start();
        } else {
            // Stopping also hides the view with INVISIBLE, so it keeps its space in the layout.
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void initLsn() {
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(WebView webView) {
        WebViewClient client = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example payload:
                // {"AccessToken":"…","appType":"1","router":"/companyDetails","gn":{"caseId":"42","entranceType":"1"}}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("AccessToken", "" + ShareUtils.getString(YsxApplication.getConText(), "userToken", ""));
                jsonObject.put("appType", "1");
                // When no mode chose a route, the page is told "/companySystem".
                if (router == null)
                    router = "/companySystem";
                jsonObject.put("router", router);
                JSONObject jsonObjectDate = new JSONObject();
                // gn is attached before it is filled; because the same object is stored, the keys
                // put next still appear when the payload is serialized.
                jsonObject.put("gn", jsonObjectDate);
                // The ids are sent as strings, not numbers.
                jsonObjectDate.put("caseId", "" + caseId);
                jsonObjectDate.put("entranceType",""+entranceType);
                if (!isChange) {
                    showGif1(false);
                    // String concatenation turns the JSONObject into JSON text, which the page
                    // then receives as an object literal argument.
                    webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
                    isChange = true;
                }
                super.onPageFinished(view, url);
            }
        };
        webView.setWebViewClient(client);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript is needed for the H5getData call and for the "yunxun" bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不允许访问文件
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Pages are always fetched from the network, not from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity to page scripts as "yunxun"; only its @JavascriptInterface methods
        // can be called.
        webView.addJavascriptInterface(this, "yunxun");
        webView.loadUrl(url);
    }

    @JavascriptInterface
    public void closeWebViewAction() {
        // Lets the page close this screen from its own script.
        finish();
    }
}
