/*
 * Shows an exam's answer card as a six-column grid, marks the current question, and returns a
 * tapped question's index to the exam screen. onCreate reads the launch extras, picks the legend
 * for the mode and sizes the grid spacing. It then requests the paper: the record view when
 * showHistory is set, otherwise the live paper. showQuestions builds the adapter once the paper
 * arrives. A tap goes through login and purchase checks, and then back posts the index as an
 * Integer event and closes the screen. The pos field holds the tapped index between the click and
 * the asynchronous isVip reply.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.other.SpacesItemDecoration1;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.zyw.adapter.TrainCloudCardAdapter4;
import com.peltanix.zdap.zyw.contract.ExamContract;
import com.peltanix.zdap.zyw.entity.CoreDutyExamBeanOut;
import com.peltanix.zdap.zyw.presenter.ExamPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位实训考试的答题卡: 载入同一份试卷(GetExamPaperBasicInfo, 查看记录时 GetExamPaperBasicInfoView),
 * 每格显示题号和岗位, 按作答状态着色; 点击后以 Integer 事件让考试页跳到该题.
 * 在学校模块里未购买的用户只能进入前三题.
 */
public class ExamAnswerCardActivity2 extends BaseMvpActivity<ExamPresenter> implements ExamContract.View, View.OnClickListener {

    private RecyclerView recyclerView1;
    private TrainCloudCardAdapter4 adapter;
    /**
     * Starts as the index of the marked question from the launch intent and is overwritten by each
     * tap, so isVip can use it.
     */
    private int pos;
    private int mode;
    private long examId, gradeId;
    private boolean showHistory, isSchool;
    /**
     * The layout manager, the item decoration and the spacing formula all share this column count.
     */
    private int column = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_card2);
        recyclerView1 = findViewById(R.id.recyclerView);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_51 = findViewById(R.id.tv_51);
        TextView tv_52 = findViewById(R.id.tv_52);
        ImageView iv_back = findViewById(R.id.iv_back);
        ConstraintLayout cl_record_un = findViewById(R.id.cl_record_un);
        ConstraintLayout cl_2 = findViewById(R.id.cl_2);
        iv_back.setOnClickListener(this);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        tv_title.setText("答题卡");

        pos = getIntent().getIntExtra("pos", 0);
        showHistory = getIntent().getBooleanExtra("showHistory", false);
        isSchool = getIntent().getBooleanExtra("isSchool", false);
        examId = getIntent().getLongExtra("examId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        // mode 1 只区分已答/未答, 其他模式显示对错
        if (mode == 1) {
            cl_record_un.setVisibility(View.VISIBLE);
            cl_2.setVisibility(View.GONE);
        } else {
            cl_record_un.setVisibility(View.GONE);
            cl_2.setVisibility(View.VISIBLE);
        }
        tv_51.setVisibility(View.GONE);
        tv_52.setVisibility(View.GONE);

        int width = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px screen at 3x density gives (1080 - 120 - 6*120) / (6*5) = 240 / 30 =
        // 8px.
        int spaceWidth = (width - DensityUtil.dp2px(40) - DensityUtil.dp2px(40) * column) / (column * (column - 1));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL));
        recyclerView1.addItemDecoration(new SpacesItemDecoration1(spaceWidth, column));

        if (showHistory) {
            presenter.GetExamPaperBasicInfoView(gradeId);
        } else {
            presenter.GetExamPaperBasicInfo(examId, gradeId);
        }
    }

    @Override
    public ExamPresenter createPresenter() {
        return new ExamPresenter();
    }

    @Override
    public void showQuestions(CoreDutyExamBeanOut question) {
        // A missing or empty paper leaves the grid without an adapter.
        if (question == null || question.getQuestionInfoList() == null || question.getQuestionInfoList().size() == 0) {
            return;
        }
        List<CoreDutyExamBeanOut.QuestionInfoListBean> list = new ArrayList<>();
        for (CoreDutyExamBeanOut.QuestionInfoListBean bean : question.getQuestionInfoList()) {
            // Clears any earlier selection so only pos is marked; an out-of-range pos marks
            // nothing.
            bean.setSel(false);
            list.add(bean);
        }
        if (pos >= 0 && pos < list.size()) {
            list.get(pos).setSel(true);
        }
        adapter = new TrainCloudCardAdapter4(R.layout.item_train_card, list);
        adapter.setMode(mode);
        recyclerView1.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            pos = position;
            if (!ShareUtils.getBoolean(this, "islogin", false)) {
                // Guests may open only the first three questions (positions 0 to 2); later ones
                // lead to the purchase page.
                if (position > 2) {
                    goBuy();
                } else {
                    back(position);
                }
            } else if (ShareUtils.getInt(YsxApplication.getConText(), "type", 0) != 2 && isSchool) {
                // 学校模块的个人用户先确认是否购买
                presenter.IsVip();
            } else {
                // Logged-in users of type 2, and any logged-in user outside the school module, go
                // straight back.
                back(position);
            }
        });
    }

    private void back(int position) {
        // The exam screen receives the index as a boxed Integer on the event bus.
        EventBusUtils.post(Integer.valueOf(position));
        finish();
    }

    private void goBuy() {
        Intent intent = new Intent(this, WebviewExaActivity.class);
        intent.putExtra("title", "引导购买");
        intent.putExtra("url", "http://h5.example//#/information");
        startActivity(intent);
    }

    @Override
    public void isVip(Boolean vip) {
        // A null reply counts as not purchased; the first three questions stay open either way.
        if ((vip != null && vip) || pos <= 2) {
            back(pos);
        } else {
            goBuy();
        }
    }

    /**
     * These empty callbacks satisfy ExamContract.View; this screen uses only the paper and
     * purchase replies.
     */
    @Override
    public void showUndoCount(int count) {
    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> list) {
    }

    @Override
    public void showH5Param2(List<SummaryBean> list) {
    }

    @Override
    public void afterSubmit(SubmitBeanOut result) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
