/*
 * Shows one question as a remote H5 page in a WebView and acts as the native side of a two-way
 * bridge with it. The page calls the methods exposed under the name yunxun to ask for a native
 * editor (keyboard text bar, number input, date or option picker, or a full entry screen), to
 * report the settlement status and to preview images. Each editor writes its result into the
 * pending request object bookkeepWebResult and sends it back through the page's getAppFormData
 * function. Native code pushes question context with H5getData and forwards button actions with
 * appBtnFuncList. initView runs its setup steps in a fixed order, because later steps read the
 * activity, arguments and views bound by earlier ones, and the Result callback builds the More
 * menu.
 */
package com.peltanix.zdap.mvp.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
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
import com.peltanix.zdap.R;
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
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.NewAnswerEntryActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.activity.TitlePrevewActivity;
import com.peltanix.zdap.mvp.contract.AnswerSubmitContract;
import com.peltanix.zdap.mvp.presenter.AnswerSubmitPresenter;
import com.peltanix.zdap.netapi.URLConstant;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.TimeUtil;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.AnswerMenuWindow;
import com.peltanix.zdap.weiget.CalcPopWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves one topic of the host NewQuestionActivity and reads grade status, group,
 * case name and the subject and summary entities straight from that activity instead of from its
 * own arguments.
 */
public class WebviewH5Fragment extends BaseQuestionFragment<AnswerSubmitPresenter> implements AnswerSubmitContract.View {

    private WebView webView;
    private LinearLayout more_rl;//点击更多弹出view
    private View view;
    private TextView view_profile_btn, answer_up_btn, asnwer_check_btn, answer_fab_btn, answer_next_btn, answer_more_btn;//查看简介,上一题,答案解析,悬浮按钮,下一题,更多按钮
    private boolean isShowMore = false;
    private TextView company_info_btn, answer_check, answer_back;  //企业信息，找师傅，返回任务
    private ConstraintLayout cl, editext_bottom_rl, v_bot;
    private ImageView gong_edit_btn;
    private ImageView web_back;
    private EditText edit_tv;
    /**
     * Bottom edge in pixels of the window's visible display frame, captured once when the view is
     * built.
     */
    private int visiableBottom;
    private boolean isSubmit = false;
    /**
     * isLoadFail is set when a blank page replaces a failed load on pre-M devices and cleared by
     * the first finished page load.
     */
    private boolean isPersonalSeal = false, isLoadFail = false;//是否 盖章
    private JSONObject json1;
    private Button submit_btn, btn_save;
    private TextView yinzhang_btn, samall_topic_cut_btn, samall_topic_info_btn;
    private int examType, questionType, currentPos, userType, showType, parentQuesType;
    private NewQuestionActivity newQuestionActivity;//获取数据
    private OptionsPickerView pvOptions;
    private TimePickerView pvTime;
    private List<String> departList;
    private String[] list;
    private ArrayList<String> stringList;
    private long caseId, gradeId, questionId, parentTopicId;
    private TrainingTopicsEntity trainingTopicsEntity;
    private int moduleType;
    /**
     * isOpenAnswer is true while the page shows the answer-analysis view (citeType 12) and blocks
     * submit and keyboard hiding; isChange makes onPageFinished send the initial context once;
     * isBindData keeps the page from being loaded twice.
     */
    private boolean isOpenAnswer, isChange, isOpenQuestion, isBindData, isAnswerClose; // 是否开启了答案,是否开启了问题
    private CalcPopWindow calcPopWindow;
    private boolean isFirst = true;
    /**
     * Scratch object shared by every sender; each one overwrites it right before splicing it into
     * a javascript: call.
     */
    private JSONObject fromJson;
    /**
     * Last request parsed in openModel; the edit bar, both pickers and postInputText read and
     * change this one object, so a new request from the page replaces the target of any editor
     * still open.
     */
    private ZongheFenLuEntity bookkeepWebResult;

    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    /**
     * Text-table requests waiting to be resent to the page when the edit bar closes; entries are
     * the same objects that bookkeepWebResult pointed to when they were added, so later edits to
     * that object show up in what is resent.
     */
    private List<ZongheFenLuEntity> luEntityList;

    private AnswerFenLuEntity bookkeepingVoucherEntity;
    private List<AnswerFenLuEntity.FormBean.AccountingBean> accounting;
    private ArrayList<SummaryBean> submitBeanOuts;
    private ArrayList<SubTypeBeanOut> subTypeBeanOuts;
    /**
     * Request code for NewAnswerEntryActivity, matched in onActivityResult.
     */
    public static int NAME_CODE = 33;

