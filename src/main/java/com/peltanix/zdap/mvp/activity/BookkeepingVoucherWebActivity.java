/*
 * Hosts a web page in a WebView on which the user fills in a bookkeeping voucher for one question
 * at a time, and links that page to native screens and the presenter. onCreate reads the intent
 * extras, wires the buttons, starts the page load and requests the current question's info; each
 * finished load of the app's own page, and each question change, pushes a JSON payload to the page
 * through H5getData. The page calls openModel through the "yunxun" bridge to open
 * FormSelectActivity, and the row it returns is handed back to the page through getAppFormData.
 * Submitting reads the answer from the page's submitH5Answer and passes it to the presenter, which
 * is exposed through getSubmitCheckInfo. questionId, quesitionPosition, type and isOpenAnswer are
 * shared by the handlers and decide what each push sends.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.BookkeepWebResult;
import com.peltanix.zdap.entity.BookkeepWebviewBean;
import com.peltanix.zdap.entity.BookkeepingVoucherEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.entity.postbean.BoolBean4;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillPrevewPopup;
import com.peltanix.zdap.weiget.MasterTipPopup;
import com.peltanix.zdap.weiget.SeeAnswerPoup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会计记账凭证
 */
public class BookkeepingVoucherWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {

    /**
     * Set in onCreate and cleared in onDestroy; every call into the page goes through this view.
     */
    private WebView webView;
    private static final String TAG = "WebViewActivity %s";
    /**
     * Question whose info getQuestion sends to the presenter; the next and previous buttons
     * replace it from accountBean's list.
     */
    private long questionId;
    private long gradeId;
    /**
     * Index into accountBean.getData() for the current question. It starts from the intent, and
     * the navigation handlers pull it back into 0..size-1.
     */
    private int quesitionPosition = 0;
    private boolean isLast = false;
    /**
     * Stays false until the user first moves to another question. Success only pushes data when it
     * is true, because the first push comes from onPageFinished.
     */
    private boolean isLoad = false;
    /**
     * Loaded by initWebview and onNewIntent, and used by isOwnPage as the prefix and host that
     * mark the app's own page.
     */
    private String url = URLConstant.URL_H5_CS;
    private Gson gson;
    private QuestionInfoEntity questionInfoEntity;
    private BookkeepingVoucherEntity bookkeepingVoucherEntity;
    private BookkeepWebviewBean bookkeepWebviewBean;
    /**
     * Answer parsed from the page in postAnswer and returned to the presenter by
     * getSubmitCheckInfo.
     */
    private SubmitCheckBean submitCheckBean;
    /**
     * True while the answer view is shown. It makes openModel ignore page requests and makes
     * web_back return to editing instead of closing.
     */
    private boolean isOpenAnswer = false;
    /**
     * Mirrors isIsSettled of the last loaded question; a settled question gets a greyed,
     * unclickable submit button.
     */
    private boolean isChecked = false;
    /**
     * Request code for FormSelectActivity; onActivityResult only accepts results carrying it.
     */
    public static int NAME_CODE = 0x20;
    private ConstraintLayout v_bot;
    private ImageView web_back;
    private TextView tv_bill, tv_zhang, tv_answer, tv_master, tv_pre, tv_next;
    private Button btn_create;
    /**
     * The submit button's own drawable, saved before any change so Success can restore it when a
     * later question has status 0.
     */
    private Drawable createBackground;
    private SeeAnswerPoup seeAnswerPoup;
    private List<String> imgList;
    /**
     * Sent as "type" in the page payload. It comes from the intent (-1 if absent), becomes 0 when
     * the answer view opens and 2 when it closes.
     */
    private int type;
    private long positionId;

    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;
    private String text;
    private AccountBean accountBean;
    /**
     * Read from the "id" extra and sent as the task id. openModel passes the question's own caseId
     * separately under "caseId".
     */
    private long caseId;
    /**
     * Read from the "startDate" extra; sent as endTime in the payload and as dateStr to
     * TrainZhangActivity.
     */
    private String endTime;


