/*
 * Shows one comprehensive question as an H5 page in a WebView and links it to native input
 * widgets. Intent extras fill the question state, and the presenter fetches topic info, which
 * arrives in Result and builds the more menu. Once the page finishes loading, initH5Data pushes
 * the question envelope into it through H5getData. The page calls back through the "yunxun"
 * JavaScript interface: openModel picks a native editor (keyboard bar, time picker, option picker
 * or the entry screen), and each editor writes its value into bookkeepWebResult and hands it back
 * with getAppFormData. A layout listener compares the visible window frame against a startup
 * baseline to open and collapse the text bar as the keyboard comes and goes, and sticky EventBus
 * events carry shared question data between screens.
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
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import android.widget.RelativeLayout;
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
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

/**
 * @function：综合题
 */
public class ReportFormWebActivity extends BaseMvpActivity<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private ConstraintLayout cl;
    private TextView company_info_btn;
    private TextView view_profile_btn;
    private TextView asnwer_check_btn;
    private TextView yinzhang_btn;
    private Button submit_btn;
    private Button back_btn;
    private WebView webView;
    public TrainingTopicsEntity trainingTopicsEntity;
    private int questionType;
    private LinearLayout more_rl;
    private TextView answer_check;
    private TextView answer_back;
    /**
     * Request code for NewAnswerEntryActivity; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    public static int NAME_CODE = 35;
    /**
     * Index into resultEntity's sub-topic list; the profile popup uses it to pick the sub-topic it
     * shows.
     */
    private int childPos;
    private boolean isLoadFail = false;
    /**
     * A value of 2 means a submitted grade is being viewed. In that case the page gets isViewGrade
     * true, the save button is hidden, history info is fetched and openModel ignores edit
     * requests.
     */
    private int gradeStatus;
    private long gradeId;
    private long groupId;
    /**
     * Accounting entries returned by the entry screen; getFromH5Data sends them to the page as
     * id/name pairs.
     */
    private List<AnswerFenLuEntity.FormBean.AccountingBean> accounting;
    private NewSummaryEntity newSummaryEntity;
    private NewSubjectEntity newSubjectEntity;
    private AnswerMenuWindow answerMenuPopup;
    private TextView answer_fab_btn;
    private TextView answer_next_btn;
    private TextView answer_up_btn;
    /**
     * Entry row returned by the entry screen. getFromH5Data reads its form without a null check,
     * so this must be set before that call runs.
     */
    private AnswerFenLuEntity bookkeepingVoucherEntity;
    private boolean isAnswerClose = false;
    private TextView answer_more_btn;
    private String endTime = "2021-3-2";
    private RelativeLayout top_rl;
    private ImageView center_img;
    private int type = 2;
    private ConstraintLayout v_bot;
    /**
     * Page loaded at startup; isOwnPage also matches finished loads against this prefix and its
     * host.
     */
    private String url = "https://h5.example/";
    private ConstraintLayout editext_bottom_rl;
    private ImageView gong_edit_btn;
    private ImageView web_back;
    private EditText edit_tv;
    /**
     * A value of 2 makes answer_fab_btn visible; any other value hides it.
     */
    private int rollUpType;
    private long examId;
    private Button btn_save;
    /**
     * Table-cell requests queued by openModel. hiddenTopRl sends them all back to the page in one
     * pass and then clears the list.
     */
    private List<ZongheFenLuEntity> luEntityList;
    private TextView samall_topic_info_btn;
    /**
     * Last payload sent through getAppFormData; each sender rebuilds it from the current entity
     * before the call.
     */
    private JSONObject fromJson;
    private List<String> departList;
    private OptionsPickerView<String> pvOptions;
    /**
     * Latest editor request parsed in openModel. Every editor writes its value into this one
     * object and returns it whole, so a newer openModel call replaces the target of any editor
     * that is still open.
     */
    private ZongheFenLuEntity bookkeepWebResult;
    private ArrayList<String> stringList;
    private TrainingTaskAllResultEntity resultEntity;
    private TrainingTaskAllResultEntity dataBean;
    private long parentTopicId;
    /**
     * Bottom of the visible frame at creation, before any keyboard shows. The layout listener
     * compares the current frame against it to tell whether the keyboard is up.
     */
    private int visiableBottom;
    private TimePickerView pvTime;
    /**
     * Index of the shown question in the topic list. Previous and next push the neighbouring
     * question first and then move this index.
     */
    private int currentPos;
    private long topicId;
    private int moduleType;
    private int examType;
    /**
     * Id of the shown question; it is sent to the page and to the presenter under the key topicId.
     */
    private long questionId;
    private long caseId;
    private String caseName;
    private boolean isShow;
    private ZhangStatusEntity zhangStatusEntity;
    private boolean isFirst = true;
    private boolean isShowMore = false;
    /**
     * True while the page shows answer analysis (citeType 12). It blocks saving, re-entering the
     * analysis and the keyboard-hidden panel collapse.
     */
    private boolean isOpenAnswer = false;

    /**
     * Labels for the more menu. Result copies them into stringList and may drop the analysis
     * entry.
     */
    private String[] list = {"上一题", "企业信息", "答案解析", "返回任务"};
    private String text;

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_form);
        // Extras must be read first, because initViews branches on gradeStatus, examType and
        // rollUpType and starts the presenter request, whose getAllParam reads these fields.
        getIntentInfo();
        initViews();
        // Both pickers are built before the page is loaded, because openModel may show either one
        // as soon as the page calls back.
        initTimePicker();
        initOptionPicker();
        initWebview(webView);

        luEntityList = new ArrayList<>();
        initListener();
        // The baseline frame is taken once, here. If its bottom reads 0, the layout listener
        // always takes its keyboard-shown branch.
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        visiableBottom = r.bottom;
    }

    @Override
    protected void initImmersionBar() {
    }


    private boolean isOwnPage(String pageUrl) {
        if (pageUrl == null) return false;
        if (pageUrl.startsWith(url)) return true;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * Enables JavaScript and exposes this activity to the page as window.yunxun, so the page can
     * call openModel and getZhangStatus. It installs a client that pushes question data after each
     * load, sets no-cache loading and finally starts the load.
     */
    private void initWebview(WebView web_edit) {
        WebSettings webSettings = web_edit.getSettings();
        web_edit.getSettings().setJavaScriptEnabled(true);
        //是否记住密码
        webSettings.setSavePassword(false);
        //是否可以访问本地文件
        webSettings.setAllowFileAccess(false);
        web_edit.getSettings().setLoadsImagesAutomatically(true);
        web_edit.getSettings().setDefaultTextEncodingName("utf-8");
        web_edit.addJavascriptInterface(this, "yunxun");

        web_edit.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // H5getData only exists once the page has loaded, so the first push of question
                // data waits for onPageFinished. It uses citeType 11, the normal question view;
                // initH5Data notes that 12 is the answer analysis. Only the app's own page gets it.
                if (isOwnPage(url)) {
                    initH5Data(11);
                }
                // These two buttons are hidden after every finished load, whichever page it was.
                view_profile_btn.setVisibility(View.GONE);
                samall_topic_info_btn.setVisibility(View.GONE);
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
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // These settings are applied in order and the last call wins. Zoom support ends up true
        // at the later setSupportZoom call.
        webSettings.setAllowFileAccess(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //设置缓存
        webSettings.setAppCacheEnabled(true);
        //设置DOM储存API
        webSettings.setDomStorageEnabled(true);
        //webview加载网页的缓存模式
        web_edit.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        // 支持捏合缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原声缩放控件
        webSettings.setDisplayZoomControls(false);
        web_edit.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // loadUrl returns before the page is ready; the first data push happens later, in
        // onPageFinished.
        web_edit.loadUrl(url);
    }

    /**
     * Called by the page on the WebView's JavaScript bridge thread, not the UI thread; it only
     * parses and stores the status and touches no views.
     */
    @JavascriptInterface
    public void getZhangStatus(String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
    }

    //citeType 12 为答案解析
    private void initH5Data(int citeType) {
        //新建JSONObject对象
        JSONObject json = new JSONObject();
        //按照规则添加需要传递的键值对
        json.put("examType", examType);
        //groupId: examType 为6或者7时传
        if (examType == 6 || examType == 7) {
            json.put("groupId", groupId);
        }
        json.put("moduleType", moduleType);
        //topicId:卷子id
        json.put("topicId", questionId);
        //gradeId:成绩id
        json.put("gradeId", gradeId);
        //isSpecialTopic: 是否专题
        json.put("isSpecialTopic", true);
        //isViewGrade: 查看已提交试卷传true
        if (gradeStatus == 2) {
            json.put("isViewGrade", true);
        } else {
            json.put("isViewGrade", false);
        }
        json.put("questionType", questionType);
        json.put("caseId", caseId);
        //新建JSONObject对象 登录数据loginData
        JSONObject loginJson = new JSONObject();
        //登录系统AccessToken
        loginJson.put("AccessToken", ShareUtils.getString(this, "userToken", ""));
        //新建JSONObject对象
        JSONObject json1 = new JSONObject();
        //按照规则添加需要传递的键值对
        json1.put("appType", 1); //应用类型 传1
        // Example: asnwer_check_btn passes 12 and the page switches to answer analysis; web_back
        // passes 11 to return to the question view.
        json1.put("citeType", citeType); //citeType: 12 答案解析
        json1.put("data", json);
        json1.put("loginData", loginJson);

        // The page receives {appType: 1, citeType, data, loginData}. data holds the question ids
        // and flags, with questionId under topicId, and loginData holds the stored user token. The
        // envelope's JSON text is spliced into a javascript: URL as an object literal. Every
        // question change and every analysis toggle goes through this method and redraws the page
        // for the current questionId.
        Log.i("hello", "str=" + json.toJSONString());
        // 调用JS中的函数
        webView.loadUrl("javascript:H5getData(" + json1 + ")");
    }


    private void initViews() {
        webView = findViewById(R.id.record_webview);
        center_img = findViewById(R.id.center_img);
        v_bot = findViewById(R.id.v_bot);
        btn_save = findViewById(R.id.btn_save);
        company_info_btn = findViewById(R.id.company_info_btn);
        back_btn = findViewById(R.id.back_btn);
        view_profile_btn = findViewById(R.id.view_profile_btn);
        asnwer_check_btn = findViewById(R.id.asnwer_check_btn);
        yinzhang_btn = findViewById(R.id.yinzhang_btn);
        top_rl = findViewById(R.id.top_rl);
        editext_bottom_rl = findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = findViewById(R.id.gong_edit_btn);
        web_back = findViewById(R.id.web_back);
        edit_tv = findViewById(R.id.edit_tv);
        samall_topic_info_btn = findViewById(R.id.samall_topic_info_btn);
        answer_fab_btn = findViewById(R.id.answer_fab_btn);

        answer_next_btn = findViewById(R.id.answer_next_btn);
        answer_up_btn = findViewById(R.id.answer_up_btn);
        answer_more_btn = findViewById(R.id.answer_more_btn);
        submit_btn = findViewById(R.id.submit_btn);

        more_rl = findViewById(R.id.more_rl);
        answer_check = findViewById(R.id.answer_check);
        answer_back = findViewById(R.id.answer_back);
        submit_btn.setText("保存");

        // In view mode, the analysis entry is shown, save is hidden and the history grade info is
        // requested. Otherwise the current exam topic info is requested. Either answer reaches
        // Result.
        if (gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
            submit_btn.setVisibility(View.GONE);
            presenter.GetHistoryGradeTopicInfo();
        } else {
            //答案 模拟考试 考试 没有答案解析
            if (examType == 6 || examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
            presenter.GetEaxmTopicInfoData();
        }

        // Only rollUpType 2 offers the button that opens the seal-training screen.
        if (rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        answer_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previous question. Example: with currentPos 2, the topic at index 1 is pushed
                // and currentPos becomes 1. At index 0 a toast is shown and nothing changes.
                // trainingTopicsEntity comes from the intent or from a sticky ZongheData.
                if (trainingTopicsEntity.getData().getTopics() != null) {
                    if (currentPos <= 0) {
                        ToastUtils.showToast("已经到顶了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                    questionId = topicsBean.getId();
                    initH5Data(11);
                    currentPos--;

                }
            }
        });

        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next question needs at least two topics. Example: with 3 topics and currentPos
                // 2, 2 + 1 >= 3, so the "already at the bottom" toast is shown. With a single
                // topic the tap does nothing.
                if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                    questionId = topicsBean.getId();
                    initH5Data(11);
                    currentPos++;

                }
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves answer analysis: reloads the normal question view, hides this button and
                // clears the flag so analysis can be opened again.
                if (isOpenAnswer) {
                    initH5Data(11);
                    web_back.setVisibility(View.GONE);
                    isOpenAnswer = false;
                }
            }
        });

        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the more panel and opens the analysis only once; the isOpenAnswer flag
                // keeps a second tap from reloading it.
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                //答案 走初始化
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
                // Company info is opened for the current case id and name.
                Intent intent = new Intent(ReportFormWebActivity.this, CompanyInfoActivity.class);
                intent.putExtra("caseId", caseId);
                intent.putExtra("caseName", caseName);
                startActivity(intent);
            }
        });

        yinzhang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seal action is handed to the page's appBtnFuncList under the key
                // 'yingZhang'.
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
            }
        });

        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the grade, case, module and exam ids with isNew true.
                Intent intent = new Intent(ReportFormWebActivity.this, TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("examType", examType);
                intent.putExtra("isNew",true);
                startActivity(intent);
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is ignored while the analysis is shown. Otherwise the page's submit runs
                // only after the loading window reports that it has finished.
                if (isOpenAnswer) {
                    return;
                }
                VerticalLoadWindow verticalLoadWindow = new VerticalLoadWindow(ReportFormWebActivity.this);
                verticalLoadWindow.show(submit_btn);
                verticalLoadWindow.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
                    @Override
                    public void onLoadFinish() {
                        webView.loadUrl("javascript:appBtnFuncList('submit')");
                    }
                });
            }
        });


        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu exists only after Result has built it, so taps made before the
                // presenter answers do nothing.
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(v_bot);
            }
        });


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
                // Reads resultEntity, filled by the sticky TrainingTaskAllResultEntity event, at
                // index childPos taken from the intent. The popup gets both the sub-topic's and
                // the parent's title and content.
                TrainingTaskAllResultEntity.SubTopicInfosBean item = resultEntity.getSubTopicInfos().get(childPos);
                new XPopup.Builder(ReportFormWebActivity.this)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromLeftBottom)
                        .asCustom(new AnswerZongheTipPopup(ReportFormWebActivity.this, item.getTitle(), item.getContent(), resultEntity.getTitle(), resultEntity.getContent(), resultEntity.getTopicFiles(), childPos, currentPos))
                        .show();
            }
        });

        // Runs on every layout change of the window. It does nothing until the page has opened an
        // editor through openModel.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bookkeepWebResult == null) {
                    return;
                }
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The visible bottom has come back to or past the baseline, so the keyboard is
                // treated as closed. For the three text-entry types the panel collapses, which
                // also sends any queued table cells.
                if (visiableBottom != 0 && oldBottom != 0 && visiableBottom - r.bottom <= 0) {
                    if (isOpenAnswer) {
                        return;
                    }
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                        hiddenTopRl();
                        Log.e("Height_null", "隐藏");
                    }
                } else {
                    // top_padding is minus the visible height, so Value is the bar height plus the
                    // visible height. Example: a visible frame from 60 to 1200 gives top_padding
                    // -1140; with a bar 150 high, Value is 1290 and top_rl is set to 1260.
                    int top_padding = r.top - r.bottom;
                    int Value = editext_bottom_rl.getHeight() - top_padding;
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                        Log.e("Height_null", top_rl.getHeight() + "");
                        // Setting top_rl's height triggers another layout change. When the height
                        // already equals the target, the listener returns here instead of applying
                        // it again.
                        if (top_rl.getHeight() == Value - 30) {
                            return;
                        }
                        editext_bottom_rl.setVisibility(View.VISIBLE);
                        v_bot.setVisibility(View.GONE);

                        // For number and free-text requests, this is where existing text is
                        // prefilled, once the keyboard has raised the panel.
                        if (!StringUtil.isEmpty(bookkeepWebResult.getForm().getText())) {
                            edit_tv.setText(bookkeepWebResult.getForm().getText());
                            edit_tv.setSelection(bookkeepWebResult.getForm().getText().length());
                        }

                        ViewGroup.LayoutParams params1 = top_rl.getLayoutParams();
                        params1.height = Value - 30;
                        top_rl.setLayoutParams(params1);
                        Log.e("Height_null", "弹出");

                    }
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postInputText();
            }
        });

        gong_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftInput();
            }
        });
    }

    /**
     * 提交输入文本
     */
    private void postInputText() {
        if (bookkeepWebResult == null) {
            return;
        }
        // Sends the keyboard bar's text back to the page; empty input only shows a toast. Number
        // requests go through parseInt, so "3000000000" or "12.5" throws, shows a toast and sends
        // nothing while keeping the typed text. Table and free-text requests store the text in
        // form.text. Other types are sent unchanged.
        String edit_text = edit_tv.getText().toString();
        if (StringUtil.isEmpty(edit_text)) {
            ToastUtils.showToast("提交内容不能为空！");
            return;
        }
        if ("openNumberText".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                try {
                    bookkeepWebResult.getForm().setNumber(Integer.parseInt(edit_text));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入的数字过大！");
                    return;
                }
            }
        } else if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                bookkeepWebResult.getForm().setText(edit_text);
            }
        }

        // Gson serializes the entity, and fastjson parses the result into a JSONObject whose text
        // becomes the JavaScript literal. Afterwards the bar is cleared and hideSoftInput
        // collapses the panel, which also flushes queued table cells.
        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
        edit_tv.setText("");
        hideSoftInput();

    }

    private void getIntentInfo() {
        isShow = getIntent().getBooleanExtra("isShow", true);
        caseName = getIntent().getStringExtra("caseName");
        gradeStatus = getIntent().getIntExtra("gradeStatus", 0);
        currentPos = getIntent().getIntExtra("currentPos", 0);
        childPos = getIntent().getIntExtra("childPos", 0);
        questionId = getIntent().getLongExtra("topicId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        questionType = getIntent().getIntExtra("questionType", 0);
        moduleType = getIntent().getIntExtra("moduleType", 0);
        trainingTopicsEntity = getIntent().getParcelableExtra("questionListData");
        caseId = getIntent().getLongExtra("caseId", 0);
        // Sticky events already posted are delivered during this registration on the main thread.
        // A sticky ZongheData therefore replaces the trainingTopicsEntity read just above, and a
        // sticky TrainingTaskAllResultEntity fills resultEntity. onDestroy undoes the
        // registration.
        EventBusUtils.register(this);
        examType = getIntent().getIntExtra("examType", 0);
        parentTopicId = getIntent().getLongExtra("parentTopicId", 0);
        rollUpType = getIntent().getIntExtra("rollUpType", 0);
    }

    private void getFromH5Data() {
        //新建一个JSONArray，此为会计科目数据
        JSONArray jsonArray = new JSONArray();
        // Builds [{id, name}, ...] from the accounting entries; a null or empty list yields an
        // empty array.
        if (accounting != null && accounting.size() > 0) {
            for (int i = 0; i < accounting.size(); i++) {
                JSONObject jo = new JSONObject();
                jo.put("id", this.accounting.get(i).getId());
                jo.put("name", this.accounting.get(i).getName());
                jsonArray.add(jo);
            }
        }
        // 新建一个JSONObject，此为form对象
        JSONObject jsonEntryObj = new JSONObject();
        jsonEntryObj.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        jsonEntryObj.put("summary", bookkeepingVoucherEntity.getForm().getSummary());//摘要id
        jsonEntryObj.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());//摘要名称
        jsonEntryObj.put("subject", bookkeepingVoucherEntity.getForm().getSubject());//科目id
        jsonEntryObj.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());//科目名称
        jsonEntryObj.put("debit", bookkeepingVoucherEntity.getForm().getDebit());//借方金额
        jsonEntryObj.put("credit", bookkeepingVoucherEntity.getForm().getCredit());//贷方金额
        jsonEntryObj.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonEntryObj.put("accounting", jsonArray);
        // 新建一个JSONObject，此为底层对象
        final JSONObject json = new JSONObject();
        // The outer object carries the row's questionId, type, isFirstRow and isdelete flags and
        // wraps the form built above.
        json.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        json.put("type", bookkeepingVoucherEntity.getType());
        json.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        json.put("isdelete", bookkeepingVoucherEntity.isIsdelete());//是否删除 true 是删除 false 是其他操作
        json.put("form", jsonEntryObj);
        // 调用js中的函数：getAppFormData（）
        Log.i("hello", json.toJSONString());
        // The Handler is created on the main thread, because onActivityResult runs there, so the
        // page call runs on that thread 500 ms later; json is final so the Runnable can capture
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + String.valueOf(json) + ")");
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only results from the entry screen that came back with RESULT_OK are forwarded;
            // cancelled results change nothing.
            if (requestCode == NAME_CODE) {
                bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
                accounting = data.getParcelableArrayListExtra("bookkeepingList");
                getFromH5Data();
            }

        }
    }

    @JavascriptInterface
    public void openModel(String result) {
        Log.e("hello", "openModel  result=" + result);
        // Parsing happens on the bridge thread before the view-mode check, so bookkeepWebResult is
        // updated even when gradeStatus is 2. The rest is posted to the UI thread because it
        // touches views.
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);
        if (gradeStatus == 2) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Table cell: the request is queued for hiddenTopRl, the keyboard is set to text
                // and the bar is prefilled with the cell's text or cleared.
                if ("openTableModel".equals(bookkeepWebResult.getType())) {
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
                } else {
                    if ("openModel".equals(bookkeepWebResult.getType())) {//打开一个全盘会计框
                        //所需数据
                        ZongheData data = new ZongheData();
                        data.setTrainingTopicsEntity(trainingTopicsEntity);
                        data.setNewSummaryEntity(newSummaryEntity);
                        data.setNewSubjectEntity(newSubjectEntity);

                        // The same JSON is parsed again as AnswerFenLuEntity for the entry screen.
                        // Row details travel as extras, the shared lists travel as a sticky
                        // ZongheData, and the result comes back through onActivityResult with
                        // NAME_CODE.
                        AnswerFenLuEntity baseResultEntity = baseGson.fromJson(result, AnswerFenLuEntity.class);
                        Intent intent = new Intent(ReportFormWebActivity.this, NewAnswerEntryActivity.class);
                        intent.putExtra("isFirstRow", baseResultEntity.isIsFirstRow());
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("questionId", questionId);
                        intent.putExtra("index", baseResultEntity.getForm().getIndex());

                        //所需数据
                        EventBusUtils.postSticky(data);
                        intent.putExtra("subjectName", baseResultEntity.getForm().getSubjectName());
                        intent.putExtra("summaryName", baseResultEntity.getForm().getSummaryName());
                        intent.putExtra("debit", baseResultEntity.getForm().getDebit());
                        intent.putExtra("credit", baseResultEntity.getForm().getCredit());
                        intent.putExtra("caseId", caseId);

                        intent.putExtra("bookkeepWebResult", baseResultEntity);
                        startActivityForResult(intent, NAME_CODE);
                        hiddenTopRl();
                    } else if ("openNumberText".equals(bookkeepWebResult.getType())) { //相当于人机交互
                        // Numeric request: the keyboard is limited to numbers, and postInputText
                        // later parses the text with parseInt.
                        edit_tv.setInputType(InputType.TYPE_CLASS_NUMBER);
                        showSoftInput(edit_tv);
                    } else if ("openTimePicker".equals(bookkeepWebResult.getType())) { //时间
                        // A year of 0 means no stored date, so the picker opens on its current
                        // selection. Otherwise the form's fields are joined as year-month-day; for
                        // example 2021, 3 and 2 give "2021-3-2", which is parsed and preselected.
                        if (bookkeepWebResult.getForm().getYear() != 0) {
                            Date date = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            pvTime.setDate(calendar);
                            pvTime.show();
                        } else {
                            pvTime.show();
                        }
                    } else if ("openOthersModel".equals(bookkeepWebResult.getType())) { //相当于字符描述
                        edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                        showSoftInput(edit_tv);
                    } else if ("openSelectModel".equals(bookkeepWebResult.getType())) { //下拉框
                        // The form's list becomes the picker options; initOptionPicker maps the
                        // chosen index back into this same list.
                        departList = bookkeepWebResult.getForm().getList();
                        pvOptions.setPicker(departList);
                        pvOptions.show();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts a sticky BoolBean4 with a fixed label, asks the page to close through closeH5Func
        // and finishes the activity.
        EventBus.getDefault().postSticky(new BoolBean4("全盘会计"));
        webView.loadUrl("javascript:closeH5Func()");
        finish();

    }

    private void isSettled() {
        // When the topic data reports it is not settled, the closed badge is shown and the save
        // button is greyed out.
        if (!trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);//结账
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getIntentInfo.
        EventBusUtils.unregister(this);
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());
                // The first three entries of the returned array are written into the form as year,
                // month and day.
                int[] CalendarArrClassify = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        bookkeepWebResult.getForm().setYear(CalendarArrClassify[0]);
                        bookkeepWebResult.getForm().setMonth(CalendarArrClassify[1]);
                        bookkeepWebResult.getForm().setDay(CalendarArrClassify[2]);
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
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).build();

        // In dialog mode the picker container is stretched to full width at the bottom, given the
        // slide animation and a light dim.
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
                dialogWindow.setDimAmount(0.1f); //背景变暗程度
            }
        }
    }

    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(ReportFormWebActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                        // options1 indexes departList, which the last openSelectModel request set;
                        // the chosen label goes into form.text and is sent to the page.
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
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

    }


    public void showSoftInput(EditText edit_tv) {
        // Posted to the UI thread because callers include code reached from the JavaScript bridge.
        // It focuses the field and toggles the input method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i("hello", "showSoftInput  runOnUiThread ");
                //显示键盘
                edit_tv.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    private void hiddenTopRl() {
        // A height of 0 means the panel is already collapsed, so queued table cells are sent only
        // while the panel is open.
        if (top_rl.getHeight() == 0) {
            return;
        }
        // Each queued cell is sent to the page on its own, in the order it was queued.
        if (luEntityList != null && luEntityList.size() > 0) {
            for (int i = 0; i < luEntityList.size(); i++) {
                fromJson = JSON.parseObject(baseGson.toJson(luEntityList.get(i)));
                webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
            }
        }
        //数据发送完毕后清空数据
        if (luEntityList.size() > 0) {
            luEntityList.clear();
        }
        // Hides the bar, restores the bottom button bar and sets top_rl's height to 0, which the
        // layout listener then sees as collapsed.
        editext_bottom_rl.setVisibility(View.GONE);
        v_bot.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = top_rl.getLayoutParams();
        layoutParams.height = 0;
        top_rl.setLayoutParams(layoutParams);
    }

    private void hideSoftInput() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit_tv != null) {
                    // For text-entry requests the panel is collapsed, and queued cells are
                    // flushed, before the keyboard is hidden.
                    if ("openTableModel".equals(bookkeepWebResult.getType()) || "openOthersModel".equals(bookkeepWebResult.getType()) || "openNumberText".equals(bookkeepWebResult.getType())) {
                        hiddenTopRl();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ZongheData entity) {
        // Replaces the topic list and the summary and subject data. openModel posts this same
        // event type before starting the entry screen, so this subscriber also receives that post.
        trainingTopicsEntity = entity.getTrainingTopicsEntity();
        newSubjectEntity = entity.getNewSubjectEntity();
        newSummaryEntity = entity.getNewSummaryEntity();
    }

    @Override
    public void ResultZonghe(AnswerZongheResult dataBean) {
    }

    @Override
    public void ResultReasonList(SendReasonEntity reasonEntity) {
    }

    @Override
    public void Result(TrainingTaskAllResultEntity dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            stringList = new ArrayList<>();
            for (int i = 0; i < list.length; i++)
                stringList.add(list[i]);

            // The analysis entry stays only when showAnswer is true and questionType is not 11, 13
            // or 14; outside view mode it is also dropped for examType 6 or 7. Example:
            // gradeStatus 0, examType 1, showAnswer true and questionType 12 keep it; questionType
            // 13 removes it.
            if (gradeStatus == 2) {
                if (this.dataBean.isShowAnswer()) {
                    if (this.questionType == 11 || this.questionType == 13 || this.questionType == 14) {
                        stringList.remove("答案解析");
                    }
                } else {
                    stringList.remove("答案解析");
                }
            } else {
                if (examType == 6 || examType == 7) {
                    stringList.remove("答案解析");
                } else {
                    if (this.dataBean.isShowAnswer()) {
                        if (this.questionType == 11 || this.questionType == 13 || this.questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                }
            }


            answerMenuPopup = new AnswerMenuWindow(ReportFormWebActivity.this, stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {

                    // Items are matched by label, not position, because the removal shifts
                    // positions. Without the analysis entry, "返回任务" sits at index 2.
                    if ("上一题".equals(stringList.get(position))) {
                        if (trainingTopicsEntity.getData().getTopics() != null) {
                            if (currentPos <= 0) {
                                ToastUtils.showToast("已经到顶了");
                                return;
                            }
                            TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                            questionId = topicsBean.getId();
                            initH5Data(11);
                            currentPos--;
                        }

                    } else if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(ReportFormWebActivity.this, CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("caseName", caseName);
                        startActivity(intent);
                    } else if ("答案解析".equals(stringList.get(position))) {
                        //答案 走初始化
                        if (!isOpenAnswer) {
                            web_back.setVisibility(View.VISIBLE);
                            initH5Data(12);
                            isOpenAnswer = true;
                        }
                    } else if ("返回任务".equals(stringList.get(position))) {
                        more_rl.setVisibility(View.GONE);
                        isShowMore = false;
                        // Closes this screen through the application's activity tracker instead of
                        // calling finish directly.
                        YsxApplication.getApp().finishActivity(ReportFormWebActivity.class);
                    }

                }
            });


        }
    }

    @Override
    public void Error(String message, int GuTitle) {

    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    @Override
    public void Success(AnswerSubmitEntity submitEntity, int GuTitle) {
    }

    @Override
    public Map<String, String> getAllParam() {
        // The presenter's request parameters, each number turned into a string; for example, a
        // questionId of 105 is sent as topicId "105".
        Map<String, String> param = new HashMap<>();
        param.put("topicId", questionId + "");
        param.put("questionType", questionType + "");
        param.put("gradeId", gradeId + "");
        param.put("moduleType", moduleType + "");
        param.put("examType", examType + "");
        param.put("caseId", caseId + "");
        return param;
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TrainingTaskAllResultEntity dataBean) {
        // Fills resultEntity, which the profile popup reads together with childPos.
        resultEntity = dataBean;
    }

}
