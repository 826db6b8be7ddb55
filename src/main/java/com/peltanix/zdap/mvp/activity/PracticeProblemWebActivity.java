/*
 * Shows an H5 practice page in a WebView with a loading GIF. It hands the page the user's token
 * and the identifiers from the launching Intent once a same-origin page finishes loading. The
 * title shows the question title with its whole-number score. The create button forwards the same
 * extras to `PracticalTrainingWebActivity`, and the back arrow posts a `BoolBean6` event before
 * closing. `postAnswer` asks the page for an audit result and parses it with Gson. It then
 * switches `cashierType` and the button label according to the returned status and asks the
 * presenter to submit. Setup order matters: the Intent is read first, then the views, Gson and GIF
 * are set up, and only then is the WebView loaded.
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
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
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
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 练习题
 */
public class PracticeProblemWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {

    private static final String TAG = "WebViewActivity %s";
    private WebView webView;

    /**
     * Used in two ways: it is the address that is loaded, and it is the origin that `isAppPage`
     * compares each finished page against.
     */
    private String url = URLConstant.URL_H5_CS1;


    private String questionId;


    private long gradeId;


    private ImageView web_back;
    private String titleName;
    private String title;
    private String endTime;
    private FormSubjectEntity formSubjectEntity;
    private FormAbstractEntity formAbstractEntity;

    private long caseId;
    private long examId;
    /**
     * Read from the "score" extra and shown in the title only as a truncated int.
     */
    private double score;
    private SubmitCheckBean submitCheckBean;
    private int quesitionPosition = 0;
    private String text;
    private TextView tv_title;
    private Button btn_create;
    private long positionId;
    private CashierAuditEntity accountBean;
    private GifDrawable drawable;
    private GifImageView gif_view;
    /**
     * Starts at 0 and is passed into the page's `chuNaShenHeH5Answer`; `postAnswer` changes it to
     * 1 or 4 depending on the returned status.
     */
    private int cashierType;


