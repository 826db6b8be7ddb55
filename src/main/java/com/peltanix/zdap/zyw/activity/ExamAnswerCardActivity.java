/*
 * Shows an answer card: a six-column grid of question numbers with the current question
 * highlighted, from which the user picks a question to jump to. The intent extras decide the
 * request. gradeId 0 asks for the task paper by examId; otherwise mode 0, 1 or 2 picks one of
 * three presenter calls and which panel is visible. showQuestions or showQuestions1 then builds
 * the grid. A tap stores the index in pos and, if the login and VIP rules allow it, posts the
 * index through EventBusUtils and closes the card. The get…Param methods turn the same extras into
 * string maps of request parameters.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TrainCloudCardAdapter1;
import com.peltanix.zdap.adapter.TrainCloudCardAdapter2;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.mvp.activity.LoginActivity;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.contract.ExamCourseSecCardContract;
import com.peltanix.zdap.mvp.presenter.ExamCourseCardPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.other.SpacesItemDecoration1;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ 卡片
 */
public class ExamAnswerCardActivity extends BaseMvpActivity<ExamCourseCardPresenter> implements ExamCourseSecCardContract.View, View.OnClickListener {
    RecyclerView recyclerView1;
    TextView tv_title, tv_51, tv_52;
    ImageView iv_back;
    ConstraintLayout cl_record_un, cl_2;
    private long courseId;
    private long secId;
    private int mode;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;
    private TrainCloudCardAdapter1 adapter1;
    private TrainCloudCardAdapter2 adapter2;
    /**
     * Index of the highlighted question, read from the intent. Each tap overwrites it, and isVip
     * reads it when the VIP answer arrives.
     */
    private int pos;
    private PostBigBean bean = new PostBigBean();
    private long examId;
    private long gradeId;
    private boolean isTeacherTask;
    private boolean isTrain;
    private long taskId;
    private int taskType;
    private int examStatus;
    /**
     * Used only in the spacing math; the layout manager's span count is a separate literal 6.
     */
    private int column = 6;
    private int spaceWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so initLHView can find its views.
        setContentView(R.layout.activity_exam_card2);
        initLHView(savedInstanceState);
    }

    protected void initLHView(Bundle savedInstanceState) {
        recyclerView1 =  findViewById(R.id.recyclerView);
        tv_title = findViewById(R.id.tv_title);
        tv_51 = findViewById(R.id.tv_51);
        tv_52 = findViewById(R.id.tv_52);
        cl_2 = findViewById(R.id.cl_2);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        cl_record_un = findViewById(R.id.cl_record_un);

        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        // Must be below the number of questions returned, because the card marks get(pos) as
        // selected and would throw otherwise.
        pos = getIntent().getIntExtra("pos", 0);
        isTeacherTask = getIntent().getBooleanExtra("isTeacherTask", false);
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        courseId = getIntent().getLongExtra("courseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        secId = getIntent().getLongExtra("secId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        // The value 2 hides tv_51 and tv_52, and only on the gradeId 0 path.
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        tv_title.setText("答题卡");
        int width = YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels;
        // Gap width: the screen width, less 40dp and less one 40dp cell per column, divided by
        // column × (column − 1). Example at 1080 px wide where 40dp is 120 px: (1080 − 120 − 720)
        // / 30 = 8 px. Integer division drops any remainder.
        spaceWidth = (width - DensityUtil.dp2px(40) - DensityUtil.dp2px(40) * column) / (column * (column - 1));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        // Six spans in vertical orientation lay the numbers out as a grid.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
        // gradeId is 0 when the extra is absent. A mode other than 0, 1 or 2 sends no request and
        // leaves both panels as inflated.
        if (gradeId == 0) {
            presenter.GetTaskExamPaperInfoView(examId);//试卷任务
            if (type == 2) {
                tv_52.setVisibility(View.GONE);
                tv_51.setVisibility(View.GONE);
            }
        } else {
            switch (mode) {
                case 0:
                    // Modes 0 and 2 show cl_2 and hide cl_record_un; mode 1 does the reverse.
                    cl_record_un.setVisibility(View.GONE);
                    cl_2.setVisibility(View.VISIBLE);
                    presenter.GetCourseExamPaperBasicInfo();
                    break;
                case 1:
                    cl_record_un.setVisibility(View.VISIBLE);
                    cl_2.setVisibility(View.GONE);
                    presenter.GetTaskExamPaperBasicInfo();
                    break;
                case 2:
                    cl_record_un.setVisibility(View.GONE);
                    cl_2.setVisibility(View.VISIBLE);
                    presenter.GetExamPaperGradeInfoView();
                    break;
            }
        }
    }

    /**
     * Each call adds one decoration, sized by spaceWidth and column.
     */
    private void spaceItem() {
        recyclerView1.addItemDecoration(new SpacesItemDecoration1(spaceWidth, column));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ExamCourseCardPresenter createPresenter() {
        return new ExamCourseCardPresenter();
    }

    @Override
    public void showQuestions1(List<SectionQuestionBean> subTypeBeans) {
        // An empty result leaves the grid without an adapter.
        if (subTypeBeans.size() <= 0) return;
        List<SectionQuestionBean> subTypeBeanList = new ArrayList<>();
        // Every item is unmarked before pos is marked, so exactly one number is highlighted. The
        // new list holds the same bean objects.
        for (SectionQuestionBean subTypeBean : subTypeBeans) {
            subTypeBean.setSel(false);
            subTypeBeanList.add(subTypeBean);
        }
        subTypeBeanList.get(pos).setSel(true);
        adapter2 = new TrainCloudCardAdapter2(R.layout.item_train_card, subTypeBeanList);
        adapter2.setMode(mode);
        // Spacing is attached before the adapter is set.
        spaceItem();
        recyclerView1.setAdapter(adapter2);
        adapter2.setOnItemClickListener((BaseQuickAdapter adapter, View view, int pos) -> {
            // The lambda's pos shadows the field. Copying it to this.pos lets isVip use it after
            // the presenter replies.
            this.pos = pos;
            // Without "islogin", only positions 0 to 2 (the first three questions) go through.
            // Tapping the fourth (pos 3) shows the login prompt instead.
            if (!ShareUtils.getBoolean(this, "islogin", false)) {
                if (this.pos > 2) {
                    // The dialog's button opens LoginActivity with a title and url, and the card
                    // stays open.
                    AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(ExamAnswerCardActivity.this, LoginActivity.class);
                            intent.putExtra("title", "引导购买");
                            intent.putExtra("url", "http://h5.example//#/information");
                            startActivity(intent);
                        }
                    });

                } else {
                    // Posts the chosen index as an Integer event, then closes the card.
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                }
            } else {
                // A logged-in user with loginType 2 skips the VIP check.
                if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0) == 2) {
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                } else {
                    // The answer arrives in isVip.
                    presenter.IsVip();
                }
            }

        });
    }

    /**
     * VIP users may pick any question. Others get the first three; from the fourth on, the
     * purchase page opens in WebviewExaActivity while the card stays open.
     */
    @Override
    public void isVip(Boolean isVip) {
        if (isVip){
            EventBusUtils.post(new Integer(this.pos));
            finish();
        }else {
            if (this.pos > 2) {
                Intent intent = new Intent(this, WebviewExaActivity.class);
                intent.putExtra("title", "引导购买");
                intent.putExtra("url", "http://h5.example//#/information");
                startActivity(intent);
            } else {
                EventBusUtils.post(new Integer(this.pos));
                finish();
            }
        }

    }

    @Override
    public void showQuestions(CourseExamBeanOut courseExamBeanOut) {
        // Same flow as showQuestions1, but for a CourseExamBeanOut and with adapter1.
        if (courseExamBeanOut.getQuestionInfoList().size() <= 0) return;
        List<CourseExamBeanOut.QuestionInfoListBean> subTypeBeans = courseExamBeanOut.getQuestionInfoList();
        List<CourseExamBeanOut.QuestionInfoListBean> subTypeBeanList = new ArrayList<>();
        for (CourseExamBeanOut.QuestionInfoListBean subTypeBean : subTypeBeans) {
            subTypeBean.setSel(false);
            subTypeBeanList.add(subTypeBean);
        }
        subTypeBeanList.get(pos).setSel(true);
        adapter1 = new TrainCloudCardAdapter1(R.layout.item_train_card, subTypeBeanList);
        adapter1.setMode(mode);
        spaceItem();
        recyclerView1.setAdapter(adapter1);
        // Same login and VIP rules as the section card.
        adapter1.setOnItemClickListener((BaseQuickAdapter adapter, View view, int pos) -> {
            this.pos = pos;
            if (!ShareUtils.getBoolean(this, "islogin", false)) {
                if (this.pos > 2) {
                    AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(ExamAnswerCardActivity.this, LoginActivity.class);
                            intent.putExtra("title", "引导购买");
                            intent.putExtra("url", "http://h5.example//#/information");
                            startActivity(intent);
                        }
                    });

                } else {
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                }
            } else {
                if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0) == 2) {
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                } else {
                    presenter.IsVip();
                }
            }

        });
    }

    @Override
    public void Success(AccountBean s, int type) {

    }

    @Override
    public void Submit(SubmitBeanOut strings) {

    }

    @Override
    public void afterSubmit(String s) {

    }

    @Override
    public void Error(String e, int isOrNo) {

    }

    @Override
    public Map<String, String> getTaskParams() {
        // taskId is always sent and gradeId only when nonzero; for example, taskId 12 and gradeId
        // 0 give just {taskId=12}.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        if (gradeId != 0) {
            map.put("gradeId", "" + gradeId);
        }
        return map;
    }

    @Override
    public Map<String, String> getTaskPaperParam() {
        Map<String, String> map = new HashMap<>();
        map.put("examId", "" + examId);
        return map;
    }

    @Override
    public Map<String, String> getExamPaperParam() {
        // Maps taskType to examType as 0→4, 1→3, 2→2 and 5→5; any other taskType leaves 0. For
        // example, taskType 1 sends examType "3".
        int examKind = 0;
        switch (taskType) {
            case 0:
                examKind = 4;
                break;
            case 1:
                examKind = 3;
                break;
            case 2:
                examKind = 2;
                break;
            case 5:
                examKind = 5;
                break;
        }
        Map<String, String> map = new HashMap<>();
        map.put("examType", "" + examKind);
        map.put("gradeId", "" + gradeId);
        return map;
    }

    @Override
    public Map<String, String> getTrueParam() {
        Map<String, String> map = new HashMap<>();
        // secId is sent under the key "sid".
        map.put("sid", "" + secId);
        return map;
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener.
        switch (view.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
        }
    }

    @Override
    public Map<String, String> getParam() {
        // All three ids are sent, even when they are 0.
        Map<String, String> map = new HashMap<>();
        map.put("courseId", "" + courseId);
        map.put("sectionId", "" + secId);
        map.put("gradeId", "" + gradeId);
        return map;
    }

    @Override
    public void onBackPressed() {//按下返回键
        onFinsh();
    }

    /**
     * Clears both adapters' data before dropping them, swaps in an empty layout, then finishes.
     * Both the back arrow and the back key go through here.
     */
    private void onFinsh(){
        setContentView(R.layout.emptity_activity);
        tv_51 = null;
        tv_52 = null;
        cl_record_un = null;
        cl_2 = null;
        tv_title = null;
        iv_back = null;
        bean = null;
        if (adapter1!=null) adapter1.setNewData(null);
        adapter1 = null;
        if (adapter2!=null) adapter2.setNewData(null);
        adapter2 = null;
        recyclerView1 = null;
        finish();
    }


}
