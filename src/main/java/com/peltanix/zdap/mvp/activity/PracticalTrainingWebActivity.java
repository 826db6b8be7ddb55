/*
 * Hosts an H5 practical-training page in a WebView and exchanges data with it in both directions.
 * When a load of this activity's own page finishes, it pushes the user name, the access token, the
 * ids and the parcelled form and subject lists into the page through H5getData. The page calls
 * back through the "yunxun" bridge's openModel, which opens a selection screen for a result, and
 * the row that screen returns goes back into the page through getAppFormData. Submitting asks the
 * page for its answer with saveAnswer and posts that JSON to the server. The ids read by
 * getIntenInfo are shared by all of these steps and by the screens the buttons open.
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
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.entity.SubmitZongheEntity;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PracticalTrainingWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {

    private String titleName;
    private ConstraintLayout v_bot;
    private TextView web_title;
    private ImageView web_back;
    private TextView tv_stem;
    private WebView webView;
    private String questionId;
    private int quesitionPosition = 0;
    private boolean isLast = false;
    private boolean isLoad = false;
    /**
     * Page loaded at start and again on each new intent; isOwnPage also uses it as the prefix and
     * host to compare finished loads against.
     */
    private String url = URLConstant.URL_H5_CS1;
    private long gradeId;
    private long caseId;
    private TextView tv_answer;
    private String text;
    private long examId;
    private String endTime;
    private Gson gson;
    private ZongheFenLuEntity bookkeepingVoucherEntity;
    private Button btn_list_back;
    /**
     * Request code shared by openModel, which starts the selection screen, and onActivityResult,
     * which accepts only results carrying this code.
     */
    public static int NAME_CODE = 0X20;
    private Button btn_create;
    private AccountBean accountBean;
    private boolean isChecked = false;
    private int type;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;
    private long positionId;
    private SubmitCheckBean submitCheckBean;

    @Override
    protected void initImmersionBar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.practical_train_web_view);
        // Intent extras must be read before initView, because initView sets the title from
        // titleName; the WebView is set up last, so the first load starts with every id already in
        // place.
        getIntenInfo();
        initView();
        webView = findViewById(R.id.webview);
        initWebview(webView);
    }

    /**
     * Called from onPageFinished for the app's own page. Both parcelled entities must be present
     * in the intent, since getData() is called on them directly. Gson serialises each list and
     * fastjson parses it back, so the lists are embedded as JSON arrays rather than as strings.
     */
    private void initData() {
        JSONArray form = JSON.parseArray(new Gson().toJson(formAbstractEntity.getData()));
        JSONArray subject = JSON.parseArray(new Gson().toJson(formSubjectEntity.getData()));
        // Falls back to the stored "userName" only when "name" is empty.
        text = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        if (StringUtil.isEmpty(text))
            text = ShareUtils.getString(YsxApplication.getConText(), "userName", "");

        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("type", 1);
        jsonObject1.put("username", text);
        jsonObject1.put("questionId", questionId);
        jsonObject1.put("gradeId", gradeId);
        jsonObject1.put("endTime", endTime);
        jsonObject1.put("caseId", caseId);
        jsonObject1.put("examId", examId);
        jsonObject1.put("subjectList", subject);
        jsonObject1.put("summaryList", form);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("AccessToken", ShareUtils.getString(this, "userToken", ""));
        jsonObject.put("appType", 1);
        jsonObject.put("router", "/all");
        jsonObject.put("data", jsonObject1);
        // The fastjson object is turned into JSON text inside the javascript: URL, so the page
        // function receives an object literal holding AccessToken, appType, router and the nested
        // data.
        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
    }

    private void initView() {
        gson = new Gson();
        v_bot = findViewById(R.id.v_bot);
        web_title = findViewById(R.id.web_title);
        web_back = findViewById(R.id.web_back);
        tv_stem = findViewById(R.id.tv_stem);
        btn_list_back = findViewById(R.id.btn_list_back);
        tv_answer = findViewById(R.id.tv_answer);
        btn_create = findViewById(R.id.btn_create);
        web_title.setText(titleName);
        // Opens the answer screen with the same ids. endTime goes under "startDate", the key
        // getIntenInfo read it from.
        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticalTrainingWebActivity.this, CheckAnsweWebActivity.class);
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
        // Tells the page to close through closeH5Func before finishing. The back key and
        // onBackPressed run the same two steps.
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl("javascript:closeH5Func()");
                finish();
            }
        });
        // Opens the question-stem screen. It passes the field type, which nothing in this class
        // sets, so it carries the int default of 0.
        tv_stem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PracticalTrainingWebActivity.this, PracticeProblemPortraitWebActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("positionId", positionId);
                intent.putExtra("questionId", questionId);
                intent.putExtra("titleName", titleName);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("examId", examId);
                intent.putExtra("formAbstractEntity", formAbstractEntity);
                intent.putExtra("formSubjectEntity", formSubjectEntity);
                intent.putExtra("id", caseId);
                startActivity(intent);
            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAnswer();

            }
        });
        // Besides closing this screen, it finishes the PracticeProblemWebActivity held by the
        // application and posts a BoolBean6 event on the default EventBus before notifying the
        // page.
        btn_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YsxApplication.getApp().finishActivity(PracticeProblemWebActivity.class);
                EventBus.getDefault().post(new BoolBean6(""));
                webView.loadUrl("javascript:closeH5Func()");
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed so that getIntenInfo reads the new extras instead of the old ones.
        // Reloading url then triggers onPageFinished, which calls initData and sends the new
        // values to the page.
        setIntent(intent);
        getIntenInfo();
        if (webView != null)
            webView.loadUrl(url);
    }

    /**
     * Missing long extras become 0 and missing strings become null. The dates arrive under
     * "startDate" and are stored as endTime.
     */
    private void getIntenInfo() {
        questionId = getIntent().getStringExtra("questionId");
        gradeId = getIntent().getLongExtra("gradeId", 0L);
        titleName = getIntent().getStringExtra("titleName");
        caseId = getIntent().getLongExtra("id", 0);
        examId = getIntent().getLongExtra("examId", 0);
        endTime = getIntent().getStringExtra("startDate");
        positionId = getIntent().getLongExtra("positionId", 0);
        quesitionPosition = getIntent().getIntExtra("quesitionPosition", 0);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");
    }

    /**
     * The back key is handled here in the same way as the back button: the page is notified, the
     * activity finishes, and the event is not passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            webView.loadUrl("javascript:closeH5Func()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void Success(QuestionInfoEntity questionInfoEntity) {
    }

    @Override
    public void AddResult(AddResultEntity addResultEntity) {
    }

    @Override
    public void ShowData(OtherTopicEntity otherTopicEntity) {

    }

    @Override
    public void submit(SubmitCheckEntity submitCheckEntity) {
    }

    @Override
    public CheckOutPresenter createPresenter() {
        return new CheckOutPresenter();
    }

    /**
     * Both values are sent as strings. For example, gradeId 12 becomes "12", and a null questionId
     * becomes the text "null".
     */
    @Override
    public Map<String, String> getQuestion() {
        Map<String, String> params = new HashMap<>();
        params.put("GradeId", gradeId + "");
        params.put("questionId", questionId + "");
        return params;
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
        return null;
    }

    /**
     * Decides whether a finished load should receive data. A null URL is rejected. Any URL that
     * starts with url is accepted. Otherwise the two hosts must be equal, so another path on the
     * same host counts as own, and a different host, or a url with no host, does not.
     */
    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * Applies the settings, registers the bridge and the client, and only then starts the load, so
     * the page finds the bridge and onPageFinished is already in place.
     */
    private void initWebview(WebView webView) {
        WebSettings webSettings = webView.getSettings(); // 获取 WebSettings对象
        webSettings.setJavaScriptEnabled(true);          // 设置支持java script 脚本
        webSettings.setSavePassword(false);              // 不缓存密码
        // Later lines overwrite some of these settings. Zoom support is set to false and then to
        // true. For these, the last call is the one that takes effect.
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes this activity's @JavascriptInterface methods, here openModel, to page script as
        // the global object "yunxun".
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            // Delegating to the default leaves link navigation inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished load of the app's own page, including the reload from
                // onNewIntent. That way the page gets its data again after each navigation, not
                // only on the first one.
                if (isOwnPage(url)) {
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
        // 启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(false); // 不允许webview对文件的操作
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false); // 禁止缩放
        webSettings.setBuiltInZoomControls(true); // 缩放工具
        webSettings.setUseWideViewPort(true); // 使html界面自适应屏幕
        webSettings.setSupportMultipleWindows(false);
        //允许缓存
        webSettings.setAppCacheEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 不阻止网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Loading starts only after every setting above has been applied.
        webView.loadUrl(url);
    }

    /**
     * super runs first, and the WebView is torn down afterwards. The page is still asked to close,
     * then the clients are detached and the view is destroyed and nulled, so the null checks
     * elsewhere skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every cookie held by the process-wide CookieManager, not only this page's
        // cookies.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            webView.loadUrl("javascript:closeH5Func()");
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Called by page script through the bridge, on a WebView background thread rather than the
     * main thread. detail is a JSON description of one voucher row, and its form part must be
     * present because the fields below read it directly.
     */
    @JavascriptInterface
    public void openModel(String detail) {
        // Uses the field gson created in initView, so a call can only be handled after initView
        // has run.
        ZongheFenLuEntity zongheFenLuEntity = gson.fromJson(detail, ZongheFenLuEntity.class);
        Intent intent = new Intent(PracticalTrainingWebActivity.this, SynthesistSelectActivity.class);
        intent.putExtra("isFirstRow", zongheFenLuEntity.isIsFirstRow());
        intent.putExtra("id", caseId);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("index", zongheFenLuEntity.getForm().getIndex());
        intent.putExtra("subjectName", zongheFenLuEntity.getForm().getSubjectName());
        intent.putExtra("summaryName", zongheFenLuEntity.getForm().getSummaryName());
        intent.putExtra("debit", zongheFenLuEntity.getForm().getDebit());
        intent.putExtra("credit", zongheFenLuEntity.getForm().getCredit());
        intent.putExtra("caseId", caseId);
        intent.putExtra("ZongheFenluResult", zongheFenLuEntity);
        // The chosen row comes back in onActivityResult under NAME_CODE. caseId is sent under both
        // "id" and "caseId".
        startActivityForResult(intent, NAME_CODE);
    }

    /**
     * Rebuilds the returned row as a form object with index, summary, subject, debit and credit,
     * then wraps it with questionId, type and isFirstRow for getAppFormData.
     */
    private void getFromH5Data() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        jsonObject.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        jsonObject.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        jsonObject.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        jsonObject.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        jsonObject.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        jsonObject.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        jsonObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObject1.put("type", bookkeepingVoucherEntity.getType());
        jsonObject1.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObject1.put("form", jsonObject);
        // The WebView must be driven from the main thread. runOnUiThread runs the load at once
        // when it is called from onActivityResult, which is already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + jsonObject1 + ")");
            }
        });
    }

    /**
     * Only an OK result for NAME_CODE is used; the data intent must then carry
     * "bookkeepingVoucherEntity".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            getFromH5Data();
        }
    }

    /**
     * evaluateJavascript calls saveAnswer in the page and delivers its result as JSON-encoded text
     * on the main thread. That text is posted unchanged as the application/json request body.
     */
    private void postAnswer() {
        webView.evaluateJavascript("saveAnswer()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Gson gson = new Gson();
                HttpSubscribe.submitZongheAnswer(RequestBody.create(MediaType.parse("application/json"), value), new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        SubmitZongheEntity submitZongheEntity = gson.fromJson(result, SubmitZongheEntity.class);
                        // Only code 200 shows the success toast. Any other code in a successful
                        // response shows nothing, and transport failures reach onFault.
                        if (submitZongheEntity.getCode() == 200) {
                            ToastUtils.showToast("恭喜您,成功提交答案");
                        }
                    }

                    @Override
                    public void onFault(String errorMsg, int type) {
                        ToastUtils.showToast("提交答案失败");
                    }
                }));
            }
        });
    }

    /**
     * Does not call super; it notifies the page and finishes directly, as the back button does.
     */
    @Override
    public void onBackPressed() {
        webView.loadUrl("javascript:closeH5Func()");
        finish();
    }
}
