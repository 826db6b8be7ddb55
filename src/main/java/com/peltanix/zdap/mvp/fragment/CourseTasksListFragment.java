/*
 * Shows the question list of a course exam task and lets the user open a question, review it, or
 * submit the grade. Launch values come from the host activity's intent. examStatus picks one of
 * two adapters, and on each resume the matching presenter request runs. The presenter returns JSON
 * through afterSubmit, which sets the answered and total counts and fills the adapter. The save
 * button calls presenter.submit, and the presenter's Submit callback opens the result screen,
 * posts events and closes the host activity.
 */
package com.peltanix.zdap.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ExamCardAdapter1;
import com.peltanix.zdap.adapter.ExamCardAdapter2;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.mvp.activity.NewExamTaskActivity;
import com.peltanix.zdap.mvp.activity.NewExamTaskPreActivity;
import com.peltanix.zdap.mvp.activity.NewSumitResultActivity;
import com.peltanix.zdap.mvp.contract.ExamCourseSecCardContract;
import com.peltanix.zdap.mvp.presenter.ExamCourseCardPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for ExamCourseCardPresenter, which createPresenter builds; the presenter reads
 * request values back through the get*Param methods below.
 */
public class CourseTasksListFragment extends BaseFragment<ExamCourseCardPresenter> implements ExamCourseSecCardContract.View {

    private ImageView iv_back;
    private TextView task_item_num;
    private TextView task_item_total;
    private ImageView company_info_img;
    private ImageView process_video_img;
    private Button btn_save;
    private LinearLayout emptyView;
    private ConstraintLayout task_item_cl;
    private RecyclerView task_recyclerView;
    private View view;
    private int index = 1;
    /**
     * No shown code changes this value, so Submit and getExamPaperParam always send 6; they use
     * it, not the TaskType read from the intent.
     */
    private int taskType = 6;
    private List<VideoCatalogEntity.DataBean.VideosBean> list1;
    private ExamCardAdapter1 taskSetListAdapter1;
    private ExamCardAdapter2 taskSetListAdapter2;
    private long taskId;
    private long gradeId;
    private long courseId;
    private long sid;
    /**
     * Only this capitalised CourseId is filled from the intent and forwarded; lowercase courseId
     * is never assigned in this class.
     */
    private long CourseId;  //课程id
    private long cid;
    /**
     * Mode flag read from the intent: 1 opens questions for answering, 2 opens them for review.
     * With any other value, including the default 0, no adapter is created and onResume sends no
     * request.
     */
    private int examStatus;
    private int ExamStatus;
    private long examId;  //考试试卷ID
    private String courseName;
    private String title;
    private int examType;
    private int examNum;
    private TextView task_item_total_score;
    private double score;
    private TextView titleName;
    private int GradeStatus;
    private int TaskType;

    public CourseTasksListFragment() {
    }

