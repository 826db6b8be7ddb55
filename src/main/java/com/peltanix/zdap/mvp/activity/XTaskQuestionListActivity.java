/*
 * Shows one exam paper as a question list with a live countdown, a submit button and buttons that
 * open the account book, system management and company background screens. Network replies are
 * sequenced through the indexPostType field: onResume sets it to 1 and loads the paper; Success
 * then chains the case request (3), subject list (4) and summary list (5), and resets it to 1,
 * while a submit uses 2. getMapInfo builds request parameters from the same field, so it must be
 * set before each presenter call. Tapping a question opens a question screen and posts an XWebBean
 * built from the cached case, subject and summary data.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XTaskQuestionListAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.XCaseByIdBean;
import com.peltanix.zdap.entity.XExamPaperBean;
import com.peltanix.zdap.entity.XSubjectListBean;
import com.peltanix.zdap.entity.XSummaryBean;
import com.peltanix.zdap.entity.XWebBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XTaskQuestionListActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    /**
     * Exam id from the intent; sent as "id" when loading the paper and, in history mode only, set
     * as examId on the posted XWebBean.
     */
    private long id = 0;
    /**
     * Added to the paper request only when greater than zero, so the default 0 leaves it out
     * entirely.
     */
    private long relationId = 0;
    private boolean JNDType;
    private long gradeId = 0;
    private boolean isHistory;//是否查看历史查看考卷
    private RecyclerView x_task_question_rv;
    private TextView titleName;
    private ImageView x_task_company_bg_btn;
    private TextView x_exampaper_hour;
    private TextView x_exampaper_min;
    private LinearLayout x_task_question_time_ll;
    private TextView x_exampaper_miao;
    private ImageView x_task_account_book;
    private TextView x_task_question_scroe;
    private ImageView x_task_system_managment_btn;
    private RelativeLayout titleBackBtn;
    private TextView x_task_question_submit;
    private LinearLayoutManager layoutManager;
    private XTaskQuestionListAdapter listAdapter;
    private String name;
    private long caseId;
    /**
     * Filled by the case reply (step 3); until then it is null and the account book button only
     * shows the "no resources" toast.
     */
    private XCaseByIdBean.DataBean caseBean;
    /**
     * Shown as the score label in history mode, e.g. 85.0 becomes "85.0分".
     */
    private double historyScore;
    /**
     * Built from the step 4 and step 5 replies; they stay null if those replies are empty or have
     * not arrived, and are attached to the posted bean only for question types 4 and 7.
     */
    private List<XWebBean.DataBean.SubjectList> subjectList;
    private List<XWebBean.DataBean.SummaryList> summaryList;
    /**
     * Forced to true in history mode, otherwise taken from the paper; passed to every question
     * screen opened from the list.
     */
    private boolean canShowAnswerBeforeEnd;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting step 1 makes Success parse the reply as a paper and getMapInfo send gradeId, id
        // and relationId. Reloading on each resume refreshes the paper and the remaining time
        // after returning from a question screen.
        indexPostType = 1;
        if (isHistory) {
            presenter.GetExamPaperBasicInfoView();
        } else {
            presenter.GetExamPaper();
        }
    }

    /**
     * When true and the paper reports zero seconds left, Success asks the user whether to submit.
     */
    private boolean isMoni;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_task_question);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        id = getIntent().getLongExtra("id", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        name = getIntent().getStringExtra("name");
        relationId = getIntent().getLongExtra("relationId", 0);
        caseId = getIntent().getLongExtra("caseId", 0);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        JNDType = getIntent().getBooleanExtra("JNDType", false);
        isMoni = getIntent().getBooleanExtra("isMoni", false);
        historyScore = getIntent().getDoubleExtra("historyScore", 0);
        x_task_question_rv = findViewById(R.id.x_task_question_rv);
        titleName = findViewById(R.id.title_name);
        x_task_company_bg_btn = findViewById(R.id.x_task_company_bg_btn);
        x_exampaper_hour = findViewById(R.id.x_exampaper_hour);
        x_exampaper_min = findViewById(R.id.x_exampaper_min);
        x_task_question_time_ll = findViewById(R.id.x_task_question_time_ll);
        x_exampaper_miao = findViewById(R.id.x_exampaper_miao);
        x_task_account_book = findViewById(R.id.x_task_account_book);
        x_task_question_scroe = findViewById(R.id.x_task_question_scroe);
        x_task_system_managment_btn = findViewById(R.id.x_task_system_managment_btn);
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_task_question_submit = findViewById(R.id.x_task_question_submit);
        // History mode replaces the submit button and timer with the stored score.
        if (isHistory) {
            x_task_question_submit.setVisibility(View.GONE);
            x_task_question_scroe.setVisibility(View.VISIBLE);
            x_task_question_time_ll.setVisibility(View.GONE);
            x_task_question_scroe.setText(historyScore + "分");
        } else {
            x_task_question_submit.setVisibility(View.VISIBLE);
        }
        // When JNDType is set, the timer is hidden. A history view keeps its timer hidden.
        if (JNDType) {
            x_task_question_time_ll.setVisibility(View.GONE);
        } else if (!isHistory) {
            x_task_question_time_ll.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(name)) {
            titleName.setText(name);
        }
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_task_question_rv.setLayoutManager(layoutManager);
        listAdapter = new XTaskQuestionListAdapter(isHistory);
        x_task_question_rv.setAdapter(listAdapter);
    }

    /**
     * leftSencond is the total remaining seconds sent on submit; hour, min and sencond are the
     * displayed parts. The handler decrements both on each tick, and only a new paper reply resets
     * them.
     */
    private int leftSencond = 0;
    private int hour = 0;
    private int min = 0;
    private int sencond = 0;
    /**
     * Each message 111 is one one-second tick that lowers the displayed time and schedules the
     * next tick, forming a self-repeating chain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 111) {
                leftSencond--;
                // Borrowing works like an odometer, e.g. 01:00:00 has no seconds or minutes, so
                // the third branch yields 00:59:59; 00:05:00 becomes 00:04:59.
                if (sencond > 0) {
                    sencond--;
                    x_exampaper_hour.setText(hour < 10 ? "0" + hour : hour + "");
                    x_exampaper_min.setText(min < 10 ? "0" + min : min + "");
                    x_exampaper_miao.setText(sencond < 10 ? "0" + sencond : sencond + "");
                } else {
                    if (sencond == 0 && min > 0) {
                        sencond = 59;
                        min--;
                        x_exampaper_hour.setText(hour < 10 ? "0" + hour : hour + "");
                        x_exampaper_min.setText(min < 10 ? "0" + min : min + "");
                        x_exampaper_miao.setText(sencond < 10 ? "0" + sencond : sencond + "");
                    } else {
                        if (sencond == 0 && min == 0 && hour > 0) {
                            sencond = 59;
                            min = 59;
                            hour--;
                            x_exampaper_hour.setText(hour < 10 ? "0" + hour : hour + "");
                            x_exampaper_min.setText(min < 10 ? "0" + min : min + "");
                            x_exampaper_miao.setText(sencond < 10 ? "0" + sencond : sencond + "");
                        } else {
                            // At 00:00:00 the chain ends here without rescheduling; leftSencond
                            // was still decremented on this last tick.
                            mHandler.removeMessages(111);
                            x_exampaper_hour.setText("00");
                            x_exampaper_min.setText("00");
                            x_exampaper_miao.setText("00");
                            return;
                        }
                    }
                }
                // Reached by every branch that still has time left, so the countdown continues.
                mHandler.sendEmptyMessageDelayed(111, 1000);
            }
        }
    };

    private void initLsn() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Question type 7 opens XZongheActivity; every other type opens XQustionActivity,
                // with the same extras.
                if (listAdapter.getData().get(position).getQuestionType() == 7) {
                    startActivity(new Intent(XTaskQuestionListActivity.this, XZongheActivity.class)
                            .putExtra("gradeId", gradeId)
                            .putExtra("questionId", listAdapter.getData().get(position).getQuestionId())
                            .putExtra("canShowAnswerBeforeEnd", canShowAnswerBeforeEnd)
                            .putExtra("isHistory", isHistory));
                } else {
                    startActivity(new Intent(XTaskQuestionListActivity.this, XQustionActivity.class)
                            .putExtra("gradeId", gradeId)
                            .putExtra("questionId", listAdapter.getData().get(position).getQuestionId())
                            .putExtra("canShowAnswerBeforeEnd", canShowAnswerBeforeEnd)
                            .putExtra("isHistory", isHistory));
                }
                // The payload carries the stored user token, case, question, grade and the stored
                // "zsId" value as its id, and is posted through EventBusUtils.postSticky.
                XWebBean xWebBean = new XWebBean();
                xWebBean.setCiteType(1);
                xWebBean.setRouter("/topic");
                xWebBean.setAppType(1);
                xWebBean.setAccessToken(ShareUtils.getString(XTaskQuestionListActivity.this, "userToken", ""));
                XWebBean.DataBean dataBean = new XWebBean.DataBean();
                // Only types 4 and 7 carry the subject and summary lists; they can still be null
                // here if steps 4 and 5 have not filled them.
                if (listAdapter.getData().get(position).getQuestionType() == 4 || listAdapter.getData().get(position).getQuestionType() == 7) {
                    dataBean.setSummaryList(summaryList);
                    dataBean.setSubjectList(subjectList);
                }
                dataBean.setCaseId(caseId);
                dataBean.setQuestionId(listAdapter.getData().get(position).getQuestionId());
                dataBean.setId(ShareUtils.getLong(XTaskQuestionListActivity.this, "zsId", 0));
                dataBean.setExamtype(1);
                dataBean.setQuestionType(listAdapter.getData().get(position).getQuestionType());
                dataBean.setGradeId(gradeId);
                // History mode also sends the exam id and uses show type 4 instead of 3.
                if (isHistory) {
                    dataBean.setExamId(id);
                }
                dataBean.setShowtopicOranswer(true);
                if (isHistory) {
                    dataBean.setShowtype(4);
                } else {
                    dataBean.setShowtype(3);
                }
                xWebBean.setData(dataBean);
                Log.e("xWebBean:", baseGson.toJson(xWebBean));
                EventBusUtils.postSticky(xWebBean);
            }
        });
        titleBackBtn.setOnClickListener(v -> finish());
        // Confirming sets step 2 before SubmitExamX, so getMapInfo sends gradeId and the current
        // LeftSeconds and Success treats the reply as a submission; cancelling does nothing.
        x_task_question_submit.setOnClickListener(v -> AlertDialogUtils.getInstance().showTwoBtnDialog3(XTaskQuestionListActivity.this,
                "取消", "确定", "提示", "确定交卷？", new DialogInt() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        indexPostType = 2;
                        presenter.SubmitExamX();
                    }
                }, "#F44235"));
        x_task_account_book.setOnClickListener(v -> {
            // The null check on getRollUpType comes before comparing with 0; the book opens only
            // for a loaded case with roll-up type 0 that does not hide the book (isHideAccountBook
            // not 1).
            if (caseBean != null && caseBean.getRollUpType() != null && caseBean.getRollUpType() == 0 && caseBean.getIsHideAccountBook() != 1) {
                startActivity(new Intent(this, XZhangActivity.class)
                        .putExtra("gradeId", gradeId)
                        .putExtra("caseId", caseId));
            } else {
                ToastUtils.showToast("暂无账簿资源");
            }
        });
        // Both web buttons open XWebViewActivity on the "/topic" route for this case, differing
        // only in citeType (17 here, 16 for company background) and title.
        x_task_system_managment_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, XWebViewActivity.class)
                    .putExtra("caseId", caseId)
                    .putExtra("xType", 1)
                    .putExtra("xRouter", "/topic")
                    .putExtra("citeType", 17)
                    .putExtra("name", "制度管理"));
        });
        x_task_company_bg_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, XWebViewActivity.class)
                    .putExtra("caseId", caseId)
                    .putExtra("xType", 1)
                    .putExtra("xRouter", "/topic")
                    .putExtra("citeType", 16)
                    .putExtra("name", "公司背景"));
        });
    }

    @Override
    public void Success(String s) {
        // Submission reply: shows the server "msg", closes XComplexDetailActivtiy if it is still
        // alive, resets to step 1 and finishes this screen.
        if (indexPostType == 2) {
            JSONObject object = JSONObject.parseObject(s);
            String msg = object.getString("msg");
            if (YsxApplication.getApp().isLiveActivity(XComplexDetailActivtiy.class)) {
                YsxApplication.getApp().finishActivity(XComplexDetailActivtiy.class);
            }
            ToastUtils.showToast(msg);
            indexPostType = 1;
            finish();
        } else if (indexPostType == 3) {
            // Case reply: caseBean keeps its earlier value if the reply has no data; the chain
            // moves on to the subject list either way.
            XCaseByIdBean byIdBean = baseGson.fromJson(s, XCaseByIdBean.class);
            if (byIdBean != null) {
                if (byIdBean.getData() != null) {
                    caseBean = byIdBean.getData();
                }
            }
            indexPostType = 4;
            presenter.GetSubjectsListX();
        } else if (indexPostType == 4) {
            // Subject reply: an empty list leaves subjectList unchanged, and the chain still
            // continues to the summary list.
            XSubjectListBean bean = baseGson.fromJson(s, XSubjectListBean.class);
            if (bean != null) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    subjectList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        XWebBean.DataBean.SubjectList subject = new XWebBean.DataBean.SubjectList();
                        subject.setAssistacId(bean.getData().get(i).getAssistacId());
                        subject.setId(bean.getData().get(i).getId());
                        subject.setSubjectName(bean.getData().get(i).getSubjectName());
                        subject.setSubjectCode(bean.getData().get(i).getSubjectCode());
                        subject.setSubjectType(bean.getData().get(i).getSubjectType());
                        subjectList.add(subject);
                    }
                }
            }
            // Step 5 reuses the same map as step 4, so the summary request also sends only the
            // case id.
            indexPostType = 5;
            presenter.GetSummaryList();
        } else if (indexPostType == 5) {
            // Summary reply closes the chain by resetting to step 1, so a later reply with no step
            // change is treated as a paper again.
            XSummaryBean bean = baseGson.fromJson(s, XSummaryBean.class);
            if (bean != null) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    summaryList = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        XWebBean.DataBean.SummaryList summary = new XWebBean.DataBean.SummaryList();
                        summary.setCaseId(bean.getData().get(i).getCaseId());
                        summary.setId(bean.getData().get(i).getId());
                        summary.setName(bean.getData().get(i).getName());
                        summaryList.add(summary);
                    }
                }
            }
            indexPostType = 1;
        } else {
            // Any other step, including 1, is parsed as a paper. A reply with no data stops the
            // chain here with the step still at 1.
            XExamPaperBean bean = baseGson.fromJson(s, XExamPaperBean.class);
            if (bean != null) {
                if (bean.getData() != null) {
                    if (isHistory) {
                        canShowAnswerBeforeEnd = true;
                    } else {
                        canShowAnswerBeforeEnd = bean.getData().isCanShowAnswerBeforeEnd();
                    }

                    leftSencond = bean.getData().getLeftSeconds();
                    // In practice-exam mode a paper with no time left prompts for submission; the
                    // left button leaves the screen instead of staying.
                    if (leftSencond == 0 && isMoni) {
                        AlertDialogUtils.getInstance().showTwoBtnDialog3(XTaskQuestionListActivity.this,
                                "取消", "确定", "提示", "确定交卷？", new DialogInt() {
                                    @Override
                                    public void onLeftClick() {
                                        finish();
                                    }

                                    @Override
                                    public void onRightClick() {
                                        indexPostType = 2;
                                        presenter.SubmitExamX();
                                    }
                                }, "#F44235");
                    }
                    // Splits the remaining seconds for display, e.g. 3725 gives hour 1, yu 125,
                    // min 2, sencond 5, shown as 01:02:05; 125 takes the else branch and shows
                    // 00:02:05.
                    int time = bean.getData().getLeftSeconds();
                    int yu = time % 3600;
                    hour = 0;
                    min = 0;
                    sencond = 0;
                    if (time > 3600) {
                        hour = time / 3600;
                        if (yu != 0) {
                            if (yu > 60) {
                                min = yu / 60;
                                int yuSecond = yu % 60;
                                if (yuSecond != 0) {
                                    sencond = yuSecond;
                                }
                            } else {
                                sencond = yu;
                            }
                        }
                    } else {
                        min = time / 60;
                        int yuSecond = time % 60;
                        if (yuSecond != 0) {
                            sencond = yuSecond;
                        }
                    }
                    x_exampaper_hour.setText(hour < 10 ? "0" + hour : hour + "");
                    x_exampaper_min.setText(min < 10 ? "0" + min : min + "");
                    x_exampaper_miao.setText(sencond < 10 ? "0" + sencond : sencond + "");

                    // only one countdown chain may run, onResume reloads the paper
                    mHandler.removeMessages(111);
                    mHandler.sendEmptyMessageDelayed(111, 1000);


                    // gradeId is replaced by the paper's grade only when the paper has questions;
                    // with an empty list the adapter keeps its old data.
                    if (bean.getData().getQuestionInfoList() != null && bean.getData().getQuestionInfoList().size() > 0) {
                        gradeId = bean.getData().getGradeId();
                        listAdapter.setNewData(bean.getData().getQuestionInfoList());
                    }
                    // Chains the case request; getMapInfo then sends the case id.
                    indexPostType = 3;
                    presenter.GetCaseByIdX();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);//移除handler消息队列中所有消息
    }

    /**
     * Only shows the message; indexPostType is not reset, so the chain stops at the failing step
     * until the next onResume restarts it from step 1.
     */
    @Override
    public void Error(String msg, int what) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Map<String, String> getMapInfo() {
        // Parameters depend on the current step, so they must match the request the presenter is
        // making at that moment.
        Map<String, String> map = new HashMap();
        if (indexPostType == 2) {
            map.put("gradeId", gradeId + "");
            // Sends the handler-decremented remaining time, not the value from the last paper
            // reply.
            map.put("LeftSeconds", leftSencond + "");
        } else if (indexPostType == 3) {
            map.put("id", caseId + "");
        } else if (indexPostType == 4 || indexPostType == 5) {
            Map<String, String> map1 = new HashMap();
            map1.put("id", caseId + "");
            return map1;
        } else {
            map.put("gradeId", gradeId + "");
            map.put("id", id + "");
            if (relationId > 0) {
                map.put("relationId", relationId + "");
            }
        }
        return map;
    }

    @Override
    public void SuccessZs(String s) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