    /**
     * Created in `initView`; `postAnswer` relies on it, so it must not run before `onCreate` has
     * finished.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practical_problem_web_view);

        // Must come before `initView`, because the title is built from `title` and `score`, which
        // are read here.
        getIntenInfo();
        initView();

        webView = findViewById(R.id.webview);
        initWebview(webView);

    }


    /**
     * Uses the "name" preference, falling back to "userName", or an empty string if both are
     * empty. It builds {"AccessToken":…, "appType":1, "router":"/all", "data":{…}} and passes it
     * as a literal object argument to the page's `H5getData`. It runs after every same-origin page
     * finish, so each reload sends the payload again.
     */
    private void initData() {
        text = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        if (StringUtil.isEmpty(text)) {
            text = ShareUtils.getString(YsxApplication.getConText(), "userName", "");
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject tagObject = new JSONObject();


        tagObject.put("type", 0);
        tagObject.put("username", text);
        tagObject.put("questionId", questionId);
        tagObject.put("gradeId", gradeId);
        tagObject.put("endTime", endTime);
        tagObject.put("caseId", caseId);
        tagObject.put("examId", examId);

        jsonObject.put("AccessToken", ShareUtils.getString(PracticeProblemWebActivity.this, "userToken", ""));
        jsonObject.put("appType", 1);
        jsonObject.put("router", "/all");
        jsonObject.put("data", tagObject);
        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");

    }

    private void initView() {
        gson = new Gson();
        gif_view = findViewById(R.id.gif_view);
        // The layout's drawable on this view must be a `GifDrawable`; any other drawable type
        // throws a `ClassCastException` here.
        drawable = (GifDrawable) gif_view.getDrawable();
        web_back = findViewById(R.id.iv_back);
        btn_create = findViewById(R.id.btn_create);
        tv_title = findViewById(R.id.tv_title);

        tv_title.setTextColor(getResources().getColor(R.color.black_333));
        web_back.setImageResource(R.mipmap.black_back);
        tv_title.setTextSize(15);

        // The cast truncates toward zero. A score of 9.5 with the title "Q1" gives "Q1(9分)". With
        // no "title" extra the text begins with "null", and with no score it shows "(0分)".
        int scorenumber = (int) score;

        titleName = title + "(" + scorenumber + "分)";

        tv_title.setText(titleName);


        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the on-screen back arrow posts this event; the back key and `onBackPressed`
                // close the page without posting it.
                EventBus.getDefault().post(new BoolBean6(""));
                finish();
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras use the same key names this activity reads ("id" for `caseId`,
                // "startDate" for `endTime`). The composed title is sent as "titleName", and
                // `score` and `cashierType` are not forwarded.
                Intent intent = new Intent(PracticeProblemWebActivity.this, PracticalTrainingWebActivity.class);
                intent.putExtra("positionId", positionId);
                intent.putExtra("questionId", questionId);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("titleName", titleName);
                intent.putExtra("startDate", endTime);
                intent.putExtra("formAbstractEntity", formAbstractEntity);
                intent.putExtra("formSubjectEntity", formSubjectEntity);
                intent.putExtra("id", caseId);
                startActivity(intent);

            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored Intent lets `getIntenInfo` read the new extras. The title text set
        // in `initView` is not rebuilt here.
        setIntent(intent);
        getIntenInfo();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }



    /**
     * true starts the animation and shows the view, and false stops it and hides it. It is shown
     * right after the first `loadUrl` and hidden on every `onPageFinished`, including pages from
     * other origins.
     */
    public void showGif1(boolean b) {

        if (b == true) {
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } //加载开始的时候开启
        else {
            drawable.stop();   //加载结束的时候关闭（关闭资源）
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void getIntenInfo() {

        // Missing long, double and int extras default to 0; missing strings and parcelables stay
        // null.
        questionId = getIntent().getStringExtra("questionId");
        gradeId = getIntent().getLongExtra("gradeId", 0L);
        title = getIntent().getStringExtra("title");
        caseId = getIntent().getLongExtra("id", 0);
        examId = getIntent().getLongExtra("examId", 0);
        endTime = getIntent().getStringExtra("startDate");
        score = getIntent().getDoubleExtra("score", 0.0);
        positionId = getIntent().getLongExtra("positionId", 0);
        quesitionPosition = getIntent().getIntExtra("quesitionPosition", 0);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");

    }


    //设置回退
    //覆盖Activity类的onKeyDown(int keyCode, KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The page's `closeH5Func` is invoked before the activity finishes.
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
        // Page scripts can reach this activity as "yunxun"; on API 17 and above, only methods
        // annotated `@JavascriptInterface` are exposed.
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
                // The GIF is hidden before the origin check, so it disappears whether or not the
                // payload is sent.
                showGif1(false);
                // The token-bearing payload goes only to pages whose scheme, host and port match
                // `url`.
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

        // The GIF is started right after the load begins, and `onPageFinished` hides it again.
        wv.loadUrl(url);
        showGif1(true);


    }

    /**
     * Compares scheme and host without regard to case, and compares the port exactly.
     * `Uri.getPort` is -1 when no port is written, so an explicit :443 does not match a URL that
     * omits the port. Hosts pass through `String.valueOf`, so two URIs without hosts and with the
     * same scheme compare as equal.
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
        // The cookie store is process-wide, so cookies of every WebView in the app are removed.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        if (webView != null) {
            // Clients are detached before `destroy` so that no load callback, such as `showGif1`
            // or `initData`, runs against a destroyed view. The null field makes `onNewIntent`
            // skip the reload.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }


    }


    /**
     * `evaluateJavascript` delivers the script's return value as JSON text, and a null or
     * undefined result arrives as "null", which Gson turns into null and which ends the call
     * early. Status "0" sets `cashierType` to 1 and the label to "审核通过". Status "2" sets
     * `cashierType` to 4 and the label to "反审核". Any other status leaves both as they were. For
     * every non-null result the presenter submission still runs, and the parsed bean is kept for
     * `getSubmitCheckInfo`.
     */
    private void postAnswer() {
        // 从H5页面取审核结果并提交
        webView.evaluateJavascript("chuNaShenHeH5Answer(" + cashierType + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String data) {
                submitCheckBean = gson.fromJson(data, SubmitCheckBean.class);

                if (submitCheckBean == null) {
                    return;
                }

                if ("0".equals(submitCheckBean.getAccountEntryStatus())) {

                    ToastUtils.showToast("已退回审核");
                    cashierType = 1;
                    btn_create.setText("审核通过");
                } else if ("2".equals(submitCheckBean.getAccountEntryStatus())) {

                    ToastUtils.showToast("审核成功");
                    cashierType = 4;
                    btn_create.setText("反审核");
                }
                presenter.submitCheckAnswer();

            }

        });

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

    @Override
    public Map<String, String> getQuestion() {
        // Values are built by concatenation, so a missing questionId is sent as the string "null"
        // and a missing gradeId as "0".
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
        // A new, empty bean is returned on each call.
        return new AddResultBean();
    }

    @Override
    public void AddResult(AddResultEntity addResultEntity) {
        // Only code 200 shows the toast; a null result or any other code does nothing.
        if (addResultEntity != null && addResultEntity.getCode() == 200) {
            ToastUtils.showToast("已提交拒绝审核理由");

        }
    }

    @Override
    public void submit(SubmitCheckEntity submitCheckEntity) {

    }

    @Override
    public void onBackPressed() {
        // Finishes without calling `closeH5Func` and without posting the `BoolBean6` event.
        finish();
    }


    @Override
    protected void initImmersionBar() {
    }


}
