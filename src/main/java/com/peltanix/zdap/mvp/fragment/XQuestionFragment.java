/*
 * Hosts a quiz question page in a WebView and acts as the native side of a two-way bridge with it.
 * The host hands in the question data through setWebView, and that data is pushed into the page
 * through H5getData once the first page load finishes. The page asks for an answer by calling
 * openModel through the "yunxun" interface, and the request's type picks a text or number input
 * bar, a date picker, an option picker, or a separate entry screen for a journal row. Each answer
 * goes back to the page through getAppFormData, built from the stored request, while the bottom
 * buttons drive the page through appBtnFuncList.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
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
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AnswerFenLuEntity;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.XWebBean;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.entity.ZongheFenLuEntity;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.activity.NewAnswerEntryActivity;
import com.peltanix.zdap.mvp.activity.XQustionActivity;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * WebView 加载题目信息
 */
public class XQuestionFragment extends BaseFragment {
    private View view;
    private WebView webView;
    private TextView answer_back_btn;//返回
    private TextView answer_show_btn;//答案解析
    private Button btn_save;//保存
    private Button submit_btn;//提交
    private TextView samall_topic_cut_btn;//小题切换
    private TextView samall_topic_info_btn;
    private ImageView center_img;//中间图片
    private TextView yinzhang_btn;//看印章
    private ConstraintLayout cl;
    private ConstraintLayout editext_bottom_rl;//输入框等控件
    private ImageView gong_edit_btn;//关闭
    private EditText edit_tv;//编辑框，唤起软键盘
    private TextView answer_up_btn;//上一题
    private TextView view_profile_btn;//看题目
    private TextView asnwer_check_btn;//检查
    private TextView answer_fab_btn;//收藏
    private TextView answer_back;//退出
    private TextView answer_check;//检查
    private TextView answer_next_btn;//下一题
    private TextView answer_more_btn;//更多
    private LinearLayout more_rl;//点击答案解析后上方更多
    private ImageView web_back;//答案界面退出按钮
    private ConstraintLayout v_bot;
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    /**
     * Set after the first onPageFinished so the question data is injected only once; later reloads
     * of the page do not resend it.
     */
    private boolean isChange;
    private JSONObject fromJson;
    /**
     * Last payload sent to the page through getAppFormData; it is rebuilt from bookkeepWebResult
     * before every send.
     */
    private ArrayList<String> stringList;
    private AnswerMenuWindow answerMenuPopup;
    /**
     * Host activity, cast in getIntentInfo; the fragment must be attached to an XQustionActivity
     * or that cast throws.
     */
    private XQustionActivity xQustionActivity;
    /**
     * Choices of the current select request, indexed by the picker's first-column position when a
     * choice is confirmed.
     */
    private List<String> departList;
    private TrainingTaskAllResultEntity resultEntity;  //全部实训题目
    private List<ZongheFenLuEntity> luEntityList;      //对象集合数据
    private boolean isShowMore = false;                //点击是否出现更多的布局
    // json 解析
    private XWebBean xWebBean;
    /**
     * Page payload produced by setWebView, passed as the argument of H5getData.
     */
    private JSONObject json1;
    private long caseId;
    private long gradeId;
    private String json;
    private TrainingTopicsEntity trainingTopicsEntity;
    private NewSubjectEntity newSubjectEntity;//科目
    private NewSummaryEntity newSummaryEntity;//摘要
    /**
     * Row returned by the entry screen; getFromH5Data reads its form fields to build the reply.
     */
    private AnswerFenLuEntity bookkeepingVoucherEntity;//本次传递到后台的数据对象
    private String[] list = {"上一题", "答案解析", "返回任务"};
    private long questionId;
    private boolean isSubmit = false;
    private boolean canShowAnswerBeforeEnd;
    private boolean isHistory;
    private ZhangStatusEntity zhangStatusEntity;
    /**
     * Account list returned with that row; each element becomes one {id, name} object in the
     * reply.
     */
    private List<AnswerFenLuEntity.FormBean.AccountingBean> accounting;
    /**
     * Request code 0x21 (33) used both to launch the entry screen and to recognise its result in
     * onActivityResult.
     */
    public static int NAME_CODE = 0X21;
    private boolean isPersonalSeal = false;
    private boolean isLoadFail = false;
    private boolean isAnswerClose = false;
    private boolean isBindData;
    private boolean isFirst = true;
    private int currentPos;
    private int childPos = 0;
    private int examType;
    private int moduleType;
    private int parentQuesType;
    private long parentTopicId;
    private int questionType;
    private int showType;
    private ArrayList<SubTypeBeanOut> subTypeBeanOuts;
    private ArrayList<SummaryBean> submitBeanOuts;

