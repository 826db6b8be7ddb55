/*
 * Shows an exam answer card: a six-column grid of question numbers with the current one marked.
 * onCreate reads the course, section, exam, task and grade ids from the intent. It then asks the
 * presenter for the section's question list, using "SectionNew" for training and "Section"
 * otherwise; the param getters supply the request values. The list arrives through showQuestions
 * or showQuestions1. Tapping a number either posts its index as an Integer event and closes, or
 * blocks the tap. Whether it passes depends on the login flag, the login type and, through IsVip
 * and isVip, membership.
 */
package com.peltanix.zdap.mvp.activity;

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

public class ExamAnswerCardActivity1 extends BaseMvpActivity<ExamCourseCardPresenter>
        implements ExamCourseSecCardContract.View,View.OnClickListener {

    /**
     * Column count used for the spacing maths and the item decoration; the layout manager
     * hardcodes the same 6.
     */
    private int column=6;
    RecyclerView recyclerView1;
    ConstraintLayout cl_2;
    TextView tv_title,tv_51,tv_52;
    ImageView iv_back;
    ConstraintLayout cl_record_un;
    /**
     * Selected question index; it is read from the intent and later overwritten by each tap, so
     * isVip sees the tapped index.
     */
    private int pos;
    private long courseId;
    private long examId;
    private long secId;
    private long gradeId;
    private int mode;
    private int spaceWidth;
    private int examStatus;
    private boolean isTrain;
    private boolean isTeacherTask;
    private TrainCloudCardAdapter1 adapter1;
    private TrainCloudCardAdapter2 adapter2;
    private PostBigBean bean=new PostBigBean();
    private List<SummaryBean> submitBeanOuts;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private long taskId;
    private int taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_card2);
        initLHView(savedInstanceState);
    }
    /**
     * Does the whole setup. The intent must carry a "pos" that is a valid index into the question
     * list that will be loaded, because both list callbacks call get(pos) on it.
     */
    protected void initLHView(Bundle savedInstanceState) {
        recyclerView1=findViewById(R.id.recyclerView);
        tv_title=findViewById(R.id.tv_title);
        tv_51=findViewById(R.id.tv_51);
        tv_52=findViewById(R.id.tv_52);
        cl_2=findViewById(R.id.cl_2);
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        cl_record_un=findViewById(R.id.cl_record_un);

        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));

        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);


        pos=getIntent().getIntExtra("pos",0);
        isTeacherTask=getIntent().getBooleanExtra("isTeacherTask",false);
        isTrain=getIntent().getBooleanExtra("isTrain",false);
        courseId = getIntent().getLongExtra("courseId", 0);
        examId = getIntent().getLongExtra("examId", 0);
        taskId= getIntent().getLongExtra("taskId", 0);
        secId = getIntent().getLongExtra("secId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        mode = getIntent().getIntExtra("mode", 0);
        // The key here is "TaskType" with a capital T, unlike the other extras.
        taskType=getIntent().getIntExtra("TaskType",0);

        examStatus =  getIntent().getIntExtra("examStatus", 0);
        int loginType = ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(),"type",0);

        tv_title.setText("答题卡");
        //计算边距
        int screenWidth= YsxApplication.getConText().getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtil.dp2px(40);
        int leftRightMergin = DensityUtil.dp2px(40);
        int itemWidth =column;
        // Gap in pixels between cells, with integer division. For example, at 1080 px width where
        // 40 dp is 120 px, the result is (1080 - 120 - 720) / (6 * 5) = 240 / 30 = 8.
        spaceWidth = (screenWidth - padding- leftRightMergin * 6) / (itemWidth* (itemWidth-1));

        recyclerView1.setHasFixedSize(true);
        recyclerView1.setNestedScrollingEnabled(false);

        recyclerView1.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));

        if (gradeId==0&&loginType==2){
            tv_52.setVisibility(View.GONE);
            tv_51.setVisibility(View.GONE);
        }
        tv_52.setVisibility(View.GONE);
        tv_51.setVisibility(View.GONE);
        // The same presenter call is used for both modes; only the string argument changes the
        // source.
        if (isTrain){
            presenter.GetYssxSectionTopicList("SectionNew");
        }else {
            presenter.GetYssxSectionTopicList("Section");
        }

    }

    /**
     * Each call adds one more decoration to the RecyclerView.
     */
    private void spaceItem(){
        recyclerView1.addItemDecoration(new SpacesItemDecoration1(spaceWidth,column));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public ExamCourseCardPresenter createPresenter() {
        return new ExamCourseCardPresenter();
    }

    /**
     * Builds the grid from section questions: every item's selection is cleared, then only the
     * item at pos is marked. An empty list returns early and shows nothing.
     */
    @Override
    public void showQuestions1(List<SectionQuestionBean> out) {
        if (out.size()<=0){
            return;
        }
        List<SectionQuestionBean> infoListBeans=new ArrayList<>();
        for (SectionQuestionBean bean : out) {
            bean.setSel(false);
            infoListBeans.add(bean);
        }
        infoListBeans.get(pos).setSel(true);
        adapter2=new TrainCloudCardAdapter2(R.layout.item_train_card,infoListBeans);
        adapter2.setMode(mode);
        spaceItem();
        recyclerView1.setAdapter(adapter2);
        // Inside the lambda, this still means the activity, so this.pos and
        // ExamAnswerCardActivity1.this.pos are the same field; the lambda's own pos shadows it.
        adapter2.setOnItemClickListener((adapter, view, pos) -> {
            ExamAnswerCardActivity1.this.pos =pos;
            // Without the "islogin" flag, only indices 0 to 2 (the first three questions) pass.
            // Index 3 or higher opens a dialog that leads to LoginActivity.
            if (!ShareUtils.getBoolean(this, "islogin", false)) {
                if (ExamAnswerCardActivity1.this.pos>2){
                    AlertDialogUtils.getInstance().showOneBtn(
                            ExamAnswerCardActivity1.this,"您还未登录, 可体验做前三题","确定",new
                                    OnclickListener() {
                                        @Override
                                        public void onFinish() {
                                            Intent intent_leftIcon = new Intent(ExamAnswerCardActivity1.this, LoginActivity.class);
                                            intent_leftIcon.putExtra("title","引导购买");
                                            intent_leftIcon.putExtra("url","http://h5.app.example//#/information");
                                            startActivity(intent_leftIcon);
                                        }
                                    });
                }else {
                    EventBusUtils.post(new Integer(ExamAnswerCardActivity1.this.pos));
                    finish();
                }
            }else {
                // A stored loginType of 2 skips the membership check. Any other logged-in type
                // waits for the isVip callback, which reads the pos stored just above.
                if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0)==2){
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                }else {
                    presenter.IsVip();
                }
            }
        });
    }

    /**
     * Receives the IsVip reply. Members always get the tapped index posted and the card closed.
     * Non-members get the same only for indices 0 to 2; higher indices open the purchase web page
     * and the card stays open.
     */
    @Override
    public void isVip(Boolean flag) {
        if (flag){
            EventBusUtils.post(new Integer(this.pos));
            finish();
        }else {
            if (pos>2){
                Intent intent = new Intent(ExamAnswerCardActivity1.this, WebviewExaActivity.class);
                intent.putExtra("title","引导购买");
                intent.putExtra("url","http://h5.app.example//#/information");
                startActivity(intent);
            }else {
                EventBusUtils.post(new Integer(this.pos));
                finish();
            }
        }
    }

    /**
     * Same flow as showQuestions1, but for exam question info. The same pos index must exist in
     * this list.
     */
    @Override
    public void showQuestions(CourseExamBeanOut out) {
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoListBeans=out.getQuestionInfoList();
        if (questionInfoListBeans.size()<=0){
            return;
        }
          List<CourseExamBeanOut.QuestionInfoListBean> infoListBeans=new ArrayList<>();
          for (CourseExamBeanOut.QuestionInfoListBean bean : questionInfoListBeans) {
              bean.setSel(false);
              infoListBeans.add(bean);
          }
          infoListBeans.get(pos).setSel(true);
       adapter1=new TrainCloudCardAdapter1(R.layout.item_train_card,infoListBeans);
          adapter1.setMode(mode);
          spaceItem();
          recyclerView1.setAdapter(adapter1);
        // Click handling matches showQuestions1 exactly: the guest limit of three questions, a
        // direct pass for loginType 2, and the IsVip check otherwise.
        adapter1.setOnItemClickListener((adapter, view, pos) -> {
            ExamAnswerCardActivity1.this.pos =pos;
            if (!ShareUtils.getBoolean(this, "islogin", false)) {
                if (ExamAnswerCardActivity1.this.pos>2){
                    AlertDialogUtils.getInstance().showOneBtn(
                            ExamAnswerCardActivity1.this,"您还未登录, 可体验做前三题","确定",new
                                    OnclickListener() {
                                        @Override
                                        public void onFinish() {
                                            Intent intent_leftIcon = new Intent(ExamAnswerCardActivity1.this, LoginActivity.class);
                                            intent_leftIcon.putExtra("title","引导购买");
                                            intent_leftIcon.putExtra("url","http://h5.app.example//#/information");
                                            startActivity(intent_leftIcon);
                                        }
                                        });
                }else {
                    EventBusUtils.post(new Integer(ExamAnswerCardActivity1.this.pos));
                    finish();
                }
            }else {
                if (ShareUtils.getInt(YsxApplication.getConText().getApplicationContext(), "loginType", 0)==2){
                    EventBusUtils.post(new Integer(this.pos));
                    finish();
                }else {
                    presenter.IsVip();
                }
            }
        });
    }

    @Override
    public Map<String,String> getTaskParams(){
        Map<String,String> param=new HashMap<>();
        param.put("taskId",taskId+"");
        if (gradeId!=0){
            param.put("gradeId",gradeId+"");
        }
        return param;
    }
    @Override
    public Map<String,String> getTaskPaperParam(){
        Map<String,String> param=new HashMap<>();
        param.put("examId",examId+"");
        return param;
    }

    @Override
    public Map<String, String> getExamPaperParam() {
        int examType=0;
        // The task type is mapped to an exam type: 0 gives 4, 5 gives 5, 1 gives 3, and 2 gives 2.
        // Any other value leaves examType at 0.
        switch (taskType){
            case 0:
                examType=4;
                break;
            case 5:
                examType=5;
                break;
            case 1:
                examType=3;
                break;
            case 2:
                examType=2;
                break;
        }
        Map<String,String> param=new HashMap<>();
        param.put("examType",examType+"");
        param.put("gradeId",gradeId+"");
        return null;
    }

    @Override
    public Map<String, String> getTrueParam() {
        Map<String,String> param=new HashMap<>();
        // The section id goes out under the key "sid" here, but as "sectionId" in getParam.
        param.put("sid",secId+"");
        return param;
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if (vId==R.id.iv_back){
            finish();
        }
    }

    @Override
    public Map<String, String> getParam() {
        Map<String,String> param=new HashMap<>();
        param.put("courseId",courseId+"");
        param.put("sectionId",secId+"");
        param.put("gradeId",gradeId+"");
        return param;
    }

    @Override
    public void Error(String mag, int code) {

    }

    @Override
    public void Success(AccountBean baseBean, int code) {

    }

    @Override
    public void Submit(SubmitBeanOut baseBean) {

    }

    @Override
    public void afterSubmit(String result) {
    }


}
