/*
 * Shows a cashier-review H5 page in a WebView inside a parent NewAnswerFragmentList and links it
 * to the native controls around it. initView copies the current topic's ids from the parent and
 * the host NewQuestionActivity, binds views and listeners, loads the page, then asks the presenter
 * for topic info. Each finished page load triggers initH5Data, which pushes a JSON payload into
 * the page through H5getData. The page answers through getZhangStatus on the "yunxun" bridge, and
 * that fills zhangStatusEntity and sets the submit button. The submit button flips the teller
 * state by calling appBtnFuncList in the page, and Result builds the overflow menu.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.ZhangStatusEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads all of its exam context from the parent fragment and the host activity rather than from
 * its own arguments, so it only works when hosted inside NewAnswerFragmentList under
 * NewQuestionActivity.
 */
public class WebviewCashierAuditFragment extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private View view;
    private ImageView web_back;
    private ImageView center_img;
    private TextView view_profile_btn;
    private TextView asnwer_check_btn;
    private TextView answer_fab_btn, answer_next_btn, answer_more_btn, answer_up_btn;
    private LinearLayout more_rl;
    private TextView answer_check, answer_back;
    private WebView webView;
    public static int NAME_CODE = 35;
    private ConstraintLayout cl;
    private Button back_btn;
    private NewSummaryEntity newSummaryEntity;
    /**
     * Stays null until the page calls getZhangStatus, and the submit button ignores clicks until
     * then.
     */
    private ZhangStatusEntity zhangStatusEntity;
    private NewSubjectEntity newSubjectEntity;

    private TextView company_info_btn;
    private AccountBean accountBean;
    private Button submit_btn;
    private boolean isShowMore = false;
    private NewAnswerFragmentList newAnswerFragmentList;
    private ArrayList<String> images;
    private ArrayList<String> stringList;
    private String url = "https://h5.example/";
    public TrainingTopicsEntity trainingTopicsEntity;
    private TrainingTaskAllResultEntity dataBean;
    private NewQuestionActivity newQuestionActivity;
    private int examType;
    private long caseId;
    private long gradeId;
    private long questionId;
    private int questionType;
    /**
     * Taken from one sub-topic of the current topic, chosen by how many sub-topics it has (see
     * initView), and sent both to the page and in getAllParam.
     */
    private int certificateMainSubNode;
    /**
     * Stays null until Result runs with a non-null result, so the more button does nothing before
     * that.
     */
    private AnswerMenuWindow answerMenuPopup;
    private String startDate;
    private long positionId;
    /**
     * True while the page shows the answer view (citeType 12); it blocks submit and stops the
     * answer view from being opened twice.
     */
    private boolean isOpenAnswer = false;
    private boolean isLast = false;
    private int quesitionPosition = 0;
    private long topicParentId;
    private int selPos;

    /**
     * Stores the two strings under keys "a" and "b"; initView takes its state from the parent
     * fragment instead of these arguments.
     */
    public static WebviewCashierAuditFragment newInstance(String a, String b) {
        WebviewCashierAuditFragment fragment = new WebviewCashierAuditFragment();
        Bundle args = new Bundle();
        args.putString("a", a);
        args.putString("b", b);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity())
                .inflate(R.layout.activity_answer_record_voucher, null);
        // The parent fragment must be a NewAnswerFragmentList, because the cast fails otherwise
        // and every later step reads its fields.
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        // This must run before the next lines, because it sets trainingTopicsEntity, which they
        // read.
        getIntenInfo();
        topicParentId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getId();
        // The sub-topic count picks the index: with 3 or 4 sub-topics the third one (index 2) is
        // used, and with 5 the fourth (index 3); any other count leaves certificateMainSubNode at
        // 0.
        if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 3) {
            certificateMainSubNode = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getCertificateMainSubNode();
        } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 4) {
            certificateMainSubNode = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getCertificateMainSubNode();
        } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 5) {
            certificateMainSubNode = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(3).getCertificateMainSubNode();
        }
        // Views must be bound before the WebView is set up and before listeners are attached,
        // since both use the fields that initViews fills.
        initViews();
        initWebview(webView);
        initListener();
        // 获取题目详情信息
        if (newAnswerFragmentList.gradeStatus == 2) {
            presenter.GetHistoryGradeTopicInfo();
        } else {
            presenter.GetEaxmTopicInfoData();
        }
        return view;
    }

    /**
     * entryType 5 takes the question from sub-topic index 3 and entryType 4 from index 2; any
     * other entryType leaves questionId and questionType at 0.
     */
    private void getIntenInfo() {
        examType = newAnswerFragmentList.examType;
        caseId = newAnswerFragmentList.caseId;
        gradeId = newAnswerFragmentList.gradeId;
        trainingTopicsEntity = newAnswerFragmentList.trainingTopicsEntity;

        if (newAnswerFragmentList.entryType == 5) {
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(3).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(3).getQuestionType();
        } else if (newAnswerFragmentList.entryType == 4) {
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getQuestionType();
        }
        // The subject and summary entities are read once here, so initH5Data sends whatever the
        // activity held at this moment.
        newQuestionActivity = (NewQuestionActivity) getActivity();
        newSubjectEntity = newQuestionActivity.newSubjectEntity;
        newSummaryEntity = newQuestionActivity.newSummaryEntity;

    }

    private void initListener() {
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts while the answer view is open: it reloads the work view (citeType 11)
                // and hides itself again.
                if (isOpenAnswer) {
                    initH5Data(11);
                    web_back.setVisibility(View.GONE);
                    isOpenAnswer = false;
                }
            }
        });

        asnwer_check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                // Opens the answer view in the page with citeType 12 and shows web_back so the
                // user can return.
                if (!isOpenAnswer) {
                    web_back.setVisibility(View.VISIBLE);
                    initH5Data(12);
                    isOpenAnswer = true;
                }

            }
        });

        // At position 0 it only shows a toast; otherwise the parent opens the previous topic,
        // anchored on cl.
        answer_up_btn.setOnClickListener(v -> {
            if (trainingTopicsEntity.getData().getTopics() == null) {
                return;
            } else {
                if (newAnswerFragmentList.currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                } else {
                    TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos - 1);
                    newAnswerFragmentList.startQuestionIntent(topicsBean, newAnswerFragmentList.currentPos - 1, cl);
                }
            }
        });


        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no topics or a single topic the click does nothing at all; on the last
                // topic it shows a toast instead of moving.
                if (trainingTopicsEntity.getData().getTopics() == null || trainingTopicsEntity.getData().getTopics().size() <= 1) {
                } else {
                    if (newAnswerFragmentList.currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    } else {
                        TrainingTopicsEntity.DataBean.TopicsBean topicsBean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos + 1);
                        newAnswerFragmentList.startQuestionIntent(topicsBean, newAnswerFragmentList.currentPos + 1, cl);
                    }
                }
            }
        });

        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(cl);
            }
        });

        // This only shows a toast and hides the more panel; the answer view itself opens through
        // asnwer_check_btn or the menu.
        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast("查看答案");
                more_rl.setVisibility(View.GONE);
                isShowMore = false;

            }
        });
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                getActivity().finish();
            }
        });

        view_profile_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slides the parent to the reference material; updateTitle later sets the other
                // label on this button.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guards run in order: view-grade mode refuses with a toast, an open answer
                // view blocks the click, and the click is ignored until the page has reported a
                // status.
                if (newAnswerFragmentList.gradeStatus == 2) {
                    ToastUtils.showToast("不予修改");
                    return;
                }
                if (isOpenAnswer) {
                    return;
                }
                if (zhangStatusEntity == null) {
                    return;
                }

                // Teller 1 asks the page to mark the cashier review, and teller 2 cancels it; the
                // local state and label flip right away without waiting for a reply from the page,
                // and any other teller value only hides the more panel.
                if (zhangStatusEntity.getTeller() == 1) {
                    webView.loadUrl("javascript:appBtnFuncList('isTeller')");
                    zhangStatusEntity.setTeller(2);
                    submit_btn.setText("取消复核");
                    // The handler is created on the main thread during the click, so the switch to
                    // fragment 6 also runs there, 1000 ms after the page call was issued.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newAnswerFragmentList.selectFragment(6);
                        }
                    }, 1000);

                } else if (zhangStatusEntity.getTeller() == 2) {
                    webView.loadUrl("javascript:appBtnFuncList('noTeller')");
                    zhangStatusEntity.setTeller(1);
                    submit_btn.setText("出纳复核");
                }

                more_rl.setVisibility(View.INVISIBLE);
            }
        });

        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ledger screen with the parent's current ids and isNew set; this button
                // is visible only when rollUpType is 2.
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", newAnswerFragmentList.gradeId);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                intent.putExtra("moduleType", newAnswerFragmentList.moduleType);
                intent.putExtra("examType", newAnswerFragmentList.examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });

        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", newAnswerFragmentList.caseId);
                intent.putExtra("caseName", newAnswerFragmentList.caseName);
                startActivity(intent);

            }
        });
    }

    private void initViews() {
        company_info_btn = view.findViewById(R.id.company_info_btn);
        webView = view.findViewById(R.id.record_webview);
        web_back = view.findViewById(R.id.web_back);
        center_img = view.findViewById(R.id.center_img);
        back_btn = view.findViewById(R.id.back_btn);
        cl = view.findViewById(R.id.cl);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        more_rl = view.findViewById(R.id.more_rl);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);
        submit_btn = view.findViewById(R.id.submit_btn);
        // View-grade mode always shows the answer controls, exam types 6 and 7 hide them, and
        // every other case keeps the visibility from the layout.
        if (newAnswerFragmentList.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }
        if (newAnswerFragmentList.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        answer_next_btn.setVisibility(View.GONE);


        // This must come after the lookups above, since it changes center_img and submit_btn.
        isSettled();
    }

    /**
     * The page calls this through the "yunxun" interface, and the WebView runs such calls on a
     * background thread, not on the UI thread.
     */
    @JavascriptInterface
    public void getZhangStatus(String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
        initStatus();
    }

    private void initStatus() {

        // Posted to the UI thread because the call comes from the JavaScript bridge thread, and
        // views may only be changed on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // In view-grade mode the button's visibility is left alone, since isSettled has
                // already hidden it; otherwise accountEntryStatus 2 hides submit.
                if (newAnswerFragmentList.gradeStatus == 2) {
                } else {
                    if (zhangStatusEntity.getAccountEntryStatus() == 2) {
                        submit_btn.setVisibility(View.GONE);
                    } else {
                        submit_btn.setVisibility(View.VISIBLE);
                    }
                }
                // A settled topic only shows a toast and keeps the current label; otherwise teller
                // 1 or 2 picks the label for the next action.
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                } else {
                    if (newAnswerFragmentList.gradeStatus == 2) {

                    } else {
                        if (zhangStatusEntity.getTeller() == 1) {
                            submit_btn.setText("出纳复核");
                        } else if (zhangStatusEntity.getTeller() == 2) {
                            submit_btn.setText("取消复核");
                        }
                    }
                }
            }
        });


    }

    /**
     * Several settings are written twice, and the later call wins: file access ends up allowed,
     * zoom ends up supported with built-in controls that are not displayed, and caching stays
     * LOAD_NO_CACHE.
     */
    private void initWebview(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        // 设置自动加载图片
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        //设定编码
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Registers this fragment as the "yunxun" object before the URL is loaded, so the loaded
        // page can call getZhangStatus.
        mWebView.addJavascriptInterface(this, "yunxun");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page's H5getData function exists only after the page loads, so the work-view
                // data (citeType 11) is pushed here, and again after every reload.
                initH5Data(11);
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
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        webSettings.setJavaScriptEnabled(true);//设置Javascript可用
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持自动重新布局
        webSettings.setSupportZoom(false);//设置是否支持缩放

        webSettings.setBuiltInZoomControls(true);//启动内置缩放装置
        webSettings.setUseWideViewPort(true);//将图片调整到合适webview的大小

        webSettings.setSupportMultipleWindows(false);//不支持多窗体
        webSettings.setAppCacheEnabled(true);//启动应用缓存

        webSettings.setDomStorageEnabled(true);//设定DOM storage可用

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        webSettings.setGeolocationEnabled(true); //启用地理定位

        webSettings.setBlockNetworkImage(false);//不阻止加载网络图片

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Loaded last, so the settings and the client above apply to the first load.
        mWebView.loadUrl(url);

    }

    /**
     * citeType tells the page which view to show: the listeners use 11 for the work view and 12
     * for the answer view.
     */
    public void initH5Data(int citeType) {

        JSONArray summaryList = null;
        JSONArray subjetcList = null;
        // The lists are filled only when both entities and their data are present; otherwise both
        // go to the page as null.
        if (newSummaryEntity != null && newSubjectEntity != null) {
            if (newSummaryEntity.getData() != null && newSubjectEntity.getData() != null) {
                // Each entity is turned into JSON by Gson and then parsed by fastjson, so it nests
                // in dataJson as a real JSON array and not as a quoted string.
                String strSummary = new Gson().toJson(newSummaryEntity.getData());
                summaryList = JSON.parseArray(strSummary);
                String strSubject = new Gson().toJson(newSubjectEntity.getData());
                subjetcList = JSON.parseArray(strSubject);
            }
        }

        JSONObject dataJson = new JSONObject();
        dataJson.put("examType", examType);
        // Fields from the host activity are added only when it is present, and groupId is added
        // only for exam types 6 and 7.
        if (newQuestionActivity != null) {
            dataJson.put("moduleType", newQuestionActivity.moduleType);
            if (examType == 6 || examType == 7) {
                dataJson.put("groupId", newQuestionActivity.groupId);
            }
            dataJson.put("gradeId", newQuestionActivity.gradeId);
            if (newQuestionActivity.gradeStatus == 2) {
                dataJson.put("isViewGrade", true);
            } else {
                dataJson.put("isViewGrade", false);
            }
        }

        dataJson.put("isSpecialTopic", false);
        dataJson.put("topicId", questionId);
        dataJson.put("questionType", questionType);
        dataJson.put("caseId", caseId);
        dataJson.put("topicParentId", topicParentId);
        dataJson.put("certificateMainSubNode", certificateMainSubNode);
        Log.i("hello", "出纳审核  certificateMainSubNode=" + certificateMainSubNode);
        dataJson.put("subjectList", subjetcList);
        dataJson.put("summaryList", summaryList);

        JSONObject loginJson = new JSONObject();
        // The token comes from shared preferences with an empty string as the default, so the page
        // gets the key even when no user is logged in.
        loginJson.put("AccessToken", ShareUtils.getString(getContext(), "userToken", ""));

        JSONObject json = new JSONObject();
        json.put("appType", 1);
        json.put("citeType", citeType);
        json.put("data", dataJson);
        json.put("loginData", loginJson);

        // 日志中不输出登录令牌
        Log.i("hello", "str=" + dataJson.toJSONString());
        // The JSON text becomes a JavaScript object literal argument, for example
        // H5getData({"appType":1,"citeType":11,"data":{...},"loginData":{...}}).
        webView.loadUrl("javascript:H5getData(" + json + ")");
    }

    /**
     * A settled topic gets the closed overlay and a grey submit button, and view-grade mode hides
     * submit whether or not the topic is settled.
     */
    private void isSettled() {
        if (trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
        if (newAnswerFragmentList.gradeStatus == 2) {
            submit_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Result copies these labels into stringList and may drop the middle one; menu clicks are
     * matched by label text, so the labels here and in Result must stay identical.
     */
    private String[] list = new String[]{"企业信息", "答案解析", "返回任务"};

    /**
     * 答题弹窗
     */
    private void openWindow(int position) {
        // Nothing happens in view-grade mode, or when the position id matches the stored
        // oldPositionId; otherwise the new id is stored first, so the same position never opens
        // the popup twice in a row.
        if (newAnswerFragmentList.gradeStatus == 2) {
            return;
        }
        if (newAnswerFragmentList.getNewQuestionActivity().getOldPositionId().equals(newAnswerFragmentList.getNewQuestionActivity().getPositionId(position))) {
            return;
        }
        newAnswerFragmentList.getNewQuestionActivity().oldPositionId = newAnswerFragmentList.getNewQuestionActivity().getPositionId(position);
        LoginQuestionPopWindow loginQuestionPopWindow = new LoginQuestionPopWindow(getActivity(), getActivity(), true, newAnswerFragmentList.getNewQuestionActivity().oldPositionId);
        loginQuestionPopWindow.setOnLoginLsn(new LoginQuestionPopWindow.OnLoginLsn() {
            @Override
            public void onLoginLsn(boolean isLast) {
            }
        });
        loginQuestionPopWindow.showAsDropDown(cl);
    }

    public void updateTitle() {
        // Does nothing until initView has bound the views.
        if (view_profile_btn != null) {
            view_profile_btn.setText("查看题干");
        }
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {
    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {
    }

    @Override
    public void Success(AnswerSubmitEntity entity, int code) {
    }

    @Override
    public void Result(TrainingTaskAllResultEntity result) {
        // A null result is ignored, so the menu is never built and the more button stays inert.
        if (result != null) {
            dataBean = result;
            stringList = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                stringList.add(list[i]);
            }
            // The answer-analysis item stays only when answers may be shown and questionType is
            // not 11, 13 or 14; outside view-grade mode, exam types 6 and 7 always drop it. For
            // example, in practice mode with showAnswer true and questionType 13, the menu holds
            // two items.
            if (newAnswerFragmentList.gradeStatus == 2) {
                if (dataBean.isShowAnswer()) {
                    if (questionType == 11 || questionType == 13 || questionType == 14) {
                        stringList.remove("答案解析");
                    }
                } else {
                    stringList.remove("答案解析");
                }
            } else {
                if (newAnswerFragmentList.examType == 6 || newAnswerFragmentList.examType == 7) {
                    stringList.remove("答案解析");
                } else {
                    if (dataBean.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13 || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                }
            }
            // Each non-null result builds a new popup from a fresh copy of the labels.
            answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Matching by label rather than by index keeps the right action after an item
                    // was removed, because removal shifts the later positions.
                    if ("企业信息".equals(stringList.get(pos))) { // 企业信息
                        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("caseName", newAnswerFragmentList.caseName);
                        startActivity(intent);
                    } else if ("答案解析".equals(stringList.get(pos))) { //答案解析
                        if (!isOpenAnswer) {
                            web_back.setVisibility(View.VISIBLE);
                            initH5Data(12);
                            isOpenAnswer = true;
                        }

                    } else if ("返回任务".equals(stringList.get(pos))) { // 返回任务
                        more_rl.setVisibility(View.GONE);
                        isShowMore = false;

                        // Finishes the host activity through the application-level activity
                        // tracker, which ends the answer session.
                        YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                    }
                }
            });
        }

    }

    //获取参数
    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    // 传递参数集合
    @Override
    public Map<String, String> getAllParam() {
        // Numbers become strings by appending "", so any id that was never set appears as "0"; the
        // key TopicParentId is capitalised differently from the others and must keep exactly that
        // spelling.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("topicId", questionId + "");
        parameters.put("questionType", questionType + "");
        parameters.put("gradeId", gradeId + "");
        parameters.put("moduleType", newAnswerFragmentList.moduleType + "");
        parameters.put("examType", examType + "");
        parameters.put("caseId", caseId + "");
        parameters.put("certificateMainSubNode", certificateMainSubNode + "");
        parameters.put("TopicParentId", topicParentId + "");
        return parameters;
    }
}