    private int childPos = 0;//小题标识
    private ImageView center_img;
    private AnswerMenuWindow answerMenuPopup;
    private TrainingTaskAllResultEntity resultEntity;
    private ZhangStatusEntity zhangStatusEntity;
    /**
     * Start page and the prefix that in-WebView navigation must match; initWebViewSetting replaces
     * this initial value before the page is loaded.
     */
    private String url = URLConstant.URL_H5_CS;
    private String json;

    /**
     * Packs every argument into the Bundle that getIntenInfo reads back; questionId is stored
     * under the key topicId, so both sides must keep that key name.
     */
    public static WebviewH5Fragment newInstance(TrainingTopicsEntity trainingTopicsEntity, int questionType, long gradeId, int currentPos, long caseId,
                                                int moduleType, long questionId, long parentTopicId, int parentQuesType, int userType) {
        WebviewH5Fragment fra = new WebviewH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("questionListData", trainingTopicsEntity);
        bundle.putInt("questionType", questionType);
        bundle.putLong("gradeId", gradeId);
        bundle.putLong("caseId", caseId);
        bundle.putLong("topicId", questionId);
        bundle.putInt("currentPos", currentPos);
        bundle.putInt("moduleType", moduleType);
        bundle.putInt("userType", userType);
        bundle.putInt("parentQuesType", parentQuesType);
        bundle.putLong("parentTopicId", parentTopicId);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public View initView() {
        //初始化所有视图,因为关联了actviity，所有建议在initView中使用
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_webview_full, null);
        // The order matters: getIntenInfo sets newQuestionActivity and the argument fields that
        // initViews and initLHView read, initViews binds the views every later step uses, and
        // initWebview starts the page load last.
        getIntenInfo();
        initViews();
        initLHView();
        initListener();
        initTimePicker();
        initOptionPicker();
        initWebview(webView);
        // hiddenTopRl and the openTableModel branch of openModel use this list, so it has to exist
        // before the page asks for an editor.
        luEntityList = new ArrayList<>();
        novisibleView();
        return view;
    }

    /**
     * Reads the decor view's visible display frame, the part of the window not covered by system
     * bars or a shown soft keyboard, and keeps its bottom.
     */
    private void novisibleView() {
        //记录可见区域的底部位置
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        visiableBottom = rect.bottom;
    }

    @Override
    public AnswerSubmitBean getParam() {
        return null;
    }

    /**
     * gradeStatus 2 is the history view: it asks the presenter for the history topic info and
     * hides submit, while any other status asks for the current exam topic info.
     */
    protected void initLHView() {
        initPopWindow();
        if (newQuestionActivity.gradeStatus == 2) {
            //历史兑分
            presenter.GetHistoryGradeTopicInfo();
            submit_btn.setVisibility(View.GONE);
        } else {
            //当前兑分
            presenter.GetEaxmTopicInfoData();
        }

        getActivity().getIntent().getBooleanExtra("showZhang", false);
        // Seal button: shown for questionType 6, hidden for every other type except 3, 4 and 7,
        // which keep the layout's visibility; for example type 5 becomes GONE and type 4 stays as
        // inflated.
        if (questionType != 3 && questionType != 7) {
            if (questionType == 6) {
                yinzhang_btn.setVisibility(View.VISIBLE);
            } else if (questionType != 4) {
                yinzhang_btn.setVisibility(View.GONE);
            }
        }
        ShareUtils.getInt(YsxApplication.getConText(), "type", 0);
    }


    /**
     * The host activity must be a NewQuestionActivity or the cast throws; the subject and summary
     * entities are taken from it by reference and later sent to the page for questionType 4.
     */
    private void getIntenInfo() {
        newQuestionActivity = (NewQuestionActivity) getActivity();
        examType = newQuestionActivity.examType;
        caseId = getArguments().getLong("caseId");
        questionType = getArguments().getInt("questionType");
        currentPos = getArguments().getInt("currentPos");
        parentQuesType = getArguments().getInt("parentQuesType");
        parentTopicId = getArguments().getLong("parentTopicId");
        userType = getArguments().getInt("userType");
        gradeId = getArguments().getLong("gradeId");
        questionId = getArguments().getLong("topicId");
        trainingTopicsEntity = getArguments().getParcelable("questionListData");
        moduleType = getArguments().getInt("moduleType");
        newSubjectEntity = newQuestionActivity.newSubjectEntity;
        newSummaryEntity = newQuestionActivity.newSummaryEntity;
    }


