/*
 * Hosts a web page in a WebView that renders the answer form for one training topic and acts as
 * the native side of a two-way JavaScript bridge. Intent extras fix the topic ids and mode flags;
 * once the page finishes loading, a JSON payload with those ids, grading flags, optional subject
 * and summary lists and the stored access token is pushed into the page through H5getData. The
 * page calls back through the "yunxun" object, and openModel picks a native input for each
 * request: the bottom text box, a date picker, an options picker or NewAnswerEntryActivity. Every
 * edited value goes back to the page as JSON through getAppFormData. Sticky EventBus events and
 * the presenter's Result callback supply resultEntity and the subject and summary data, and
 * resultEntity drives which items the overflow menu offers.
 */
package com.peltanix.zdap.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AnswerFenLuEntity;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.entity.postbean.BoolBean4;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.AnswerZongheTipPopup;
import com.peltanix.zdap.weiget.VerticalLoadWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewJieZhuanSunYiWebActivity extends BaseMvpActivity<AnswerSubmitPresenter> implements AnswerSubmitContract.View {

    /**
     * Page hosting the form; every call from the app into the page is a loadUrl("javascript:...")
     * on this view.
     */
    private WebView webView;

    /**
     * Confirm button inside the bottom input bar; a click hands the typed text to postInputText.
     */
    private Button btn_save;

    private TextView company_info_btn;

    private TextView view_profile_btn;

    private TextView answer_next_btn;

    private TextView answer_up_btn;

    private TextView answer_more_btn;

    private TextView answer_fab_btn;

    /**
     * Relabelled in initViews; a click asks the page itself to submit through
     * appBtnFuncList('submit').
     */
    private Button submit_btn;

    /**
     * Hidden each time a page finishes loading in top-level mode; when shown, a click sends the
     * same 'yingZhang' command as yinzhang_btn.
     */
    private Button back_btn;

    /**
     * Made visible with the closed background by isSettled when the topic is already settled.
     */
    private ImageView center_img;

    private LinearLayout more_rl;

    private TextView answer_check;

    private TextView answer_back;

    /**
     * Bottom action bar; showSoftInput and hiddenTopRl swap it with editext_bottom_rl, and the
     * overflow menu is anchored to it.
     */
    private ConstraintLayout v_bot;

    private ConstraintLayout cl;

    private TextView asnwer_check_btn;

    /**
     * One text box shared by every text and number request from the page; its input type is
     * switched per request in openModel.
     */
    private EditText edit_tv;

    private ImageView gong_edit_btn;

    /**
     * Bar holding edit_tv and btn_save, visible only while a text, table or number value is being
     * edited.
     */
    private ConstraintLayout editext_bottom_rl;

    /**
     * Visible only while the answer analysis (citeType 12) is shown; a click reloads the normal
     * citeType 11 data.
     */
    private ImageView web_back;

    /**
     * Shown only for questionType 6, and only in sub-topic mode, where initZongheH5Data sets its
     * visibility.
     */
    private TextView yinzhang_btn;

    private TextView samall_topic_info_btn;

    private boolean isLoadFail = false;
    private boolean isAnswerClose = false;

    private boolean isFirst = true;
    private boolean isShowMore = false;

    /**
     * True when started with that extra; it skips the settled check in initViews and submit_btn,
     * and sends isSpecialTopic true in sub-topic payloads.
     */
    private boolean isFromCaiwu;
    /**
     * Forwarded to NewAnswerEntryActivity only from the sub-topic branch of openModel; it defaults
     * to true when the extra is missing.
     */
    private boolean isShow;  //是否存在提交按钮

    private String endTime = "2021-3-2";
    /**
     * Read from the "topicId" extra and sent as topicId both in page payloads and in getAllParam.
     */
    private long questionId;  //直接传给后台的
    private long caseId;
    private String caseName;
    /**
     * Any value above 0 selects sub-topic mode: initZongheH5Data after load and on web_back, and
     * the first branch of openModel.
     */
    private long parentTopicId;  //子题调的
    private long gradeId;
    private long groupId;
    /**
     * Index into resultEntity.getSubTopicInfos() used by view_profile_btn; it must lie within that
     * list.
     */
    private int childPos;  //子题调的
    private int currentPos;  //子题调的
    private int questionType;
    private int examType;
    private int moduleType;
    /**
     * Read from the "status" extra; 2 turns on isViewGrade, makes openModel ignore page requests,
     * shows the check views and selects the history request in initViews.
     */
    private int gradeStatus;
    /**
     * Only the value 2 shows answer_fab_btn.
     */
    private int rollUpType;  //免纸化
    private int type = 2;

    /**
     * Taken from the parcelable extra and replaced by any ZongheData event; isSettled and
     * submit_btn dereference getData(), so it must be present whenever isFromCaiwu is false.
     */
    public TrainingTopicsEntity trainingTopicsEntity;
    /**
     * Set only by the ZongheData event; serialized into subjectList for questionType 4 or 15, and
     * forwarded to the entry screen.
     */
    private NewSubjectEntity newSubjectEntity;
    /**
     * Set only by the ZongheData event; serialized into summaryList alongside newSubjectEntity and
     * forwarded with it.
     */
    private NewSummaryEntity newSummaryEntity;
    /**
     * Built only once resultEntity is known; until then the more button does nothing.
     */
    private AnswerMenuWindow answerMenuPopup;
    /**
     * Options from the last openSelectModel request; the picker's selected index is looked up in
     * this same list.
     */
    private List<String> departList;
    /**
     * Comes either from the sticky event or from the presenter's Result; it decides menu contents
     * and feeds view_profile_btn.
     */
    private TrainingTaskAllResultEntity resultEntity;
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;
    /**
     * Menu labels; clicks are matched by label text, not by position, so removing "答案解析" does not
     * change what the remaining items do.
     */
    private ArrayList<String> stringList;
    /**
     * Template copied into stringList before entries are filtered out.
     */
    private String[] list1 = {"企业信息", "答案解析", "返回任务"};
    private int visiableBottom;

    /**
     * Page loaded at startup and the reference for isOwnPage.
     */
    private String url = "https://h5.example/";

    /**
     * True while the analysis view is shown; it blocks submit, makes hideSoftInput do nothing and
     * keeps the analysis from being reopened.
     */
    private boolean isOpenAnswer = false;
    /**
     * Written from the page thread by getZhangStatus.
     */
    private ZhangStatusEntity zhangStatusEntity;

    /**
     * Request code for NewAnswerEntryActivity; onActivityResult only reacts to results carrying
     * it.
     */
    public static int NAME_CODE = 35;

    /**
     * Account list returned by the entry screen; only id and name of each item reach the page.
     */
    private List<AnswerFenLuEntity.FormBean.AccountingBean> accounting;
    /**
     * Edited row returned by the entry screen and rebuilt into JSON by getFromH5Data.
     */
    private AnswerFenLuEntity bookkeepingVoucherEntity;
    /**
     * Last request parsed in openModel; the pickers and the edit box write into its form and send
     * it back. It stays null until the page first calls openModel.
     */
    private ZongheFenLuEntity bookkeepWebResult;
    private JSONObject fromJson;
    /**
     * Table requests queued by openModel; hiddenTopRl resends each to the page and then empties
     * the list.
     */
    private List<ZongheFenLuEntity> luEntityList;

    /**
     * Supplies the presenter whose results arrive through Result and the other contract callbacks
     * below.
     */
    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * Overridden with an empty body, so nothing from the base class's version runs for this
     * screen.
     */
    @Override
    protected void initImmersionBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_jiezhang_voucher);

        // Must run before initViews, which reads gradeStatus, examType, isFromCaiwu and
        // rollUpType, and before any sticky events are needed, since it registers with EventBus.
        getIntentInfo();
        initViews();

        // Both pickers are built before the page is loaded, because page requests handled in
        // openModel show them.
        initTimePicker();
        initOptionPicker();

        initWebview(webView);
        // Page callbacks reach this list only through runOnUiThread or onPageFinished, which run
        // after onCreate returns, so creating it after loadUrl was issued still precedes every
        // use.
        luEntityList = new ArrayList<>();
        initListener();


        //记录屏幕底部的坐标高度
        Rect r = new Rect();
        //获取当前界面可视部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取屏幕底部坐标
        visiableBottom = r.bottom;
    }

    /**
     * Returns true when pageUrl starts with url, or when both parse to the same non-null host. For
     * example, another path on the same host passes the host check, while a null pageUrl or a url
     * without a host returns false.
     */
    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * Configures the settings, exposes this activity to scripts as "yunxun", installs the client
     * and starts the load. For settings set more than once the last call wins, so zoom ends up
     * supported with controls hidden, and the cache mode is LOAD_NO_CACHE.
     */
    private void initWebview(WebView webView) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        // Only methods marked @JavascriptInterface, openModel and getZhangStatus here, are
        // callable from page scripts under this name.
        webView.addJavascriptInterface(this, "yunxun");

        webView.setWebViewClient(new WebViewClient() {

            // Defers to the default, so the WebView keeps loading navigated links itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Runs on every finished load; the payload is sent only to pages that pass isOwnPage,
            // through the method that matches the mode.
            @Override
            public void onPageFinished(WebView view, String url) {
                //网页加载完成
                // Only the app's own page gets the data and the access token.
                if (parentTopicId > 0) {  //子题调的
                    if (isOwnPage(url)) {
                        initZongheH5Data(11);
                    }
                } else {
                    if (isOwnPage(url)) {
                        initH5Data(11);
                    }
                    // In top-level mode these buttons are hidden after every load, whatever the
                    // URL.
                    view_profile_btn.setVisibility(View.GONE);
                    samall_topic_info_btn.setVisibility(View.GONE);
                    back_btn.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });


        //支持使用viewport标签
        webSettings.setUseWideViewPort(true);
        //以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setJavaScriptEnabled(true);//支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新的窗口
        webSettings.setAllowFileAccess(false);//不允许访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(true);//设置是否启动缩放功能


        webSettings.setUseWideViewPort(true);//大视图模式
        webSettings.setSupportMultipleWindows(false);//不支持多窗口


        //打开缓存，
        webSettings.setAppCacheEnabled(true);
        //打开DOM配置
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //打开地理位置共享
        webSettings.setGeolocationEnabled(true);


        //允许加载网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // These calls replace the zoom setting made above, so zooming is enabled while the
        // on-screen controls stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // 将缩放按钮隐藏，不需要显示
        webSettings.setDisplayZoomControls(false);


        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // Loading is asynchronous; page data is sent only later from onPageFinished.
        webView.loadUrl(url);


    }

    /**
     * Called by the page on a WebView background thread; it only stores the parsed status with the
     * base class's baseGson and touches no views, so it needs no runOnUiThread.
     */
    @JavascriptInterface
    public void getZhangStatus(String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
    }

    /**
     * Builds the sub-topic payload {appType, citeType, data, loginData} and passes it to
     * H5getData. Unlike initH5Data it sends isSpecialTopic from isFromCaiwu, adds parentTopicId
     * and sets yinzhang_btn visibility. Example: examType 6, gradeStatus 2 gives data with groupId
     * and isViewGrade true.
     */
    private void initZongheH5Data(int citeType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("examType", examType);  //表示类型
        // Other exam types omit the groupId key entirely.
        if (examType == 6 || examType == 7) {
            jsonObject.put("groupId", groupId);
        }
        jsonObject.put("moduleType", moduleType);
        jsonObject.put("topicId", questionId);
        jsonObject.put("gradeId", gradeId);
        if (gradeStatus == 2) {
            jsonObject.put("isViewGrade", true);
        } else {
            jsonObject.put("isViewGrade", false);
        }
        if (isFromCaiwu) {    //代表从财务费用题进入
            jsonObject.put("isSpecialTopic", true);
        } else {
            jsonObject.put("isSpecialTopic", false);
        }
        jsonObject.put("questionType", questionType);
        jsonObject.put("caseId", caseId);
        jsonObject.put("parentTopicId", parentTopicId);

        // Both lists stay null unless questionType is 4 or 15, both entities exist and both carry
        // data; in every other case the keys are put with null values.
        JSONArray subjectList = null;
        JSONArray summaryList = null;
        if ((questionType == 4 || questionType == 15) && newSummaryEntity != null && newSubjectEntity != null) {  //计算题
            // Reached only with both entities present, so this branch handles a null getData() on
            // either one.
            if (newSummaryEntity == null || newSummaryEntity.getData() == null || newSubjectEntity.getData() == null) {
                jsonObject.put("subjectList", subjectList);
                jsonObject.put("summaryList", summaryList);
            } else {
                // Gson serializes the entity data and fastjson parses it back, so the lists are
                // embedded as JSON arrays inside the fastjson object.
                Gson gson = new Gson();
                String summaryDatas = gson.toJson(newSummaryEntity.getData());
                summaryList = JSON.parseArray(summaryDatas);
                String subjectDatas = gson.toJson(newSubjectEntity.getData());
                subjectList = JSON.parseArray(subjectDatas);
                jsonObject.put("subjectList", subjectList);
                jsonObject.put("summaryList", summaryList);
            }
        } else {
            jsonObject.put("subjectList", subjectList);
            jsonObject.put("summaryList", summaryList);
        }

        JSONObject jsonObject2 = new JSONObject();
        // Token read under "userToken", with "" given as the default.
        jsonObject2.put("AccessToken", ShareUtils.getString(this, "userToken", ""));

        JSONObject jsonObjectAll = new JSONObject();
        jsonObjectAll.put("appType", 1);  //1表示安卓
        jsonObjectAll.put("citeType", citeType);
        jsonObjectAll.put("data", jsonObject);
        jsonObjectAll.put("loginData", jsonObject2);
        Log.i("hello", "str=" + jsonObject.toJSONString());
        // The object's string form is spliced straight into the script as an object literal; the
        // page must define H5getData.
        webView.loadUrl("javascript:H5getData(" + jsonObjectAll + ")");
        if (questionType == 6) {
            yinzhang_btn.setVisibility(View.VISIBLE);
        } else {
            yinzhang_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Top-level counterpart of initZongheH5Data: isSpecialTopic is always false, parentTopicId is
     * not sent and the seal button is left alone. It runs with citeType 11 after load and with 12
     * for the analysis, which every analysis trigger uses in either mode.
     */
    private void initH5Data(int citeType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("examType", examType);  //表示类型
        if (examType == 6 || examType == 7) {
            jsonObject.put("groupId", groupId);
        }
        jsonObject.put("moduleType", moduleType);
        jsonObject.put("topicId", questionId);
        jsonObject.put("gradeId", gradeId);
        jsonObject.put("isSpecialTopic", false);

        if (gradeStatus == 2) {
            jsonObject.put("isViewGrade", true);
        } else {
            jsonObject.put("isViewGrade", false);
        }
        jsonObject.put("questionType", questionType);
        jsonObject.put("caseId", caseId);

        JSONArray subjectList = null;
        JSONArray summaryList = null;
        if ((questionType == 4 || questionType == 15) && newSummaryEntity != null && newSubjectEntity != null) {  //计算题
            if (newSummaryEntity == null || newSummaryEntity.getData() == null || newSubjectEntity.getData() == null) {
                jsonObject.put("subjectList", subjectList);
                jsonObject.put("summaryList", summaryList);
            } else {
                Gson gson = new Gson();
                String summaryDatas = gson.toJson(newSummaryEntity.getData());
                summaryList = JSON.parseArray(summaryDatas);
                String subjectDatas = gson.toJson(newSubjectEntity.getData());
                subjectList = JSON.parseArray(subjectDatas);
                jsonObject.put("subjectList", subjectList);
                jsonObject.put("summaryList", summaryList);
            }
        } else {
            jsonObject.put("subjectList", subjectList);
            jsonObject.put("summaryList", summaryList);
        }

        JSONObject jsonObject2 = new JSONObject();
        jsonObject2.put("AccessToken", ShareUtils.getString(this, "userToken", ""));

        JSONObject jsonObjectAll = new JSONObject();
        jsonObjectAll.put("appType", 1);  //1表示安卓
        jsonObjectAll.put("citeType", citeType);
        jsonObjectAll.put("data", jsonObject);
        jsonObjectAll.put("loginData", jsonObject2);
        Log.i("hello", "str=" + jsonObject.toJSONString());
        webView.loadUrl("javascript:H5getData(" + jsonObjectAll + ")");
    }

    /**
     * Binds the views, applies visibility from the intent flags, then builds the menu if
     * resultEntity is already known or asks the presenter for it. The answer comes back through
     * Result, which builds the same menu.
     */
    private void initViews() {

        answer_up_btn = findViewById(R.id.answer_up_btn);
        webView = findViewById(R.id.record_webview);
        center_img = findViewById(R.id.center_img);
        v_bot = findViewById(R.id.v_bot);
        btn_save = findViewById(R.id.btn_save);
        yinzhang_btn = findViewById(R.id.yinzhang_btn);
        company_info_btn = findViewById(R.id.company_info_btn);
        view_profile_btn = findViewById(R.id.view_profile_btn);
        asnwer_check_btn = findViewById(R.id.asnwer_check_btn);
        editext_bottom_rl = findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = findViewById(R.id.gong_edit_btn);
        web_back = findViewById(R.id.web_back);
        edit_tv = findViewById(R.id.edit_tv);
        samall_topic_info_btn = findViewById(R.id.samall_topic_info_btn);
        answer_fab_btn = findViewById(R.id.answer_fab_btn);
        answer_next_btn = findViewById(R.id.answer_next_btn);
        answer_more_btn = findViewById(R.id.answer_more_btn);
        more_rl = findViewById(R.id.more_rl);
        answer_check = findViewById(R.id.answer_check);
        answer_back = findViewById(R.id.answer_back);
        submit_btn = findViewById(R.id.submit_btn);
        back_btn = findViewById(R.id.back_btn);

        submit_btn.setText("保存");
        // isSettled dereferences trainingTopicsEntity, so this check depends on that extra when
        // not entering from Caiwu.
        if (!isFromCaiwu) {
            isSettled();
        }
        answer_up_btn.setVisibility(View.GONE);
        // Outside view mode the check views are hidden only for exam types 6 and 7; other types
        // keep their layout default.
        if (gradeStatus == 2) {  //查账
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            if (examType == 6 || examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }
        if (rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        // resultEntity can already be set because registration in getIntentInfo delivers any
        // sticky TrainingTaskAllResultEntity.
        if (resultEntity != null) {
            stringList = new ArrayList<>();
            for (int i = 0; i < list1.length; i++) {
                stringList.add(list1[i]);
            }
            // "答案解析" survives only when isShowAnswer() is true and questionType is not 11, 13 or
            // 14, and outside view mode examType must also not be 6 or 7. Example: gradeStatus 1,
            // examType 3, showAnswer true, questionType 11 leaves only "企业信息" and "返回任务".
            if (gradeStatus == 2) {
                if (resultEntity != null) {
                    if (resultEntity.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13 || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                }
            } else {
                if (examType == 6 || examType == 7) {
                    stringList.remove("答案解析");
                } else {
                    if (resultEntity != null) {
                        if (resultEntity.isShowAnswer()) {
                            if (questionType == 11 || questionType == 13 || questionType == 14) {
                                stringList.remove("答案解析");
                            }
                        } else {
                            stringList.remove("答案解析");
                        }
                    }
                }
            }

            answerMenuPopup = new AnswerMenuWindow(this, stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View v, int position) {
                    // This menu item sends only caseId, while company_info_btn also sends
                    // caseName.
                    if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        startActivity(intent);
                    } else if ("返回任务".equals(stringList.get(position))) {
                        finish();
                    } else if ("答案解析".equals(stringList.get(position))) {
                        isShowMore = false;
                        if (!isOpenAnswer) {
                            web_back.setVisibility(View.VISIBLE);
                            initH5Data(12);
                            isOpenAnswer = true;
                        }
                    }
                }
            });
        } else {
            // No result yet, so the presenter fetches one; view mode (gradeStatus 2) uses the
            // history request.
            if (gradeStatus == 2) {
                presenter.GetHistoryGradeTopicInfo();
            } else {
                presenter.GetEaxmTopicInfoData();
            }
        }


    }

    /**
     * Wires every button; most of them only forward a command to the page or start another screen.
     */
    private void initListener() {
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
            }
        });
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the normal data with the method matching the mode, then clears the
                // analysis state.
                if (isOpenAnswer) {
                    if (parentTopicId > 0) {  //子题调的
                        initZongheH5Data(11);
                    } else {
                        initH5Data(11);
                    }
                    web_back.setVisibility(View.GONE);
                    isOpenAnswer = false;
                }
            }
        });
        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same analysis opening as the menu item, and it also hides the more panel.
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                if (!isOpenAnswer) {
                    web_back.setVisibility(View.VISIBLE);
                    initH5Data(12);
                    isOpenAnswer = true;
                }
            }
        });

        samall_topic_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, CompanyInfoActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("caseName", caseName);
                startActivity(intent);
            }
        });

        yinzhang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
            }
        });

        // Opens the seal screen with the topic ids and isNew true.
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("examType", examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });

        // Ignored while the analysis is open. Outside the Caiwu entry a settled topic only shows a
        // toast; otherwise, and always for Caiwu, a loading window runs first and the page is
        // asked to submit once it finishes.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOpenAnswer) return;
                if (!isFromCaiwu) {  //代表从分录中进入
                    if (trainingTopicsEntity.getData().isSettled()) {
                        ToastUtils.showToast("已结账");
                    } else {
                        VerticalLoadWindow verticalLoadWindow = new VerticalLoadWindow(NewJieZhuanSunYiWebActivity.this);
                        verticalLoadWindow.show(submit_btn);
                        verticalLoadWindow.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
                            @Override
                            public void onLoadFinish() {
                                webView.loadUrl("javascript:appBtnFuncList('submit')");
                            }
                        });
                    }
                } else {
                    VerticalLoadWindow verticalLoadWindow = new VerticalLoadWindow(NewJieZhuanSunYiWebActivity.this);
                    verticalLoadWindow.show(submit_btn);
                    verticalLoadWindow.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
                        @Override
                        public void onLoadFinish() {
                            webView.loadUrl("javascript:appBtnFuncList('submit')");
                        }
                    });
                }
            }
        });

        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is null until resultEntity is known, so early taps are ignored.
                if (answerMenuPopup == null) return;
                answerMenuPopup.show(v_bot);
            }
        });

        // Only shows a toast and closes the more panel; it does not switch the page to the
        // analysis.
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showToast("查看答案");
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
            }
        });

        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                finish();
            }
        });

        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs resultEntity, and childPos must index an existing sub-topic; the popup
                // shows the sub-topic's title and content next to the parent's title, content and
                // files.
                if (resultEntity == null) return;
                TrainingTaskAllResultEntity.SubTopicInfosBean subTopicInfosBean = resultEntity.getSubTopicInfos().get(childPos);
                new XPopup.Builder(NewJieZhuanSunYiWebActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom).dismissOnTouchOutside(true).
                        asCustom(new AnswerZongheTipPopup(
                                NewJieZhuanSunYiWebActivity.this, subTopicInfosBean.getTitle(), subTopicInfosBean.getContent(), resultEntity.getTitle(), resultEntity.getContent(), resultEntity.getTopicFiles(), childPos, currentPos
                        )).show();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postInputText();
            }
        });

        // Closing the input bar goes through hideSoftInput, which also flushes queued table edits
        // to the page.
        gong_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
            }
        });
    }

    /**
     * Writes the typed text into the pending request and sends it back. It does nothing before the
     * page's first request, shows a toast on empty text, and for openNumberText parses an int:
     * "3000000000" exceeds 2147483647, so the parse fails, a toast appears and the text stays in
     * the box. Other types are sent back unchanged.
     */
    private void postInputText() {
        if (bookkeepWebResult == null) return;
        String text = edit_tv.getText().toString();
        if (StringUtil.isEmpty(text)) {
            ToastUtils.showToast("提交内容不能为空！");
        } else {

            if ("openNumberText".equals(bookkeepWebResult.getType())) {  //输入框
                if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {

                    try {
                        bookkeepWebResult.getForm().setNumber(Integer.parseInt(text));
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast("输入的数字过大！");
                        return;
                    }
                }
            } else if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType())) {
                if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {

                    bookkeepWebResult.getForm().setText(text);
                }
            }

            // Round trip from Gson to fastjson gives a JSONObject whose string form is a valid
            // script object literal.
            fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
            webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            // Cleared before hideSoftInput, which for table types also replays the queued
            // requests.
            edit_tv.setText("");
            hideSoftInput();
        }
    }

    /**
     * Reads every mode flag and id from the intent, using 0 or false when missing and true for
     * isShow. Registration here delivers sticky ZongheData and TrainingTaskAllResultEntity events
     * before initViews reads resultEntity; onDestroy unregisters.
     */
    private void getIntentInfo() {

        isFromCaiwu = getIntent().getBooleanExtra("isFromCaiwu", false);
        isShow = getIntent().getBooleanExtra("isShow", true);
        caseName = getIntent().getStringExtra("caseName");
        gradeStatus = getIntent().getIntExtra("status", 0);  //1 代表答题  2 代表查账

        currentPos = getIntent().getIntExtra("currentPos", 0);
        childPos = getIntent().getIntExtra("childPos", 0);

        questionId = getIntent().getLongExtra("topicId", 0);  //分录问题id
        gradeId = getIntent().getLongExtra("gradeId", 0);  //答题结果id
        groupId = getIntent().getLongExtra("groupId", 0);  //团体课程id
        questionType = getIntent().getIntExtra("questionType", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);

        // Null when the extra is absent, which isSettled and submit_btn do not check.
        trainingTopicsEntity = getIntent().getParcelableExtra("questionListData");
        caseId = getIntent().getLongExtra("caseId", 0);
        EventBusUtils.register(this);
        examType = getIntent().getIntExtra("examType", 0);    //表示类型
        parentTopicId = getIntent().getLongExtra("parentTopicId", 0);
        rollUpType = getIntent().getIntExtra("rollUpType", 0);

    }

    /**
     * Rebuilds the row returned by the entry screen as {questionId, type, isFirstRow, isdelete,
     * form} and sends it to the page 500 ms later on this thread's looper. A null or empty
     * accounting list yields an empty array, and each account keeps only id and name.
     */
    private void getFromH5Data() {

        JSONObject jsonObjectpzh = new JSONObject();
        JSONArray accounts = new JSONArray();

        if (accounting != null && accounting.size() > 0) {

            for (int i = 0; i < accounting.size(); i++) {
                JSONObject jsonObjectAcc = new JSONObject();
                jsonObjectAcc.put("id", accounting.get(i).getId());
                jsonObjectAcc.put("name", accounting.get(i).getName());
                accounts.add(jsonObjectAcc);
            }

        }


        // Requires the returned entity and its form to be non-null.
        jsonObjectpzh.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        jsonObjectpzh.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        jsonObjectpzh.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        jsonObjectpzh.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        jsonObjectpzh.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        jsonObjectpzh.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        jsonObjectpzh.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        jsonObjectpzh.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObjectpzh.put("accounting", accounts);  //申请人对象

        JSONObject jsonObjectInfo = new JSONObject();
        jsonObjectInfo.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObjectInfo.put("type", bookkeepingVoucherEntity.getType());
        jsonObjectInfo.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObjectInfo.put("isdelete", bookkeepingVoucherEntity.isIsdelete());
        jsonObjectInfo.put("form", jsonObjectpzh);

        Log.i("hello", jsonObjectInfo.toJSONString());
        final JSONObject jsonObject = jsonObjectInfo;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + jsonObject + ")");
            }
        }, 500);

    }

    /**
     * Only a successful result for NAME_CODE is handled; data is then read without a null check
     * and pushed back through getFromH5Data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            accounting = data.getParcelableArrayListExtra("bookkeepingList");
            getFromH5Data();
        }
    }

    /**
     * Entry point for page requests, called on a WebView background thread. The request is stored
     * before the view-mode check, so in view mode it is recorded but no input opens. UI work is
     * posted to the main thread, where the type picks the input; unknown types do nothing.
     */
    @JavascriptInterface
    public void openModel(String result) {
        //H5 回调，根据类型弹出对应的输入方式

        Log.e("hello", "openModel  result=" + result);
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);

        if (gradeStatus == 2) return;


        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // The two branches differ only for openModel: sub-topic mode passes subject and
                // summary data (and isShow) as extras, while the other branch posts them in a
                // sticky ZongheData.
                if (parentTopicId > 0) {  //子题调的
                    if ("openTableModel".equals(bookkeepWebResult.getType())) {  //输入框
                        // Queued so hiddenTopRl can resend the edited cell when the input bar
                        // closes.
                        luEntityList.add(bookkeepWebResult);
                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {
                            if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                                edit_tv.setText(bookkeepWebResult.getForm().getText());
                                edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                            } else {
                                edit_tv.setText("");
                            }
                        }

                        showSoftInput(edit_tv);
                    } else if ("openModel".equals(bookkeepWebResult.getType())) {
                        // The same JSON is parsed again as an AnswerFenLuEntity to read the row
                        // fields and pass the row as the edited entity.
                        AnswerFenLuEntity answerFenLuEntity = baseGson.fromJson(result, AnswerFenLuEntity.class);
                        Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, NewAnswerEntryActivity.class);

                        intent.putExtra("isFirstRow", answerFenLuEntity.isIsFirstRow());
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("questionId", questionId);

                        intent.putExtra("index", answerFenLuEntity.getForm().getIndex());
                        intent.putExtra("subjectName", answerFenLuEntity.getForm().getSubjectName());
                        intent.putExtra("summaryName", answerFenLuEntity.getForm().getSummaryName());
                        intent.putExtra("debit", answerFenLuEntity.getForm().getDebit());
                        intent.putExtra("credit", answerFenLuEntity.getForm().getCredit());
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("isShow", isShow);
                        intent.putExtra("bookkeepWebResult", answerFenLuEntity);  //编辑的实体
                        intent.putExtra("newSubjectEntity", newSubjectEntity);
                        intent.putExtra("newSummaryEntity", newSummaryEntity);

                        //进入科目页面
                        startActivityForResult(intent, NAME_CODE);

                        // Queued table edits are flushed and the bottom bar restored before
                        // leaving for the entry screen.
                        hiddenTopRl();
                    } else if ("openNumberText".equals(bookkeepWebResult.getType())) {  //输入框

                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        showSoftInput(edit_tv);
                    } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {  //时间选择器
                        // A year of 0 means no stored date, so the picker opens on its current
                        // selection; otherwise year, month and day are joined with hyphens,
                        // unpadded, and parsed by TimeUtil.CalnerToDate.
                        if (bookkeepWebResult.getForm().getYear() != 0) {
                            Date date = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show();
                        } else {
                            pvTime.show();
                        }
                    } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {  //输入框
                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        showSoftInput(edit_tv);
                    } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {  //选择器
                        // Kept so the picker's selected index can be mapped back to the text.
                        departList = bookkeepWebResult.getForm().getList();
                        pvOptions.setPicker(departList);
                        pvOptions.show();
                    }
                } else {  //综合题调的
                    if ("openTableModel".equals(bookkeepWebResult.getType())) {  //输入框
                        luEntityList.add(bookkeepWebResult);
                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {
                            if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                                edit_tv.setText(bookkeepWebResult.getForm().getText());
                                edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                            } else {
                                edit_tv.setText("");
                            }
                        }

                        showSoftInput(edit_tv);
                    } else if ("openModel".equals(bookkeepWebResult.getType())) {
                        // Carries the topics and the subject and summary data as a sticky event;
                        // this activity is subscribed to it as well, so it also receives these
                        // same values back.
                        ZongheData zongheData = new ZongheData();

                        zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
                        zongheData.setNewSummaryEntity(newSummaryEntity);
                        zongheData.setNewSubjectEntity(newSubjectEntity);

                        AnswerFenLuEntity answerFenLuEntity = baseGson.fromJson(result, AnswerFenLuEntity.class);
                        Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, NewAnswerEntryActivity.class);

                        intent.putExtra("isFirstRow", answerFenLuEntity.isIsFirstRow());
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("questionId", questionId);

                        intent.putExtra("index", answerFenLuEntity.getForm().getIndex());
                        intent.putExtra("subjectName", answerFenLuEntity.getForm().getSubjectName());
                        intent.putExtra("summaryName", answerFenLuEntity.getForm().getSummaryName());
                        intent.putExtra("debit", answerFenLuEntity.getForm().getDebit());
                        intent.putExtra("credit", answerFenLuEntity.getForm().getCredit());
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("bookkeepWebResult", answerFenLuEntity);  //编辑的实体
                        EventBusUtils.postSticky(zongheData);

                        //进入科目页面
                        startActivityForResult(intent, NAME_CODE);

                        hiddenTopRl();
                    } else if ("openNumberText".equals(bookkeepWebResult.getType())) {  //输入框

                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
                        showSoftInput(edit_tv);
                    } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {  //时间选择器
                        if (bookkeepWebResult.getForm().getYear() != 0) {
                            Date date = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show();
                        } else {
                            pvTime.show();
                        }
                    } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {  //输入框
                        edit_tv.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                        showSoftInput(edit_tv);
                    } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {  //选择器
                        departList = bookkeepWebResult.getForm().getList();
                        pvOptions.setPicker(departList);
                        pvOptions.show();
                    }
                }


            }
        });
    }


    /**
     * Posts a sticky BoolBean4, tells the page to close with closeH5Func, then finishes without
     * calling super.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().postSticky(new BoolBean4("全盘会计"));
        webView.loadUrl("javascript:closeH5Func()");
        finish();
    }

    /**
     * Only changes the look when settled; an unsettled topic keeps the layout defaults.
     * trainingTopicsEntity and its data must be non-null here.
     */
    private void isSettled() {
        if (trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in getIntentInfo.
        EventBusUtils.unregister(this);
    }

    /**
     * 时间选择器初始化
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // Builds a bottom dialog date picker showing only year, month and day columns. On
        // selection, TimeUtil.getWholeDetail splits the time, nums[0], nums[1] and nums[2] are
        // written into an openTimePicker form, and the whole request is sent back to the page. A
        // request of another type is sent back unchanged.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());

                int[] nums = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setYear(nums[0]);
                        bookkeepWebResult.getForm().setMonth(nums[1]);
                        bookkeepWebResult.getForm().setDay(nums[2]);
                    }
                }
                fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));

                Log.i("pvTime", "onTimeSelect  fromJson=" + fromJson);
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false}).
                        isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // With isDialog(true) a dialog exists; the null check still guards the layout changes
        // below.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width and pins it to the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Light dim behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 条件选择器初始化
     */
    private void initOptionPicker() {
        // Builds the single-list options picker; on selection the text at options1 in departList
        // is written into an openSelectModel form and sent back to the page.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                if ("openSelectModel".equals(bookkeepWebResult.getType())) {  //选择器
                    if (!(bookkeepWebResult == null) && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setText(departList.get(options1));

                        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
                    }
                }
            }
        })

                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

    }


    /**
     * Posted to the UI thread: it focuses the box, toggles the keyboard and clears the text. For
     * table, other and number requests it swaps in the input bar and refills the box from the
     * form's text, so any prefill done earlier in openModel is overwritten here.
     */
    public void showSoftInput(final EditText edit_tv) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                edit_tv.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                edit_tv.setText("");
                if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                    editext_bottom_rl.setVisibility(View.VISIBLE);
                    v_bot.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                        edit_tv.setText(bookkeepWebResult.getForm().getText());
                        edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                    } else {
                        edit_tv.setText("");
                    }


                    Log.e("Height_null", "弹出");

                }
            }
        });

    }


    /**
     * Resends every queued table request through getAppFormData in queue order, empties the queue
     * and brings the bottom action bar back. Example: two table cells opened before closing give
     * two calls.
     */
    private void hiddenTopRl() {
        if (luEntityList != null && luEntityList.size() > 0) {
            for (int i = 0; i < luEntityList.size(); i++) {
                fromJson = JSON.parseObject(baseGson.toJson(luEntityList.get(i)));
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        }
        if (luEntityList.size() > 0) {
            luEntityList.clear();
        }
        editext_bottom_rl.setVisibility(View.GONE);
        v_bot.setVisibility(View.VISIBLE);
    }

    /**
     * 强制关闭键盘
     */
    private void hideSoftInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit_tv != null) {
                    if (isOpenAnswer) return;
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                        hiddenTopRl();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ToastUtils.showToast("输入框为空");
                }
            }
        });

    }

    /**
     * Sticky and on the main thread, so the last posted ZongheData arrives at registration and
     * again on each later post, replacing all three fields.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(ZongheData zongheData) {
        //刷新数据

        trainingTopicsEntity = zongheData.getTrainingTopicsEntity();
        newSubjectEntity = zongheData.getNewSubjectEntity();
        newSummaryEntity = zongheData.getNewSummaryEntity();

    }


    /**
     * Stores the result only; the menu is built from it later in initViews.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onEvent(TrainingTaskAllResultEntity resultEntity) {
        //刷新数据
        this.resultEntity = resultEntity;

    }

    /**
     * Ids and types as strings, built fresh from the current fields on each call.
     */
    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", questionId + "");
        map.put("questionType", questionType + "");
        map.put("gradeId", gradeId + "");
        map.put("moduleType", moduleType + "");
        map.put("examType", examType + "");
        map.put("caseId", caseId + "");
        return map;
    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    @Override
    public void Success(AnswerSubmitEntity answerSubmitEntity, int code) {

    }

    @Override
    public void Error(String message, int code) {

    }

    /**
     * Presenter result path: rebuilds stringList and the menu with the same filtering as
     * initViews. A null result is ignored and any previous menu stays.
     */
    @Override
    public void Result(TrainingTaskAllResultEntity resultEntity) {
        if (resultEntity != null) {
            this.resultEntity = resultEntity;
            stringList = new ArrayList<>();
            for (int i = 0; i < list1.length; i++) {
                stringList.add(list1[i]);
            }
            if (gradeStatus == 2) {
                if (this.resultEntity != null) {
                    if (this.resultEntity.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13 || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                }
            } else {
                if (examType == 6 || examType == 7) {
                    stringList.remove("答案解析");
                } else {
                    if (this.resultEntity != null) {
                        if (resultEntity.isShowAnswer()) {
                            if (questionType == 11 || questionType == 13 || questionType == 14) {
                                stringList.remove("答案解析");
                            }

                        } else {
                            stringList.remove("答案解析");
                        }
                    }
                }
            }


            answerMenuPopup = new AnswerMenuWindow(this, stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View v, int position) {
                    if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(NewJieZhuanSunYiWebActivity.this, CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        startActivity(intent);
                    } else if ("返回任务".equals(stringList.get(position))) {
                        finish();
                    } else if ("答案解析".equals(stringList.get(position))) {
                        isShowMore = false;
                        if (!isOpenAnswer) {
                            web_back.setVisibility(View.VISIBLE);
                            initH5Data(12);
                            isOpenAnswer = true;
                        }
                    }
                }
            });
        }

    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult result) {

    }

}
