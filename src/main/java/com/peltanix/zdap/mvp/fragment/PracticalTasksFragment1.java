/*
 * Builds a practical-task screen for one case and opens the task activities from it. The host
 * activity's intent supplies the case parameters. initValue asks the CheckSubjectPresenter for
 * topics, company info, subjects, summaries and audit vouchers, and each result comes back through
 * its own View callback. Success sorts the topics by questionType into a voucher list, a form list
 * and single carry-over, checkout and finance topics, then updateView sets row visibility,
 * counters and settled labels. Row clicks post a sticky ZongheData on EventBus and start an
 * activity with intent extras. The topic list reloads on every resume that follows a pause, and a
 * loading gif covers each load.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PracticalTaskChildAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.entity.IsShowBean;
import com.peltanix.zdap.entity.NewAnswerSubmitEntity;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicBean;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.entity.ZongheData;
import com.peltanix.zdap.mvp.activity.CheckOutInfoActivity;
import com.peltanix.zdap.mvp.activity.CompanyInfoActivity;
import com.peltanix.zdap.mvp.activity.MyQuestionActivity;
import com.peltanix.zdap.mvp.activity.NewJieZhuanSunYiWebActivity;
import com.peltanix.zdap.mvp.activity.NewQuestionActivity;
import com.peltanix.zdap.mvp.activity.ProcessListActivity;
import com.peltanix.zdap.mvp.activity.ReportFormWebActivity;
import com.peltanix.zdap.mvp.activity.VoucherInformationActivity;
import com.peltanix.zdap.mvp.contract.CheckSubjectContract;
import com.peltanix.zdap.mvp.presenter.CheckSubjectPresenter;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.LoginQuestionPopWindow;
import com.peltanix.zdap.weiget.SubmitAskPoup;
import com.peltanix.zdap.weiget.VerticalLoadWindow;
import com.peltanix.zdap.zyw.activity.TrainnZhangActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

//模拟任务列表fragment
public class PracticalTasksFragment1 extends BaseFragment<CheckSubjectPresenter> implements CheckSubjectContract.View {

    private ImageView iv_back, company_info_img, process_video_img, transaction_left_img, terminal_left_img;
    private TextView titleName, save_btn, terminal_item_content, transaction_item_content;

    // 填制凭证
    private TextView transaction_item_num, transaction_item_total;
    // 结账
    private TextView check_out_item_num;
    // 期末调整
    private TextView terminal_item_num;
    // 试算报表
    private TextView form_item_num, form_item_total;
    private TextView score_item_content;
    private View terminal_line1, transaction_line1, view;
    private ConstraintLayout terminal_item_cl, check_out_item_cl, zhang_item_cl, score_item_cl, audit_item_cl, transaction_item_cl, form_item_cl, finance_item_cl;
    private LinearLayout emptyView;

    private GifImageView gif_view;
    private RecyclerView transaction_recyclerView, form_recyclerView;
    private PracticalTaskChildAdapter taskSetListAdapter1, taskSetListAdapter2;
    /**
     * Voucher topics collected by Success, that is every topic not picked out by type. It becomes
     * both the topic list of trainingTopicsEntity and the data of taskSetListAdapter1.
     */
    private List<TrainingTopicsEntity.DataBean.TopicsBean> answerList;
    /**
     * Single topics picked out by questionType in Success. Each stays null until a response holds
     * that type. The terminal and checkout rows then return at once, and the finance row starts
     * nothing.
     */
    private TrainingTopicsEntity.DataBean.TopicsBean terminalData, jZData, financialData;
    /**
     * Success assigns the same response object to all three fields. A setTopics call through any
     * one of them therefore changes what all three return: Success leaves the voucher list in it,
     * a form item click puts formList in it, and a finance click puts the single finance topic in
     * it.
     */
    private TrainingTopicsEntity trainingTopicsEntity, trainingTopicsEntity1, trainingTopicsEntity2;
    public List<VideoCatalogEntity.DataBean> catalogEntityList;
    private List<TrainingTopicsEntity.DataBean.TopicsBean> formList;
    private NewSubjectEntity newSubjectEntity;
    private NewSummaryEntity newSummaryEntity;
    private String cid;
    /**
     * Set only through the public setters below, and forwarded to TrainnZhangActivity when the
     * bookkeeping row is clicked.
     */
    private boolean hasMoneyBook;
    private boolean hasDayBook;
    /**
     * Starts as the intent extra, then Success replaces it with the server's grade id, so later
     * getParam calls and the bookkeeping row use the server value.
     */
    private long caseId, gradeId = 0;
    private long groupId;
    private String caseName;
    /**
     * From the "ExamType" extra. Values 6 and 7 show the score row, and 0 turns on the case-state
     * check in onResume.
     */
    private int examType = 0;
    private int isFullCase = 1;
    private ConstraintLayout fragment_contial;
    /**
     * From the intent (default 1) and posted back as an Integer event by cancelExam.
     */
    private int taskStatus, moduleType, index = 1, caseType = 0, position;
    /**
     * Count of topics whose gradeDetailId is above zero. Success only increments these, so they
     * are zeroed before every reload and whenever a row opens another screen. Example: 5 voucher
     * topics with 3 answered give transaction_num 3. The save button refuses to submit while it is
     * below 1.
     */
    private int transaction_num = 0, form_num = 0;
    /**
     * Replaced by the "status" extra (default 1) in getInitentInfo before anything reads it.
     * Status 1 loads the case topic list. Status 2 loads the history list, hides the save button
     * and lets form items open without the settled check.
     */
    private int gradeStatus = 2;
    /**
     * isShowTransaction and isShowForm mirror the visibility of the two lists so a row click can
     * toggle them. isShowTerminal and isShowJZ decide in updateView whether the carry-over and
     * checkout rows show.
     */
    private boolean needCancel, isShowForm, isShowJZ, isShowTransaction, isShowTerminal;
    private AuditEntity auditEntity;

    private NewCompanyInfo newCompanyInfo;

    /**
     * Puts cid and b into the fragment arguments. getInitentInfo reads the host activity's intent,
     * not these arguments.
     */
    public static PracticalTasksFragment1 newInstance(String cid, String b) {
        PracticalTasksFragment1 practicalTasksFragment1 = new PracticalTasksFragment1();
        Bundle arg = new Bundle();
        arg.putString("cid", cid);
        arg.putString("b", b);
        practicalTasksFragment1.setArguments(arg);
        return practicalTasksFragment1;
    }

    public boolean isHasMoneyBook() {
        return hasMoneyBook;
    }

    public void setHasMoneyBook(boolean hasMoneyBook) {
        this.hasMoneyBook = hasMoneyBook;
    }

    public boolean isHasDayBook() {
        return hasDayBook;
    }

    public void setHasDayBook(boolean hasDayBook) {
        this.hasDayBook = hasDayBook;
    }

    /**
     * Needs presenter, the views and the intent values, so initView calls it after getInitentInfo
     * and initViews. It starts the gif, requests the topic list that matches gradeStatus, then
     * fires the remaining requests. Each of those answers arrives through its own callback.
     */
    public void initValue() {
        isShowGif = true;
        showGif(isShowGif);
        if (gradeStatus == 1) {
            presenter.getCaseTopicListData();
        } else if (gradeStatus == 2) {
            presenter.GetHistoryGradeTopicList();
            save_btn.setVisibility(View.GONE);
        }
        // Runs after the status-2 branch, so with needCancel the button is shown again even where
        // that branch hid it, now labelled as a cancel-submission button.
        if (needCancel) {
            save_btn.setVisibility(View.VISIBLE);
            save_btn.setText("取消交卷");
        }

        // These four requests do not depend on gradeStatus. Their results land in
        // SuccessCompanyInfo, SubjectResult, SummaryResult and ShowAudit.
        presenter.GetCaseDetailsInfo(caseId);
        presenter.getNewSubject(caseId, 0);
        presenter.getNewSummary(caseId);
        // 审核凭证
        presenter.GetAuditCertificates(caseId);
        // The score row shows only for exam types 6 and 7. Success fills its text from the
        // response score.
        if (examType == 6 || examType == 7) {
            score_item_cl.setVisibility(View.VISIBLE);
        } else {
            score_item_cl.setVisibility(View.GONE);
        }
    }


    @Override
    public CheckSubjectPresenter createPresenter() {
        return new CheckSubjectPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_practical1, null);
        getInitentInfo();
        initViews();
        initValue();
        initRec();
        initListener();
        finance_item_cl.setVisibility(View.GONE);
        form_item_cl.setVisibility(View.GONE);
        hiddenFormRec();
        return view;
    }

    private void initRec() {
        // With a span count of 1 the staggered manager lays items out as a single vertical column.
        transaction_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        transaction_recyclerView.setAdapter(taskSetListAdapter1);
        transaction_recyclerView.setNestedScrollingEnabled(false);
        transaction_recyclerView.setHasFixedSize(true);
        transaction_recyclerView.setFocusable(false);

        form_recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        form_recyclerView.setAdapter(taskSetListAdapter2);
        form_recyclerView.setNestedScrollingEnabled(false);
        form_recyclerView.setHasFixedSize(true);
        form_recyclerView.setFocusable(false);
    }

    /**
     * Every value has a default, so a missing extra yields 0, 1 or false rather than an error.
     * caseName alone can be null.
     */
    private void getInitentInfo() {
        caseType = getActivity().getIntent().getIntExtra("caseType", 0);
        moduleType = getActivity().getIntent().getIntExtra("moduleType", 0);
        caseId = getActivity().getIntent().getLongExtra("caseId", 0);
        caseName = getActivity().getIntent().getStringExtra("caseName");
        examType = getActivity().getIntent().getIntExtra("ExamType", 0);
        taskStatus = getActivity().getIntent().getIntExtra("taskStatus", 0);
        groupId = getActivity().getIntent().getLongExtra("groupId", 0);
        gradeId = getActivity().getIntent().getLongExtra("gradeId", 0);
        isFullCase = getActivity().getIntent().getIntExtra("isFullCase", 1);
        gradeStatus = getActivity().getIntent().getIntExtra("status", 1);
        needCancel = getActivity().getIntent().getBooleanExtra("needCancel", false);
        position = getActivity().getIntent().getIntExtra("position", 1);

        // Registering here lets the sticky IsShowBean reach onEvent as soon as registration
        // happens. onDestroy unregisters.
        EventBusUtils.register(this);
    }

    private void initListener() {
        // The NoDoubleClickListener wrapper drops a second tap within one second, so a fast double
        // tap opens only one dialog.
        save_btn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Nothing is submitted until at least one voucher topic counts as answered. After
                // a row click has zeroed the counter, this holds until onResume's reload recounts.
                if (transaction_num < 1) {
                    ToastUtils.showToast("当前未作答，不可交卷。");
                    return;
                }
                SubmitAskPoup subjectDialog;
                if (needCancel) {
                    subjectDialog = new SubmitAskPoup(getActivity(), "取消", "确定", "提示", "确定取消交卷?");
                } else {
                    subjectDialog = new SubmitAskPoup(getActivity(), "取消", "确定", "提示", "确定交卷?");
                }

                new XPopup.Builder(getActivity())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .asCustom(subjectDialog).show();
                // 提交试卷
                subjectDialog.setDialogInt(new DialogInt() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Cancelling uses the current gradeId field. Submitting first refreshes
                        // gradeId from the loaded response, so it requires Success to have stored
                        // one. The presenter reports back through cancelExam or SubmitResult.
                        if (needCancel) {
                            presenter.CancelSubmitExam(gradeId, moduleType, examType);

                        } else {
                            gradeId = trainingTopicsEntity.getData().getGradeId();
                            presenter.SubmitExam(moduleType, examType, gradeId);
                        }
                    }
                });
            }
        });
        // item点击事件
        taskSetListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which Success set to answerList.
                TrainingTopicsEntity.DataBean.TopicsBean item = taskSetListAdapter1.getData().get(position);
                startQuestionIntent(item, position);
            }
        });

        company_info_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                // 公司信息 需要传案例id
                intent.putExtra("caseId", caseId);
                intent.putExtra("caseName", caseName);
                startActivity(intent);
            }
        });

        process_video_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ProcessListActivity.class);
                startActivity(intent);
            }
        });
        // Finishing the host activity also ends this fragment. Nothing is submitted.
        iv_back.setOnClickListener(v -> getActivity().finish());
        transaction_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowTransaction) {
                    hiddenTransactionRec();
                } else {
                    showTransactionRec();
                }
            }
        });
        // 试算报表
        form_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowForm) {
                    hiddenFormRec();
                } else {
                    showFormRec();
                }
            }
        });

        // 期末调整
        terminal_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transaction_num = 0;
                form_num = 0;
                if (terminalData == null) {
                    return;
                }

                ZongheData zongheData = new ZongheData();
                zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
                zongheData.setNewSubjectEntity(newSubjectEntity);
                zongheData.setNewSummaryEntity(newSummaryEntity);

                Intent intent = new Intent(getActivity(), NewJieZhuanSunYiWebActivity.class);
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                // Posted as sticky before startActivity so the new activity can receive it when it
                // registers, even though it does not exist yet.
                EventBusUtils.postSticky(zongheData);

                intent.putExtra("moduleType", moduleType);
                intent.putExtra("questionType", terminalData.getQuestionType());
                intent.putExtra("topicId", terminalData.getId());
                intent.putExtra("caseId", caseId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("status", gradeStatus);
                // isShow holds the value from the most recent sticky IsShowBean, and false if none
                // has arrived.
                intent.putExtra("isShow", isShow);
                intent.putExtra("examType", examType);
                // rollUpType is sent only once SuccessCompanyInfo has delivered company data.
                if (newCompanyInfo != null && newCompanyInfo.getData() != null) {
                    intent.putExtra("rollUpType", newCompanyInfo.getData().getRollUpType());
                }

                startActivity(intent);
            }
        });

        //结账   跳转结账
        check_out_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transaction_num = 0;
                form_num = 0;
                if (jZData == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CheckOutInfoActivity.class);
                // Unlike the terminal row, this screen receives the status under the key
                // "gradeStatus" and gets no ZongheData post.
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("questionType", jZData.getQuestionType());
                intent.putExtra("topicId", jZData.getId());
                intent.putExtra("groupId", groupId);
                intent.putExtra("examType", examType);
                intent.putExtra("caseId", caseId);
                intent.putExtra("gradeStatus", gradeStatus);
                startActivity(intent);
            }
        });

        // 审核凭证
        audit_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // auditEntity is null until ShowAudit delivers it, and ShowAudit makes this row
                // visible only when the audit list is non-empty.
                transaction_num = 0;
                form_num = 0;
                Intent intent = new Intent(getActivity(), VoucherInformationActivity.class);
                intent.putExtra("auditEntity", auditEntity);
                startActivity(intent);
            }
        });

        //做账
        zhang_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the gradeId field, which Success has already replaced with the server
                // value. SuccessCompanyInfo shows this row only when rollUpType is 2.
                transaction_num = 0;
                form_num = 0;
                Intent intent = new Intent(getActivity(), TrainnZhangActivity.class);
                intent.putExtra("gradeId", gradeId);
                intent.putExtra("caseId", caseId);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("examType", examType);
                intent.putExtra("isNew", true);
                intent.putExtra("hasDayBook", hasDayBook);
                intent.putExtra("hasMoneyBook", hasMoneyBook);
                startActivity(intent);
            }
        });

        // 财务问答
        finance_item_cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finance Q&A opens only after the case is settled. Otherwise a toast asks the
                // user to settle first, and the counters stay since nothing reloads them.
                if (trainingTopicsEntity.getData().isSettled()) {
                    // Zeroed here only on the settled path, since only this path leaves the screen
                    // and causes a reload.
                    transaction_num = 0;
                    form_num = 0;
                    ZongheData zongheData = new ZongheData();
                    zongheData.setTrainingTopicsEntity(trainingTopicsEntity2);
                    zongheData.setNewSubjectEntity(newSubjectEntity);
                    zongheData.setNewSummaryEntity(newSummaryEntity);

                    // The shared response object gets a one-element topic list holding only the
                    // finance topic before the activity opens, and currentPos 0 points at that
                    // element.
                    if (financialData != null) {
                        List<TrainingTopicsEntity.DataBean.TopicsBean> financeList = new ArrayList<>();
                        financeList.add(financialData);
                        trainingTopicsEntity2.getData().setTopics(financeList);

                        Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                        intent.putExtra("caseName", caseName);
                        intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                        EventBusUtils.postSticky(zongheData);

                        intent.putExtra("moduleType", moduleType);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("examType", examType);
                        intent.putExtra("questionType", financialData.getQuestionType());
                        intent.putExtra("topicId", financialData.getId());
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("currentPos", 0);
                        intent.putExtra("isFromCaiwu", true);
                        intent.putExtra("gradeStatus", gradeStatus);

                        if (newCompanyInfo != null && newCompanyInfo.getData() != null) {
                            intent.putExtra("rollUpType", newCompanyInfo.getData().getRollUpType());
                        }

                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showToast("目前未结账，请结账");
                }


            }
        });
        //试算表
        taskSetListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                ZongheData zongheData = new ZongheData();
                zongheData.setTrainingTopicsEntity(trainingTopicsEntity1);
                zongheData.setNewSubjectEntity(newSubjectEntity);
                zongheData.setNewSummaryEntity(newSummaryEntity);

                // 试算报表赋值
                if (gradeStatus == 2) {
                    trainingTopicsEntity1.getData().setTopics(formList);
                    Intent intent = new Intent(getActivity(), ReportFormWebActivity.class);
                    intent.putExtra("caseName", caseName);
                    intent.putExtra("gradeId", trainingTopicsEntity1.getData().getGradeId());
                    EventBusUtils.postSticky(zongheData);

                    intent.putExtra("moduleType", moduleType);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("examType", examType);
                    intent.putExtra("questionType", formList.get(position).getQuestionType());
                    intent.putExtra("topicId", formList.get(position).getId());
                    intent.putExtra("caseId", caseId);
                    intent.putExtra("currentPos", position);
                    intent.putExtra("gradeStatus", gradeStatus);

                    if (newCompanyInfo != null && newCompanyInfo.getData() != null) {
                        intent.putExtra("rollUpType", newCompanyInfo.getData().getRollUpType());
                    }

                    startActivity(intent);
                } else {
                    if (trainingTopicsEntity.getData().isSettled()) {
                        trainingTopicsEntity1.getData().setTopics(formList);
                        Intent intent = new Intent(getActivity(), ReportFormWebActivity.class);
                        intent.putExtra("caseName", caseName);
                        intent.putExtra("gradeId", trainingTopicsEntity1.getData().getGradeId());
                        EventBusUtils.postSticky(zongheData);

                        intent.putExtra("moduleType", moduleType);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("examType", examType);
                        intent.putExtra("questionType", formList.get(position).getQuestionType());
                        intent.putExtra("topicId", formList.get(position).getId());
                        intent.putExtra("caseId", caseId);
                        intent.putExtra("currentPos", position);
                        intent.putExtra("gradeStatus", gradeStatus);

                        if (newCompanyInfo != null && newCompanyInfo.getData() != null) {
                            intent.putExtra("rollUpType", newCompanyInfo.getData().getRollUpType());
                        }

                        startActivity(intent);
                    } else {
                        ToastUtils.showToast("目前未结账，请结账");
                    }
                }

            }
        });
    }


    private void initViews() {
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        titleName = (TextView) view.findViewById(R.id.tv_title);
        // 试算报表
        form_item_num = (TextView) view.findViewById(R.id.form_item_num);
        form_item_total = (TextView) view.findViewById(R.id.form_item_total);
        zhang_item_cl = view.findViewById(R.id.zhang_item_cl);
        score_item_cl = view.findViewById(R.id.score_item_cl);
        audit_item_cl = view.findViewById(R.id.audit_item_cl);

        transaction_item_content = (TextView) view.findViewById(R.id.transaction_item_content);
        terminal_item_content = (TextView) view.findViewById(R.id.terminal_item_content);
        score_item_content = (TextView) view.findViewById(R.id.score_item_content);
        fragment_contial = view.findViewById(R.id.fragment_contial);
        gif_view = view.findViewById(R.id.gif_view);
        drawable = (GifDrawable) gif_view.getDrawable();

        check_out_item_num = view.findViewById(R.id.check_out_item_num);
        check_out_item_cl = (ConstraintLayout) view.findViewById(R.id.check_out_item_cl);
        company_info_img = (ImageView) view.findViewById(R.id.company_info_img);
        process_video_img = (ImageView) view.findViewById(R.id.process_video_img);
        terminal_left_img = (ImageView) view.findViewById(R.id.terminal_left_img);
        transaction_left_img = (ImageView) view.findViewById(R.id.transaction_left_img);
        save_btn = (TextView) view.findViewById(R.id.btn_save);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        transaction_item_cl = (ConstraintLayout) view.findViewById(R.id.transaction_item_cl);
        form_item_cl = (ConstraintLayout) view.findViewById(R.id.form_item_cl);
        finance_item_cl = (ConstraintLayout) view.findViewById(R.id.finance_item_cl);
        transaction_item_num = (TextView) view.findViewById(R.id.transaction_item_num);
        transaction_item_total = (TextView) view.findViewById(R.id.transaction_item_total);
        transaction_line1 = view.findViewById(R.id.transaction_line1);
        terminal_item_cl = (ConstraintLayout) view.findViewById(R.id.terminal_item_cl);
        terminal_item_num = (TextView) view.findViewById(R.id.terminal_item_num);

        terminal_line1 = view.findViewById(R.id.terminal_line1);
        transaction_recyclerView = (RecyclerView) view.findViewById(R.id.transaction_recyclerView);
        form_recyclerView = (RecyclerView) view.findViewById(R.id.form_recyclerView);
        taskSetListAdapter1 = new PracticalTaskChildAdapter(R.layout.practical_task_child_item, null, gradeStatus, false);
        taskSetListAdapter2 = new PracticalTaskChildAdapter(R.layout.practical_task_child_item, null, gradeStatus, true);

        titleName.setText(caseName);
        titleName.setTextColor(Color.parseColor("#222222"));

        if (groupId > 0) {
            goneView();
        }

    }


    @Override
    public void Success(TrainingTopicsEntity trainingTopicsEntity) {
        // answerList is recreated even for a null response, but formList and the three entity
        // fields change only on code 200. For another code nothing else updates and the gif stays
        // until the 5-second timer hides it.
        answerList = new ArrayList<>();

        if (trainingTopicsEntity != null) {
            if (trainingTopicsEntity.getCode() == 200) {
                formList = new ArrayList<>();
                this.trainingTopicsEntity = trainingTopicsEntity;
                // Same reference in all three fields; see the field comment on why setTopics
                // through one affects the others.
                this.trainingTopicsEntity1 = trainingTopicsEntity;
                this.trainingTopicsEntity2 = trainingTopicsEntity;
                gradeId = this.trainingTopicsEntity.getData().getGradeId();
                // The score row's text comes from this response, whether or not that row is
                // visible.
                score_item_content.setText(this.trainingTopicsEntity.getData().getScore() + "分");
                List<TrainingTopicsEntity.DataBean.TopicsBean> allTopicList = trainingTopicsEntity.getData().getTopics();
                Log.i("hello", "gradleId=" + this.trainingTopicsEntity.getData().getGradeId());
                // Example: topics of types 1, 15, 10, 8, 21 and 17 give answerList [type 1],
                // formList [type 10], terminalData, jZData and financialData set, and the type-17
                // topic dropped.
                for (int i = 0; i < allTopicList.size(); i++) {
                    int type = allTopicList.get(i).getQuestionType();

                    // The carry-over label is decided by whether this topic already has a grade
                    // detail.
                    if (type == 15) {  //结转损益
                        isShowTerminal = true;
                        terminalData = allTopicList.get(i);
                        if (allTopicList.get(i).getGradeDetailId() > 0) {
                            terminal_item_num.setText("已结转");
                        } else {
                            terminal_item_num.setText("未结转");

                        }
                    } else if (type == 8) { //结账
                        isShowJZ = true;
                        jZData = allTopicList.get(i);
                    } else if (type == 17 || type == 18) {
                        // Types 17 and 18 land in no list and no counter.
                        continue;
                    } else if (type == 10) {               //试算报表
                        formList.add(allTopicList.get(i));
                        if (allTopicList.get(i).getGradeDetailId() > 0) {
                            form_num++;
                        }
                    } else if (type == 21) {
                        financialData = allTopicList.get(i);
                    } else {        //填制凭证

                        answerList.add(allTopicList.get(i));
                        if (allTopicList.get(i).getGradeDetailId() > 0) {
                            transaction_num++;
                        }
                    }


                }
                // The shared response now carries only voucher topics, and this is what voucher
                // and carry-over screens receive inside ZongheData.
                this.trainingTopicsEntity.getData().setTopics(answerList);
                // answerList is never null here, so only emptiness decides the branch.
                if (answerList != null && answerList.size() > 0) {
                    // updateView runs first, and the counter lines below run after it. Their texts
                    // and colors are therefore what stays on screen, settled or not, because
                    // setIsSettled and setUnSettled also write these views.
                    updateView();

                    // Both adapters are refreshed only when there is at least one voucher topic.
                    taskSetListAdapter1.setNewData(answerList);
                    taskSetListAdapter2.setNewData(formList);

                    if (form_num > 0) {
                        form_item_num.setText(form_num + "");
                        form_item_num.setTextColor(Color.parseColor("#F44235"));
                    } else {
                        form_item_num.setText("0");
                        form_item_num.setTextColor(Color.parseColor("#8894A2"));
                    }
                    form_item_total.setText(formList.size() + "");

                    if (transaction_num > 0) {
                        transaction_item_num.setText(transaction_num + "");
                        transaction_item_num.setTextColor(Color.parseColor("#F44235"));
                    } else {
                        transaction_item_num.setText("0");
                        transaction_item_num.setTextColor(Color.parseColor("#8894A2"));
                    }
                    transaction_item_total.setText(answerList.size() + "");
                    // Whenever voucher topics loaded, the voucher list is expanded on every load,
                    // whatever the user had toggled before.
                    showTransactionRec();
                    Log.i("hello", "加载数据=");
                } else {
                    // Example: no voucher topics but two form topics. hiddenFormRec hides the form
                    // list, then updateView sees formList non-empty and shows it again.
                    hiddenTransactionRec();
                    hiddenFormRec();
                    updateView();
                }

            }
        } else {
            // Both row flags are cleared, and updateView then works from the response stored by an
            // earlier call.
            isShowTerminal = false;
            isShowJZ = false;
            updateView();
        }
    }

    @Override
    public void SuccessCompanyInfo(NewCompanyInfo newCompanyInfo) {
        this.newCompanyInfo = newCompanyInfo;
        if (this.newCompanyInfo != null) {
            if (this.newCompanyInfo.getData().getRollUpType() == 2) { //展示做账
                zhang_item_cl.setVisibility(View.VISIBLE);
            } else {
                zhang_item_cl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void SubmitResult(NewAnswerSubmitEntity success) {
        VerticalLoadWindow verticalLoadWindow = new VerticalLoadWindow(getActivity());
        verticalLoadWindow.show(save_btn);

        verticalLoadWindow.setOnLoadingListener(new VerticalLoadWindow.OnLoadingListener() {
            @Override
            public void onLoadFinish() {
                if (success == null || success.getData() == null) {
                    return;
                }
                if (success.getCode() == 200) {
                    // A Long with value 3 goes to any EventBus subscriber of Long before the
                    // activity closes.
                    EventBusUtils.post(new Long(3));
                    ToastUtils.showToast("提交答案成功！");
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void SubjectResult(NewSubjectEntity newSubjectEntity) {
        // Stored only to be packed into ZongheData for the task screens, so a click before this
        // arrives passes null.
        this.newSubjectEntity = newSubjectEntity;
    }

    @Override
    public void SummaryResult(NewSummaryEntity newSummaryEntity) {
        this.newSummaryEntity = newSummaryEntity;
    }

    @Override
    public void Error(String msg, int code) {
        Log.i("hello", code + "");
        if (code == 400) {
            save_btn.setVisibility(View.GONE);
            ToastUtils.showToast("请求错误，已交卷！");
        }
    }

    @Override
    public void ShowAudit(AuditEntity auditEntity) {
        if (auditEntity != null) {
            this.auditEntity = auditEntity;
            if (this.auditEntity.getData() != null && this.auditEntity.getData().size() > 0) {
                audit_item_cl.setVisibility(View.VISIBLE);
            } else {
                audit_item_cl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TrainingTopicBean getParam() {
        TrainingTopicBean trainingTopicBean = new TrainingTopicBean();
        trainingTopicBean.setCaseId(caseId);
        trainingTopicBean.setExamType(examType);
        trainingTopicBean.setModuleType(moduleType);
        trainingTopicBean.setGradeId(gradeId);
        trainingTopicBean.setIsFullCase(isFullCase);
        trainingTopicBean.setGroupId(groupId);
        return trainingTopicBean;
    }

    @Override
    public void cancelExam(boolean cancel) {
        EventBusUtils.post(new Integer(position));
        getActivity().finish();
    }

    /*显示填制凭证*/
    private void showTransactionRec() {
        transaction_recyclerView.setVisibility(View.VISIBLE);
        isShowTransaction = true;
    }

    /*隐藏填制凭证*/
    private void hiddenTransactionRec() {
        transaction_recyclerView.setVisibility(View.GONE);
        isShowTransaction = false;
    }

    /*显示试算表*/
    private void showFormRec() {
        form_recyclerView.setVisibility(View.VISIBLE);
        isShowForm = true;
    }

    /*隐藏试算表*/
    private void hiddenFormRec() {
        form_recyclerView.setVisibility(View.GONE);
        isShowForm = false;
    }

    //跳转对应的练习界面
    private void startQuestionIntent(TrainingTopicsEntity.DataBean.TopicsBean currentTask, int currentPosition) {
        int questionType = currentTask.getQuestionType();

        ZongheData zongheData = new ZongheData();
        zongheData.setTrainingTopicsEntity(trainingTopicsEntity);
        zongheData.setNewSubjectEntity(newSubjectEntity);
        zongheData.setNewSummaryEntity(newSummaryEntity);

        switch (questionType) {
            case 0:
            case 1:
            case 2: {
                Intent intent = new Intent(getActivity(), MyQuestionActivity.class);
                intent.putExtra("caseName", caseName);
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                EventBusUtils.postSticky(zongheData);
                intent.putExtra("newCompanyInfo", newCompanyInfo);

                intent.putExtra("moduleType", moduleType);
                intent.putExtra("groupId", groupId);
                intent.putExtra("examType", examType);
                intent.putExtra("questionType", questionType);
                intent.putExtra("topicId", currentTask.getId());
                intent.putExtra("caseId", caseId);
                intent.putExtra("currentPos", currentPosition);
                intent.putExtra("gradeStatus", gradeStatus);
                startActivity(intent);
                break;
            }
            case 12: {
                // The popup receives the response, subjects, summaries and company info directly,
                // so this branch posts no ZongheData.
                new LoginQuestionPopWindow(getActivity(),
                        getActivity(),
                        currentPosition,
                        questionType,
                        currentTask.getId(),
                        caseId,
                        trainingTopicsEntity.getData().getGradeId(),
                        groupId,
                        moduleType,
                        examType,
                        newSubjectEntity,
                        newSummaryEntity,
                        newCompanyInfo,
                        gradeStatus, trainingTopicsEntity).showAsDropDown(fragment_contial);
                break;
            }

            case 22: {
                Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                intent.putExtra("caseName", caseName);
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                intent.putExtra("newCompanyInfo", newCompanyInfo);
                EventBusUtils.postSticky(zongheData);

                intent.putExtra("moduleType", moduleType);
                intent.putExtra("questionType", questionType);
                intent.putExtra("topicId", currentTask.getId());
                intent.putExtra("caseId", caseId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("examType", examType);
                intent.putExtra("gradeStatus", gradeStatus);
                intent.putExtra("currentPos", currentPosition);
                startActivity(intent);
                break;
            }
            case 7: {

                Intent intent = new Intent(getActivity(), NewQuestionActivity.class);
                EventBusUtils.postSticky(zongheData);
                intent.putExtra("caseName", caseName);
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                intent.putExtra("newCompanyInfo", newCompanyInfo);
                intent.putExtra("moduleType", moduleType);
                intent.putExtra("questionType", questionType);
                intent.putExtra("topicId", currentTask.getId());
                intent.putExtra("caseId", caseId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("examType", examType);
                intent.putExtra("gradeStatus", gradeStatus);
                intent.putExtra("currentPos", currentPosition);
                startActivity(intent);

                break;
            }
            default: {
                Intent intent = new Intent(getActivity(), NewQuestionActivity.class);//填制凭证
                intent.putExtra("caseName", caseName);
                intent.putExtra("gradeId", trainingTopicsEntity.getData().getGradeId());
                intent.putExtra("newCompanyInfo", newCompanyInfo);
                EventBusUtils.postSticky(zongheData);

                intent.putExtra("moduleType", moduleType);
                intent.putExtra("questionType", questionType);
                intent.putExtra("topicId", currentTask.getId());
                intent.putExtra("caseId", caseId);
                intent.putExtra("groupId", groupId);
                intent.putExtra("examType", examType);
                intent.putExtra("gradeStatus", gradeStatus);
                intent.putExtra("currentPos", currentPosition);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Stays false through the first resume so the load started by initValue is not repeated.
     * Example: create loads once, first onResume skips, opening a task pauses and sets true, and
     * returning reloads. From then on every resume reloads.
     */
    private boolean isFlush = false;

    @Override
    public void onPause() {
        super.onPause();
        isFlush = true;

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFlush) {
            // Zeroed because Success only increments the counters; without this a reload would add
            // the new count to the old one.
            transaction_num = 0;
            form_num = 0;
            isShowGif = true;
            showGif(isShowGif);
            // Unlike initValue, any status other than 2 loads the case topic list here, not just
            // status 1.
            if (gradeStatus == 2) {
                presenter.GetHistoryGradeTopicList();
            } else {
                presenter.getCaseTopicListData();
            }
        }
        // Only for exam type 0, the case state is fetched on every resume. A true "data" value
        // shows a dialog whose two buttons both close the activity. Failures are ignored.
        if (examType == 0) {
            Map params = new HashMap<String, Object>();
            params.put("classId", "0");
            params.put("caseId", caseId + "");

            HttpSubscribe.GetCaseState(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    boolean document = (Boolean) jsonObject.get("data");
                    if (document) {
                        AlertDialogUtils.getInstance().showTwoBtnDialog2(getActivity(), "该案例已被老师关闭", "", "确定", new DialogInt() {
                            @Override
                            public void onLeftClick() {
                                getActivity().finish();
                            }

                            @Override
                            public void onRightClick() {
                                getActivity().finish();
                            }
                        });
                    }

                }

                @Override
                public void onFault(String errorMsg, int code) {

                }
            }));
        }
    }

    /**
     * Handles the delayed message queued by showGif(true). It hides the gif only if isShowGif is
     * still set, then removes other pending 112 messages. Example: loads started 2 s apart queue
     * two messages, and the first to fire at 5 s also removes the second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 112:
                    if (isShowGif) {
                        showGif(false);
                    }
                    removeMessages(112);
                    break;

            }
        }
    };

    /**
     * Scans the voucher adapter's data and returns the last topic of type 8, or null when none
     * matches.
     */
    private TrainingTopicsEntity.DataBean.TopicsBean getCheckOutData() {
        TrainingTopicsEntity.DataBean.TopicsBean checkOutData = null;
        for (int i = 0; i < taskSetListAdapter1.getData().size(); i++) {
            TrainingTopicsEntity.DataBean.TopicsBean item = taskSetListAdapter1.getData().get(i);
            if (item.getQuestionType() == 8) {
                checkOutData = item;
            }
        }
        return checkOutData;
    }

    /**
     * Same scan for type 15: returns the last matching item in the voucher adapter, or null.
     */
    private TrainingTopicsEntity.DataBean.TopicsBean getCarryOverZData() {
        TrainingTopicsEntity.DataBean.TopicsBean carryOverData = null;
        for (int i = 0; i < taskSetListAdapter1.getData().size(); i++) {
            TrainingTopicsEntity.DataBean.TopicsBean item = taskSetListAdapter1.getData().get(i);
            if (item.getQuestionType() == 15) {
                carryOverData = item;
            }
        }
        return carryOverData;
    }

    /**
     * The counter texts are left as they are, and only the checkout label and text colors change.
     * The form counter is not touched.
     */
    private void setIsSettled() {

        check_out_item_num.setText("已结账");
        check_out_item_num.setTextColor(Color.parseColor("#F44235"));

        transaction_item_content.setTextColor(Color.parseColor("#222222"));
        terminal_item_content.setTextColor(Color.parseColor("#222222"));
        transaction_item_num.setTextColor(Color.parseColor("#222222"));
        terminal_item_num.setTextColor(Color.parseColor("#222222"));

    }

    /**
     * Rewrites both counters from the current counts, with the highlight color when above zero and
     * the muted color at zero. It also resets the two row icons.
     */
    private void setUnSettled() {
        check_out_item_num.setText("未结账");
        check_out_item_num.setTextColor(Color.parseColor("#8894A2"));
        transaction_item_content.setTextColor(Color.parseColor("#222222"));
        terminal_item_content.setTextColor(Color.parseColor("#222222"));
        if (transaction_num > 0) {
            transaction_item_num.setText(transaction_num + "");
            transaction_item_num.setTextColor(Color.parseColor("#F44235"));
        } else {
            transaction_item_num.setText("0");
            transaction_item_num.setTextColor(Color.parseColor("#8894A2"));
        }

        if (form_num > 0) {
            form_item_num.setText(form_num + "");
            form_item_num.setTextColor(Color.parseColor("#F44235"));
        } else {
            form_item_num.setText("0");
            form_item_num.setTextColor(Color.parseColor("#8894A2"));
        }
        transaction_left_img.setImageResource(R.mipmap.economics);
        terminal_left_img.setImageResource(R.mipmap.terminal_img);
        terminal_item_num.setTextColor(Color.parseColor("#8894A2"));
    }

    /**
     * Reads trainingTopicsEntity, so it relies on Success having stored a response. It decides row
     * visibility from the flags and data set by Success, hides the gif, and chooses between the
     * settled and unsettled display.
     */
    private void updateView() {
        if (isShowTerminal) {  //结转损益
            terminal_item_cl.setVisibility(View.VISIBLE);
        } else {
            terminal_item_cl.setVisibility(View.GONE);
        }

        if (isShowJZ) {    //结账
            check_out_item_cl.setVisibility(View.VISIBLE);
        } else {
            check_out_item_cl.setVisibility(View.GONE);
        }
        isShowGif = false;
        showGif(isShowGif);
        // Whether the case is settled comes from the response's data. The same check gates the
        // finance row and form items.
        if (trainingTopicsEntity.getData().isSettled()) {
            setIsSettled();
        } else {
            setUnSettled();
        }
        // A non-empty form list shows its row and also expands the list, overriding any earlier
        // collapse.
        if (formList != null && formList.size() > 0) {
            form_item_cl.setVisibility(View.VISIBLE);
            showFormRec();
        } else {
            form_item_cl.setVisibility(View.GONE);
            hiddenFormRec();
        }

        if (financialData != null) {
            finance_item_cl.setVisibility(View.VISIBLE);
        } else {
            finance_item_cl.setVisibility(View.GONE);
        }
    }

    /**
     * Checked by the handler so a delayed hide does nothing once updateView or a later call has
     * already hidden the gif.
     */
    private boolean isShowGif = false;
    /**
     * Taken from gif_view in initViews, so showGif must not run before initViews.
     */
    private GifDrawable drawable;

    /**
     * Showing queues a hide 5000 ms later as a fallback in case no response ever reaches
     * updateView, then starts the animation. Hiding stops the animation and makes the view
     * invisible but keeps its space.
     */
    public void showGif(boolean isShow) {
        if (isShow) {//控制显示
            handler.sendEmptyMessageDelayed(112, 5000);
            drawable.start();
            gif_view.setVisibility(View.VISIBLE);
        } else {//控制隐藏
            drawable.stop();
            if (gif_view != null) {
                gif_view.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getInitentInfo so the fragment stops receiving events
        // once destroyed.
        EventBusUtils.unregister(this);

    }

    /**
     * Drops a click unless more than 1000 ms have passed since the last accepted one. Example:
     * taps at 0, 600 and 1200 ms pass at 0 and 1200, since 1200 − 0 > 1000 and the dropped tap at
     * 600 does not reset the clock. A tap exactly 1000 ms later is also dropped.
     */
    public abstract class NoDoubleClickListener implements View.OnClickListener {
        private long lastClickTime = 0;
        public static final int MIN_CLICK_DELAY_TIME = 1000;

        protected abstract void onNoDoubleClick(View v);

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }
    }

    /**
     * Called from initViews when groupId is above zero. updateView later sets both rows from
     * isShowTerminal and isShowJZ, so a loaded topic of type 15 or 8 shows its row again.
     */
    private void goneView() {
        check_out_item_cl.setVisibility(View.GONE);
        terminal_item_cl.setVisibility(View.GONE);
    }

    /**
     * Forwarded only to the carry-over screen's intent. It keeps the last value received, and is
     * false before any event.
     */
    private boolean isShow;

    /**
     * Being sticky, the last posted IsShowBean is delivered on registration, on the main thread,
     * as well as any later one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(IsShowBean isShowBean) {
        if (isShowBean == null) {
            return;
        }
        isShow = isShowBean.isShow();
    }


}
