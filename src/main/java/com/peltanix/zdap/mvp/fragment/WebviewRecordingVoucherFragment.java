/*
 * Hosts a web voucher-entry page inside a multi-step answer flow. It reads the current topic, its
 * ids and two reference lists from the parent list fragment and the host activity, then loads the
 * page in a WebView and pushes that context into it through a JavaScript call each time a page
 * finishes loading. The page calls back through methods exposed under the name "yunxun". One
 * reports an entry status that decides whether the save button shows; the other opens a native row
 * editor, whose result is serialized and sent back to the page. Native buttons handle saving and
 * the hand-off to a review step, moving to the previous topic, and a more-menu built when the
 * presenter delivers its result. initData relies on the inflated view and on the fields that
 * initView and getIntenInfo fill, so getIntenInfo has to run before anything reads the ids or
 * entities.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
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
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewAnswerEntryActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.weiget.VerticalLoadWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for voucher-style topics that implements the AnswerSubmitContract view. Of the contract
 * callbacks, only Result does any work here: it builds the more-menu.
 */
public class WebviewRecordingVoucherFragment extends BaseFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {
    private View view;

    private TextView answer_back, answer_fab_btn, answer_check, answer_up_btn, answer_next_btn,answer_more_btn,view_profile_btn,company_info_btn,asnwer_check_btn;
    private LinearLayout more_rl;
    private ImageView center_img;
    private boolean isShowMore = false;
    private ConstraintLayout cl;
    private WebView webView;
    private String endTime = "2021-3-2";
    private int type = 2;
    private AnswerMenuWindow answerMenuPopup;
    /**
     * Filled by getIntenInfo and initView, and read by both initH5Data and getAllParam. Any id
     * left unset stays at 0 and is sent as 0.
     */
    private long questionId, gradeId, examId, topicParentId, caseId;
    private int questionType, certificateMainSubNode, examType;
    /**
     * Menu labels. Result copies them into stringList and may drop one. The item click handler
     * dispatches by comparing label text, so renaming a label here requires changing the matching
     * equals check as well.
     */
    private String[] list =new String[]{"企业信息","答案解析","返回任务"};
    private ArrayList<String> stringList;
    private TrainingTaskAllResultEntity dataBean;
    public TrainingTopicsEntity trainingTopicsEntity;
    private NewAnswerFragmentList newAnswerFragmentList;
    private NewQuestionActivity newQuestionActivity;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    /**
     * Request code for the row editor launched in openModel; onActivityResult acts only on results
     * that carry this code.
     */
    public static int NAME_CODE = 35;
    private ImageView web_back;
    /**
     * Loaded first by initWebview, and also used as the prefix that shouldOverrideUrlLoading
     * accepts for navigation inside the WebView.
     */
    private String url = "https://h5.voucher.example/";
    private String text;
    /**
     * Row returned by the row editor, together with the accounting list beside it. Both are set in
     * onActivityResult and serialized by getFromH5Data.
     */
    private AnswerFenLuEntity bookkeepingVoucherEntity;
    private List<AnswerFenLuEntity.FormBean.AccountingBean> accounting;


    private ZhangStatusEntity zhangStatusEntity;
    /**
     * True while the answer view is shown in the page, meaning the citeType 12 payload was sent.
     * While set, it blocks saving and reopening that view, and it is cleared by web_back.
     */
    private boolean isOpenAnswer = false;
    /**
     * Controls whether openModel launches the editor and whether the save button is visible. It
     * starts true, so editing is allowed until the page reports a status.
     */
    private boolean isZuoti = true;
    private Button submit_btn,back_btn;