    private void initListener() {

        answer_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves to the previous topic in the shared list; at index 0 it only shows the
                // "already at top" toast, otherwise startQuestionIntent gets index currentPos - 1
                // and the shared activity state.
                if (trainingTopicsEntity.getData().getTopics() != null) {
                    if (currentPos <= 0) {
                        ToastUtils.showToast("已经到顶了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean data = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                    startQuestionIntent(data, currentPos - 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType, newQuestionActivity.gradeStatus, newQuestionActivity.caseName, getActivity(), cl);
                }

            }
        });

        answer_next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next needs at least two topics; with 5 topics and currentPos 4, 4 + 1 >= 5, so
                // the "already at bottom" toast shows instead of navigating.
                if (trainingTopicsEntity.getData().getTopics() != null && trainingTopicsEntity.getData().getTopics().size() > 1) {
                    if (currentPos + 1 >= trainingTopicsEntity.getData().getTopics().size()) {
                        ToastUtils.showToast("已经到底了");
                        return;
                    }
                    TrainingTopicsEntity.DataBean.TopicsBean data = trainingTopicsEntity.getData().getTopics().get(currentPos + 1);
                    startQuestionIntent(data, currentPos + 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId,
                            newQuestionActivity.groupId, examType, newQuestionActivity.gradeStatus, newQuestionActivity.caseName, getActivity(), cl);
                }

            }
        });

        yinzhang_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sealing is done by the page; the native button only forwards the yingZhang
                // action to appBtnFuncList.
                webView.loadUrl("javascript:appBtnFuncList('yingZhang')");
            }
        });
        answer_fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seal screen with this topic's grade, case, module and exam type, with
                // isNew set to true.
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("examType", examType);
                intent.putExtra("isNew", true);
                startActivity(intent);
            }
        });
        answer_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu popup exists only after the Result callback has built it, so taps
                // before that do nothing.
                if (answerMenuPopup == null) return;
                answerMenuPopup.show(v_bot);
            }
        });

        // Runs after initViews, so this hides the master button even where initViews made it
        // visible for the history view.
        answer_check.setVisibility(View.GONE);

        answer_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more_rl.setVisibility(View.GONE);
                isShowMore = false;
                ToastUtils.showToast("暂无师傅提示！");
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
                newQuestionActivity.slideToLeft(newQuestionActivity.new_ques_cl);
            }
        });
        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the answer view resends the normal context (citeType 11) so the page
                // returns to the question.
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
                // The guard stops a second tap from resending citeType 12 while the answer view is
                // already open.
                if (isOpenAnswer == false) {
                    web_back.setVisibility(View.VISIBLE);
                    initH5Data(12);
                    isOpenAnswer = true;
                }
            }
        });

        company_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                intent.putExtra("caseId", caseId);
                startActivity(intent);
            }
        });

        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is ignored while the answer view is open, and a settled topic only
                // toasts. Otherwise questionType 8 uses the status last reported by
                // getZhangStatus: settled 0 sends isSettled, 1 sends noSettled, and with no status
                // yet nothing is sent; every other type sends submit.
                if (isOpenAnswer) return;
                if (trainingTopicsEntity.getData().isSettled()) {
                    ToastUtils.showToast("已结账");
                } else {
                    if (questionType == 8) {
                        if (zhangStatusEntity == null) return;
                        if (zhangStatusEntity.getSettled() == 0) {
                            //结账
                            webView.loadUrl("javascript:appBtnFuncList('isSettled')");
                        } else if (zhangStatusEntity.getSettled() == 1) {
                            //反结账
                            webView.loadUrl("javascript:appBtnFuncList('noSettled')");
                        }
                    } else {
                        webView.loadUrl("javascript:appBtnFuncList('submit')");
                    }
                }
                more_rl.setVisibility(View.INVISIBLE);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postInputText();
            }
        });

        gong_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the edit bar without saving still resends the queued table entries
                // through hideSoftInput, with their form text unchanged.
                hideSoftInput();
            }
        });

    }


    /**
     * Binds the views and applies visibility that depends on the host activity: gradeStatus 2
     * shows both answer-related buttons, exam types 6 and 7 hide them in the current view, and
     * rollUpType 2 shows the seal-screen button.
     */
    private void initViews() {
        webView = view.findViewById(R.id.web);
        web_back = view.findViewById(R.id.web_back);
        center_img = view.findViewById(R.id.center_img);
        btn_save = view.findViewById(R.id.btn_save);
        submit_btn = view.findViewById(R.id.submit_btn);
        samall_topic_cut_btn = view.findViewById(R.id.samall_topic_cut_btn);
        samall_topic_info_btn = view.findViewById(R.id.samall_topic_info_btn);
        yinzhang_btn = view.findViewById(R.id.yinzhang_btn);
        cl = view.findViewById(R.id.cl);
        editext_bottom_rl = view.findViewById(R.id.editext_bottom_rl);
        gong_edit_btn = view.findViewById(R.id.gong_edit_btn);
        edit_tv = view.findViewById(R.id.edit_tv);
        v_bot = view.findViewById(R.id.v_bot);

        answer_up_btn = view.findViewById(R.id.answer_up_btn);
        view_profile_btn = view.findViewById(R.id.view_profile_btn);
        asnwer_check_btn = view.findViewById(R.id.asnwer_check_btn);
        answer_fab_btn = view.findViewById(R.id.answer_fab_btn);
        answer_next_btn = view.findViewById(R.id.answer_next_btn);
        answer_more_btn = view.findViewById(R.id.answer_more_btn);

        more_rl = view.findViewById(R.id.more_rl);
        company_info_btn = view.findViewById(R.id.company_info_btn);
        answer_check = view.findViewById(R.id.answer_check);
        answer_back = view.findViewById(R.id.answer_back);

        // isSettled needs center_img and submit_btn, so it runs after they are bound.
        isSettled();
        if (newQuestionActivity.gradeStatus == 2) {
            answer_check.setVisibility(View.VISIBLE);
            asnwer_check_btn.setVisibility(View.VISIBLE);
        } else {
            if (newQuestionActivity.examType == 6 || newQuestionActivity.examType == 7) {
                answer_check.setVisibility(View.GONE);
                asnwer_check_btn.setVisibility(View.GONE);
            }
        }
        if (newQuestionActivity.rollUpType == 2) {
            answer_fab_btn.setVisibility(View.VISIBLE);
        } else {
            answer_fab_btn.setVisibility(View.GONE);
        }

    }


    /**
     * Flushes each queued table entry to the page (Gson text parsed into a fastjson object whose
     * text is spliced in as a literal argument), empties the queue and swaps the edit bar for the
     * normal bottom bar; with two queued entries getAppFormData is called twice, once per entry.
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

    private void initPopWindow() {
        calcPopWindow = new CalcPopWindow(getActivity());
    }


    /**
     * Both lists are cast, so callers must pass ArrayList instances or a ClassCastException
     * follows.
     */
    private void setList(List<SummaryBean> submitBeanOuts, List<SubTypeBeanOut> subTypeBeanOuts) {
        this.submitBeanOuts = (ArrayList<SummaryBean>) submitBeanOuts;
        this.subTypeBeanOuts = (ArrayList<SubTypeBeanOut>) subTypeBeanOuts;
    }

    /**
     * Called by page scripts on the WebView's bridge thread, hence the UI work is posted with
     * runOnUiThread; in the history view every request is ignored. The type field picks the
     * editor: openTableModel and openOthersModel open the text bar, openNumberText opens it with
     * numeric input, openTimePicker and openSelectModel open the pickers, and openModel launches
     * the full entry screen.
     */
    @JavascriptInterface
    public void openModel(final String result) {
        Log.e("hello", "openModel  result=" + result);
        if (newQuestionActivity.gradeStatus == 2) {
            return;
        }
        bookkeepWebResult = baseGson.fromJson(result, ZongheFenLuEntity.class);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("openTableModel".equals(bookkeepWebResult.getType())) {
                    // Queued so that hiddenTopRl resends it when the edit bar closes.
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
                    // Subject and summary lists go to the entry screen as a sticky event posted
                    // before the activity starts, so it is still there when the screen subscribes;
                    // the row fields travel as extras, and the reply comes back to
                    // onActivityResult under NAME_CODE.
                    ZongheData zongheData = new ZongheData();
                    zongheData.setNewSubjectEntity(newSubjectEntity);
                    zongheData.setNewSummaryEntity(newSummaryEntity);
                    AnswerFenLuEntity luEntity = baseGson.fromJson(result, AnswerFenLuEntity.class);
                    Intent intent = new Intent(getActivity(), NewAnswerEntryActivity.class);
                    intent.putExtra("isFirstRow", luEntity.isIsFirstRow());
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("questionId", questionId);
                    intent.putExtra("index", luEntity.getForm().getIndex());
                    intent.putExtra("subjectName", luEntity.getForm().getSubjectName());
                    intent.putExtra("summaryName", luEntity.getForm().getSummaryName());
                    intent.putExtra("debit", luEntity.getForm().getDebit());
                    intent.putExtra("credit", luEntity.getForm().getCredit());
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("isShow", newQuestionActivity.isShow);
                    intent.putExtra("bookkeepWebResult", luEntity);
                    EventBusUtils.postSticky(zongheData);
                    startActivityForResult(intent, NAME_CODE);
                    // Any table edits still queued are flushed and the edit bar is closed before
                    // leaving for the entry screen.
                    hiddenTopRl();
                } else if ("openNumberText".equals(bookkeepWebResult.getType())) {
                    edit_tv.setInputType(InputType.TYPE_CLASS_NUMBER);
                    showSoftInput(edit_tv);
                } else if ("openTimePicker".equals(bookkeepWebResult.getType())) {
                    // Year 0 means no date yet, so the picker opens at its default; otherwise
                    // year, month and day are joined with hyphens and no zero padding (year Y,
                    // month 5, day 8 gives "Y-5-8"), parsed by TimeUtil and preselected.
                    if (bookkeepWebResult.getForm().getYear() != 0) {
                        Date time = TimeUtil.CalnerToDate(bookkeepWebResult.getForm().getYear() + "-" + bookkeepWebResult.getForm().getMonth() + "-" + bookkeepWebResult.getForm().getDay());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(time);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        pvTime.show();
                    }
                } else if ("openOthersModel".equals(bookkeepWebResult.getType())) {
                    //这里是弹出的框框
                    edit_tv.setInputType(InputType.TYPE_CLASS_TEXT);
                    showSoftInput(edit_tv);
                } else if ("openSelectModel".equals(bookkeepWebResult.getType())) {
                    // The option list is kept in departList so the select listener can map the
                    // chosen index back to its text.
                    departList = bookkeepWebResult.getForm().getList();
                    pvOptions.setPicker(departList);
                    pvOptions.show();
                }
            }
        });

    }

    @JavascriptInterface
    public void getZhangStatus(final String result) {
        Log.e("hello", "getZhangStatus  result=" + result);
        zhangStatusEntity = baseGson.fromJson(result, ZhangStatusEntity.class);
        if (zhangStatusEntity != null) {
            initStatus();
        }
    }

    /**
     * Forces the keyboard open for the field and clears it. For the three text types it then shows
     * the edit bar, hides the bottom bar and refills the field from the request's form text with
     * the cursor at its end; for other types the field stays empty.
     */
    public void showSoftInput(final EditText edit_tv) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                edit_tv.requestFocus();
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                        0, InputMethodManager.SHOW_FORCED);
                edit_tv.setText("");
                if ("openTableModel".equals(bookkeepWebResult.getType())
                        || "openOthersModel".equals(bookkeepWebResult.getType())
                        || "openNumberText".equals(bookkeepWebResult.getType())) {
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
     * Does nothing while the answer view or the question is open. For the three text types it
     * first flushes queued entries and restores the bottom bar, then hides the keyboard using the
     * edit field's window token.
     */
    private void hideSoftInput() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edit_tv != null) {
                    if (isOpenAnswer) return;
                    if (isOpenQuestion) return;
                    if ("openTableModel".equals(bookkeepWebResult.getType())
                            || "openOthersModel".equals(bookkeepWebResult.getType())
                            || "openNumberText".equals(bookkeepWebResult.getType())) {
                        hiddenTopRl();
                    }
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            edit_tv.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    ToastUtils.showToast("输入框为空");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the NAME_CODE request is handled; a cancelled entry screen
        // leaves the page unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == NAME_CODE) {
            bookkeepingVoucherEntity = data.getParcelableExtra("bookkeepingVoucherEntity");
            accounting = data.getParcelableArrayListExtra("bookkeepingList");
            getFromH5Data();
        }
    }


    private void initWebview(final WebView webView) {
        // Exposes this fragment to page scripts as window.yunxun, which makes the
        // @JavascriptInterface methods openModel, getZhangStatus and openH5ViewImg callable from
        // JavaScript.
        webView.addJavascriptInterface(this, "yunxun");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView wView, String url) {
                // Sends the initial context only on the first finished load; later loads inside
                // the allowed site do not resend it.
                if (isChange == false) {
                    initH5Data(11);
                    isChange = true;
                    isLoadFail = false;
                }
                super.onPageFinished(wView, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This four-argument callback is deprecated; on Android M and later only the
                // default handling runs, while older versions swap in a blank page and record the
                // failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                //失败页面
                view.loadUrl("about:blank");
                isLoadFail = true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Returning true stops the WebView from loading the URL and nothing else opens it,
            // while false lets it load; the test is a plain string prefix match against the url
            // field, so a null URL or one outside that prefix is dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the question page's own site opens here; links to other sites are refused.
                return url == null || !url.startsWith(WebviewH5Fragment.this.url);
            }
        });

        initWebViewSetting(webView);
    }

    /*
     * webview的通用设置
     */
    private void initWebViewSetting(WebView webView) {
        WebSettings setting = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        setting.setJavaScriptEnabled(true);
        // 设置可以自动打开js新窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Keeps this WebView from reading the device file system through file: URLs.
        setting.setAllowFileAccess(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置可以支持缩放
        setting.setSupportZoom(true);
        // 设置出现缩放工具
        setting.setBuiltInZoomControls(true);
        //扩大比例的缩放
        setting.setUseWideViewPort(true);
        //此方法不会调用 mWebChromeClient 中的 onCreateWindow方法。如果设置为true， WebView 会在另一个 WebChromeClient.onCreateWindow(WebChromeClient.WebView, boolean, boolean, android.os.Message) 中被调用
        setting.setSupportMultipleWindows(false);
        // 缓存
        setting.setAppCacheEnabled(true);
        // DOM storage lets the page keep its own local state, and LOAD_NO_CACHE makes every load
        // fetch from the network instead of the cache.
        setting.setDomStorageEnabled(true);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setGeolocationEnabled(true);
        setting.setBlockNetworkImage(false);
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);// 滚动条风格
        // url is replaced here, before bindData loads it, so the page load and the navigation
        // check in shouldOverrideUrlLoading both use this value.
        url = "https://h5.exam-portal.example/";
        bindData();
        initAnother();
    }

    /**
     * Builds the context the page reads through H5getData as {appType: 1, citeType, data,
     * loginData}; citeType 11 goes on first load and when leaving the answer view, 12 when opening
     * it. groupId is added only for exam types 6 and 7, isViewGrade is true only in the history
     * view, and moduleType comes from the activity, not this fragment's argument.
     */
    private void initH5Data(int citeType) {
        JSONObject data = new JSONObject();
        data.put("examType", examType);
        if (examType == 6 || examType == 7) {
            data.put("groupId", newQuestionActivity.groupId);
        }

        data.put("moduleType", newQuestionActivity.moduleType);
        data.put("topicId", questionId);
        data.put("gradeId", gradeId);
        if (newQuestionActivity.gradeStatus == 2) {
            //历史
            data.put("isViewGrade", true);
        } else {
            data.put("isViewGrade", false);
        }
        data.put("isSpecialTopic", false);
        data.put("questionType", questionType);
        data.put("caseId", caseId);

        // For questionType 4 the subject and summary lists are added, converted from Gson text to
        // fastjson arrays; they are left out when either entity or its data is null.
        if (questionType == 4) {
            if (newSummaryEntity != null && newSubjectEntity != null) {
                if (newSummaryEntity.getData() != null && newSubjectEntity.getData() != null) {
                    JSONArray summaryJson = JSON.parseArray(new Gson().toJson(newSummaryEntity.getData()));
                    JSONArray subjectJson = JSON.parseArray(new Gson().toJson(newSubjectEntity.getData()));
                    data.put("subjectList", subjectJson);
                    data.put("summaryList", summaryJson);
                }
            }
        }
        JSONObject logindata = new JSONObject();
        //值是accessToken

        logindata.put("AccessToken", ShareUtils.getString(YsxApplication.getConText(), "userToken", ""));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appType", 1);
        jsonObject.put("citeType", citeType);
        jsonObject.put("data", data);
        jsonObject.put("loginData", logindata);
        //将数据传递H5
        Log.i("hello", "str=" + data.toJSONString());
        // The JSON text is spliced into a javascript: URL, so the page receives it as a call with
        // an object literal argument.
        webView.loadUrl("javascript:H5getData(" + jsonObject + ")");
        // The small-topic buttons are hidden each time the context is sent.
        samall_topic_cut_btn.setVisibility(View.GONE);
        samall_topic_info_btn.setVisibility(View.GONE);
    }

    /**
     * Loads the page once per fragment instance; later calls do nothing.
     */
    public void bindData() {
        if (isBindData == false) {
            webView.loadUrl(url);
            isBindData = true;
        }
    }

    /*
     * JS in file URLs gets no access to other origins (only the remote page loads here)
     */
    private void initAnother() {
        // API 16 and newer have the setter directly; older builds look it up by reflection, and a
        // missing or failing method is only printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        } else {
            try {
                Class<?> clazz = webView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webView.getSettings(), false);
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


    /**
     * Turns the entry screen's reply into the form object the page expects: accounting rows become
     * {id, name} pairs (an empty array when none came back), the voucher row fields go under form,
     * and row metadata such as isFirstRow and isdelete sit at the top level.
     */
    private void getFromH5Data() {
        JSONArray accountingArray = new JSONArray();

        if (accounting != null && accounting.size() > 0) {
            for (int i = 0; i < accounting.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("id", accounting.get(i).getId());
                object.put("name", accounting.get(i).getName());
                accountingArray.add(object);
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
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("questionId", bookkeepingVoucherEntity.getQuestionId());
        jsonObject.put("type", bookkeepingVoucherEntity.getType());
        jsonObject.put("isFirstRow", bookkeepingVoucherEntity.isIsFirstRow());
        jsonObject.put("isdelete", bookkeepingVoucherEntity.isIsdelete());
        jsonObject.put("form", form);

        Log.i("hello", jsonObject.toJSONString());
        //直接传值
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl("javascript:getAppFormData(" + jsonObject + ")");
            }
        }, 500);

    }

    /**
     * Writes the edit bar text into the pending request, sends it, clears the field and closes the
     * bar; empty text stops with a toast. For number input parseInt fails above 2147483647, so
     * 3000000000 shows the "too large" toast and leaves the bar open.
     */
    private void postInputText() {
        if (bookkeepWebResult == null) return;
        String str = edit_tv.getText().toString();
        if (StringUtil.isEmpty(str)) {
            ToastUtils.showToast("提交内容不能为空！");
            return;
        }
        if ("openNumberText".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                try {
                    bookkeepWebResult.getForm().setNumber(Integer.parseInt(str));
                } catch (NumberFormatException e) {
                    ToastUtils.showToast("输入的数字过大！");
                    return;
                }
            }
        } else if ("openTableModel".equals(bookkeepWebResult.getType())
                || "openOthersModel".equals(bookkeepWebResult.getType())) {
            if (bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                bookkeepWebResult.getForm().setText(str);
            }
        }
        // The request is sent here, and hideSoftInput then resends any queued table entries, which
        // are the same objects and so carry the new text.
        fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
        webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
        edit_tv.setText("");
        hideSoftInput();
    }

    /**
     * Runs on the UI thread because getZhangStatus arrives on the bridge thread; only questionType
     * 8 relabels submit, as one-click settle for settled 0 and as reverse settle for settled 1.
     */
    private void initStatus() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (questionType == 8) {
                    if (zhangStatusEntity.getSettled() == 0) {
                        submit_btn.setText("一键结账");
                    } else if (zhangStatusEntity.getSettled() == 1) {
                        submit_btn.setText("反结账");
                    }
                }
            }
        });
    }

    /**
     * Page request to preview an image: the JSON is parsed into WebImgEntity and passed to the
     * preview activity as an extra; a null parse opens nothing.
     */
    @JavascriptInterface
    public void openH5ViewImg(final String result) {
        Log.e("hello", "web  openH5ViewImg  result=" + result);
        WebImgEntity imgEntity = baseGson.fromJson(result, WebImgEntity.class);
        if (imgEntity != null) {
            Intent intent = new Intent(getContext(), TitlePrevewActivity.class);
            intent.putExtra("webImgEntity", imgEntity);
            startActivity(intent);
        }
    }


    /**
     * Builds a date-only picker (year, month and day columns) shown as a bottom dialog. On confirm
     * the first three values from TimeUtil.getWholeDetail go into a pending time request, and the
     * request is sent back to the page through getAppFormData.
     */
    private void initTimePicker() {
        //Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect  time=" + date.getTime());
                int[] time = TimeUtil.getWholeDetail(date.getTime());
                if ("openTimePicker".equals(bookkeepWebResult.getType())
                        && bookkeepWebResult != null
                        && bookkeepWebResult.getForm() != null) {
                    bookkeepWebResult.getForm().setYear(time[0]);
                    bookkeepWebResult.getForm().setMonth(time[1]);
                    bookkeepWebResult.getForm().setDay(time[2]);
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .build();

        // The dialog content is stretched to full width, and the window is anchored to the bottom
        // with a slide animation and a light dim of 0.1.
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

    /**
     * Single-column picker whose data openModel sets per request; on confirm the chosen entry of
     * departList becomes the form text and the request is sent to the page, but only for select
     * requests.
     */
    private void initOptionPicker() {//条件选择器初始化
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("openSelectModel".equals(bookkeepWebResult.getType())
                        && bookkeepWebResult != null && bookkeepWebResult.getForm() != null) {
                    bookkeepWebResult.getForm().setText(departList.get(options1));
                    fromJson = JSON.parseObject(baseGson.toJson(bookkeepWebResult));
                    webView.loadUrl("javascript:getAppFormData(" + fromJson + ")");
                }
            }
        })
                .setTitleText("")//主标题
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0, 1)//默认选中项
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();

    }

    @Override
    public void Success(AnswerSubmitEntity answerSubmitEntity, int type) {

    }

    @Override
    public void Error(String errorMessage, int type) {

    }

    @Override
    public void Result(TrainingTaskAllResultEntity resultEntity) {
        this.resultEntity = resultEntity;
        stringList = new ArrayList<>();
        list = new String[]{"上一题", "企业信息", "答案解析", "返回任务"};
        for (int i = 0; i < list.length; i++) {
            stringList.add(list[i]);
        }
        if (userType != 2) {
            if (newQuestionActivity.gradeStatus == 2) {
                //历史兑分
                if (this.resultEntity.isShowAnswer()) {
                    if (questionType == 11 || questionType == 13
                            || questionType == 14) {
                        stringList.remove("答案解析");
                    }
                } else {
                    stringList.remove("答案解析");
                }
            } else {
                if (examType == 6 || examType == 7) {
                    stringList.remove("答案解析");
                } else {
                    if (this.resultEntity.isShowAnswer()) {
                        if (questionType == 11 || questionType == 13
                                || questionType == 14) {
                            stringList.remove("答案解析");
                        }
                    } else {
                        stringList.remove("答案解析");
                    }
                }
            }
        }
        answerMenuPopup = new AnswerMenuWindow(getActivity(), stringList);
        // Clicks are matched by label text, not by position, so a removed item does not shift the
        // other actions.
        answerMenuPopup.setOnItemClickListener(new AnswerMenuWindow.OnItemClick() {
            @Override
            public void onItemClick(View view, int pos) {
                if ("上一题".equals(stringList.get(pos))) {
                    if (trainingTopicsEntity.getData().getTopics() != null) {
                        if (currentPos <= 0) {
                            ToastUtils.showToast("已经到顶了");
                            return;
                        }
                        TrainingTopicsEntity.DataBean.TopicsBean data = trainingTopicsEntity.getData().getTopics().get(currentPos - 1);
                        startQuestionIntent(data, currentPos - 1, trainingTopicsEntity, newSubjectEntity, newSummaryEntity, moduleType, caseId, newQuestionActivity.groupId, examType, newQuestionActivity.gradeStatus, newQuestionActivity.caseName, getActivity(), cl);
                    }
                } else if ("企业信息".equals(stringList.get(pos))) {
                    Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("caseName", newQuestionActivity.caseName);
                    startActivity(intent);
                } else if ("答案解析".equals(stringList.get(pos))) {
                    if (isOpenAnswer == false) {
                        web_back.setVisibility(View.VISIBLE);
                        initH5Data(12);
                        isOpenAnswer = true;
                    }
                } else if ("返回任务".equals(stringList.get(pos))) {
                    more_rl.setVisibility(View.GONE);
                    isShowMore = false;
                    // Return to task closes the whole question activity through YsxApplication
                    // rather than only finishing the current host.
                    YsxApplication.getApp().finishActivity(NewQuestionActivity.class);
                }
            }
        });
    }

    @Override
    public void ResultReasonList(SendReasonEntity sendReasonEntity) {

    }

    @Override
    public void ResultZonghe(AnswerZongheResult answerZongheResult) {

    }


    @Override
    public Map<String, String> getAllParam() {
        Map<String, String> paramMap = new HashMap<>();
        if (parentTopicId > 0) {
            paramMap.put("topicId", "" + parentTopicId);
            paramMap.put("questionType", "" + parentQuesType);
            paramMap.put("gradeId", "" + gradeId);
            paramMap.put("moduleType", "" + moduleType);
            paramMap.put("examType", "" + examType);
        } else {
            paramMap.put("topicId", "" + questionId);
            paramMap.put("questionType", "" + questionType);
            paramMap.put("gradeId", "" + gradeId);
            paramMap.put("moduleType", "" + moduleType);
            paramMap.put("examType", "" + examType);
            paramMap.put("caseId", caseId+"");
        }
        return paramMap;
    }

    @Override
    public AnswerSubmitPresenter createPresenter() {
        return new AnswerSubmitPresenter();
    }


    /**
     * A settled topic shows the closed stamp image and greys the submit button; an unsettled one
     * keeps the layout defaults.
     */
    private void isSettled() {
        if (trainingTopicsEntity != null && trainingTopicsEntity.getData() != null) {
            if (trainingTopicsEntity.getData().isSettled()) {
                center_img.setVisibility(View.VISIBLE);
                center_img.setImageResource(R.mipmap.isclosed_bg);
                submit_btn.setTextColor(Color.parseColor("#616670"));
                submit_btn.setBackgroundResource(R.drawable.shanpe_closed);
            }
        }

    }

}
