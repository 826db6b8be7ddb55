/*
 * Shows an exam answer card: a six-column grid of question cells from which the user picks a
 * question to jump to. initLHView reads ids, flags and the selected index from the launching
 * Intent, then isTeacherTask and mode decide which presenter request runs, and the param methods
 * build string maps for those requests from the same ids. The presenter's results arrive in
 * showQuestions or showQuestions1, which mark the current cell and install an adapter whose click
 * handler checks login state and, for login types other than 2, VIP status through isVip. A chosen
 * index is posted on the event bus and the screen finishes, while back and the back icon go
 * through onFinsh.
 */
package com.peltanix.zdap.zyw.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

public class ExamAnswerCardSecActivity extends BaseMvpActivity<ExamCourseCardPresenter> implements ExamCourseSecCardContract.View, View.OnClickListener {

    private PostBigBean bean = new PostBigBean();
    RecyclerView recyclerView1;
    TextView tv_51, tv_52, tv_title;
    private TrainCloudCardAdapter1 adapter1;
    private TrainCloudCardAdapter2 adapter2;
    /**
     * Number of grid columns used to compute spacing; the layout manager below hard-codes the same
     * 6, so both must change together.
     */
    private int column = 6;
    private int spaceWidth;
    /**
     * Index of the selected question: it starts from the "pos" extra, is overwritten on each tap,
     * and is read later by isVip, which runs only after the tapped position has been stored here.
     */
    private int pos = 0;
    ConstraintLayout cl_record_un, cl_2;
    /**
     * Selects the request made in initLHView; only 0, 1 and 2 are handled, and any other value
     * issues no request, so the grid is never filled.
     */
    private int mode = 0;
    ImageView iv_back;
    private boolean isTeacherTask, isTrain;
    private boolean isBuy, isSchool;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;
    /**
     * Ids from the Intent, each 0 when its extra is absent; the param methods send them as decimal
     * strings.
     */
    private long courseId, examId, taskId, secId, gradeId;
    /**
     * Task kind from the "TaskType" extra, translated into the examType request value by
     * getExamPaperParam.
     */
    private int taskType;
    private int examStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_card2);
        initLHView(savedInstanceState);
    }

    protected void initLHView(Bundle savedInstanceState) {
        recyclerView1 = findViewById(R.id.recyclerView);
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
        pos = getIntent().getIntExtra("pos", 0);
        isTeacherTask = getIntent().getBooleanExtra("isTeacherTask", false);
        isBuy = getIntent().getBooleanExtra("IsBuy", false);
        isTrain = getIntent().getBooleanExtra("isTrain", false);
        courseId = getIntent().getLongExtra("courseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        secId = getIntent().getLongExtra("secId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        taskType = getIntent().getIntExtra("TaskType", 0);
        examStatus = getIntent().getIntExtra("examStatus", 0);
        // Stored user type, read only by the gradeId check below.
        int type = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "type", 0);
        tv_title.setText("答题卡");
        DisplayMetrics dm = YsxApplication.getConText().getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // The width left for gaps is the screen width minus one fixed 40dp amount and 40dp per
        // cell. Example: on a 1080px screen where 40dp is 120px, (1080 - 120 - 6*120) / (6*5) =
        // 240 / 30 = 8px.
        int game_detail_pos = DensityUtil.dp2px(40);
        int game_scale = DensityUtil.dp2px(40);
        // gap between cells when `column` cells of 40dp share the screen width
        spaceWidth = (w_screen - game_detail_pos - game_scale * column) / (column * (column - 1));
        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);
        // Span count 6 matches column, from which spaceWidth and the SpacesItemDecoration1 gap are
        // derived.
        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
        if (gradeId == 0 && 2 == type) {
            tv_52.setVisibility(View.GONE);
            tv_51.setVisibility(View.GONE);
        }
        tv_52.setVisibility(View.GONE);
        tv_51.setVisibility(View.GONE);
        // Teacher tasks keep cl_record_un shown in every mode; otherwise modes 0 and 2 show cl_2
        // instead, and mode 2 asks for grade info rather than task paper info by examId.
        if (isTeacherTask) {
            switch (mode) {
                case 0:
                    cl_record_un.setVisibility(View.VISIBLE);
                    cl_2.setVisibility(View.GONE);
                    tv_51.setVisibility(View.GONE);
                    tv_52.setVisibility(View.GONE);
                    presenter.GetCourseExamPaperBasicInfo();
                    break;
                case 1:
                    cl_record_un.setVisibility(View.VISIBLE);
                    cl_2.setVisibility(View.GONE);
                    presenter.GetTaskExamPaperBasicInfo();
                    break;
                case 2:
                    cl_record_un.setVisibility(View.VISIBLE);
                    cl_2.setVisibility(View.GONE);
                    presenter.GetTaskExamPaperInfoView(examId);
                    break;
            }
        } else {
            switch (mode) {
                case 0:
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
     * Called from both show callbacks just before the adapter is set; when recyclerView1 is null,
     * as it is after onFinsh, no decoration is added.
     */
    private void spaceItem() {
        if (recyclerView1 != null) {
            recyclerView1.addItemDecoration(new SpacesItemDecoration1(spaceWidth, column));
        }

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
    public void Success(AccountBean bean, int type) {
    }

    @Override
    public void Error(String msg, int type) {
    }

    @Override
    public void Submit(SubmitBeanOut out) {
    }

    @Override
    public void afterSubmit(String s) {
    }

    /**
     * Builds the card from a section's question list; pos must be a valid index into that list.
     */
    @Override
    public void showQuestions1(List<SectionQuestionBean> h5Questions) {
        // An empty list returns before any adapter is set, leaving the grid blank.
        if (h5Questions.size() <= 0) return;
        List<SectionQuestionBean> subTypeBeans = new ArrayList<>();
        for (SectionQuestionBean subTypeBean : h5Questions) {
            // Every bean is cleared first so that only the bean at pos ends up selected; the beans
            // themselves are modified, and only the list holding them is new.
            subTypeBean.setSel(false);
            subTypeBeans.add(subTypeBean);
        }
        subTypeBeans.get(pos).setSel(true);
        adapter2 = new TrainCloudCardAdapter2(R.layout.item_train_card, subTypeBeans);
        adapter2.setMode(mode);
        spaceItem();
        recyclerView1.setAdapter(adapter2);
        // Tap rules: a logged-in user with loginType 2 jumps straight away, other logged-in users
        // wait for the VIP answer in isVip, and a guest may open positions 0 to 2 but gets a
        // one-button dialog for position 3 or higher.
        adapter2.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            if (ShareUtils.getBoolean(this, "islogin", false)) {
                int i = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);
                if (i == 2) {
                    // Subscribers receive the question index as an Integer event, and then the
                    // card closes.
                    EventBusUtils.post(new Integer(pos));
                    finish();
                } else {
                    presenter.IsVip();
                }
            } else {
                if (position > 2) {
                    AlertDialogUtils.getInstance().showOneBtn(this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            // Confirming the dialog opens LoginActivity, and the card stays open
                            // underneath it.
                            Intent intent = new Intent(ExamAnswerCardSecActivity.this, LoginActivity.class);
                            intent.putExtra("title", "引导购买");
                            intent.putExtra("url", "http://app.example//#/information");
                            startActivity(intent);
                        }
                    });

                } else {
                    EventBusUtils.post(new Integer(position));
                    finish();
                }
            }
        });
    }

    /**
     * Answer to presenter.IsVip, acting on the pos stored by the last tap.
     */
    @Override
    public void isVip(Boolean aBoolean) {
        if (aBoolean) {
            EventBusUtils.post(new Integer(pos));
            finish();
        } else {
            // Non-VIP users still jump when isBuy is set or isSchool is clear. Only isSchool
            // without isBuy limits them to positions 0 to 2; later positions open
            // WebviewExaActivity and keep the card open.
            if (!isBuy) {
                if (isSchool) {
                    if (pos > 2) {
                        Intent intent = new Intent(this, WebviewExaActivity.class);
                        intent.putExtra("title", "引导购买");
                        intent.putExtra("url", "http://app.example//#/information");
                        startActivity(intent);
                    } else {
                        EventBusUtils.post(new Integer(pos));
                        finish();
                    }
                } else {
                    EventBusUtils.post(new Integer(pos));
                    finish();
                }
            } else {
                EventBusUtils.post(new Integer(pos));
                finish();
            }
        }
    }

    /**
     * Same flow as showQuestions1, but the question list comes from a CourseExamBeanOut and feeds
     * TrainCloudCardAdapter1.
     */
    @Override
    public void showQuestions(CourseExamBeanOut h5Questions) {
        List<CourseExamBeanOut.QuestionInfoListBean> subTypeBeans = new ArrayList<>();
        List<CourseExamBeanOut.QuestionInfoListBean> infoListBeans = h5Questions.getQuestionInfoList();
        // getQuestionInfoList must return a non-null list, since its size is read directly.
        if (infoListBeans.size() <= 0) return;
        for (CourseExamBeanOut.QuestionInfoListBean infoListBean : infoListBeans) {
            infoListBean.setSel(false);
            subTypeBeans.add(infoListBean);
        }
        // pos must be below the size of the question list, which this method does not check. The
        // list is known to be non-empty here.
        subTypeBeans.get(pos).setSel(true);
        adapter1 = new TrainCloudCardAdapter1(R.layout.item_train_card, subTypeBeans);
        adapter1.setMode(mode);
        spaceItem();
        recyclerView1.setAdapter(adapter1);
        // Click rules are the same as in showQuestions1.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            pos = position;
            if (ShareUtils.getBoolean(this, "islogin", false)) {
                int i = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0);
                if (i == 2) {
                    EventBusUtils.post(new Integer(pos));
                    finish();
                } else {
                    presenter.IsVip();
                }
            } else {
                if (position > 2) {
                    AlertDialogUtils.getInstance().showOneBtn(ExamAnswerCardSecActivity.this, "您还未登录, 可体验试做前三题", "确定", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(ExamAnswerCardSecActivity.this, LoginActivity.class);
                            intent.putExtra("title", "引导购买");
                            intent.putExtra("url", "http://app.example//#/information");
                            startActivity(intent);
                        }
                    });
                } else {
                    EventBusUtils.post(new Integer(position));
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_back:
                onFinsh();
                break;
        }
    }

    /**
     * Course and section request params; all three ids are always sent, as "0" when the extra was
     * absent.
     */
    @Override
    public Map<String, String> getParam() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("courseId", courseId + "");
        stringStringMap.put("sectionId", secId + "");
        stringStringMap.put("gradeId", gradeId + "");
        return stringStringMap;
    }

    @Override
    public Map<String, String> getTaskParams() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("taskId", taskId + "");
        // gradeId is left out entirely when it is 0, while taskId is always sent.
        if (gradeId != 0) {
            stringStringMap.put("gradeId", gradeId + "");
        }
        return stringStringMap;
    }

    @Override
    public Map<String, String> getTrueParam() {
        Map<String, String> stringStringMap = new HashMap<>();
        // The section id is sent under the key "sid".
        stringStringMap.put("sid", secId + "");
        return stringStringMap;
    }

    @Override
    public Map<String, String> getTaskPaperParam() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("examId", examId + "");
        return stringStringMap;
    }

    /**
     * Maps taskType to examType: 5 stays 5, 0 becomes 4, 1 becomes 3, 2 stays 2, and any other
     * value becomes 0. For example, taskType 1 sends examType "3" and taskType 7 sends "0".
     */
    @Override
    public Map<String, String> getExamPaperParam() {
        int type = 0;
        switch (taskType) {
            case 5:
                type = 5;
                break;
            case 0:
                type = 4;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("examType", type + "");
        stringStringMap.put("gradeId", gradeId + "");
        return stringStringMap;
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onFinsh instead of the default handling, and onFinsh still ends
        // in finish().
        onFinsh();
    }

    /**
     * Swaps in a blank layout, clears both adapters' data with setNewData(null), and drops the
     * view and adapter references before calling finish().
     */
    private void onFinsh() {
        setContentView(R.layout.emptity_activity);
        tv_51 = null;
        tv_52 = null;
        cl_record_un = null;
        cl_2 = null;
        tv_title = null;
        iv_back = null;
        bean = null;
        if (adapter1 != null)
            adapter1.setNewData(null);
        adapter1 = null;
        if (adapter2 != null)
            adapter2.setNewData(null);
        adapter2 = null;
        recyclerView1 = null;
        finish();
    }
}