    /**
     * The cid and b arguments stored here are not read by this class; getInitentInfo takes its
     * values from the host activity's intent instead.
     */
    public static CourseTasksListFragment newInstance(String cid, String b) {
        CourseTasksListFragment fragment = new CourseTasksListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        bundle.putString("b", b);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs task_recyclerView, so it must run after initViews; the adapter it builds is the one
     * afterSubmit later fills.
     */
    public void initAdapter() {
        if (examStatus == 1) {  //答题
            taskSetListAdapter1 = new ExamCardAdapter1(R.layout.exam_topic_item, null, 0);
            task_recyclerView.setAdapter(taskSetListAdapter1);
            taskSetListAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.practical_taksk_item) {
                        Intent  intent = new Intent(getActivity(), NewExamTaskActivity.class);
                        intent.putExtra("Mode",examStatus);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("CourseId", CourseId);
                        intent.putExtra("examStatus", examStatus);
                        intent.putExtra("examId", examId);  //练习试卷Id
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("TaskType", TaskType);
                        intent.putExtra("subtitle",title);
                        // Only answer mode passes the tapped row's index, so the answering screen
                        // can open at that question.
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                }
            });
        } else if (examStatus == 2) {
            taskSetListAdapter2 = new ExamCardAdapter2(R.layout.exam_topic_item, null, 0);
            task_recyclerView.setAdapter(taskSetListAdapter2);

            taskSetListAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.practical_taksk_item) {
                        // Review mode opens the preview activity with the same ids but without a
                        // position.
                        Intent  intent = new Intent(getActivity(), NewExamTaskPreActivity.class);
                        intent.putExtra("Mode",examStatus);
                        intent.putExtra("taskId", taskId);
                        intent.putExtra("CourseId", CourseId);
                        intent.putExtra("examStatus", examStatus);
                        intent.putExtra("examId", examId);  //练习试卷Id
                        intent.putExtra("gradeId", gradeId);
                        intent.putExtra("TaskType", TaskType);
                        intent.putExtra("subtitle",title);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public ExamCourseCardPresenter createPresenter() {
        return new ExamCourseCardPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so counts refresh after returning from a question
        // screen; indexHttpPosition records which request ran so afterSubmit fills the matching
        // adapter.
        if (examStatus == 1) {
            indexHttpPosition = 1;
            presenter.GetTaskExamPaperBasicInfo1();
        } else if (examStatus == 2) {
            indexHttpPosition = 2;
            presenter.GetExamPaperGradeInfoView1();
        }
    }

    @Override
    public void Error(String str, int status) {

    }

    @Override
    public Map<String, String> getParam() {
        return null;
    }

    @Override
    public void isVip(Boolean isVip) {

    }

    @Override
    public void Success(AccountBean entity, int status) {

    }

    @Override
    public Map<String, String> getTrueParam() {
        return null;
    }


    @Override
    public void afterSubmit(String json) {
         // Reset because this callback runs after every resume's request and must not add to the
         // previous count.
         examNum = 0;

        // Takes the "Data" object and turns it back into a string so Gson can map it onto
        // CourseExamBeanOut.
        JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("Data");

        CourseExamBeanOut courseExamBean = baseGson.fromJson(jsonObject.toJSONString(), CourseExamBeanOut.class);

        if (courseExamBean != null) {

            // Replaces the intent's gradeId with the server's, so later submit, getTaskParams and
            // launched screens use the returned grade.
            gradeId = courseExamBean.getGradeId();

            if (courseExamBean.getQuestionInfoList() != null && courseExamBean.getQuestionInfoList().size()>0){

                for (int i = 0; i < courseExamBean.getQuestionInfoList().size(); i++) {


                    // A non-zero answer status counts as answered. For example, statuses 0, 2 and
                    // 1 give examNum 2, shown in red, with a total of 3.
                    if (courseExamBean.getQuestionInfoList().get(i).getQuestionAnswerStatus() != 0) {
                        examNum++;
                    }
                }

                // Grey "0" when nothing is answered, red count otherwise.
                if (examNum == 0) {
                    task_item_num.setTextColor(Color.parseColor("#8894A2"));
                    task_item_num.setText("0");

                } else {
                    task_item_num.setTextColor(Color.parseColor("#F44235"));
                    task_item_num.setText(examNum + "");

                }

                task_item_total.setText(courseExamBean.getQuestionInfoList().size() + "");


                // Picks the adapter matching the request made in onResume; the inner null and size
                // check repeats the outer one, so its empty branch is not reached from here.
                if (indexHttpPosition==1) {
                    if (courseExamBean.getQuestionInfoList() != null && courseExamBean.getQuestionInfoList().size() > 0) {
                        taskSetListAdapter1.setNewData(courseExamBean.getQuestionInfoList());
                    } else {
                        taskSetListAdapter1.setNewData(new ArrayList<>());
                        taskSetListAdapter1.setEmptyView(getEmptyView());
                    }
                }else if (indexHttpPosition==2){
                    if (courseExamBean.getQuestionInfoList() != null && courseExamBean.getQuestionInfoList().size() > 0) {
                        taskSetListAdapter2.setNewData(courseExamBean.getQuestionInfoList());
                    } else {
                        taskSetListAdapter2.setNewData(new ArrayList<>());
                        taskSetListAdapter2.setEmptyView(getEmptyView());
                    }
                }
            }else {
                if (indexHttpPosition==1) {
                    taskSetListAdapter1.setNewData(new ArrayList<>());
                    taskSetListAdapter1.setEmptyView(getEmptyView());
                }else if(indexHttpPosition == 2){
                    taskSetListAdapter2.setNewData(new ArrayList<>());
                    taskSetListAdapter2.setEmptyView(getEmptyView());
                }
            }

        }


    }


    @Override
    public View initView() {
        // Inflated with no parent; initViews looks up every child through this stored view.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_task_list, null);
        return view;
    }

    @Override
    public void initData() {
        // The order matters: intent values must be read before initViews shows title and score,
        // and views must exist before initAdapter and initRec touch the RecyclerView.
        super.initData();
        getInitentInfo();
        initViews();
        initAdapter();
        initRec();
        initListener();
    }

    private void initRec() {
        // A single-span vertical staggered grid lays the questions out as a plain list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        task_recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling and focus are turned off, and a fixed size is declared, so the list
        // neither scrolls on its own nor takes focus.
        task_recyclerView.setNestedScrollingEnabled(false);
        task_recyclerView.setHasFixedSize(true);
        task_recyclerView.setFocusable(false);
    }

    private void getInitentInfo() {
        // Every missing extra falls back to 0 (or null for title). The key read here is "TaskId",
        // while the extras this class sends use "taskId".
        taskId = getActivity().getIntent().getLongExtra("TaskId", 0);
        gradeId = getActivity().getIntent().getLongExtra("gradeId", 0);
        examStatus = getActivity().getIntent().getIntExtra("examStatus", 0);
        examId = getActivity().getIntent().getLongExtra("examId", 0);
        TaskType = getActivity().getIntent().getIntExtra("TaskType", 0);
        CourseId = getActivity().getIntent().getLongExtra("CourseId", 0);
        title = getActivity().getIntent().getStringExtra("title");
        GradeStatus = getActivity().getIntent().getIntExtra("GradeStatus", 0);
        score = getActivity().getIntent().getDoubleExtra("score", 0);
    }

    private void initListener() {
        // Back only finishes the host activity; nothing is submitted.
        iv_back.setOnClickListener(view -> {
            getActivity().finish();
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current gradeId, which afterSubmit may already have replaced with the
                // server's value.
                presenter.submit(gradeId); //提交成绩

            }
        });
    }

    private void initViews() {
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        task_item_num = (TextView) view.findViewById(R.id.task_item_num);
        task_item_total = (TextView) view.findViewById(R.id.task_item_total);
        titleName = (TextView)view.findViewById(R.id.tv_title);
        company_info_img = (ImageView) view.findViewById(R.id.company_info_img);
        process_video_img = (ImageView) view.findViewById(R.id.process_video_img);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        emptyView = (LinearLayout) view.findViewById(R.id.emptyView);
        task_item_cl = (ConstraintLayout) view.findViewById(R.id.task_item_cl);
        task_recyclerView = (RecyclerView) view.findViewById(R.id.task_recyclerView);
        task_item_total_score = (TextView) view.findViewById(R.id.task_item_total_score);
        // score is a double, so a score of 85 shows as "总得分: 85.0".
        task_item_total_score.setText("总得分: "+score);
        titleName.setText(title);
        titleName.setTextColor(Color.parseColor("#222222"));


    }

    @Override
    public void showQuestions(CourseExamBeanOut questionBean) {
    }

    @Override
    public void showQuestions1(List<SectionQuestionBean> questionBean) {
    }

    @Override
    public void Submit(SubmitBeanOut submitBean) {  //提交成绩

        // Called by the presenter after a submit; passes the same task and exam ids on to the
        // result screen.
        Intent intent = new Intent(getActivity(), NewSumitResultActivity.class);
        intent.putExtra("subtitle",title);
        intent.putExtra("TaskType",taskType);
        intent.putExtra("gradeId",gradeId);
        intent.putExtra("taskId",taskId);
        intent.putExtra("CourseId",CourseId);
        intent.putExtra("examStatus",examStatus);
        intent.putExtra("examId",examId);

        startActivity(intent);
        // Posts a Long of 1 as a plain event; the submit result is posted sticky, so a subscriber
        // that registers later, such as the new screen, still receives it.
        EventBus.getDefault().post(new Long(1));
        EventBus.getDefault().postSticky(submitBean);
        // Closes the host activity so the user goes back past this list, not to it.
        getActivity().finish();
    }

    @Override
    public Map<String, String> getTaskParams() {
        // The map always carries taskId, and gradeId only when it is non-zero. With taskId 12 and
        // gradeId 0 the map is just {taskId=12}.
        Map<String, String> map = new HashMap<>();
        map.put("taskId", taskId + "");
        if (gradeId != 0) {
            map.put("gradeId", gradeId + "");
        }

        return map;
    }

    @Override
    public Map<String, String> getTaskPaperParam() {
        Map<String, String> map = new HashMap<>();
        // examId is sent as read from the intent, 0 if the extra was missing.
        map.put("examId", examId + "");
        return map;
    }

    @Override
    public Map<String, String> getExamPaperParam() {
        Map<String, String> map = new HashMap<>();
        // examType comes from the fixed taskType, and gradeId is sent even when it is 0, unlike in
        // getTaskParams.
        map.put("examType", taskType + "");
        map.put("gradeId", gradeId + "");
        return map;
    }

}