    /**
     * Stores the two flags in the arguments bundle so initView can read them back after the
     * fragment is created or recreated.
     */
    public static XQuestionFragment newInstance(boolean canShowAnswerBeforeEnd, boolean isHistory) {
        XQuestionFragment fragment = new XQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canShowAnswerBeforeEnd", canShowAnswerBeforeEnd);
        bundle.putBoolean("isHistory", isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 从父类获取数据
     */
    public void setWebView(XWebBean xWebBean) {
        // Converted through Gson with a factory registered for null strings, then reparsed into a
        // fastjson object. The page therefore gets the bean's fields as a JSON literal. This must
        // run before the first page load finishes, because onPageFinished reads json1.
        this.xWebBean = xWebBean;
        json1 = JSON.parseObject(new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<String>())
                .create()
                .toJson(xWebBean));
    }

    @Override
    public View initView() {
        // getArguments() is only set by newInstance, so this fragment is meant to be created
        // through that factory.
        canShowAnswerBeforeEnd = getArguments().getBoolean("canShowAnswerBeforeEnd");
        isHistory = getArguments().getBoolean("isHistory");
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_x_question, null);
        return view;
    }


    @Override
    public void initData() {
        // Order matters: views must be bound before the WebView and listeners use them, and both
        // pickers exist before the page can request them.
        super.initData();
        getIntentInfo();
        initViews();
        initTimePicker();
        initOptionPicker();
        initWebview(webView);
        initPopWindow();
        initLsn();
    }

