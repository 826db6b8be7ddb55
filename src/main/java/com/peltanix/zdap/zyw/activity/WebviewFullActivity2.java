/*
 * Hosts a full-screen WebView that shows a remote bookkeeping question page and connects it to
 * native input. Page scripts call this object through the "yunxun" interface to ask for an input
 * bar, a date or option picker, the entry selection screen, an image preview or a close. The
 * native side answers through javascript: calls to getAppFormData, H5getData and appBtnFuncList.
 * When quesType is 3, the page loads straight from the intent JSON. Otherwise it loads only after
 * a sticky PostBigBean event merges its lists into that JSON. bookkeepWebResult holds the latest
 * page request, and every later picker, input or result callback edits it and sends it back.
 */
package com.peltanix.zdap.zyw.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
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

import androidx.annotation.NonNull;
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

public class WebviewFullActivity2 extends BaseMvpActivity implements View.OnClickListener {
    WebView webView;
    ImageView fab;
    private String url;
    private TextView fulen_check_btn;
    private TextView fulen_fab_btn;
    private TextView fulen_answer_btn;
    private TextView fulen_cashier_seal_btn;
    private TextView fulen_person_seal_btn;
    private TextView fulen_make_btn;
    private ImageView web_back;
    private EditText edit_tv;
    /**
     * Payload handed to H5getData on the first finished page load. It is built either from the raw
     * intent JSON (quesType 3) or in onEvent(PostBigBean) after the subject and summary lists are
     * merged in.
     */
    private JSONObject json1;
    /**
     * Scratch object reused by each path that sends a form back to the page: pickers, the input
     * bar, and the queue replay in hiddenTopRl.
     */
    private JSONObject fromJson;
    private Button btn_save;
    private IntentFilter intentFilter;
    private NetworkChangeReceiver stateReceiver;
    private boolean isFirst = true;
    /**
     * Stays false until the first onPageFinished, so json1 is injected once. Later page finishes,
     * or a WebViewClient installed again by a later event, do not resend it.
     */
    private boolean isChange;
    private boolean isSubmit = false;
    private boolean isLoadFail;
    /**
     * Written by NetworkChangeReceiver on each connectivity broadcast.
     */
    private boolean isHaveWifi = true;
    private Button submit_btn;
    private TestBean1 bean;
    /**
     * Read from the intent with a default of 0. A value of 3 loads the page directly and ignores
     * PostBigBean. A value of 4 enables the three seal toggles. A value of 8 turns the submit
     * button into a settle/unsettle toggle.
     */
    private int quesType;
    private boolean isAnswerClose;
    private long caseId;
    private long gradeId;
    /**
     * Makes bindData load the page URL at most once, even though initWebview runs again for every
     * PostBigBean event.
     */
    private boolean isBindData;
    private ZhangStatusEntity zhangStatusEntity;
    /**
     * Read from the intent with a default of 1. Values 2, 3 and 4 hide extra buttons after the
     * quesType rules have run.
     */
    private int showType;
    private ConstraintLayout editext_bottom_rl;
    /**
     * Kept as ArrayList so both lists can go into intent extras for FenluSelectActivity. They are
     * assigned only through setList.
     */
    private ArrayList<SubTypeBeanOut> subTypeBeanOuts;
    private ArrayList<SummaryBean> submitBeanOuts;
    private ZongheFenLuEntity bookkeepingVoucherEntity;
    /**
     * Request code for FenluSelectActivity. onActivityResult acts only on results carrying this
     * code.
     */
    public static int NAME_CODE = 34;
    /**
     * The most recent request parsed in openModel. The time picker, option picker, input bar and
     * postInputText all read and change this same object, then serialize it back to the page.
     */
    private ZongheFenLuEntity bookkeepWebResult;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    private List<String> departList;
    /**
     * Raw intent JSON string. It is parsed again on every PostBigBean event, so each event starts
     * from the intent data, not from the previous merge.
     */
    private String json;
    private ConstraintLayout v_bot;
    private boolean isOpenAnswer;
    private boolean isOpenQuestion;
    private TextView fulen_back_btn;
    /**
     * Holds openTableModel requests by reference while the input bar is open. hiddenTopRl sends
     * each one back to the page and then empties the list.
     */
    private List<Object> luEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before initLHView looks up its views. initLHView also
        // registers with EventBus, which can deliver a sticky event at once.
        setContentView(R.layout.activity_webview_full);
        initLHView(savedInstanceState);
        initTimePicker();
        initOptionPicker();
        luEntityList = new ArrayList<>();
        // This receiver is unregistered in onDestroy. The action string is the connectivity-change
        // broadcast.
        stateReceiver = new NetworkChangeReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(stateReceiver, intentFilter);
        // Takes the visible display frame once, at creation, and keeps only its bottom edge in
        // pixels.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //获取当前屏幕的可见高度
        visiableBottom = r.bottom;
    }

    private int visiableBottom;


    /**
     * 获取虚拟按键的高度
     *
     * @param context
     * @return
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getVirtualBarHeight(Context context) {
        // The height is real display height minus usable height. For example, real 2340 px minus
        // usable 2210 px gives 130. If the reflective getRealMetrics call throws, vh stays 0.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            // Display.getHeight reports the usable height, without the system navigation area, so
            // the difference is the bar height.
            vh = dm.heightPixels - display.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the matched manufacturer, the global full-screen-gesture setting decides the result.
        // On other devices, the result is vh only when hasDeviceNavigationBar finds an on-screen
        // bar, otherwise 0.
        if (isMIUI()) {
            return isFullScreen(context) ? 0 : vh;
        } else {
            return hasDeviceNavigationBar(context) ? vh : 0;
        }
    }
    /**
     * The context must be an Activity because it is cast. On API 17 and later, real and usable
     * display heights are compared, and equal heights mean there is no software bar. On older
     * APIs, software keys are assumed only when the device has neither a hardware menu key nor a
     * back key.
     */
    public static boolean hasDeviceNavigationBar(Context context) {
        boolean hasSoftwareKeys = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display d = ((Activity)context).getWindowManager().getDefaultDisplay();

            Point realDisplaySize = new Point();
            Point displaySize = new Point();
            d.getSize(displaySize);
            d.getRealSize(realDisplaySize);
            int realHeight = realDisplaySize.y;
            int displayHeight = displaySize.y;
            if (realDisplaySize.y == displaySize.y) {
                hasSoftwareKeys = false;
            }
        } else {
            boolean hasMenuKey = ViewConfiguration.get((Activity)context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                hasSoftwareKeys = true;
            } else {
                hasSoftwareKeys = false;
            }
        }
        return hasSoftwareKeys;
    }
    public static boolean isFullScreen(@NonNull Context mContext) {
        // Reads the global integer "force_fsg_nav_bar", using 0 when it is absent. Any nonzero
        // value counts as full screen, so getVirtualBarHeight returns 0.
        return Settings.Global.getInt(mContext.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
    }
    /**
     * 判断是否为小米设备
     *
     * @return
     */
    public static boolean isMIUI() {
        // The manufacturer string is compared case-insensitively.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    @Override
    protected void initImmersionBar() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context
                    .CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            //判断网络是否可用
            if (networkInfo != null && networkInfo.isAvailable()) {
                isHaveWifi = true;
            } else {
                isHaveWifi = false;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with NAME_CODE is handled, and then data is expected to carry
        // the "bookkeepingVoucherEntity" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == NAME_CODE) {
                bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
                getFromH5Data();
            }
        }
    }

    /**
     * Rebuilds the entry chosen in FenluSelectActivity into the object getAppFormData expects. The
     * top level holds questionId, type and isFirstRow, plus a nested form with index, summary and
     * subject codes and names, debit, credit and questionId again.
     */
    private void getFromH5Data() {
        JSONObject formJson = new JSONObject();
        formJson.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        formJson.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        formJson.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        formJson.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        formJson.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        formJson.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        formJson.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        formJson.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObject.put("type", bookkeepingVoucherEntity.getType());
        jsonObject.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObject.put("form", formJson);
        // Called from onActivityResult, which already runs on the UI thread, so the runnable
        // executes immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The JSONObject turns into a JSON literal, which becomes the script argument
                // object.
                webView.loadUrl("javascript:getAppFormData(" + jsonObject + ")");
            }
        });


    }

    /**
     * Must run with bookkeepWebResult already set, because the type check reads it. The field is
     * cleared first, so a request without form text never shows an earlier entry. The bottom bar
     * swap and text refill happen only for the three free-input types.
     */
    public void showSoftInput(EditText editText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editText.requestFocus();
                //调用系统输入法
                InputMethodManager inputManager =
                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's state. It shows the keyboard only when it
                // is hidden, and a second call would close it again.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                editText.setText("");
                if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                    editext_bottom_rl.setVisibility(View.VISIBLE);
                    v_bot.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                        editText.setText(bookkeepWebResult.getForm().getText());
                        // The cursor is placed at the end of the refilled text, so typing
                        // continues after it.
                        editText.setSelection(bookkeepWebResult.getForm().getText().length());
                    } else {
                        editText.setText("");
                    }
                    Log.e("Height_null", "弹出");
                }


            }
        });

    }

    private void hideSoftInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While the answer view or the question view is open, the method returns early and
                // leaves the keyboard and bars as they are.
                if (edit_tv != null) {
                    if (isOpenAnswer) {
                        return;
                    }
                    if (isOpenQuestion) {
                        return;
                    }
                    // For free-input types, queued table entries are sent back and the bottom bar
                    // is restored before the keyboard is hidden.
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                        hiddenTopRl();
                    }
                    InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  //获取InputMethodManager系统服务
                    im.hideSoftInputFromWindow(edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  //键盘显示状态为不显示状态
                } else {
                    ToastUtils.showToast("输入框为空");
                }


            }
        });

    }

    /**
     * Each queued entity is serialized with baseGson, parsed with fastjson and passed to
     * getAppFormData in queue order. The list is then cleared, so each entry is sent once per
     * close. The input bar is swapped back for the bottom bar.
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
     * mode1是4分录
     * mode2是8分录
     *
     * @param bean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PostBigBean bean) {
        // With quesType 3 the page was already loaded from the raw intent JSON, so merge events
        // are ignored.
        if (quesType == 3) {
            return;
        }
        // A Gson built with NullStringToEmptyAdapterFactory is used for this parse and serialize
        // only. Other paths use baseGson.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
        List<SubTypeBeanOut> subTypeBeanOuts = bean.getSubTypeBeanOuts();
        List<SummaryBean> submitBeanOuts = bean.getSubmitBeanOuts();
        if (bean.getMode() == 1) {
            HtmlJson4 htmlJson4 = gson.fromJson(json, HtmlJson4.class);
            HtmlJson4.Data data = htmlJson4.getData();
            // A null list in the event keeps the list parsed from the intent JSON. For example,
            // mode 2 with a null summary list keeps the JSON's summaries and replaces only the
            // subjects.
            if (subTypeBeanOuts != null) {
                data.setSubTypeBeanOuts(subTypeBeanOuts);
            }
            if (submitBeanOuts != null) {
                data.setSubmitBeanOuts(submitBeanOuts);
            }
            data.setShowtopicOranswer(true);
            // Sets showtopicOranswer true and converts the Gson model to a fastjson object for
            // H5getData.
            json1 = JSON.parseObject(gson.toJson(htmlJson4));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        } else if (bean.getMode() == 2) {

            HtmlJson8 htmlJson8 = gson.fromJson(json, HtmlJson8.class);
            HtmlJson8.Data data = htmlJson8.getData();
            if (subTypeBeanOuts != null) {
                data.setSubTypeBeanOuts(subTypeBeanOuts);
            }
            if (submitBeanOuts != null) {
                data.setSubmitBeanOuts(submitBeanOuts);
            }
            data.setShowtopicOranswer(true);
            json1 = JSON.parseObject(gson.toJson(htmlJson8));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        } else {
            HtmlJson6 htmlJson6 = gson.fromJson(json, HtmlJson6.class);
            HtmlJson6.Data data = htmlJson6.getData();
            if (subTypeBeanOuts != null) {
                data.setSubTypeBeanOuts(subTypeBeanOuts);
            }
            if (submitBeanOuts != null) {
                data.setSubmitBeanOuts(submitBeanOuts);
            }
            data.setShowtopicOranswer(true);
            json1 = JSON.parseObject(gson.toJson(htmlJson6));
            setList(data.getSubmitBeanOuts(), data.getSubTypeBeanOuts());
        }
        // Runs again on every event. bindData loads the URL only the first time, and isChange
        // allows only one injection. A later event updates json1 and the lists, but only the lists
        // reach the page, through FenluSelectActivity.
        initWebview(webView);
    }

    /**
     * Precondition: both lists must be ArrayList instances, because the casts throw otherwise.
     * Null passes through the cast unchanged.
     */
    private void setList(List<SummaryBean> submitBeanOuts, List<SubTypeBeanOut> subTypeBeanOuts) {
        this.submitBeanOuts = (ArrayList<SummaryBean>) submitBeanOuts;
        this.subTypeBeanOuts = (ArrayList<SubTypeBeanOut>) subTypeBeanOuts;
    }

    protected void initLHView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.web);
        fulen_check_btn = (TextView) findViewById(R.id.fulen_check_btn);
        fulen_fab_btn = (TextView) findViewById(R.id.fulen_fab_btn);
        fulen_answer_btn = (TextView) findViewById(R.id.fulen_answer_btn);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        web_back = (ImageView) findViewById(R.id.web_back);
        edit_tv = (EditText) findViewById(R.id.edit_tv);
        btn_save = (Button) findViewById(R.id.btn_save);
        fulen_person_seal_btn = (TextView) findViewById(R.id.fulen_person_seal_btn);
        fulen_cashier_seal_btn = (TextView) findViewById(R.id.fulen_cashier_seal_btn);
        fulen_make_btn = (TextView) findViewById(R.id.fulen_make_btn);
        fulen_yin_btn = (TextView) findViewById(R.id.fulen_yin_btn);
        v_bot = (ConstraintLayout) findViewById(R.id.v_bot);
        editext_bottom_rl = (ConstraintLayout) findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = (ImageView) findViewById(R.id.gong_edit_btn);
        fulen_back_btn = (TextView) findViewById(R.id.fulen_back_btn);
        // Each button is given its listener before the answer-button check further down.
        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it.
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


        // The intent extras must be read before EventBus registration. A pending sticky
        // PostBigBean is delivered during register, and onEvent reads json and quesType.
        String json = getIntent().getStringExtra("json");
        this.json = json;
        gradeId = getIntent().getLongExtra("gradeId", 0);
        quesType = getIntent().getIntExtra("quesType", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        showType = getIntent().getIntExtra("showType", 1);
        isAnswerClose = getIntent().getBooleanExtra("isAnswerClose", false);
        getIntent().getBooleanExtra("showZhang", false);
        //注册
        EventBus.getDefault().register(this);

        // For quesType 3 the intent JSON must contain a "data" object. showtopicOranswer is set
        // inside it, and the page is loaded right away.
        if (quesType == 3) {
            json1 = JSON.parseObject(json);
            json1.getJSONObject("data").put("showtopicOranswer", true);
            initWebview(webView);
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

        // showType runs after the quesType rules, so it can hide buttons those rules showed. For
        // example, quesType 4 with showType 2 shows the seal buttons and then hides them again,
        // along with submit and answer.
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
        // Reads the shared integer "type" with a default of 0. When answers are closed and type is
        // 1, the answer button stops taking clicks and is drawn at half opacity.
        int type = ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
        if (isAnswerClose && type == 1) {
            fulen_answer_btn.setClickable(false);
            fulen_answer_btn.setAlpha(0.5f);
        }

        edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done, Send and Go actions submit text the same way the save
                // button does.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_GO:
                        postInputText();
                        break;
                    default:
                        break;
                }
                return false; //返回true，保持键盘不滑下，false，滑下
            }
        });
    }

    /**
     * Defaults to true and is updated from sticky IsShowBean events. The value is passed on to
     * FenluSelectActivity.
     */
    private boolean isShow = true;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IsShowBean showBean) {
        if (showBean != null) {
            isShow = showBean.isShow();
        }
    }

    /**
     * 响应H5的弹窗请求
     *
     * @param result
     */
    @JavascriptInterface
    public void openModel(String result) {
        // The request is parsed on the bridge thread before the runnable is posted. The runnable
        // dispatches on the type string, and types not listed below do nothing.
        Log.e("hello", "openModel  result=" + result);
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("openTableModel".equals(bookkeepWebResult.getType())) {
                    // Table entries are queued by reference, so text saved into the same object
                    // later is what hiddenTopRl sends.
                    luEntityList.add(bookkeepWebResult);
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                            edit_tv.setText(bookkeepWebResult.getForm().getText());
                            edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                        } else {
                            edit_tv.setText("");
                        }
                    }
                    showSoftInput(edit_tv);
                } else if ("openModel".equals(bookkeepWebResult.getType())) {
                    // The selection screen receives the current row's values, the whole request
                    // and both lists. Its result comes back through onActivityResult and
                    // getFromH5Data.
                    Intent intent = new Intent(WebviewFullActivity2.this, FenluSelectActivity.class);
                    intent.putExtra("isFirstRow", bookkeepWebResult.isIsFirstRow());
                    intent.putExtra("index", bookkeepWebResult.getForm().getIndex());
                    intent.putExtra("subjectName", bookkeepWebResult.getForm().getSubjectName());
                    intent.putExtra("summaryName", bookkeepWebResult.getForm().getSummaryName());
                    intent.putExtra("debit", bookkeepWebResult.getForm().getDebit());
                    intent.putExtra("credit", bookkeepWebResult.getForm().getCredit());
                    intent.putExtra("ZongheFenluResult", bookkeepWebResult);
                    intent.putExtra("SummaryList", submitBeanOuts);
                    intent.putExtra("SubjectList", subTypeBeanOuts);
                    intent.putExtra("type", bookkeepWebResult.getType());       //类型
                    intent.putExtra("questionId", bookkeepWebResult.getQuestionId());
                    intent.putExtra("isShow", isShow);
                    startActivityForResult(intent, NAME_CODE);
                    // Closes any open input bar and sends queued table entries before the
                    // selection screen covers this one.
                    hiddenTopRl();
                } else if ("openNumberText".equals(bookkeepWebResult.getType())) {
                    // Switches to a number-only keyboard. postInputText then parses the input as
                    // an int.
                    edit_tv.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showSoftInput(edit_tv);
                } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    // A year of 0 means no stored date, so the picker opens on its own default.
                    // Otherwise year, month and day are joined with hyphens and parsed by
                    // TimeUtil.CalnerToDate.
                    if (bookkeepWebResult.getForm().getYear() != 0) {
                        Date date = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        pvTime.show();
                    }
                } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    showSoftInput(edit_tv);
                } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    // The list from the form becomes the picker's options. The chosen index is
                    // mapped back to text in initOptionPicker.
                    departList = bookkeepWebResult.getForm().getList();
                    pvOptions.setPicker(departList);
                    //弹出选择器
                    pvOptions.show();
                }
            }
        });
    }

    @JavascriptInterface
    public void getZhangStatus(String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        // The page reports seal and settle states. initStatus applies them to the buttons on the
        // UI thread.
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
        if (zhangStatusEntity != null) {
            initStatus();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview(WebView webView) {
        // "yunxun" is the global name page scripts use to call this object's @JavascriptInterface
        // methods.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Sends json1 through H5getData on the first finished load only. The flag is set
                // after the call, and load failure is marked cleared.
                if (!isChange) {
                    Log.e("web是:" + json1.toJSONString());
                    webView.loadUrl("javascript:H5getData(" + json1 + ")");
                    isChange = true;
                    isLoadFail = false;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String request) {
                // Only the question page's own site opens here; links to other sites are refused.
                return request == null || !request.startsWith(url);
            }
        });
        // WebView的设置
        WebSettings webSettings = webView.getSettings();
        // Required both for the javascript: URLs this class loads and for page scripts to reach
        // the bridge interface.
        webSettings.setJavaScriptEnabled(true);  //开启javascript
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // No file access: only the remote page loads here
        webSettings.setAllowFileAccess(false);
        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否可以缩放
        webSettings.setSupportZoom(true);
        //是否显示默认的缩放按钮
        webSettings.setBuiltInZoomControls(true);
        //是否显示缩放按钮
        webSettings.setDisplayZoomControls(false);
        //滚动条覆盖在内容外侧
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // bindData runs after the settings and clients are in place, so the first load already
        // uses them.
        bindData();
        initAnother();


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });


    }

    /**
     * url is assigned on every call. shouldOverrideUrlLoading uses it as the allowed prefix, while
     * the page itself loads only once.
     */
    public void bindData() {
        url = "https://h5.example/";
        if (!isBindData) {
            webView.loadUrl(url);
            isBindData = true;
        }
    }


    /**
     * On API 16 and later the setter is called directly. Older versions look the method up
     * reflectively, and any reflection failure is printed and ignored.
     */
    private void initAnother() {
        //file pages get no access to other origins
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Method setAllowUniversalAccessFromFileURLs = webView.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (setAllowUniversalAccessFromFileURLs != null) {
                    setAllowUniversalAccessFromFileURLs.invoke(webView.getSettings(), false);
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

    @JavascriptInterface
    public void closeWebViewAction(){
        finish();
    }

    @Override
    public void onDestroy() {
        // Both registrations made at creation are released here: EventBus from initLHView and the
        // receiver from onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        unregisterReceiver(stateReceiver);
    }

    private ImageView gong_edit_btn;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_back:
                onFinsh();
                break;
            case R.id.fulen_check_btn:
                // The question view opens only when it is not already open. The flag stays set
                // until onFinsh closes it.
                if (!isOpenQuestion) {
                    webView.loadUrl("javascript:appBtnFuncList('showQuestion')");
                    v_bot.setVisibility(View.GONE);
                    web_back.setVisibility(View.VISIBLE);
                    isOpenQuestion = true;
                }
                break;
            case R.id.fulen_fab_btn:
                // Opens TrainnZhangActivity for the same grade and case ids.
                Intent intent = new Intent(this, TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
                break;
            case R.id.fulen_answer_btn:
                // The answer view opens only when it is not already open. The flag also makes
                // hideSoftInput leave the keyboard alone.
                if (!isOpenAnswer) {
                    webView.loadUrl("javascript:appBtnFuncList('getAnswer')");
                    web_back.setVisibility(View.VISIBLE);
                    isOpenAnswer = true;
                    v_bot.setVisibility(View.GONE);
                }

                break;
            case R.id.fulen_cashier_seal_btn:
                // The seal toggles act only for quesType 4 after getZhangStatus has reported.
                // State 1 sends the "is" command and moves to 2. State 2 sends the "no" command
                // and moves back to 1. State 0 does nothing.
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
            case R.id.fulen_person_seal_btn:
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
            case R.id.submit_btn:
                // For quesType 8, the command follows the settled state: 0 sends isSettled and 1
                // sends noSettled. The local state is not changed here, so the button text changes
                // only when getZhangStatus reports again.
                if (quesType == 8) {
                    if (zhangStatusEntity == null) {
                        return;
                    }
                    if (zhangStatusEntity.getSettled() == 0) {
                        webView.loadUrl("javascript:appBtnFuncList('isSettled')");
                    } else if (zhangStatusEntity.getSettled() == 1) {
                        webView.loadUrl("javascript:appBtnFuncList('noSettled')");
                    }

                } else {
                    webView.loadUrl("javascript:appBtnFuncList('submit')");
                }


                break;
            case R.id.fulen_yin_btn:
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
                break;
            case R.id.btn_save:
                postInputText();
                break;
            case R.id.gong_edit_btn:
                hideSoftInput();
                break;
            case R.id.fulen_back_btn:
                onFinsh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same path as both on-screen back buttons.
        onFinsh();
    }

    private void initStatus() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For each seal state, 0 hides its button, 1 shows the sign label and 2 shows the
                // cancel label. Any other value leaves the button unchanged.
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

                // For quesType 8, the answer and check buttons are hidden, and the submit label
                // follows the settled state, 0 or 1.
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

    private void onFinsh() {
        // The answer view is checked before the question view. If both flags are set, one press
        // closes only the answer view. The exit prompt appears only when neither view is open.
        if (isOpenAnswer) {
            // showIframe returns the page from the opened question or answer view to its main
            // content.
            webView.loadUrl("javascript:appBtnFuncList('showIframe')");
            web_back.setVisibility(View.GONE);
            v_bot.setVisibility(View.VISIBLE);
            isOpenAnswer = false;
        } else if (isOpenQuestion) {
            webView.loadUrl("javascript:appBtnFuncList('showIframe')");
            web_back.setVisibility(View.GONE);
            v_bot.setVisibility(View.VISIBLE);
            isOpenQuestion = false;
        } else {
            new XPopup.Builder(WebviewFullActivity2.this).popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                    .asCustom(new ExitWebPoup(WebviewFullActivity2.this, "取消", "确定", "提示", "确定退出吗", new DialogInt() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            EventBus.getDefault().unregister(this);
                            WebviewFullActivity2.this.finish();
                        }
                    })).show();
        }
    }

    private TextView fulen_yin_btn;

    @JavascriptInterface
    public void openH5ViewImg(String result) {
        // Parses the image payload and opens the preview screen only if parsing gives an object.
        WebImgEntity webImgEntity = baseGson.fromJson(result, WebImgEntity.class);
        if (webImgEntity !=null){
            Intent intent = new Intent(getContext(), TitlePrevewActivity.class);
            intent.putExtra("webImgEntity", webImgEntity);
            startActivity(intent);
        }
    }

    /**
     * Builds a year-month-day picker: the first three flags are on and hour, minute and second are
     * off. It is shown as a dialog.
     */
    private void initTimePicker() {
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());
                // TimeUtil.getWholeDetail returns an array whose first three entries are written
                // as year, month and day.
                int[] detail = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setYear(detail[0]);
                        bookkeepWebResult.getForm().setMonth(detail[1]);
                        bookkeepWebResult.getForm().setDay(detail[2]);
                    }

                }

                // The request is sent back whatever its type, with the date fields changed only
                // for openTimePicker requests.
                fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                Log.i("pvTime", "onTimeSelect  fromJson=" + fromJson);
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // Places the dialog at the bottom at full width, with the slide animation and a light 0.1
        // dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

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
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void initOptionPicker() {
        // Only the first-level index is used. It selects the text from departList, which openModel
        // filled for an openSelectModel request.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setText(departList.get(options1));
                        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
                    }

                }

            }
        })
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
    }

    /**
     * Does nothing when no page request has arrived yet. Empty input shows a toast and sends
     * nothing.
     */
    private void postInputText() {
        if (bookkeepWebResult == null) {
            return;
        }
        String str = edit_tv.getText().toString();
        if (StringUtil.isEmpty(str)) {
            ToastUtils.showToast("提交内容不能为空！");
            return;
        }
        if ("openNumberText".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                try {
                    // Non-digit input or input beyond int range shows a toast and returns before
                    // sending, leaving the bar open. For example, "3000000000" exceeds 2147483647.
                    bookkeepWebResult.getForm().setNumber(Integer.parseInt(str));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入的数字过大！");
                    return;
                }
            }

        } else if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                bookkeepWebResult.getForm().setText(str);
            }
        }

        // For types other than number, table or free text, the request is sent back unchanged.
        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
        // For table requests, the replay in hideSoftInput sends this same queued object again, now
        // holding the new text.
        hideSoftInput();

    }

}