    public static WebviewRecordingVoucherFragment newInstance(String param1, String param2) {
        WebviewRecordingVoucherFragment fragment = new WebviewRecordingVoucherFragment();
        Bundle args = new Bundle();
        args.putString("a", param1);
        args.putString("b", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }

    /**
     * Inflates the layout and pulls context first. It then picks certificateMainSubNode by
     * sub-topic count: with 3 or 4 sub-topics it comes from index 1, and with 5 it comes from
     * index 2. Example: a topic with 5 sub-topics reads get(2). Any other count leaves the field
     * at 0.
     */
    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_answer_record_voucher, null);
        getIntenInfo();
        topicParentId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getId();
        if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 3 || trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 4) {
            certificateMainSubNode = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getCertificateMainSubNode();
        } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 5) {
            certificateMainSubNode = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getCertificateMainSubNode();
        }
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        //答题
        initViews();
        initWebview(webView);
        initListener();
    }

    /**
     * Casts the parent fragment to NewAnswerFragmentList and the activity to NewQuestionActivity,
     * so hosting this fragment anywhere else fails with a ClassCastException. The question comes
     * from a sub-topic chosen by entryType: 5 selects index 2, while 3 or 4 selects index 1. Any
     * other entryType leaves questionId and questionType at 0.
     */
    private void getIntenInfo() {
        newAnswerFragmentList = (NewAnswerFragmentList) getParentFragment();
        examType = newAnswerFragmentList.examType;
        caseId = newAnswerFragmentList.caseId;
        gradeId = newAnswerFragmentList.gradeId;
        trainingTopicsEntity = newAnswerFragmentList.trainingTopicsEntity;
        if (newAnswerFragmentList.entryType == 5) {
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(2).getQuestionType();
        } else if (newAnswerFragmentList.entryType == 4) {
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getQuestionType();
        } else if (newAnswerFragmentList.entryType == 3) {
            questionId = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getId();
            questionType = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().get(1).getQuestionType();
        }
        newQuestionActivity = (NewQuestionActivity) getActivity();
        newSubjectEntity = newQuestionActivity.newSubjectEntity;
        newSummaryEntity = newQuestionActivity.newSummaryEntity;
    }

    // 监听器
    private void initListener() {
        // Leaves the answer view by sending the citeType 11 payload again, then hides this button
        // and clears the flag. Taps do nothing when the answer view is not open.
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOpenAnswer) {
                    initH5Data(11);
                    web_back.setVisibility(View.GONE);
                    isOpenAnswer = false;
                }
            }
        });
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the account-book screen with the parent's grade, case, module and exam
                // ids, and marks it as new.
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
                startActivity(intent);
            }
        });

        // Checks run in this order. Read-only grades (gradeStatus 2) show a toast and stop. An
        // open answer view makes the tap do nothing. A settled topic shows a toast. Otherwise the
        // page's submit handler runs and the loading window follows. The menu panel is hidden in
        // every case that gets past the first two checks.
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newAnswerFragmentList.gradeStatus == 2) {
                    ToastUtils.showToast("不予修改");
                    return;
                }
                //提交答案弹出窗口
                if (isOpenAnswer) {
                    return;
                }
                if (trainingTopicsEntity != null && trainingTopicsEntity.getData() != null) {
                    if (trainingTopicsEntity.getData().isSettled()) {
                        ToastUtils.showToast("已结账");
                    } else {
                        // Tells the page to run its own submit before the native loading window
                        // starts the hand-off to the review step.
                        webView.loadUrl("javascript:appBtnFuncList('submit')");
                        SubmitOpenWindow();
                    }
                }
                if (more_rl != null) {
                    more_rl.setVisibility(View.INVISIBLE);
                }
            }
        });

        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // answerMenuPopup stays null until Result arrives, so taps made before then are
                // ignored.
                if (answerMenuPopup == null) {
                    return;
                }
                answerMenuPopup.show(cl);
            }
        });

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
                // Slides the parent's pager to the left and relabels this button; updateTitle sets
                // the other label back.
                newAnswerFragmentList.slideToLeft();
                view_profile_btn.setText("查看资料");
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // At position 0 it shows a toast. Otherwise the parent opens the previous topic; for
        // example, currentPos 3 opens topic 2.
        answer_up_btn.setOnClickListener(view -> {
            if (trainingTopicsEntity.getData().getTopics() != null) {
                if (newAnswerFragmentList.currentPos <= 0) {
                    ToastUtils.showToast("已经到顶了");
                    return;
                }
                TrainingTopicsEntity.DataBean.TopicsBean bean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos - 1);
                newAnswerFragmentList.startQuestionIntent(bean, newAnswerFragmentList.currentPos - 1, cl);
            }
        });
        // initViews hides this button, so the listener can only fire if something makes the button
        // visible again.
        if (null != answer_next_btn) {
            answer_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                        TrainingTopicsEntity.DataBean.TopicsBean bean = trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos + 1);
                        if (newAnswerFragmentList.currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                            ToastUtils.showToast("已经到底了");
                            return;
                        }
                        newAnswerFragmentList.startQuestionIntent(bean, newAnswerFragmentList.currentPos + 1, cl);
                    }
                }
            });
        }

    }

    private void initViews() {
        cl = view.findViewById(R.id.cl);
        webView = view.findViewById(R.id.record_webview);
        center_img = view.findViewById(R.id.center_img);
        company_info_btn = view.findViewById(R.id.company_info_btn);
        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        web_back=view.findViewById(R.id.web_back);

        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);
        more_rl = view.findViewById(R.id.more_rl);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);
        submit_btn = view.findViewById(R.id.submit_btn);
        back_btn = view.findViewById(R.id.back_btn);
        // The back button is hidden and the submit button is relabelled as save.
        back_btn.setVisibility(View.GONE);
        submit_btn.setText("保存");
        // A read-only grade requests history topic info; every other state requests exam topic
        // info.
        if (newAnswerFragmentList.gradeStatus == 2) {
            presenter.GetHistoryGradeTopicInfo();
        } else {
            presenter.GetEaxmTopicInfoData();
        }
        answer_next_btn.setVisibility(View.GONE);
        // The shortcut to the account-book screen shows only when rollUpType is 2.
        if (newAnswerFragmentList.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }
        // Runs after the submit button is found, because it restyles or hides that button.
        isSettled();
    }

    private void initWebview(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        //允许使用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码
        webView.addJavascriptInterface(this, "yunxun");
        //凭证页面内的链接在当前webview打开；其他网站的链接不打开，登录凭证和原生接口不交给外站
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL fails this check and is also not loaded.
                if (url != null && url.startsWith(WebviewRecordingVoucherFragment.this.url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires on every finished load, including reloads and in-scope navigations. Each
                // time, the page receives the citeType 11 payload again, so it is never left
                // without context.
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

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true); // 启用js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许js自动打开窗口
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局适配
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。 false为隐藏设置，true为显示设置
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(false); // 不支持多窗口

        webSettings.setAppCacheEnabled(true);// 开启Application H5 Caches 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        //定位权限相关
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(false); // 支持加载图片
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        //支持缩放，但不显示+ -按钮
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 滚动条不占用空间，直接覆盖在网页上
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Called last so that the first load already uses the settings and the client configured
        // above.
        webView.loadUrl(url);
    }

    /**
     * Builds the object passed to H5getData, shaped as {appType:1, citeType:type, data,
     * loginData}. type is 11 for normal working and 12 for the answer view. The summary and
     * subject lists are turned into JSON text by Gson and then parsed into fastjson arrays. If
     * either entity or its data is missing, both lists stay null and are sent as null.
     */
    public void initH5Data(int type) {
        JSONArray summaryData = null, subjectData = null;
        if (newSummaryEntity != null && newSubjectEntity != null) {
            if (newSummaryEntity.getData() != null && newSubjectEntity.getData() != null) {
                String summaryDataJson = new Gson().toJson(newSummaryEntity.getData());
                summaryData = JSON.parseArray(summaryDataJson);
                String SubjectDaJson = new Gson().toJson(newSubjectEntity.getData());
                subjectData = JSON.parseArray(SubjectDaJson);
            }
        }
        JSONObject data = new JSONObject();
        data.put("topicId", questionId);
        data.put("examType", examType);
        if (null != newQuestionActivity) {
            data.put("moduleType", newQuestionActivity.moduleType);
            // groupId is added only for examType 6 or 7. isViewGrade is true exactly when the
            // activity's gradeStatus is 2.
            if (examType == 6 || examType == 7) {
                data.put("groupId", newQuestionActivity.groupId);
            }
            data.put("gradeId", newQuestionActivity.gradeId);
            if (newQuestionActivity.gradeStatus == 2) {
                data.put("isViewGrade", true);
            } else {
                data.put("isViewGrade", false);
            }
        }
        data.put("questionType", questionType);
        data.put("caseId", caseId);
        data.put("topicParentId", topicParentId);
        data.put("certificateMainSubNode", certificateMainSubNode);
        data.put("subjectList", subjectData);
        data.put("summaryList", summaryData);
        data.put("isSpecialTopic", false);

        JSONObject loginData = new JSONObject();
        // Reads the saved token from shared preferences under "userToken"; if nothing is saved, an
        // empty string is sent.
        loginData.put("AccessToken", ShareUtils.getString(getContext(), "userToken", ""));

        JSONObject mmap = new JSONObject();
        mmap.put("appType", 1);
        mmap.put("citeType", type);
        mmap.put("data", data);
        mmap.put("loginData", loginData);
        // 不记录登录凭证
        Log.i("hello", "str=" + data.toJSONString());
        // The JSONObject turns into JSON text when concatenated, and that text is a valid
        // JavaScript object literal for the call. The page has to define H5getData by the time
        // each load finishes.
        webView.loadUrl("javascript:H5getData(" + mmap + ")");
    }

    /**
     * js获取的数据
     */
    @JavascriptInterface
    public void getZhangStatus(String text) {
        Log.e("hello", "getZhangStatus  result=" + text);
        zhangStatusEntity = baseGson.fromJson(text, ZhangStatusEntity.class);
        initZhangStaus();
    }

    /**
     * Status 0 allows editing, while 1 or 2 blocks it. Any other value keeps the previous isZuoti.
     * The whole method is skipped for read-only grades, where isSettled has already hidden the
     * button.
     */
    private void initZhangStaus() {
        if (newAnswerFragmentList.gradeStatus != 2) {
            if (zhangStatusEntity.getAccountEntryStatus() == 0) {
                isZuoti = true;
            } else if (zhangStatusEntity.getAccountEntryStatus() == 1) {
                isZuoti = false;
            } else if (zhangStatusEntity.getAccountEntryStatus() == 2) {
                isZuoti = false;
            }
            // js回调不在主线程，需切回主线程更新按钮
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("hello", "isZuoti   =" + isZuoti);
                    if (!isZuoti) {
                        submit_btn.setVisibility(View.INVISIBLE);
                    } else {
                        submit_btn.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void openModel(String text) {
        Log.e("hello", "openModel  result=" + text);
        if (newQuestionActivity.gradeStatus == 2) {
            return;
        }
        if (isZuoti) {
            ZongheData data = new ZongheData();
            data.setTrainingTopicsEntity(trainingTopicsEntity);
            data.setNewSummaryEntity(newSummaryEntity);
            data.setNewSubjectEntity(newSubjectEntity);
            // The shared context, holding the topics, both reference lists and status 2, is posted
            // as a sticky event before the editor starts.
            data.setStatus(2);
            AnswerFenLuEntity entity = baseGson.fromJson(text, AnswerFenLuEntity.class);
            Intent intent = new Intent(getActivity(), NewAnswerEntryActivity.class);
            intent.putExtra("isFirstRow", entity.isIsFirstRow());
            intent.putExtra("gradeId", gradeId);
            intent.putExtra("questionId", questionId);
            intent.putExtra("index", entity.getForm().getIndex());
            intent.putExtra("subjectName", entity.getForm().getSubjectName());
            intent.putExtra("summaryName", entity.getForm().getSummaryName());
            intent.putExtra("debit", entity.getForm().getDebit());
            intent.putExtra("credit", entity.getForm().getCredit());
            intent.putExtra("caseId", newAnswerFragmentList.caseId);
            intent.putExtra("isShow", newQuestionActivity.isShow);
            intent.putExtra("bookkeepWebResult", entity);
            EventBusUtils.postSticky(data);
            startActivityForResult(intent, NAME_CODE);
        }
    }

    /**
     * Rebuilds the edited row for the page. The accounting items are reduced to id and name pairs,
     * giving an empty array when none exist. The form fields are then wrapped with questionId,
     * type, isFirstRow and isdelete. The row is delivered through getAppFormData after a 500 ms
     * delay rather than immediately.
     */
    private void getFromH5Data() {
        JSONArray accountingArray = new JSONArray();
        if (accounting != null && accounting.size() > 0) {
            for (int i = 0; i < accounting.size(); i++) {
                JSONObject item = new JSONObject();
                item.put("id", accounting.get(i).getId());
                item.put("name", accounting.get(i).getName());
                accountingArray.add(item);
            }
        }
        JSONObject form = new JSONObject();
        form.put("index", bookkeepingVoucherEntity.getForm().getIndex());
        form.put("summary", bookkeepingVoucherEntity.getForm().getSummary());
        form.put("summaryName", bookkeepingVoucherEntity.getForm().getSummaryName());
        form.put("subject", bookkeepingVoucherEntity.getForm().getSubject());
        form.put("subjectName", bookkeepingVoucherEntity.getForm().getSubjectName());
        form.put("debit", bookkeepingVoucherEntity.getForm().getDebit());
        form.put("credit", bookkeepingVoucherEntity.getForm().getCredit());
        form.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        form.put("accounting", accountingArray);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObject.put("type", bookkeepingVoucherEntity.getType());
        jsonObject.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObject.put("isdelete", bookkeepingVoucherEntity.isIsdelete());
        jsonObject.put("form", form);
        Log.i("hello", jsonObject.toJSONString());
        // The Handler is created on the thread that calls this method; here that is the main
        // thread via onActivityResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + String.valueOf(jsonObject) + ")");
            }
        }, 500L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            accounting = data.getParcelableArrayListExtra("bookkeepingList");
            getFromH5Data();
        }
    }

    /**
     * The two checks are independent. A settled topic shows the closed image and greys the save
     * button, and a read-only grade hides that button, so both can apply to the same button.
     */
    private void isSettled() {
        if (trainingTopicsEntity.getData().isSettled()) {
            center_img.setVisibility(View.VISIBLE);
            center_img.setImageResource(R.mipmap.isclosed_bg);
            submit_btn.setTextColor(Color.parseColor("#616670"));
            submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
        }
        if (newAnswerFragmentList.gradeStatus == 2) {
            Log.i("hello", "gradeStatus   submit_btn");
            submit_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading window anchored to the save button. When loading finishes, the review step
     * is chosen by sub-topic count, using the same rule as initView: 3 or 4 sub-topics give
     * position 2, 5 give position 3, and any other count does nothing.
     */
    private void SubmitOpenWindow() {
        VerticalLoadWindow window = new VerticalLoadWindow(getActivity());
        window.show(submit_btn);
        window.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
            @Override
            public void onLoadFinish() {
                if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 3 || trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 4) {
                    openWindow(2);
                } else if (trainingTopicsEntity.getData().getTopics().get(newAnswerFragmentList.currentPos).getSubTopics().size() == 5) {
                    openWindow(3);
                }
            }
        });
    }

    /**
     * Not used for read-only grades. If the position id for this step differs from the one the
     * activity last stored, the new id is stored and a login popup is shown. After a successful
     * login, the matching fragment is selected 500 ms later. If the ids match, the switch happens
     * at once without the popup.
     */
    private void openWindow(int position) {
        if (newAnswerFragmentList.gradeStatus != 2) {
            // Example: entryType 3 with 4 sub-topics calls openWindow(2). If getPositionId(2)
            // differs from oldPositionId, the popup appears, and after login the toast for the
            // supervisor review shows and selectFragment(6) runs half a second later.
            if (!newAnswerFragmentList.getNewQuestionActivity().getOldPositionId().equals(newAnswerFragmentList.getNewQuestionActivity().getPositionId(position))) {
                newAnswerFragmentList.getNewQuestionActivity().oldPositionId = newAnswerFragmentList.getNewQuestionActivity().getPositionId(position);
                LoginQuestionPopWindow window = new LoginQuestionPopWindow(getActivity(), getActivity(), true, newAnswerFragmentList.getNewQuestionActivity().oldPositionId);
                window.setOnLoginLsn(new LoginQuestionPopWindow.OnLoginLsn() {
                    @Override
                    public void onLoginLsn(boolean isLogin) {
                        if (isLogin) {
                            if (newAnswerFragmentList.entryType == 3) {
                                ToastUtils.showToast("已切换到主管复核");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        newAnswerFragmentList.selectFragment(6);
                                    }
                                }, 500L);
                            } else if (newAnswerFragmentList.entryType == 5 || newAnswerFragmentList.entryType == 4) {
                                ToastUtils.showToast("已切换到出纳复核");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        newAnswerFragmentList.selectFragment(5);
                                    }
                                }, 500L);
                            }
                        }
                    }
                });
                window.showAsDropDown(cl);
            } else if (newAnswerFragmentList.entryType == 3) {
                ToastUtils.showToast("已切换到主管复核");
                newAnswerFragmentList.selectFragment(6);
            } else if (newAnswerFragmentList.entryType == 5 || newAnswerFragmentList.entryType == 4) {
                ToastUtils.showToast("已切换到出纳复核");
                newAnswerFragmentList.selectFragment(5);
            }
        }
    }

    /**
     * The null check covers calls from the parent made before initViews has found the button.
     */
    public void updateTitle() {
        if (view_profile_btn != null) {
            view_profile_btn.setText("查看题干");
        }
    }

    @Override
    public void Result(TrainingTaskAllResultEntity dataBean) {
        if (dataBean != null) {
            this.dataBean = dataBean;
            stringList = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                stringList.add(list[i]);
            }
            if (newAnswerFragmentList.gradeStatus == 2) {
                if (this.dataBean.isShowAnswer()) {
                    if (questionType == 11 || questionType == 13 || questionType == 14) {
                        stringList.remove("答案解析");
                    }
                } else {
                    stringList.remove("答案解析");
                }
            } else if (newAnswerFragmentList.examType != 6 && newAnswerFragmentList.examType != 7) {
                if (this.dataBean.isShowAnswer()) {
                    if (questionType == 11 || questionType == 13 || questionType == 14) {
                        stringList.remove("答案解析");
                    }
                } else {
                    stringList.remove("答案解析");
                }
            } else {
                stringList.remove("答案解析");
            }
            answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
            answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
                @Override
                public void onItemClick(View view, int position) {
                    // Dispatch goes by label text rather than position, because removing an entry
                    // shifts the positions of the entries after it.
                    if ("企业信息".equals(stringList.get(position))) {
                        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("caseName", newAnswerFragmentList.caseName);
                        startActivity(intent);
                    } else if ("答案解析".equals(stringList.get(position))) {
                        // Opens the answer view once. It shows web_back, sends the citeType 12
                        // payload and sets the flag; repeated taps while the view is open do
                        // nothing.
                        if (!isOpenAnswer) {
                            web_back.setVisibility(View.VISIBLE);
                            initH5Data(12);
                            isOpenAnswer = true;
                        }
                    } else if ("返回任务".equals(stringList.get(position))) {
                        more_rl.setVisibility(View.GONE);
                        isShowMore = false;
                        // Closes the whole question activity through the application's activity
                        // tracking, not just this fragment.
                        YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> map = new HashMap<>();
        map.put("topicId", "" + questionId);
        map.put("questionType", "" + questionType);
        map.put("gradeId", "" + gradeId);
        map.put("moduleType", "" + newAnswerFragmentList.moduleType);
        map.put("examType", "" + examType);
        map.put("caseId", "" + caseId);
        map.put("certificateMainSubNode", "" + certificateMainSubNode);
        map.put("TopicParentId", "" + topicParentId);
        return map;
    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public void ResultReasonList(SendReasonEntity entity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult result) {

    }

    @Override
    public void Success(AnswerSubmitEntity entity, int code) {

    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }
}