    /**
     * 初始化答案解析窗口
     */
    private void initPopWindow() {
        stringList = new ArrayList<>();
        stringList.add("上一题");
        stringList.add("答案解析");
        stringList.add("返回任务");
        // The labels in stringList are the keys the click handler matches on, so renaming a label
        // here also changes which branch runs.
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the return entry acts; it closes the more panel and finishes the whole
                // question activity through the application object.
                if ("上一题".equals(stringList.get(position))) {
                } else if ("答案解析".equals(stringList.get(position))) {
                } else if ("返回任务".equals(stringList.get(position))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    YsxApplication.getApp().finishActivity(XQustionActivity.class);
                }
            }
        });

    }

    private void getIntentInfo() {
        xQustionActivity = (XQustionActivity) getActivity();
    }


    private void initViews() {
        webView = (WebView) view.findViewById(R.id.web);
        web_back = (ImageView) view.findViewById(R.id.web_back);
        center_img = (ImageView) view.findViewById(R.id.center_img);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        submit_btn = (Button) view.findViewById(R.id.submit_btn);
        answer_back_btn = (TextView) view.findViewById(R.id.answer_back_btn);
        answer_show_btn = (TextView) view.findViewById(R.id.answer_show_btn);
        samall_topic_cut_btn = (TextView) view.findViewById(R.id.samall_topic_cut_btn);
        samall_topic_info_btn = (TextView) view.findViewById(R.id.samall_topic_info_btn);
        yinzhang_btn = (TextView) view.findViewById(R.id.yinzhang_btn);
        cl = (ConstraintLayout) view.findViewById(R.id.cl);
        editext_bottom_rl = (ConstraintLayout) view.findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = (ImageView) view.findViewById(R.id.gong_edit_btn);
        edit_tv = (EditText) view.findViewById(R.id.edit_tv);
        v_bot = (ConstraintLayout) view.findViewById(R.id.v_bot);
        answer_up_btn = (TextView) view.findViewById(R.id.answer_up_btn);
        view_profile_btn = (TextView) view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = (TextView) view.findViewById(R.id.asnwer_check_btn);
        answer_fab_btn = (TextView) view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = (TextView) view.findViewById(R.id.answer_next_btn);
        answer_more_btn = (TextView) view.findViewById(R.id.answer_more_btn);
        more_rl = (LinearLayout) view.findViewById(R.id.more_rl);
        company_info_btn = view.findViewById(R.id.company_info_btn);
        answer_check = (TextView) view.findViewById(R.id.answer_check);
        answer_back = (TextView) view.findViewById(R.id.answer_back);
        // Answer button is shown only when answers may be viewed before the end, and submit is
        // hidden when viewing history.
        if (canShowAnswerBeforeEnd) {
            answer_show_btn.setVisibility(View.VISIBLE);
        } else {
            answer_show_btn.setVisibility(View.GONE);
        }
        if (isHistory) {
            submit_btn.setVisibility(View.GONE);
        } else {
            submit_btn.setVisibility(View.VISIBLE);
        }
    }


    private TextView company_info_btn;

    /**
     * 加载WebView 视图
     *
     * @param webView
     */
    private void initWebview(WebView webView) {
        // Exposes this fragment to page scripts as window.yunxun; only methods marked
        // @JavascriptInterface, here openModel, are reachable.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {
            // Returning true cancels the navigation and false lets the WebView load it in place.
            // The check is a plain string-prefix test against the url field.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the question page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(XQuestionFragment.this.url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // One-time injection: the fragment's data becomes the argument of the page's
                // H5getData function as a JSON literal.
                if (!isChange) {
                    Log.e("web是:" + json1.toJSONString());
                    webView.loadUrl("javascript:H5getData(" + json1 + ")");
                    isChange = true;
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // JavaScript must be on for both the bridge and every javascript: call this class makes,
        // including H5getData, getAppFormData and appBtnFuncList.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 是否支持 javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //  设置允许JS弹窗
        settings.setAllowFileAccess(false);// no file access: only the remote page loads here
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);// 支持缩放
        settings.setBuiltInZoomControls(true);// 设置内置的缩放控件。
        // 若为false， 则该WebView不可缩放
        settings.setUseWideViewPort(true);// 扩大比例的缩放
        settings.setSupportMultipleWindows(false);// 设置新的窗口是否可以打开
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDomStorageEnabled(true);//开启本地DOM存储
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存，始终从网络加载
        settings.setGeolocationEnabled(true);// 启用地理定位
        settings.setBlockNetworkImage(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true);          //支持缩放，默认为true。是下面那个的前提。
        settings.setBuiltInZoomControls(true);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条在WebView外侧覆盖显示
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        //加载
        webView.loadUrl(url);

    }


    /**
     * Base page address: loaded at start and used as the allowed prefix for in-page navigation.
     */
    private String url = "https://quiz-h5.example/";

    private void initLsn() {
        answer_back_btn.setOnClickListener(v -> {
            more_rl.setVisibility(View.GONE);
            isShowMore = false;
            YsxApplication.getApp().finishActivity(XQustionActivity.class);
        });

        // Closing the input bar hides the keyboard and brings back the bottom button bar.
        gong_edit_btn.setOnClickListener(v -> {
            hideSoftInput();
        });

        // Save does nothing until the page has sent at least one request through openModel.
        btn_save.setOnClickListener(v -> {
            if (bookkeepWebResult != null) {
                postInputText();
            }
        });

        answer_show_btn.setOnClickListener(v -> {
            // Toggle: the first press asks the page for the answer and hides submit and back. The
            // next press restores the question view and puts submit back only outside history
            // mode.
            if (!isShowAnswer) {
                webView.loadUrl("javascript:appBtnFuncList('getAnswer')");
                isShowAnswer = !isShowAnswer;
                answer_show_btn.setText("关闭答案");
                submit_btn.setVisibility(View.GONE);
                answer_back_btn.setVisibility(View.GONE);
            } else {
                webView.loadUrl("javascript:appBtnFuncList('showIframe')");
                isShowAnswer = !isShowAnswer;
                answer_show_btn.setText("答案解析");
                if (!isHistory) {
                    submit_btn.setVisibility(View.VISIBLE);
                }
                answer_back_btn.setVisibility(View.VISIBLE);
            }
        });

        // Submission is handled entirely by the page; the app only triggers it.
        submit_btn.setOnClickListener(v -> {
            webView.loadUrl("javascript:appBtnFuncList('submit')");
        });
        // Slides the host activity's question panel into view; this relies on the host being
        // XQustionActivity.
        view_profile_btn.setOnClickListener(v -> xQustionActivity.slideToLeft(xQustionActivity.new_ques_cl));

        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built in initPopWindow, which initData runs before initLsn, so this
                // guard covers clicks outside that order.
                if (null == answerMenuPopup) {
                    return;
                }
                // Anchored to the bottom bar.
                answerMenuPopup.show(v_bot);
            }
        });
    }


    private int visiableBottom;
    private boolean isOpenAnswer;

    /**
     * 保存用户输入的内容，并发送给H5
     */
    private void postInputText() {
        // Sends the text from the input bar back as the answer to the current request. Empty input
        // is refused with a toast and nothing is sent.
        if (bookkeepWebResult == null) {
            return;
        }
        String inputStr = edit_tv.getText().toString();
        if (StringUtil.isEmpty(inputStr)) {
            ToastUtils.showToast("提交内容不能为空！");
            return;
        }
        // Number requests parse the input as an int. For example "125" sets number 125, while a
        // value past the int range, such as "3000000000", throws and shows a toast, and the page
        // receives nothing.
        if ("openNumberText".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                try {
                    bookkeepWebResult.getForm().setNumber(Integer.parseInt(inputStr));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入的数字过大！");
                    return;
                }
            }
        } else if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                bookkeepWebResult.getForm().setText(inputStr);
            }
        }
        // Serialised with baseGson, then reparsed so it prints as a JSON literal inside the
        // javascript: URL.
        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
        // The bar is cleared and closed only after a successful send, so a rejected entry stays
        // editable.
        edit_tv.setText("");
        hideSoftInput();
    }

    /**
     * Last request from the page, replaced by each openModel call. The pickers, save, and
     * showSoftInput all read this field to know which field the answer belongs to.
     */
    private ZongheFenLuEntity bookkeepWebResult;

    @JavascriptInterface
    public void openModel(String result) {
        Log.e("hello", "openModel  result=" + result);
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dispatch on the request type string. Each branch opens a different input, and a
                // type that matches no branch is stored but shows nothing.
                if ("openTableModel".equals(bookkeepWebResult.getType())) {
                    // Table cells take free text, prefilled with the cell's current value and the
                    // cursor placed at its end.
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
                    //录入答案
                    newSubjectEntity = new NewSubjectEntity();
                    List<NewSubjectEntity.DataBean> dataBeans = new ArrayList<>();
                    if (xWebBean.getData().getSubjectList() != null) {
                        for (int i = 0; i < xWebBean.getData().getSubjectList().size(); i++) {
                            NewSubjectEntity.DataBean dataBean = new NewSubjectEntity.DataBean();
                            dataBean.setSubjectName(xWebBean.getData().getSubjectList().get(i).getSubjectName());
                            dataBean.setSubjectCode(xWebBean.getData().getSubjectList().get(i).getSubjectCode());
                            dataBean.setSubjectType(xWebBean.getData().getSubjectList().get(i).getSubjectType());
                            dataBean.setId(xWebBean.getData().getSubjectList().get(i).getId());
                            dataBeans.add(dataBean);
                        }
                    }
                    newSubjectEntity.setData(dataBeans);
                    //放摘要的集合
                    newSummaryEntity = new NewSummaryEntity();
                    List<NewSummaryEntity.DataBean> summaryDataBeans = new ArrayList<>();
                    if (xWebBean.getData().getSummaryList() != null) {
                        for (int i = 0; i < xWebBean.getData().getSummaryList().size(); i++) {
                            NewSummaryEntity.DataBean summaryDataBean = new NewSummaryEntity.DataBean();
                            summaryDataBean.setCaseId(xWebBean.getData().getSummaryList().get(i).getCaseId());
                            summaryDataBean.setId(xWebBean.getData().getSummaryList().get(i).getId());
                            summaryDataBean.setName(xWebBean.getData().getSummaryList().get(i).getName());
                            summaryDataBeans.add(summaryDataBean);
                        }
                    }
                    newSummaryEntity.setData(summaryDataBeans);
                    ZongheData zongheData = new ZongheData();
                    zongheData.setNewSubjectEntity(newSubjectEntity);
                    zongheData.setNewSummaryEntity(newSummaryEntity);
                    //解析数据

                    AnswerFenLuEntity answerFenLuEntity = baseGson.fromJson(result, AnswerFenLuEntity.class);
                    Intent intent = new Intent(getActivity(), NewAnswerEntryActivity.class);
                    intent.putExtra("isFirstRow", answerFenLuEntity.isIsFirstRow());
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("index", answerFenLuEntity.getForm().getIndex());
                    intent.putExtra("subjectName", answerFenLuEntity.getForm().getSubjectName());
                    intent.putExtra("summaryName", answerFenLuEntity.getForm().getSummaryName());
                    intent.putExtra("debit", answerFenLuEntity.getForm().getDebit());
                    intent.putExtra("credit", answerFenLuEntity.getForm().getCredit());
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("isShow", true);
                    intent.putExtra("bookkeepWebResult", answerFenLuEntity);

                    // The subject and summary lists go out over the event bus before the entry
                    // screen is launched, instead of through intent extras.
                    EventBusUtils.postSticky(zongheData);

                    // The answer comes back in onActivityResult under NAME_CODE.
                    startActivityForResult(intent, NAME_CODE);
                } else if ("openNumberText".equals(bookkeepWebResult.getType())) {
                    // Number requests switch the bar to a numeric keyboard. The text is parsed
                    // only when Save is pressed.
                    edit_tv.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showSoftInput(edit_tv);
                } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    //显示时间选择器
                    if (bookkeepWebResult.getForm().getYear() != 0) {
                        Date parse = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(parse);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        pvTime.show();
                    }

                } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    showSoftInput(edit_tv);
                } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    //显示选择器
                    departList = bookkeepWebResult.getForm().getList();
                    pvOptions.setPicker(departList);
                    pvOptions.show();
                }
            }
        });

    }

    /**
     * 合成分录--传递数据到h5
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for the row-entry request is forwarded; a cancelled entry screen
        // leaves the page unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            accounting = data.getParcelableArrayListExtra("bookkeepingList");
            getFromH5Data();
        }
    }

    /**
     * 摘要的index。
     * 一级科目的id。
     * 二级科目的id。（没有填0）
     * 贷方金额。（合计行填0）
     * 借方金额。（合计行填0）
     * （id，name）
     */
    private void getFromH5Data() {
        // Rebuilds the row from the entry screen as the JSON shape the page expects: top-level
        // questionId, type, isFirstRow, and isdelete, plus a form with the row's fields.
        List<AnswerFenLuEntity.FormBean.AccountingBean> list1 = accounting;
        JSONArray listarray = new JSONArray();
        JSONObject object;
        // A null or empty account list yields an empty array. For example, two accounts give two
        // {id, name} objects in the same order.
        if (list1 != null && list1.size() > 0) {
            for (int i = 0; i < list1.size(); i++) {
                object = new JSONObject();
                object.put("id", list1.get(i).getId());
                object.put("name", list1.get(i).getName());
                listarray.add(object);
            }
        }
        JSONObject forms = new JSONObject();
        forms.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        forms.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        forms.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        forms.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        forms.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        forms.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        forms.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        forms.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        forms.put("accounting", listarray);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObject.put("type", bookkeepingVoucherEntity.getType());
        jsonObject.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObject.put("isdelete", bookkeepingVoucherEntity.isIsdelete());
        jsonObject.put("form", forms);
        Log.i("hello", jsonObject.toJSONString());
        // The Handler binds to the calling thread's looper, the main thread here, so the page
        // receives the row 500 ms later on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + jsonObject + ")");
            }
        }, 500);

    }


    /**
     * 弹出选择框
     */
    private void initOptionPicker() {
        // The confirm callback writes the chosen entry into the request's text and sends the whole
        // request back. For example, with choices [A, B, C] and options1 = 1, the text becomes
        // "B".
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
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
                .isCenterLabel(false)//true为让选中项的文字对齐方式为 CENTER
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {


                    }
                })
                .build();


    }

    /**
     * 弹出时间选择框
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出


        // On confirm, the picked date is split by TimeUtil.getWholeDetail, with index 0 as year, 1
        // as month, and 2 as day. These values are stored in the request's form, and the request
        // is then sent back.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());
                int[] calendar = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setYear(calendar[0]);
                        bookkeepWebResult.getForm().setMonth(calendar[1]);
                        bookkeepWebResult.getForm().setDay(calendar[2]);
                    }
                }
                fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                Log.i("pvTime", "onTimeSelect  fromJson=" + fromJson);
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // In dialog mode the picker is restyled to span the full width at the bottom, with a slide
        // animation and a light dim of 0.1.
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

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        // Whether to hide the keyboard is decided on the UI thread. If isOpenAnswer or
        // isOpenQuestion is set, the keyboard stays up.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit_tv != null) {
                    if (isOpenAnswer) {
                        return;
                    }
                    if (isOpenQuestion) {
                        return;
                    }
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ToastUtils.showToast("输入框为空");
                }
            }
        });
        // These run on the calling thread outside the posted block, so the input bar closes and
        // the bottom bar returns even when the keyboard is left open.
        editext_bottom_rl.setVisibility(View.GONE);
        v_bot.setVisibility(View.VISIBLE);
    }

    private boolean isShowAnswer = false;
    private boolean isOpenQuestion;

    /**
     * 展示键盘
     */
    public void showSoftInput(EditText edit_tv) {
        // Focuses the field and toggles the keyboard. The field is cleared, then for the three
        // text-like request types the input bar replaces the bottom bar and is refilled with the
        // form's current text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                edit_tv.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) (getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                edit_tv.setText("");

                // Date, select, and journal-row requests use their own pickers or screens, so the
                // input bar stays hidden for them.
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

}
