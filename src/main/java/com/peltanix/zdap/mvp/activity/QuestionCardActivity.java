/*
 * Receives the exam data as a sticky ExamNewBean event and flattens it into header and section
 * rows for QuestionCardAdapter. Submitting goes through presenter.submitExam(gradeId), from either
 * the confirm dialog or the time-up event. afterSubmit then closes QuestionActivity, posts the
 * parsed result as a sticky event and opens SumitResultNewActivity with the exam context taken
 * from this screen's extras. EventBus registration is made at the end of onCreate and undone in
 * onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitResultNewBean;
import com.peltanix.zdap.entity.postbean.CountDownBean;
import com.peltanix.zdap.mvp.contract.ExamCardZSContract;
import com.peltanix.zdap.mvp.presenter.ExamCardZsPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.other.TextCardAbstractCls;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.zyw.activity.SumitResultNewActivity;
import com.peltanix.zdap.zyw.adapter.QuestionCardAdapter;
import com.peltanix.zdap.zyw.entity.CardPostBean;
import com.peltanix.zdap.zyw.entity.ExamNewBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 证书题库做题的答题卡: 按题型分组显示全部题目及作答状态(数据来自做题页发出的粘性 ExamNewBean),
 * 点题目跳回做题页的该题(CardPostBean); "交卷"提交本次作答(SubmitExam), 然后打开成绩页.
 * 做题页计时结束时若答题卡在前台, 会收到 CountDownBean 并在此交卷.
 */
public class QuestionCardActivity extends BaseMvpActivity<ExamCardZsPresenter> implements ExamCardZSContract.View {

    /**
     * Each row is a TextCardAbstractCls: a header row holding a classify name, followed by one row
     * holding that classify.
     */
    private QuestionCardAdapter<ExamNewBean.DataBean.QuestionClassifyListBean> adapter;
    private int selPos;
    /**
     * gradeId is the attempt that gets submitted. cid and sid are only passed on to the results
     * screen.
     */
    private long gradeId, cid, sid;
    private String title;
    private int examType;
    private boolean isExam, isError, isCol, isHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_card);
        // Defaults to 1 when the extra is absent, and is handed to the adapter through setSelPos.
        selPos = getIntent().getIntExtra("selPos", 1);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        title = getIntent().getStringExtra("title");
        examType = getIntent().getIntExtra("examType", 0);
        cid = getIntent().getLongExtra("cid", 0);
        sid = getIntent().getLongExtra("sid", 0);
        isExam = getIntent().getBooleanExtra("isExam", false);
        isError = getIntent().getBooleanExtra("isError", false);
        isCol = getIntent().getBooleanExtra("isCol", false);
        isHistory = getIntent().getBooleanExtra("isHistory", false);

        RelativeLayout titleBackBtn = findViewById(R.id.title_back_btn);
        TextView titleName = findViewById(R.id.title_name);
        RecyclerView rv = findViewById(R.id.question_card_rv);
        Button btn_submit = findViewById(R.id.question_card_submit);
        titleName.setText("答题卡");
        titleBackBtn.setOnClickListener(v -> finish());
        // 错题、收藏和查看记录没有交卷
        if (isError || isCol || isHistory) {
            btn_submit.setVisibility(View.GONE);
        }
        // Only the right-hand "确定" button submits. "取消" just closes the dialog.
        btn_submit.setOnClickListener(v -> AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "确定交卷吗", new DialogInt() {
            @Override
            public void onRightClick() {
                presenter.submitExam(gradeId);
            }

            @Override
            public void onLeftClick() {
            }
        }));

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionCardAdapter<>(R.layout.item_question_card_section, R.layout.item_question_card_head, new ArrayList<>());
        adapter.setSelPos(selPos);
        adapter.setExam(isExam);
        rv.setAdapter(adapter);
        // Registration comes last, after the adapter exists. A pending sticky ExamNewBean is
        // delivered during register, and showQuestions writes into the adapter.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ExamNewBean bean) {
        // The sticky event is removed so that a later registration does not receive this same exam
        // data again.
        EventBus.getDefault().removeStickyEvent(bean.getClass());
        showQuestions(bean);
    }

    /**
     * 在答题卡里点了某题: 做题页已跳到该题, 这里关闭答题卡.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardPostBean bean) {
        finish();
    }

    /**
     * 考试时间到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CountDownBean bean) {
        // The dialog has a single "交卷" button, and its onFinish callback is the only path to
        // submit from here.
        AlertDialogUtils.getInstance().showOneBtn(this, "考试时间到，请交卷！", "交卷", false, new OnclickListener() {
            @Override
            public void onFinish() {
                presenter.submitExam(gradeId);
            }
        });
    }

    @Override
    public ExamCardZsPresenter createPresenter() {
        return new ExamCardZsPresenter();
    }

    @Override
    public void showQuestions(ExamNewBean exam) {
        // A null exam, null data or null classify list leaves the sheet as it was.
        if (exam == null || exam.getData() == null || exam.getData().getQuestionClassifyList() == null) {
            return;
        }
        List<TextCardAbstractCls<ExamNewBean.DataBean.QuestionClassifyListBean>> list = new ArrayList<>();
        // For example, two classifies "单选" and "多选" give four rows: header, section, header,
        // section.
        for (ExamNewBean.DataBean.QuestionClassifyListBean classify : exam.getData().getQuestionClassifyList()) {
            list.add(new TextCardAbstractCls<>(true, classify.getClassifyName()));
            list.add(new TextCardAbstractCls<>(classify));
        }
        adapter.setNewData(list);
    }

    /**
     * 交卷成功: 关闭做题页, 把成绩以粘性事件交给成绩页.
     */
    @Override
    public void afterSubmit(String s) {
        // The question page is closed first, so going back from the results does not land on an
        // exam that is already submitted.
        YsxApplication.getApp().finishActivity(QuestionActivity.class);
        SubmitResultNewBean bean = baseGson.fromJson(s, SubmitResultNewBean.class);
        // The result is posted sticky so the event is still held when the results screen started
        // below is created.
        EventBusUtils.postSticky(bean);
        Intent intent = new Intent(this, SumitResultNewActivity.class);
        intent.putExtra("examType", examType);
        intent.putExtra("subtitle", title);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("isExam", isExam);
        intent.putExtra("cid", cid);
        intent.putExtra("sid", sid);
        startActivity(intent);
        // The answer sheet also closes, leaving the results screen on top.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