    /**
     * getIntenInfo must run before initView, because initView reads quesitionPosition, isLast and
     * accountBean. The page load and the question request then run side by side.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookkeeping_voucher_web_view);
        getIntenInfo();
        initView();
        webView = (WebView) findViewById(R.id.webview);
        initWebview(webView);
        // The first Success arrives with isLoad false, so it only sets the submit button; the page
        // gets its data from onPageFinished.
        presenter.getQuestionInfo();
    }


    /**
     * Builds the payload the page reads through H5getData: question fields plus the subject and
     * summary pick lists, wrapped in an envelope with the access token, appType 1 and the "/topic"
     * router.
     */
    private void initData() {
        List<FormAbstractEntity.DataBean> summarys = formAbstractEntity.getData();
        JSONArray summaryList = null;
        JSONArray subjectList = null;
        // Both lists stay null, and are sent as null, unless both data lists exist. The
        // Gson-then-fastjson round trip turns the beans into JSONArray values, so they nest as
        // arrays and not as strings.
        if (summarys != null && formSubjectEntity.getData() != null) {
            summaryList = JSON.parseArray(new Gson().toJson(formAbstractEntity.getData()));
            subjectList = JSON.parseArray(new Gson().toJson(formSubjectEntity.getData()));
        }
        // The display name falls back to the stored "userName" when "name" is empty.
        text = ShareUtils.getString(YsxApplication.getConText(), "name", "");
        if (StringUtil.isEmpty(text)) {
            text = ShareUtils.getString(YsxApplication.getConText(), "userName", "");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("username", text);
        jsonObject.put("positionId", positionId);
        jsonObject.put("questionId", questionId);
        jsonObject.put("gradeId", gradeId);
        jsonObject.put("endTime", endTime);
        jsonObject.put("caseId", caseId);
        jsonObject.put("subjectList", subjectList);
        jsonObject.put("summaryList", summaryList);

        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("AccessToken", ShareUtils.getString(this, "userToken", ""));
        jsonObject2.put("appType", 1);
        jsonObject2.put("router", "/topic");
        jsonObject2.put("data", jsonObject);
        Log.i("hello", "str=" + jsonObject2.toJSONString());
        // The object's JSON text is spliced straight into the javascript: URL, so the page
        // receives it as an object literal argument.
        webView.loadUrl("javascript:H5getData(" + jsonObject2 + ")");

    }


    /**
     * Finds the views and sets the starting state of the navigation buttons from quesitionPosition
     * and isLast. It then installs every click handler; those handlers share the question index
     * and the answer-view state.
     */
    private void initView() {
        gson = new Gson();
        v_bot = findViewById(R.id.v_bot);
        web_back = findViewById(R.id.web_back);
        tv_bill = findViewById(R.id.tv_bill);
        tv_zhang = findViewById(R.id.tv_zhang);
        tv_answer = findViewById(R.id.tv_answer);
        tv_master = findViewById(R.id.tv_master);
        tv_pre = findViewById(R.id.tv_pre);
        tv_next = findViewById(R.id.tv_next);
        btn_create = findViewById(R.id.btn_create);
        // Captured before any handler or Success swaps the background.
        createBackground = btn_create.getBackground();
        seeAnswerPoup = new SeeAnswerPoup(this);
        if (quesitionPosition == 0) {
            tv_pre.setClickable(false);
            tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
        }
        // On the last question, next is disabled. If the list holds a single question, previous is
        // disabled too, so neither direction works.
        if (isLast) {
            tv_next.setClickable(false);
            tv_next.setTextColor(getResources().getColor(R.color.untextColor));
            if (accountBean.getData().size() == 1) {//只有一道题
                tv_pre.setClickable(false);
                tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
            }
        }

        // Confirming the popup switches the page to answer mode: type 0, the bottom bar hidden,
        // and the payload pushed again so the page redraws.
        seeAnswerPoup.setOnPopupClickListener(new SeeAnswerPoup.OnPopupClickListener() {
            @Override
            public void onPopupClick() {
                isOpenAnswer = true;
                type = 0;
                v_bot.setVisibility(View.GONE);
                initData();
            }
        });

        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(getContext()).dismissOnTouchOutside(true).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(seeAnswerPoup)
                        .show();
            }
        });

        //查看分录单账本
        tv_zhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BookkeepingVoucherWebActivity.this, TrainZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("dateStr", endTime);
                startActivity(intent);

            }
        });

        //关闭页面
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In answer mode, back restores edit mode with type 2 and pushes the payload again
                // instead of leaving.
                if (isOpenAnswer) {
                    type = 2;
                    v_bot.setVisibility(View.VISIBLE);
                    initData();
                    isOpenAnswer = false;
                } else {
                    // Leaving posts the sticky BoolBean4 event, tells the page to close, then
                    // finishes. onKeyDown and onBackPressed use the same sequence.
                    EventBus.getDefault().postSticky(new BoolBean4("全盘会计"));
                    webView.loadUrl("javascript:closeH5Func()");
                    finish();
                }
            }
        });

        // 查看业务单据
        tv_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt on every tap from the current question's files, so the preview follows
                // navigation.
                imgList = new ArrayList<>();
                for (int j = 0; j < accountBean.getData().get(quesitionPosition).getQuestionFiles().size(); j++) {
                    imgList.add(accountBean.getData().get(quesitionPosition).getQuestionFiles().get(j).getUrl());
                }
                // Only the first refusal record's cause is shown, and only when at least one
                // exists.
                if (questionInfoEntity.getData().getRefusalRecords() != null && questionInfoEntity.getData().getRefusalRecords().size() > 0) {
                    String refusalCause = questionInfoEntity.getData().getRefusalRecords().get(0).getRefusalCause();
                    new XPopup.Builder(getContext()).hasStatusBarShadow(true).autoOpenSoftInput(true).popupAnimation(PopupAnimation.TranslateAlphaFromLeft).asCustom(new BillPrevewPopup(getContext(), imgList, true, refusalCause)).show();
                } else {
                    new XPopup.Builder(getContext()).hasStatusBarShadow(true).autoOpenSoftInput(true).popupAnimation(PopupAnimation.TranslateAlphaFromLeft).asCustom(new BillPrevewPopup(getContext(), imgList, true)).show();
                }


            }
        });

        //查看老师提示
        tv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // String.valueOf turns a null hint into "null". JSON.toJSONString then quotes and
                // escapes it into a JS string literal, for example ab"c becomes "ab\"c".
                String hint = String.valueOf(accountBean.getData().get(quesitionPosition).getTeacherHint());
                String str = "TeacherHint(" + JSON.toJSONString(hint) + ")";
                // The hint goes through the page's TeacherHint function. Whatever the page returns
                // arrives as JSON text and is shown as-is in MasterTipPopup.
                webView.evaluateJavascript(str, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.i("hello", "tv_master  value=" + value);
                        new XPopup.Builder(BookkeepingVoucherWebActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom).asCustom(new MasterTipPopup(BookkeepingVoucherWebActivity.this, value)).show();

                    }
                });

            }
        });

        //下一道
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the coming Success push the new question's data to the page.
                isLoad = true;
                // Trace with 3 questions: from index 1 the index becomes 2, which equals size-1,
                // so next is greyed and previous enabled. From 2 it becomes 3, is clamped back to
                // 2, shows a toast and returns without a fetch.
                quesitionPosition += 1;
                if (quesitionPosition == accountBean.getData().size() - 1) {
                    tv_next.setTextColor(getResources().getColor(R.color.untextColor));
                    tv_pre.setTextColor(getResources().getColor(R.color.white));
                    tv_pre.setClickable(true);
                } else {
                    if (quesitionPosition > accountBean.getData().size() - 1) {
                        quesitionPosition = accountBean.getData().size() - 1;
                        ToastUtils.showToast("没有下一笔了");
                        return;
                    }
                    tv_pre.setTextColor(getResources().getColor(R.color.white));
                    tv_pre.setClickable(true);
                }
                // The new question id drives getQuestion; Success then pushes its data because
                // isLoad is set.
                questionId = accountBean.getData().get(quesitionPosition).getQuestionId();
                presenter.getQuestionInfo();

            }
        });

        //上一道
        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoad = true;
                // Trace: from 1 the index becomes 0, so previous is greyed, and next is re-enabled
                // only when isLast was set. From 0 it becomes -1, is clamped to 0, shows a toast
                // and returns without a fetch.
                quesitionPosition -= 1;
                if (quesitionPosition == 0) {
                    quesitionPosition = 0;
                    tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
                    if (isLast) {
                        tv_next.setTextColor(getResources().getColor(R.color.white));
                        tv_next.setClickable(true);
                    }
                } else {
                    if (quesitionPosition < 0) {
                        quesitionPosition = 0;
                        ToastUtils.showToast("没有上一笔了");
                        return;
                    }
                    tv_next.setTextColor(getResources().getColor(R.color.white));
                    tv_next.setClickable(true);
                }
                questionId = accountBean.getData().get(quesitionPosition).getQuestionId();
                presenter.getQuestionInfo();

            }
        });

        //交卷按钮
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postAnswer is asynchronous; the null check and the presenter call happen in its
                // callback after this toast.
                ToastUtils.showToast("已成功提交答案");
                postAnswer();
            }
        });

    }


    /**
     * setIntent makes getIntent return the new extras before they are reread. Reloading the page
     * then triggers onPageFinished, which pushes data built from the new fields.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getIntenInfo();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Missing extras default to 0 for the ids, -1 for type, 0 for the index and false for isLast;
     * the parcelables are null if absent. Note the key names: "QuestionId", "id" for caseId,
     * "startDate" for endTime.
     */
    private void getIntenInfo() {
        questionId = getIntent().getLongExtra("QuestionId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        accountBean = getIntent().getParcelableExtra("accountBean");
        caseId = getIntent().getLongExtra("id", 0);
        endTime = getIntent().getStringExtra("startDate");

        positionId = getIntent().getLongExtra("positionId", 0);
        type = getIntent().getIntExtra("type", -1);
        quesitionPosition = getIntent().getIntExtra("quesitionPosition", 0);
        isLast = getIntent().getBooleanExtra("isLast", false);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");
    }

    /**
     * 获取返回键
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after finish skips the default back handling. Because of this, the close
        // event of onBackPressed is posted, and the page's close function called, here as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().postSticky(new BoolBean4("全盘会计"));
            webView.loadUrl("javascript:closeH5Func()");
            finish();
            return false;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public CheckOutPresenter createPresenter() {
        return new CheckOutPresenter();
    }

    /**
     * A page counts as own if its URL starts with url or shares url's host. A null URL is
     * rejected, and a URL with no host, such as about:blank, only matches by prefix.
     */
    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private void initWebview(WebView webview) {

        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setSavePassword(false);      //密码不保存本地
        ws.setAllowFileAccess(false);   //不允许访问本地文件
        webview.getSettings().setLoadsImagesAutomatically(true); //显示图片
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.addJavascriptInterface(this, "yunxun");  //h5调用原生

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default returns false, so the WebView loads every link itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every completed load of the app's own page pushes the current question data,
                // including reloads started from onNewIntent.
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
        // 大视图模式
        ws.setUseWideViewPort(true);
        // 缩放至屏幕大小
        ws.setLoadWithOverviewMode(true);
        // 开启javascript
        ws.setJavaScriptEnabled(true);
        // 支持javascript
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否允许访问文件
        ws.setAllowFileAccess(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(false); //不支持缩放
        ws.setBuiltInZoomControls(true); //启用内置缩放装置
        ws.setUseWideViewPort(true); //大视图模式
        ws.setSupportMultipleWindows(false); //不支持多窗口
        // 缓存
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network, so each question sees the current
        // page.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 支持地理定位
        ws.setGeolocationEnabled(true);
        // 支持网络图片
        ws.setBlockNetworkImage(false);
        // 设置缓存模式
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持缩放
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        webview.getSettings().setDisplayZoomControls(false);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Loaded after the client is set, so the first completion reaches onPageFinished.
        webview.loadUrl(url);

    }

    /**
     * Clears every cookie held by the shared CookieManager, not only this page's. It then detaches
     * the clients, turns off JavaScript, wipes the cache and destroys the view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;

        }
    }


    /**
     * Called by the page with a JSON row description; JavascriptInterface methods run on a WebView
     * thread, not the main thread. Ignored in answer mode. It reads questionInfoEntity, so it
     * relies on Success having run. The chosen row comes back through onActivityResult under
     * NAME_CODE.
     */
    @JavascriptInterface
    public void openModel(String json) {
        if (isOpenAnswer) {
            return;
        }
        BookkeepWebResult bookkeepWebResult = gson.fromJson(json, BookkeepWebResult.class);
        Intent intent = new Intent(this, FormSelectActivity.class);
        intent.putExtra("isFirstRow", bookkeepWebResult.isIsFirstRow());
        // The activity's task id goes under "id", while "caseId" below carries the loaded
        // question's caseId.
        intent.putExtra("id", caseId); //任务id
        intent.putExtra("gradeId", gradeId); //试卷id
        intent.putExtra("index", bookkeepWebResult.getForm().getIndex());
        intent.putExtra("subjectName", bookkeepWebResult.getForm().getSubjectName());
        intent.putExtra("summaryName", bookkeepWebResult.getForm().getSummaryName());
        intent.putExtra("debit", bookkeepWebResult.getForm().getDebit());
        intent.putExtra("credit", bookkeepWebResult.getForm().getCredit());
        intent.putExtra("caseId", questionInfoEntity.getData().getCaseId());
        intent.putExtra("bookkeepWebResult", bookkeepWebResult);

        startActivityForResult(intent, NAME_CODE);

    }


    /**
     * Flattens the entity returned by FormSelectActivity into the object the page's getAppFormData
     * expects; accounting entries shrink to id and name pairs.
     */
    private void getFromH5Data() {
        JSONArray jsonArray = new JSONArray();//创建数组
        for (int i = 0; i < bookkeepingVoucherEntity.getAccounting().size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", bookkeepingVoucherEntity.getAccounting().get(i).getId());
            jsonObject.put("name", bookkeepingVoucherEntity.getAccounting().get(i).getName());
            jsonArray.add(jsonObject);
        }


        JSONObject jsonObject = new JSONObject();
        jsonObject.put("index", bookkeepingVoucherEntity.getIndex());
        jsonObject.put("summary", bookkeepingVoucherEntity.getSummary());
        jsonObject.put("summaryName", bookkeepingVoucherEntity.getSummaryName());
        jsonObject.put("subject", bookkeepingVoucherEntity.getSubject());
        jsonObject.put("subjectName", bookkeepingVoucherEntity.getSubjectName());
        jsonObject.put("accountingName", bookkeepingVoucherEntity.getAccountingName());
        jsonObject.put("debit", bookkeepingVoucherEntity.getDebit());
        jsonObject.put("credit", bookkeepingVoucherEntity.getCredit());
        jsonObject.put("accounting", jsonArray);
        // runOnUiThread runs the load at once when already on the main thread, as it is when
        // called from onActivityResult.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String str = "javascript:getAppFormData(" + jsonObject + ")";
                webView.loadUrl(str);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is ignored; an accepted result is
        // expected to carry the entity extra.
        if (resultCode == RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            getFromH5Data();
        }
    }


    @Override
    protected void initImmersionBar() {
    }

    /**
     * Asks the page for its answer through submitH5Answer. If the page returns null or undefined,
     * the value is "null", Gson yields null, and a toast stops the submit. Otherwise the bean is
     * stored for getSubmitCheckInfo before the presenter is called.
     */
    private void postAnswer() {
        webView.evaluateJavascript("submitH5Answer()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                submitCheckBean = gson.fromJson(value, SubmitCheckBean.class);
                if (submitCheckBean == null) {
                    ToastUtils.showToast("提交答案不能为空");
                    return;
                }
                presenter.submitCheckAnswer();
            }
        });

    }


    /**
     * Of the contract methods here, this one and getOtherTopic return null, and submit, AddResult
     * and ShowData have empty bodies.
     */
    @Override
    public AddResultBean getAddResultInfo() {
        return null;
    }

    @Override
    public Map<String, String> getOtherTopic() {
        return null;
    }

    @Override
    public void submit(SubmitCheckEntity submitCheckEntity) {

    }

    @Override
    public void AddResult(AddResultEntity addResultEntity) {


    }

    @Override
    public void ShowData(OtherTopicEntity otherTopicEntity) {

    }

    /**
     * Stores the question, pushes it to the page after navigation, and sets the submit button. A
     * settled question, or account entry status 1 or 2, gets the gradient and no clicks. Status 0
     * gets back the original background and clicks; any other status leaves the button unchanged.
     */
    @Override
    public void Success(QuestionInfoEntity data) {
        this.questionInfoEntity = data;
        isChecked = questionInfoEntity.getData().isIsSettled();
        if (isLoad) {
            initData();
        }
        if (isChecked) {
            btn_create.setTextColor(getResources().getColor(R.color.white));
            btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
            btn_create.setClickable(false);
        } else {
            if (questionInfoEntity.getData().getAccountEntryStatus() == 0) {
                btn_create.setTextColor(getResources().getColor(R.color.white));
                btn_create.setBackground(createBackground);
                btn_create.setClickable(true);
            } else if (questionInfoEntity.getData().getAccountEntryStatus() == 1) {
                btn_create.setTextColor(getResources().getColor(R.color.white));
                btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                btn_create.setClickable(false);

            } else if (questionInfoEntity.getData().getAccountEntryStatus() == 2) {
                btn_create.setTextColor(getResources().getColor(R.color.white));
                btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                btn_create.setClickable(false);
            }
        }

    }

    @Override
    public void Error(String msg, int code) {
        ToastUtils.showToast(msg);
    }


    /**
     * Request parameters for the question; gradeId 12 and questionId 345 give GradeId=12 and
     * questionId=345 as strings, with the keys cased differently.
     */
    @Override
    public Map<String, String> getQuestion() {
        Map<String, String> map = new HashMap<>();
        map.put("GradeId", gradeId + "");
        map.put("questionId", questionId + "");
        return map;
    }

    @Override
    public SubmitCheckBean getSubmitCheckInfo() {
        return submitCheckBean;
    }


    /**
     * Closes the page even in answer mode, unlike web_back, which first leaves answer mode.
     */
    @Override
    public void onBackPressed() {

        EventBus.getDefault().postSticky(new BoolBean4("全盘会计"));
        webView.loadUrl("javascript:closeH5Func()");
        finish();
    }
}
