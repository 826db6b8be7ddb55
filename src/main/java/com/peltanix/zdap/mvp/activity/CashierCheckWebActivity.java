/*
 * Hosts a web page that shows one cashier or accountant audit question and lets the user step
 * through a list of questions and approve, reverse or refuse each one. Intent extras fill the
 * fields, the page is loaded, and once it finishes loading initData pushes the question context
 * into the page through H5getData. The presenter fetches each question's status, and Success turns
 * that status into the button text and into cashierType. postAnswer asks the page for the answer
 * with cashierType, stores the parsed result and submits it through the presenter. The fields
 * quesitionPosition, questionId and cashierType are shared by the navigation buttons, the
 * presenter callbacks and the page.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.BookkeepWebviewBean;
import com.peltanix.zdap.entity.CashierAuditEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.entity.postbean.BoolBean5;
import com.peltanix.zdap.entity.postbean.BoolBean6;
import com.peltanix.zdap.mvp.contract.CheckOutContract;
import com.peltanix.zdap.mvp.presenter.CheckOutPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BillPrevewPopup;
import com.peltanix.zdap.weiget.UnChecKContentPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CashierCheckWebActivity extends BaseMvpActivity<CheckOutPresenter> implements CheckOutContract.CheckOutView {
    /**
     * Address of the page this screen loads; isOwnPage also compares finished pages against it and
     * against its host.
     */
    private String url = URLConstant.URL_H5_CS;
    private WebView webView;
    private long gradeId;
    private long positionId;
    private long questionId;
    private long caseId;
    private long examId;

    private BookkeepWebviewBean bookkeepWebviewBean;
    private CashierAuditEntity accountBean;
    private TextView tv_bill;
    private TextView tv_zhang;
    private TextView tv_answer;
    private TextView tv_master;
    private TextView tv_pre;
    private TextView tv_next;
    private Button btn_create;
    private ImageView web_back;
    private Button btn_create_un;
    private UnChecKContentPopup unChecKContentPopup;
    /**
     * Role of the screen, read from the "type" extra. The code handles 3 and 4, which choose the
     * sticky event, the refusal role and the button states; any other value, including the default
     * -1, takes none of those branches.
     */
    private int type;
    private String text;
    private String adddReason;
    /**
     * Index into accountBean.getData() of the question on screen. It starts from the intent and
     * the pre and next buttons keep it between 0 and size - 1.
     */
    private int quesitionPosition=0;
    private String endTime;
    private FormSubjectEntity formSubjectEntity;
    private FormAbstractEntity formAbstractEntity;
    /**
     * Intent flag that marks the entry as the last one, so next starts disabled; with a list of
     * one item, pre is disabled too.
     */
    private boolean isLast=false;
    private boolean isChecked=false;
    private SubmitCheckBean submitCheckBean;
    private Gson gson;
    /**
     * Argument passed to chuNaShenHeH5Answer on the next approve click. Success sets it from the
     * fetched status and postAnswer from the submit result: status 0 gives 1, status 1 gives 2 for
     * type 3 and 3 for type 4, status 2 with type 4 gives 4.
     */
    private int cashierType;
    /**
     * False until the user first moves with pre or next. Until then the page load itself pushes
     * the data, and from then on Success pushes it, because moving does not reload the page.
     */
    private boolean isLoad=false;
    /**
     * Original look of btn_create, saved so that Success can restore it after an earlier question
     * drew the button in its disabled style.
     */
    private Drawable createBackground;
    private ColorStateList createTextColors;

    private static final String TAG = "WebViewActivity %s";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent fields must be read before the web view is set up, because loadUrl leads to
        // onPageFinished, which calls initData and reads them. The status request starts at the
        // same time; isLoad is still false, so its reply does not push data a second time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookkeeping_voucher_web_view);
        getIntenInfo();
        initView();
        webView = findViewById(R.id.webview);
        initWebview(webView);
        presenter.getQuestionInfo();
        if (quesitionPosition==0){
            tv_pre.setClickable(false);
            tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
        }
        if (isLast){
            tv_next.setClickable(false);
            tv_next.setTextColor(getResources().getColor(R.color.untextColor));
            if (accountBean.getData().size()==1){
                tv_pre.setClickable(false);
                tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
            }
        }
    }
    private void initData() {
        // Both entity lists are turned into JSON text by Gson and parsed back by fastjson, so they
        // can be embedded as arrays in the object sent to the page.
        JSONArray summaryList = JSON.parseArray(new Gson().toJson(formAbstractEntity.getData()));
        JSONArray subjectList = JSON.parseArray(new Gson().toJson(formSubjectEntity.getData()));
        // The display name comes from the stored "name", or from "userName" when that is empty,
        // and is sent as "username".
        text = (ShareUtils.getString(YsxApplication.getConText(), "name", ""));
        if (StringUtil.isEmpty(text)){
            text = (ShareUtils.getString(YsxApplication.getConText(), "userName", ""));
        }
        JSONObject objData = new JSONObject();
        objData.put("type",type);
        objData.put("username",text);
        objData.put("positionId",positionId);
        objData.put("questionId",questionId);
        objData.put("gradeId",gradeId);
        objData.put("endTime",endTime);
        objData.put("caseId",caseId);
        objData.put("subjectList",subjectList);
        objData.put("summaryList",summaryList);

        JSONObject params = new JSONObject();
        params.put("AccessToken", ShareUtils.getString(this,"userToken", ""));
        params.put("appType", 1);
        params.put("router","/topic");
        params.put("data", objData);
        // params is concatenated into the script, so its JSON text becomes the literal argument of
        // H5getData, with "data" nested inside.
        webView.loadUrl("javascript:H5getData("+params+ ")");

    }
    private void initView() {
        gson = new Gson();
        web_back = findViewById(R.id.web_back);
        tv_bill = findViewById(R.id.tv_bill);
        tv_zhang = findViewById(R.id.tv_zhang);
        tv_answer = findViewById(R.id.tv_answer);
        tv_master = findViewById(R.id.tv_master);
        tv_pre = findViewById(R.id.tv_pre);
        tv_next = findViewById(R.id.tv_next);
        btn_create = findViewById(R.id.btn_create);
        createBackground = btn_create.getBackground();
        createTextColors = btn_create.getTextColors();
        btn_create_un = findViewById(R.id.btn_create_un);
        tv_answer.setVisibility(View.GONE);
        tv_master.setVisibility(View.GONE);

        // The header back arrow posts the same sticky event as the back key, so that whatever
        // screen is listening can tell whether the cashier or the accountant flow was closed. It
        // also tells the page to close before the activity finishes.
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==3){
                    EventBus.getDefault().postSticky(new BoolBean5("出纳"));
                }else if (type==4){
                    EventBus.getDefault().postSticky(new BoolBean6("全盘会计"));
                }
                webView.loadUrl("javascript:closeH5Func()");
                finish();

            }
        });
        tv_zhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashierCheckWebActivity.this, TrainZhangActivity.class);
                intent.putExtra("gradeId",gradeId);
                intent.putExtra("caseId",caseId);
                intent.putExtra("dateStr",endTime);
                startActivity(intent);
            }
        });
        tv_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt on each click from the files of the current question only,
                // so the preview always matches quesitionPosition.
                imgList=new ArrayList<>();
                for (int i = 0; i < accountBean.getData().get(quesitionPosition).getQuestionFiles().size(); i++) {
                    imgList.add(accountBean.getData().get(quesitionPosition).getQuestionFiles().get(i).getUrl());
                }
                new XPopup.Builder(getContext()).hasStatusBarShadow(true)
                        .autoOpenSoftInput(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                        .asCustom(new BillPrevewPopup(getContext(),imgList,true)).show();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting isLoad means the Success reply to the new request pushes fresh data into
                // the page, because the page itself is not reloaded.
                isLoad=true;
                quesitionPosition++;
                // With 3 items, moving from 1 to 2 lands on the last index, so next is greyed and
                // pre enabled. Next keeps its click listener, so one more click makes the index 3,
                // which clamps back to 2 with a toast and returns before any request.
                if (quesitionPosition==accountBean.getData().size()-1){
                    tv_next.setTextColor(getResources().getColor(R.color.untextColor));
                    tv_pre.setTextColor(getResources().getColor(R.color.white));
                    tv_pre.setClickable(true);
                }else{
                    if (quesitionPosition>accountBean.getData().size()-1){
                        quesitionPosition=accountBean.getData().size()-1;
                        ToastUtils.showToast("没有下一笔了");
                        return;
                    }else{
                        tv_pre.setTextColor(getResources().getColor(R.color.white));
                        tv_pre.setClickable(true);
                    }
                }
                // questionId is changed before the request because getQuestion reads it to build
                // the query.
                questionId = accountBean.getData().get(quesitionPosition).getQuestionId();

                presenter.getQuestionInfo();
            }
        });
        tv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoad=true;
                // From index 0, a click makes the index -1. That is not 0, so the else branch sees
                // it below zero, shows a toast, resets it to 0 and returns without a request.
                quesitionPosition--;
                if (quesitionPosition==0){
                    quesitionPosition=0;
                    tv_pre.setTextColor(getResources().getColor(R.color.untextColor));
                    // Next is re-enabled here only when the screen opened as last, because that is
                    // the only time onCreate disabled it.
                    if (isLast) {
                        tv_next.setTextColor(getResources().getColor(R.color.white));
                        tv_next.setClickable(true);
                    }
                }else{
                    if (quesitionPosition<0){
                        ToastUtils.showToast("没有上一笔了");
                        quesitionPosition=0;
                        return;
                    }else {
                        tv_next.setTextColor(getResources().getColor(R.color.white));
                        tv_next.setClickable(true);
                    }
                }
                questionId = accountBean.getData().get(quesitionPosition).getQuestionId();

                presenter.getQuestionInfo();
            }
        });
        btn_create_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is made on each click, and the listener is attached after show so
                // that it binds to this instance.
                unChecKContentPopup = new UnChecKContentPopup(getContext());
                new XPopup.Builder(getContext()).hasStatusBarShadow(true)
                        .autoOpenSoftInput(true)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromLeft)
                        .asCustom(unChecKContentPopup).show();
                initPopLstener();

            }
        });
        btn_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postAnswer();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The extras of the new intent are read through getIntent(), which still returns the
        // original intent unless setIntent is called, as above. Reloading the url makes
        // onPageFinished push data again.
        getIntenInfo();
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    private void initPopLstener() {
        if (unChecKContentPopup == null) {
            return;
        }
        unChecKContentPopup.setOnPopupClickListener(new UnChecKContentPopup.OnPopupClickListener() {
            @Override
            public void onPopupClick(String reason) {
                // The reason is kept in a field because the presenter collects it later through
                // getAddResultInfo when addRefusalRecordData runs.
                adddReason=reason;
                presenter.addRefusalRecordData();
            }
        });
    }

    private void getIntenInfo() {
        // Absent long extras fall back to 0 and position to 0. An absent entity extra leaves its
        // field null, and initData, the bill button and navigation all dereference these.
        questionId = getIntent().getLongExtra("QuestionId", 0L);
        gradeId = getIntent().getLongExtra("gradeId", 0L);
        accountBean = getIntent().getParcelableExtra("cashierAuditEntity");
        caseId= getIntent().getLongExtra("id", 0L);
        examId= getIntent().getLongExtra("examId", 0L);
        endTime= getIntent().getStringExtra("startDate");
        positionId = getIntent().getLongExtra("positionId",0);
        type = getIntent().getIntExtra("type", -1);
        quesitionPosition = getIntent().getIntExtra("quesitionPosition",0);
        isLast= getIntent().getBooleanExtra("isLast",false);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // The back key is consumed here and returns false after finishing. onBackPressed is
            // therefore not reached by this key, so its sticky event is posted here as well.
            if (type==3){
                EventBus.getDefault().postSticky(new BoolBean5("出纳"));
            }else if (type==4){
                EventBus.getDefault().postSticky(new BoolBean6("全盘会计"));
            }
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

    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        // A page counts as its own either when its address starts with url or when its host equals
        // the host of url. A finished page with a null address, or from any other host, is ignored
        // and receives no data.
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    private void initWebview(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Passwords are not saved and file access is off; JavaScript must stay on because every
        // exchange with the page goes through script calls.
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The activity object itself is registered as the page-side object named "yunxun".
        webview.addJavascriptInterface(this, "yunxun");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Data is pushed on each finished load of the page, so both the first load and the
                // reload from onNewIntent deliver the current question.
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
        // Several settings are set more than once in this method; the later call wins, so zoom
        // support ends up on, with built-in controls on and the on-screen zoom buttons hidden.
        webSettings.setJavaScriptEnabled(true);// 可用JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否允许webView使用File协议
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);//显示缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        // 设置缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);//DOM Storage
        // Caching is disabled for loads, so each load of url fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格
        // The first load of the page happens here, once the client is set, so its onPageFinished
        // call is caught.
        webview.loadUrl(url);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cookie manager is shared across the app's web views, so removing all cookies here
        // also clears those of any other WebView in the process.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (webView != null) {
            // Clients and JavaScript are turned off before destroy, and the field is nulled so
            // that later null checks such as the one in onNewIntent skip the destroyed view.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    private void postAnswer(){
        // evaluateJavascript hands back the script result as JSON text, which Gson maps to
        // SubmitCheckBean. A result of "null" gives a null bean, and then nothing is stored or
        // submitted.
        webView.evaluateJavascript("chuNaShenHeH5Answer("+cashierType+")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        submitCheckBean = gson.fromJson(value, SubmitCheckBean.class);
                        if (submitCheckBean==null) return;
                        // The returned status sets cashierType for the next click and the button
                        // text. With type 3, status "1" gives cashierType 2 and "反审核" with refusal
                        // hidden; with type 4 it gives cashierType 3 and keeps refusal visible.
                        if ("1".equals(submitCheckBean.getAccountEntryStatus())){
                            if (type==3){
                                cashierType=2;
                                ToastUtils.showToast("审核成功");
                                btn_create.setText("反审核");
                                btn_create_un.setVisibility(View.GONE);

                            }else if (type==4){
                                cashierType=3;
                                btn_create.setText("审核通过");
                                btn_create_un.setVisibility(View.VISIBLE);

                            }
                        }else if ("0".equals(submitCheckBean.getAccountEntryStatus())){
                            ToastUtils.showToast("已退回审核");
                            cashierType=1;
                            btn_create.setText("审核通过");
                            btn_create_un.setVisibility(View.VISIBLE);
                        }else if ("2".equals(submitCheckBean.getAccountEntryStatus())){
                            ToastUtils.showToast("审核成功");
                            cashierType=4;
                            btn_create.setText("反审核");
                            btn_create_un.setVisibility(View.GONE);
                        }
                        // The submit runs for any non-null result, even one whose status matched
                        // none of the branches. The presenter reads the bean back through
                        // getSubmitCheckInfo.
                        presenter.submitCheckAnswer();
                    }
                });
    }
    @Override
    public void ShowData(OtherTopicEntity otherTopicEntity) {

    }
    @Override
    public void Success(QuestionInfoEntity questionInfoEntity) {
        // After pre or next, this is where the page gets the new question, since no page load
        // follows a move. initData runs before the reply is checked, using the questionId already
        // set by the click.
        if (isLoad){
            initData();
        }
        if (questionInfoEntity!=null){
            // Each reply first restores the enabled, visible button with its saved look, so a
            // disabled state left by the previous question does not carry over.
            isChecked=questionInfoEntity.getData().isIsSettled();
            btn_create.setVisibility(View.VISIBLE);
            btn_create.setClickable(true);
            btn_create.setBackground(createBackground);
            btn_create.setTextColor(createTextColors);
            if (questionInfoEntity.getData().getAccountEntryStatus()==0){
                cashierType=1;
                btn_create.setText("审核通过");
                btn_create_un.setVisibility(View.VISIBLE);
                // For a settled question the button keeps its text but gets the disabled drawable
                // and stops taking clicks, and refusal is hidden.
                if (isChecked){
                    btn_create_un.setVisibility(View.GONE);
                    btn_create.setTextColor(getResources().getColor(R.color.white));
                    btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                    btn_create.setClickable(false);
                }
            }else if(questionInfoEntity.getData().getAccountEntryStatus()==1){
                if (type==3){
                    cashierType=2;
                    btn_create.setText("反审核");
                    btn_create_un.setVisibility(View.GONE);
                    if (isChecked){
                        btn_create.setTextColor(getResources().getColor(R.color.white));
                        btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                        btn_create.setClickable(false);
                    }
                }else if (type==4){
                    cashierType=3;
                    btn_create.setText("审核通过");
                    btn_create_un.setVisibility(View.VISIBLE);
                    if (isChecked){
                        btn_create_un.setVisibility(View.GONE);
                        btn_create.setTextColor(getResources().getColor(R.color.white));
                        btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                        btn_create.setClickable(false);
                    }
                }
            }else if(questionInfoEntity.getData().getAccountEntryStatus()==2){
                // Status 2 with type 3 hides both buttons and returns, leaving cashierType at its
                // previous value.
                if (type==3){
                    btn_create_un.setVisibility(View.GONE);
                    btn_create.setVisibility(View.GONE);
                    return;
                }else{
                    cashierType=4;
                    btn_create.setText("反审核");
                    btn_create_un.setVisibility(View.GONE);
                    if (isChecked){
                        btn_create.setTextColor(getResources().getColor(R.color.white));
                        btn_create.setBackground(getResources().getDrawable(R.drawable.shape_btn_gredient3));
                        btn_create.setClickable(false);
                    }
                }
            }
        }
    }

    @Override
    public void Error(String error,int code) {
        ToastUtils.showToast(error);
    }

    @Override
    public Map<String, String> getQuestion() {
        Map<String, String> map = new HashMap<>();
        // The presenter builds the status query from this map. The grade key starts with a capital
        // letter and the question key does not; both values are sent as decimal text.
        map.put("GradeId", gradeId + "");
        map.put("questionId", questionId + "");
        return map;
    }

    @Override
    public SubmitCheckBean getSubmitCheckInfo() {
        return submitCheckBean;
    }

    @Override
    public AddResultBean getAddResultInfo() {

        AddResultBean addResultBean= new AddResultBean();
        addResultBean.setExamId(examId);
        addResultBean.setGradeId(gradeId);
        addResultBean.setQuestionId(questionId);
        addResultBean.setRefusalCause(adddReason);
        // The refusal role is 0 for the cashier flow and 1 for the accountant flow; for any other
        // type it is left unset on the bean.
        if (type==3){
            addResultBean.setRefusalRole(0);
        }else if (type==4){
            addResultBean.setRefusalRole(1);
        }
        return addResultBean;
    }

    @Override
    public void AddResult(AddResultEntity addResultEntity) {
        //已提交拒绝理由
        if (addResultEntity!=null&&addResultEntity.getCode()==200){
            ToastUtils.showToast("已提交拒绝审核理由");
            unChecKContentPopup.dismiss();
        }


    }


    /**
     * Image urls of the current question, filled by the bill button just before its preview opens.
     */
    private List<String> imgList;

    @Override
    public void onBackPressed() {
        // Posts the same sticky event as the header arrow but does not call closeH5Func before
        // finishing.
        if (type==3){
            EventBus.getDefault().postSticky(new BoolBean5("出纳"));
        }else if (type==4){
            EventBus.getDefault().postSticky(new BoolBean6("全盘会计"));
        }
        finish();
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public void submit(SubmitCheckEntity loginEntity) {

    }

    @Override
    public Map<String, String> getOtherTopic() {
        return null;
    }
}
