/*
 * Hosts a full-screen WebView that shows an H5 bookkeeping question page and bridges it to native
 * input widgets. Question data arrives as a sticky PostBigBean event. It is merged into the JSON
 * passed in the intent, the page is loaded, and the merged JSON is handed to the page once through
 * H5getData after the first page load. The page calls back through the "yunxun" JavaScript
 * interface to open a text bar, a date or option picker, or a row-selection screen. Each answer is
 * written into the shared bookkeepWebResult and sent back through getAppFormData. Bottom buttons
 * send appBtnFuncList commands to the page, and intent extras plus the status the page reports
 * decide which buttons show.
 */
package com.peltanix.zdap.zyw.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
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
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.entity.h5.HtmlJson4;
import com.peltanix.zdap.entity.h5.HtmlJson6;
import com.peltanix.zdap.entity.h5.HtmlJson8;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.h5.TestBean1;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.mvp.activity.FenluSelectActivity;
import com.peltanix.zdap.mvp.activity.TitlePrevewActivity;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.CalcPopWindow;
import com.peltanix.zdap.weiget.ExitWebPoup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses no presenter: createPresenter returns null, and all work happens between this activity, its
 * WebView and the pickers.
 */
public class WebviewFullActivity3 extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Read from the "RollUpType" extra; the value 1 (also the default) hides fulen_fab_btn, and
     * any other value shows it.
     */
    private int RollUpType = 1;
    private Button submit_btn, btn_save;
    private TextView fulen_back_btn, fulen_fab_btn, fulen_check_btn, fulen_answer_btn, fulen_person_seal_btn, fulen_cashier_seal_btn, fulen_make_btn, fulen_yin_btn;
    private ConstraintLayout cl, v_bot, editext_bottom_rl;
    private ImageView gong_edit_btn, web_back;
    WebView webView;
    /**
     * Raw question JSON from the "json" extra; onEvent(PostBigBean) reads it again from the intent
     * each time, so every event starts from the original data, not from an earlier merge.
     */
    private String json;
    /**
     * Seal and settlement state reported by the page through getZhangStatus; manager, teller and
     * vouching use 0 = hidden, 1 = not applied, 2 = applied, and onClick flips 1 and 2 locally.
     */
    private ZhangStatusEntity zhangStatusEntity;
    private String url;
    /**
     * Question kind from the "quesType" extra; it picks the visible seal buttons and gates the
     * seal toggles (only 4) and the settle action (only 8).
     */
    private int quesType;
    /**
     * Set while the page shows the answer view; onFinsh leaves that view instead of closing, and
     * hideSoftInput does nothing while it is set.
     */
    private boolean isOpenAnswer;
    /**
     * Same role as isOpenAnswer, but for the question view opened by fulen_check_btn.
     */
    private boolean isOpenQuestion;
    /**
     * The latest request parsed in openModel; showSoftInput, hideSoftInput, both pickers and
     * postInputText read its type and write into its form before it is sent back.
     */
    private ZongheFenLuEntity bookkeepWebResult;
    private CalcPopWindow calcPopWindow;
    private long gradeId, caseId;
    /**
     * Request code that links startActivityForResult in openModel with the check in
     * onActivityResult.
     */
    public static int NAME_CODE = 33;
    private JSONObject fromJson;
    /**
     * Collects each openTableModel request; hiddenTopRl sends every stored entity back to the page
     * and then empties the list.
     */
    private List<ZongheFenLuEntity> luEntityList;
    private NetworkChangeReceiver stateReceiver;
    private IntentFilter intentFilter;
    /**
     * Bottom edge of the visible window area, measured once in onCreate.
     */
    private int visiableBottom;
    /**
     * Subject and summary lists from the latest PostBigBean, forwarded to FenluSelectActivity when
     * a row is opened.
     */
    private ArrayList<SubTypeBeanOut> subTypeBeanOuts;
    private ArrayList<SummaryBean> submitBeanOuts;
    private int showType;
    private boolean isSubmit = false, isPersonalSeal = false;
    private EditText edit_tv;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    /**
     * Choices for the current openSelectModel request; the option picker's selected index is
     * looked up in this list.
     */
    private List<String> departList;
    private boolean isLoadFail = false;
    private boolean isAnswerClose = false;
    private ZongheFenLuEntity bookkeepingVoucherEntity;
    /**
     * Kept current by NetworkChangeReceiver: true whenever an active network is available, of any
     * kind.
     */
    private boolean isFirst = true, isHaveWifi = true;
    /**
     * isShow comes from IsShowBean (default true) and is forwarded to FenluSelectActivity;
     * isBindData makes bindData load the URL only once.
     */
    private boolean isShow = true, isBindData;
    /**
     * Becomes true after the first onPageFinished, so H5getData is pushed to the page once per
     * activity instance.
     */
    private boolean isChange;
    /**
     * The merged question JSON built in onEvent(PostBigBean); its value is read when the first
     * page load finishes.
     */
    private JSONObject json1;
    private TestBean1 bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initLHView registers with EventBus. Sticky events are delivered during registration, so
        // onEvent(PostBigBean) can load the page before the pickers below exist; the pickers are
        // only used later, from page callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_full);
        initLHView(savedInstanceState);
        initTimePicker();
        initOptionPicker();
        luEntityList = new ArrayList<>();
        stateReceiver = new NetworkChangeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Paired with unregisterReceiver in onDestroy; the filter listens only for connectivity
        // changes.
        registerReceiver(stateReceiver, intentFilter);
        Rect rect = new Rect();
        // The visible display frame excludes areas covered by system windows, so rect.bottom is
        // the lowest visible y at creation time.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        visiableBottom = rect.bottom;
    }

    @Override
    protected void initImmersionBar() {
    }

    /**
     * 初始化创建页面View
     */
    @SuppressLint("JavascriptInterface")
    protected void initLHView(Bundle savedInstanceState) {
        // Views must be looked up before listeners are attached and visibility is set below.
        webView = findViewById(R.id.web);
        fulen_check_btn = findViewById(R.id.fulen_check_btn);
        fulen_fab_btn = findViewById(R.id.fulen_fab_btn);
        fulen_answer_btn = findViewById(R.id.fulen_answer_btn);
        fulen_person_seal_btn = findViewById(R.id.fulen_person_seal_btn);
        fulen_cashier_seal_btn = findViewById(R.id.fulen_cashier_seal_btn);
        fulen_make_btn = findViewById(R.id.fulen_make_btn);
        cl = findViewById(R.id.cl);
        submit_btn = findViewById(R.id.submit_btn);
        web_back = findViewById(R.id.web_back);
        fulen_yin_btn = findViewById(R.id.fulen_yin_btn);
        edit_tv = findViewById(R.id.edit_tv);
        btn_save = findViewById(R.id.btn_save);
        v_bot = findViewById(R.id.v_bot);
        editext_bottom_rl = findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = findViewById(R.id.gong_edit_btn);
        fulen_back_btn = findViewById(R.id.fulen_back_btn);
        initPopWindow();
        fulen_back_btn.setOnClickListener(this);
        gong_edit_btn.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        fulen_yin_btn.setOnClickListener(this);
        web_back.setOnClickListener(this);
        fulen_check_btn.setOnClickListener(this);
        fulen_fab_btn.setOnClickListener(this);
        fulen_answer_btn.setOnClickListener(this);
        fulen_check_btn.setOnClickListener(this);
        fulen_person_seal_btn.setOnClickListener(this);
        fulen_cashier_seal_btn.setOnClickListener(this);
        fulen_make_btn.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        // Registering here delivers any pending sticky IsShowBean and PostBigBean, which can start
        // the WebView load immediately.
        EventBus.getDefault().register(WebviewFullActivity3.this);
        Intent intent = getIntent();
        json = intent.getStringExtra("json");
        // Missing extras fall back to these defaults: ids 0, quesType 0 (no seal buttons),
        // showType 1 (no extra hiding), RollUpType 1.
        gradeId = intent.getLongExtra("gradeId", 0);
        caseId = intent.getLongExtra("caseId", 0);
        quesType = intent.getIntExtra("quesType", 0);
        showType = intent.getIntExtra("showType", 1);
        RollUpType = intent.getIntExtra("RollUpType", 1);
        isAnswerClose = intent.getBooleanExtra("isAnswerClose", false);
        // The value is read but not stored.
        intent.getBooleanExtra("showZhang", false);
        if (RollUpType == 1) {
            fulen_fab_btn.setVisibility(View.GONE);
        } else {
            fulen_fab_btn.setVisibility(View.VISIBLE);
        }
        // quesType 3 hides all four stamp buttons. 7 hides the three seal buttons and leaves
        // fulen_yin_btn as the layout has it. 6 shows only fulen_yin_btn, 4 shows the three seal
        // buttons without it, and any other value hides all four.
        if (quesType == 3) {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
            fulen_yin_btn.setVisibility(View.GONE);
        } else if (quesType == 7) {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
        } else if (quesType == 6) {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
            fulen_yin_btn.setVisibility(View.VISIBLE);
        } else if (quesType == 4) {
            fulen_person_seal_btn.setVisibility(View.VISIBLE);
            fulen_cashier_seal_btn.setVisibility(View.VISIBLE);
            fulen_make_btn.setVisibility(View.VISIBLE);
            fulen_yin_btn.setVisibility(View.GONE);
        } else {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
            fulen_yin_btn.setVisibility(View.GONE);
        }
        // Applied after the quesType rules, so it can hide buttons shown above: showType 2 hides
        // the seals, submit and answer; 3 hides only answer; 4 hides the seals and submit; other
        // values change nothing.
        if (showType == 2) {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
            submit_btn.setVisibility(View.GONE);
            fulen_answer_btn.setVisibility(View.GONE);
        } else if (showType == 3) {
            fulen_answer_btn.setVisibility(View.GONE);
        } else if (showType == 4) {
            fulen_person_seal_btn.setVisibility(View.GONE);
            fulen_cashier_seal_btn.setVisibility(View.GONE);
            fulen_make_btn.setVisibility(View.GONE);
            submit_btn.setVisibility(View.GONE);
        }
        // The answer button is dimmed and made unclickable only when the answer is closed and the
        // stored "type" preference equals 1; for example, type 0 leaves it active.
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        if (isAnswerClose && type == 1) {
            fulen_answer_btn.setClickable(false);
            fulen_answer_btn.setAlpha(0.5f);
        }
        edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Send and Go on the keyboard all submit the text, the same as btn_save;
                // returning false lets the editor run its default action too.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_GO) {
                    //隐藏软键盘
                    postInputText();
                }
                return false;
            }
        });

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IsShowBean isShowBean) {
        // A null event keeps the current isShow value.
        if (isShowBean != null) {
            isShow = isShowBean.isShow();
        }
    }

    /**
     * 隐藏顶部RL布局
     */
    private void hiddenTopRl() {
        // Sends each collected table entity to the page in the order it was added, serialized with
        // baseGson and reparsed by fastjson so it is inlined as a JavaScript object literal.
        if (luEntityList != null && luEntityList.size() > 0) {
            for (int i = 0; i < luEntityList.size(); i++) {
                fromJson = JSON.parseObject(baseGson.toJson(luEntityList.get(i)));
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        }
        // The list is cleared after the loop so the same edits are not sent again on the next
        // close.
        if (luEntityList.size() > 0) {
            luEntityList.clear();
        }
        // Swapping the editor bar for the bottom button bar is what visually closes the text
        // input.
        editext_bottom_rl.setVisibility(View.GONE);
        v_bot.setVisibility(View.VISIBLE);
    }

    /**
     * 更新题目信息
     *
     * @param postBigBean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PostBigBean postBigBean) {
        // Mode picks the wrapper shape: 1 uses HtmlJson4, 2 uses HtmlJson8, any other value uses
        // HtmlJson6. Each branch injects the event's subject and summary lists, sets the
        // show-topic flag and serializes the result into json1.
        json = getIntent().getStringExtra("json");
        // The adapter factory comes from NullStringToEmptyAdapterFactory and is used for both
        // parsing and re-serializing the question.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create();
        if (postBigBean.getMode() == 1) {
            HtmlJson4 bean = gson.fromJson(json, HtmlJson4.class);
            HtmlJson4.Data data = bean.getData();
            data.setSubTypeBeanOuts(postBigBean.getSubTypeBeanOuts());
            data.setSubmitBeanOuts(postBigBean.getSubmitBeanOuts());
            data.setShowtopicOranswer(true);
            json1  = JSON.parseObject(gson.toJson(bean));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        } else if (postBigBean.getMode() == 2) {
            HtmlJson8 bean = gson.fromJson(json, HtmlJson8.class);
            HtmlJson8.Data data = bean.getData();
            data.setSubTypeBeanOuts(postBigBean.getSubTypeBeanOuts());
            data.setSubmitBeanOuts(postBigBean.getSubmitBeanOuts());
            data.setShowtopicOranswer(true);
            json1 = JSON.parseObject(gson.toJson(bean));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        } else {
            HtmlJson6 bean = gson.fromJson(json, HtmlJson6.class);
            HtmlJson6.Data data = bean.getData();
            data.setSubTypeBeanOuts(postBigBean.getSubTypeBeanOuts());
            data.setSubmitBeanOuts(postBigBean.getSubmitBeanOuts());
            data.setShowtopicOranswer(true);
            json1 =JSON.parseObject(gson.toJson(bean));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        }
        // bindData and isChange only act once, so a later PostBigBean updates json1 and the lists
        // but does not reload the page or call H5getData again.
        initWebview(webView);
    }

    private void initPopWindow() {
        calcPopWindow = new CalcPopWindow(this);
    }

    private void setList(List<SummaryBean> submitBeanOuts, List<SubTypeBeanOut> subTypeBeanOuts) {
        // The casts throw ClassCastException if the getters return a List that is not an
        // ArrayList; the ArrayList type is what the intent extras in openModel receive.
        this.submitBeanOuts = (ArrayList<SummaryBean>) submitBeanOuts;
        this.subTypeBeanOuts = (ArrayList<SubTypeBeanOut>) subTypeBeanOuts;
    }

    @JavascriptInterface
    public void openModel(String result) {
        Log.e("hello", "openModel  result=" + result);
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The Runnable reads the field when it runs, so if another openModel call lands
                // first, its request is the one handled. Request types not listed below do
                // nothing.
                if ("openTableModel".equals(bookkeepWebResult.getType())) {
                    // Recorded so hiddenTopRl can return the edited value to the page when the bar
                    // closes.
                    luEntityList.add(bookkeepWebResult);
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                            edit_tv.setText(bookkeepWebResult.getForm().getText());
                            // Puts the cursor after the existing text; showSoftInput later clears
                            // and refills the field the same way.
                            edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                        } else {
                            edit_tv.setText("");
                        }
                    }
                    showSoftInput(edit_tv);
                } else if ("openModel".equals(bookkeepWebResult.getType())) {
                    // Opens the row editor with the row's current subject, summary, debit and
                    // credit, plus both lists. The result returns through onActivityResult with
                    // NAME_CODE.
                    Intent intent = new Intent(WebviewFullActivity3.this, FenluSelectActivity.class);
                    intent.putExtra("isFirstRow", bookkeepWebResult.isIsFirstRow());
                    intent.putExtra("index", bookkeepWebResult.getForm().getIndex());
                    intent.putExtra("subjectName", bookkeepWebResult.getForm().getSubjectName());
                    intent.putExtra("summaryName", bookkeepWebResult.getForm().getSummaryName());
                    intent.putExtra("debit", bookkeepWebResult.getForm().getDebit());
                    intent.putExtra("credit", bookkeepWebResult.getForm().getCredit());
                    intent.putExtra("ZongheFenluResult", bookkeepWebResult);
                    intent.putExtra("SummaryList", submitBeanOuts);
                    intent.putExtra("SubjectList", subTypeBeanOuts);
                    intent.putExtra("type", bookkeepWebResult.getType());
                    intent.putExtra("questionId", bookkeepWebResult.getQuestionId());
                    intent.putExtra("isShow", isShow);
                    startActivityForResult(intent, NAME_CODE);
                    // Sends any pending table edits and restores the button bar while the row
                    // editor is on screen.
                    hiddenTopRl();
                } else if ("openNumberText".equals(bookkeepWebResult.getType())) {
                    edit_tv.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showSoftInput(edit_tv);
                } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    // A year of 0 means the field has no date yet, so the picker opens on whatever
                    // date it last held. Otherwise the parts are joined without padding, for
                    // example month 3 gives "3", not "03", before TimeUtil parses them.
                    if (bookkeepWebResult.getForm().getYear() != 0) {
                        Date bunttDate = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(bunttDate);
                        pvTime.setDate(cal);
                        pvTime.show();
                    } else {
                        pvTime.show();
                    }
                } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    showSoftInput(edit_tv);
                } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    // The picker is refilled on each request because different fields offer
                    // different lists.
                    departList = bookkeepWebResult.getForm().getList();
                    pvOptions.setPicker(departList);
                    pvOptions.show();
                }
            }
        });
    }

    @JavascriptInterface
    public void getZhangStatus(String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        // A result that parses to null, such as the literal null, leaves the buttons unchanged.
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
        if (zhangStatusEntity != null) {
            initStatus();
        }
    }

    /**
     * 弹出键盘
     */

    public void showSoftInput(EditText edit_tv) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Focus must be on the field before the input method is toggled, or the keyboard
                // has no target.
                edit_tv.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard: it opens when hidden and closes when already
                // showing.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // The field is cleared first so text from another request never stays behind. The
                // bar appears only for the three free-text types; the picker and row-editor types
                // use their own UI.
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
     * 隐藏键盘
     */

    private void hideSoftInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit_tv != null) {
                    // While the answer or question view is open, nothing happens here: the
                    // keyboard stays up and no edits are sent.
                    if (isOpenAnswer) return;
                    if (isOpenQuestion) return;
                    // For free-text requests the edits are sent and the bar is closed before the
                    // keyboard is dismissed.
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType()))
                        hiddenTopRl();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ToastUtils.showToast("输入框为空");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so the page keeps the row it had before the
        // editor opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == NAME_CODE) {
                bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
                //将数据返回H5页面
                getFromH5Data();
            }
        }
    }

    private void getFromH5Data() {
        // The payload sent to the page has the form {questionId, type, isFirstRow, form:{index,
        // summary, summaryName, subject, subjectName, debit, credit, questionId}}, with questionId
        // at both levels.
        JSONObject formObject = new JSONObject();
        formObject.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        formObject.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        formObject.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        formObject.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        formObject.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        formObject.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        formObject.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        formObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        JSONObject rootObject = new JSONObject();
        rootObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        rootObject.put("type", bookkeepingVoucherEntity.getType());
        rootObject.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        rootObject.put("form", formObject);
        // onActivityResult already runs on the UI thread, and runOnUiThread then runs the Runnable
        // at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // fastjson's toString gives JSON text that is placed directly in the script as the
                // argument to getAppFormData.
                webView.loadUrl("javascript:getAppFormData(" + String.valueOf(rootObject) + ")");
            }
        });
    }

    /**
     * 初始化Webview
     *
     * @param webView
     */
    private void initWebview(WebView webView) {
        // "yunxun" is the object name the page uses to call openModel, getZhangStatus,
        // openH5ViewImg and closeWebViewAction.
        webView.addJavascriptInterface(WebviewFullActivity3.this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the question page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(WebviewFullActivity3.this.url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

            }

            /**
             * 当网页加载结束
             * @param view
             * @param url
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                // Without this guard every later page finish, such as after a reload, would push
                // the question data again.
                if (!isChange){
                    webView.loadUrl("javascript:H5getData("+json1+")");
                    isChange =true;
                    isLoadFail = false;
                }
                super.onPageFinished(view, url);
            }

            /**
             * 当网页加载失败
             * @param view
             * @param errorCode
             * @param description
             * @param failingUrl
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and later only the superclass call runs. On older devices the error
                // page is replaced with about:blank and isLoadFail is set, to be cleared on the
                // next first finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                view.loadUrl("about:blank");
                isLoadFail = true;
            }
        });

        //Set Properties of webView
        WebSettings settings = webView.getSettings();
        // The page relies on JavaScript both for its own UI and for the yunxun bridge, so it must
        // be on before the URL loads.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);// no file access: only the remote page loads here
        // Zoom is enabled but setDisplayZoomControls(false) below hides the on-screen buttons,
        // leaving pinch zoom. The cache mode is set twice and ends as LOAD_NO_CACHE, so the page
        // always comes from the network.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        webView.getSettings().setAppCacheEnabled(true);// 应用可以有缓存
        // DOM storage lets the page keep its own client-side state between scripts.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The field is set after the client is installed, but shouldOverrideUrlLoading reads it at
        // navigation time, so links are compared with this value.
        url = "https://app.example/";
        bindData();
        initAnother();
    }

    public void bindData() {
        // Loads the URL only once per activity, even if initWebview runs again for a later event.
        if (!isBindData) {
            webView.loadUrl(url);
            isBindData = true;
        }
    }

    private void initAnother() {
        // The setter exists from API 16; on older versions it is looked up by reflection, and a
        // missing method or failed call is only printed, so start-up goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(webView.getSettings(), false);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreate must be unregistered here, or the system reports a
        // leaked receiver.
        unregisterReceiver(stateReceiver);
    }


    @Override
    public void onBackPressed() {
        // Back behaves like the on-screen back buttons: it leaves the answer or question view
        // first and asks for confirmation only when neither is open.
        onFinsh();
    }

    private void onFinsh() {
        // EventBus is unregistered at the start of every call, including calls that only leave the
        // answer or question view.
        EventBus.getDefault().unregister(WebviewFullActivity3.this);
        if (isOpenAnswer) {
            // showIframe returns the page to the question form; the button bar comes back and the
            // view's back button hides, undoing what onClick set up.
            webView.loadUrl("javascript:appBtnFuncList('showIframe')");
            v_bot.setVisibility(View.VISIBLE);
            web_back.setVisibility(View.GONE);
            isOpenAnswer = false;
        } else if (isOpenQuestion) {
            webView.loadUrl("javascript:appBtnFuncList('showIframe')");
            v_bot.setVisibility(View.VISIBLE);
            web_back.setVisibility(View.GONE);
            isOpenQuestion = false;
        } else {
            // Confirm dialog: the right button closes the activity and the left button does
            // nothing here.
            new XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateAlphaFromBottom).asCustom(new ExitWebPoup(this, "取消", "确定", "提示", "确定退出吗", new DialogInt() {
                @Override
                public void onRightClick() {
                    EventBus.getDefault().unregister(this);
                    finish();
                }

                @Override
                public void onLeftClick() {

                }
            })).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fulen_back_btn:
                onFinsh();
                break;
            case R.id.web_back:
                onFinsh();
                break;
            // Opens the ledger training screen for the same grade and case ids, with isTrain set
            // to true.
            case R.id.fulen_fab_btn:
                //打开账簿训练
                Intent intent = new Intent(this, TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("isTrain", true);
                startActivity(intent);
                break;
            case R.id.fulen_answer_btn: {
                // The guard stops a second tap from sending getAnswer again while the answer view
                // is already showing.
                if (!isOpenAnswer) {
                    web_back.setVisibility(View.VISIBLE);
                    webView.loadUrl("javascript:appBtnFuncList('getAnswer')");
                    v_bot.setVisibility(View.GONE);
                    isOpenAnswer = true;
                }
            }
            break;
            case R.id.fulen_check_btn: {
                if (!isOpenQuestion) {
                    web_back.setVisibility(View.VISIBLE);
                    v_bot.setVisibility(View.GONE);
                    webView.loadUrl("javascript:appBtnFuncList('showQuestion')");
                    isOpenQuestion = true;
                }
            }
            break;
            case R.id.fulen_person_seal_btn:
                // Seal toggles act only for quesType 4 after the page has reported status. Each
                // tap sends the command and flips the local value between 1 and 2 right away, so
                // the next tap sends the opposite command; a value of 0 sends nothing.
                if (quesType == 4 && zhangStatusEntity != null) {
                    if (zhangStatusEntity.getManager() == 1) {
                        webView.loadUrl("javascript:appBtnFuncList('isManager')");
                        zhangStatusEntity.setManager(2);
                        fulen_person_seal_btn.setText("取消签章");
                    } else if (zhangStatusEntity.getManager() == 2) {
                        webView.loadUrl("javascript:appBtnFuncList('noManager')");
                        zhangStatusEntity.setManager(1);
                        fulen_person_seal_btn.setText("主管签章");
                    }
                }
                break;
            case R.id.fulen_cashier_seal_btn:
                if (quesType == 4 && zhangStatusEntity != null) {
                    if (zhangStatusEntity.getTeller() == 1) {
                        webView.loadUrl("javascript:appBtnFuncList('isTeller')");
                        zhangStatusEntity.setTeller(2);
                        fulen_cashier_seal_btn.setText("取消签章");
                    } else if (zhangStatusEntity.getTeller() == 2) {
                        webView.loadUrl("javascript:appBtnFuncList('noTeller')");
                        zhangStatusEntity.setTeller(1);
                        fulen_cashier_seal_btn.setText("出纳签章");
                    }
                }
                break;
            case R.id.fulen_make_btn:
                if (quesType == 4 && zhangStatusEntity != null) {
                    if (zhangStatusEntity.getVouching() == 1) {
                        webView.loadUrl("javascript:appBtnFuncList('isVouching')");
                        zhangStatusEntity.setVouching(2);
                        fulen_make_btn.setText("取消制单");
                    } else if (zhangStatusEntity.getVouching() == 2) {
                        webView.loadUrl("javascript:appBtnFuncList('noVouching')");
                        zhangStatusEntity.setVouching(1);
                        fulen_make_btn.setText("制单");
                    }
                }
                break;
            case R.id.fulen_yin_btn:
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
                break;
            case R.id.submit_btn:
                // For quesType 8 the button settles or reverses settlement: settled 0 sends
                // isSettled and 1 sends noSettled. The local value and label stay until the page
                // reports new status through getZhangStatus, and with no status yet nothing is
                // sent.
                if (quesType == 8) {
                    if (zhangStatusEntity == null) return;
                    if (zhangStatusEntity.getSettled() == 0) {
                        webView.loadUrl("javascript:appBtnFuncList('isSettled')");
                    } else if (zhangStatusEntity.getSettled() == 1) {
                        webView.loadUrl("javascript:appBtnFuncList('noSettled')");
                    }
                    break;
                } else {
                    // Every other question type sends a plain submit to the page.
                    webView.loadUrl("javascript:appBtnFuncList('submit')");
                }
                break;
            case R.id.gong_edit_btn:
                // Closing the bar through hideSoftInput also sends pending table edits, the same
                // as the keyboard closing path.
                hideSoftInput();
                break;
            case R.id.btn_save:
                postInputText();
                break;
            default:
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no MVP presenter; everything is handled in the activity.
        return null;
    }

    /**
     * H5关闭当前页面
     */
    @JavascriptInterface
    public void closeWebViewAction() {
        // Called by the page from the bridge thread; it closes at once, without the confirm dialog
        // used by back.
        finish();
    }

    /**
     * 根据startus不同操作不同的逻辑
     */
    private void initStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each seal uses the same mapping: 0 hides the button, 1 shows the apply label and
                // 2 shows the cancel label. Other values leave the button as it was.
                if (zhangStatusEntity.getManager() == 0) {
                    fulen_person_seal_btn.setVisibility(View.GONE);
                } else if (zhangStatusEntity.getManager() == 1) {
                    fulen_person_seal_btn.setText("主管签章");
                } else if (zhangStatusEntity.getManager() == 2) {
                    fulen_person_seal_btn.setText("取消签章");
                }
                if (zhangStatusEntity.getTeller() == 0) {
                    fulen_cashier_seal_btn.setVisibility(View.GONE);
                } else if (zhangStatusEntity.getTeller() == 1) {
                    fulen_cashier_seal_btn.setText("出纳签章");
                } else if (zhangStatusEntity.getTeller() == 2) {
                    fulen_cashier_seal_btn.setText("取消签章");
                }
                if (zhangStatusEntity.getVouching() == 0) {
                    fulen_make_btn.setVisibility(View.GONE);
                } else if (zhangStatusEntity.getVouching() == 1) {
                    fulen_make_btn.setText("制单");
                } else if (zhangStatusEntity.getVouching() == 2) {
                    fulen_make_btn.setText("取消制单");
                }
                // Settlement questions hide the answer and question buttons and reuse the submit
                // button as a settle or unsettle toggle.
                if (quesType == 8) {
                    fulen_answer_btn.setVisibility(View.GONE);
                    fulen_check_btn.setVisibility(View.GONE);
                    if (zhangStatusEntity.getSettled() == 0) {
                        submit_btn.setText("一键结账");
                    } else if (zhangStatusEntity.getSettled() == 1) {
                        submit_btn.setText("反结账");
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void openH5ViewImg(String result) {
        Log.e("hello", "web  openH5ViewImg  result=" + result);
        // The parsed image entity is passed whole to TitlePrevewActivity; if it parses to null,
        // nothing opens.
        WebImgEntity webImgEntity = baseGson.fromJson(result, WebImgEntity.class);
        if (webImgEntity != null) {
            Intent intent = new Intent(getContext(), TitlePrevewActivity.class);
            intent.putExtra("webImgEntity", webImgEntity);
            startActivity(intent);
        }
    }

    /**
     * 网络广播接收
     */
    private class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null active network counts as offline, as does one that is present but not
            // available.
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                isHaveWifi = true;
            } else {
                isHaveWifi = false;
            }
        }
    }

    /**
     * 选择日期
     */
    private void initTimePicker() {
        // The selected date is split by TimeUtil.getWholeDetail into year, month and day. They are
        // stored only for openTimePicker requests, but the entity is sent to the page in every
        // case.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());
                int[] wholeDetail = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setYear(wholeDetail[0]);
                        bookkeepWebResult.getForm().setMonth(wholeDetail[1]);
                        bookkeepWebResult.getForm().setDay(wholeDetail[2]);
                    }
                }
                fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                Log.i("pvTime", "onTimeSelect  fromJson=" + String.valueOf(fromJson));
                webView.loadUrl("javascript:getAppFormData(" + String.valueOf(fromJson) + ")");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).build();
        Dialog mDialog = pvTime.getDialog();
        // Full width and bottom gravity make the dialog look like a bottom sheet; the dim amount
        // 0.1 keeps the page visible behind it.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * 初始化选项弹窗
     */
    private void initOptionPicker() {
        // Only the first column is used: options1 indexes departList, and the chosen string
        // becomes the form text sent to the page.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setText(departList.get(options1));
                        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                        webView.loadUrl("javascript:getAppFormData(" + String.valueOf(fromJson) + ")");
                    }
                }
            }
        }).setTitleText("")
                .setContentTextSize(20)//设置字体大小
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
     * 更新文本内容
     */
    private void postInputText() {
        // Nothing is sent before the page has made a request, and empty text is rejected with a
        // toast so the field keeps its state.
        if (bookkeepWebResult == null) {
            return;
        }
        String text = edit_tv.getText().toString();
        if (StringUtil.isEmpty(text)) {
            ToastUtils.showToast("提交内容不能为空！");
            return;
        }
        // Number fields must fit an int: "2147483647" is accepted, but "3000000000" throws
        // NumberFormatException, shows a toast and returns, leaving the text for correction.
        if ("openNumberText".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                try {
                    bookkeepWebResult.getForm().setNumber(Integer.parseInt(text));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入的数字过大！");
                    return;
                }
            }
        } else if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                bookkeepWebResult.getForm().setText(text);
            }
        }
        // For openTableModel this object also sits in luEntityList, so hideSoftInput's call to
        // hiddenTopRl sends it a second time with the same text.
        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
        edit_tv.setText("");
        hideSoftInput();
    }
}
