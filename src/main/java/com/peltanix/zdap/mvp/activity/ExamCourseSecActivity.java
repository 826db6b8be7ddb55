/*
 * Shows the questions of one course section as pages of a ViewPager, one WebExamFragment1 per
 * question. Creation reads the launch extras, asks the presenter for the topic list (using the
 * "SectionNew" variant when isTrain is set), and loads summary and subject lists that are stored
 * into a PostBigBean which was already posted as a sticky EventBus event. The presenter answers
 * through showQuestions1 or showQuestions, which build the fragments and then call showQuestionsUI
 * to attach the adapter. Integer events jump to a page, the finish button asks for the unanswered
 * count before a confirm dialog submits, and the card button opens the answer card at the current
 * page.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MyFragmentStatePagerAdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.entity.CourseExamBeanOut;
import com.peltanix.zdap.entity.SectionQuestionBean;
import com.peltanix.zdap.entity.SubmitBeanOut;
import com.peltanix.zdap.entity.h5.PostBigBean;
import com.peltanix.zdap.entity.h5.SubTypeBeanOut;
import com.peltanix.zdap.entity.h5.SummaryBean;
import com.peltanix.zdap.entity.postbean.BaseEventBusBean;
import com.peltanix.zdap.entity.postbean.RefBean1;
import com.peltanix.zdap.mvp.contract.ExamCourseSecContract;
import com.peltanix.zdap.mvp.fragment.WebExamFragment1;
import com.peltanix.zdap.mvp.presenter.ExamCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.weiget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程试卷 页面 1
 */

public class ExamCourseSecActivity extends BaseMvpActivity<ExamCoursePresenter> implements View.OnClickListener, ExamCourseSecContract.View {

    /**
     * Ids taken from the launch intent; each defaults to 0 when the extra is absent, and the
     * parameter maps below send them as strings.
     */
    private long examId,gradeId,taskId,sectionId;
    private int showType = 1;
    private boolean isPay,invisible,isTrain,isMine,isTeacherTask;
    private String subtitle;
    NoScrollViewPager main_viewpager;
    /**
     * pos is the current page index shared by page changes, jump events and the answer card
     * launch; size is the number of questions last loaded.
     */
    private int size,pos,taskType,mode,citeType;
    private long courseId,caseId;
    private List<BaseFragment> fragments;
    private MyFragmentStatePagerAdapter adapter;
    private List<SubTypeBeanOut> subTypeBeanOuts;
    private List<SummaryBean> submitBeanOuts;
    private BaseEventBusBean<List<SectionQuestionBean>> postBean;
    /**
     * Posted sticky during setup and then filled in place by showH5Param1 and showH5Param2, so the
     * same instance carries the mode and both lists.
     */
    private PostBigBean bean=new PostBigBean();
    ConstraintLayout cl_empty;
    TextView tv_title,iv_card,iv_finish;
    ImageView iv_back,iv_card1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_ans);
        initLHView(savedInstanceState);
        initValue(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    protected void initLHView(Bundle savedInstanceState){
        main_viewpager=(NoScrollViewPager)findViewById(R.id.main_viewpager);
        tv_title=(TextView)findViewById(R.id.tv_title);
        iv_finish=(TextView)findViewById(R.id.iv_finish);
        iv_card=(TextView)findViewById(R.id.iv_card);
        iv_back=(ImageView) findViewById(R.id.iv_back);
        iv_card1=(ImageView) findViewById(R.id.iv_card1);
        cl_empty=(ConstraintLayout)findViewById(R.id.emptyView);
        // Registration is paired with the unregister in onDestroy; the bean is posted sticky so
        // subscribers that register after this point still receive it.
        EventBus.getDefault().register(this);
        bean.setMode(1);
        EventBus.getDefault().postSticky(bean);
        initClsLsn();
        fragments=new ArrayList<>();
        // The parameter getters below read these fields, so the extras are read before the first
        // presenter request.
        mode=getIntent().getIntExtra("Mode",0);
        showType=getIntent().getIntExtra("showType",1);
        citeType=getIntent().getIntExtra("citeType",7);
        taskType=getIntent().getIntExtra("taskType",0);
        sectionId=getIntent().getLongExtra("SectionId",0);
        caseId=getIntent().getLongExtra("caseId",0);
        taskId=getIntent().getLongExtra("taskId",0);
        examId=getIntent().getLongExtra("examId",0);
        courseId=getIntent().getLongExtra("CourseId",0);
        gradeId=getIntent().getLongExtra("gradeId",0);
        subtitle=getIntent().getStringExtra("subtitle");
        isTrain=getIntent().getBooleanExtra("isTrain",false);
        isMine=getIntent().getBooleanExtra("isMine",false);
        invisible=getIntent().getBooleanExtra("invisible",false);
        isTeacherTask=getIntent().getBooleanExtra("isTeacherTask",false);
        // Training mode selects the "SectionNew" topic list; every other case uses "Section".
        if(isTrain)
            presenter.GetYssxSectionTopicList("SectionNew");
        else
            presenter.GetYssxSectionTopicList("Section");
        tv_title.setText(subtitle);
        // The finish control is hidden here, although its click handler still starts the
        // unanswered count check.
        iv_finish.setVisibility(View.GONE);
        iv_back.setColorFilter(Color.parseColor("#333333"));
        tv_title.setTextColor(Color.parseColor("#333333"));
        iv_card.setTextColor(Color.parseColor("#333333"));
        iv_card1.setColorFilter(Color.parseColor("#333333"));
    }


    private void initClsLsn() {
        iv_finish.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_card.setOnClickListener(this);
    }

    public void initValue(Bundle savedInstanceState){
        // Both results arrive through showH5Param2 and showH5Param1, which copy them into the
        // sticky bean.
        presenter.getAppSummaryList();
        presenter.getAppSubjectByType();
    }

    /**
     * 填充UI
     */
    private void showQuestionsUI() {
        // The adapter is created over the fragments list filled by showQuestions1 or
        // showQuestions.
        adapter=new MyFragmentStatePagerAdapter(getSupportFragmentManager(),fragments);
        main_viewpager.setAdapter(adapter);
        main_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos=position;
                // The cast holds because every fragment added to the list is a WebExamFragment1; a
                // question is requested from the network only when its page is selected and its
                // data is not yet bound.
                WebExamFragment1 fragment=(WebExamFragment1)adapter.getItem(position);
                if(!fragment.isBindData()){
                    fragment.netRequst();

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This listener on the custom pager only writes log lines.
        main_viewpager.setPageChangeListener(new NoScrollViewPager.PageStateChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e( "onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                Log.e( "onPageScrolled");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e( "onPageScrolled");
            }

            @Override
            public void onSlideDirection(int direction) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ExamCoursePresenter createPresenter() {
        return new ExamCoursePresenter();
    }

    /**
     * Handles a page index posted on the main thread, for example 3 to show the fourth question,
     * and keeps pos in step so the answer card opens at that page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        pos=event;
        main_viewpager.setCurrentItem(event);
    }

    @Override
    public void showQuestions1(List<SectionQuestionBean> sectionQuestionBeans) {
        size=sectionQuestionBeans.size();
        // An empty list shows the empty view and returns before any fragment or adapter is
        // created, so pos stays 0.
        if(size<=0){
            cl_empty.setVisibility(View.VISIBLE);
            return;
        }
        // A teacher task replaces the showType received from the intent with 4.
        if(isTeacherTask)
            showType=4;
        for (int i = 0; i < size; i++) {
            // canSubmit is 1 unless isMine is set, in which case it is 0; the value is the same
            // for every question.
            int canSubmit=!isMine?1:0;
            // The loop index is passed as a string, so the fourth question gets "3", together with
            // citeType, which defaults to 7.
            WebExamFragment1 fragment=WebExamFragment1.newInstance(""+i, ""+citeType,sectionQuestionBeans.get(i).getQuestionId(),sectionQuestionBeans.get(i).getQuestionType(),showType,examId,gradeId,courseId,sectionId,canSubmit);
            fragment.setTrain(isTrain);
            fragments.add(fragment);
        }
        showQuestionsUI();
    }

    @Override
    public void showQuestions(CourseExamBeanOut courseExamBeanOut) {
        // Builds the same fragments as showQuestions1, but from the question list inside a
        // CourseExamBeanOut.
        List<CourseExamBeanOut.QuestionInfoListBean> questionInfoListBeans = courseExamBeanOut.getQuestionInfoList();
        size= questionInfoListBeans.size();
        if(isTeacherTask)
            showType=4;
        for (int i = 0; i < size; i++) {
            int canSubmit=!isMine?1:0;
            WebExamFragment1 fragment=WebExamFragment1.newInstance(""+i, ""+citeType, questionInfoListBeans.get(i).getQuestionId(), questionInfoListBeans.get(i).getQuestionType(),showType,examId,gradeId,courseId,sectionId,canSubmit);
            fragment.setTrain(isTrain);
            fragments.add(fragment);
        }
        showQuestionsUI();

    }

    @Override
    public void showUndoCount(int count) {
        // With count 2 the message reports two unanswered questions; the left button only closes
        // the dialog, and the right button calls submit.
        AlertDialogUtils.getInstance().showTwoBtnDialog3(this, "取消", "确定", "提示", "当前有" + count + "道题未作答,是否交卷,交卷后不能再做题", new DialogInt() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                presenter.submit();
            }
        });
    }

    @Override
    public void showH5Param1(List<SubTypeBeanOut> subTypeBeanOut) {
        subTypeBeanOuts=subTypeBeanOut;
        // The list is written into the already posted sticky bean rather than posted again.
        bean.setSubTypeBeanOuts(subTypeBeanOuts);
    }

    @Override
    public Map<String, String> getSummaryParams() {
        Map<String,String> m=new HashMap<>();
        // courseId is sent under "cid", so an absent CourseId extra gives "0".
        m.put("cid",""+courseId);
        return m;
    }

    @Override
    public Map<String, String> getSubjectParams() {
        Map<String,String> m=new HashMap<>();
        m.put("cid",""+courseId);
        return m;
    }

    @Override
    public void showH5Param2(List<SummaryBean> submitBeanOut) {
        submitBeanOuts=submitBeanOut;
        bean.setSubmitBeanOuts(submitBeanOuts);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts RefBean1 on this exit path as well, matching the back icon handler in onClick.
        EventBus.getDefault().post(new RefBean1());
    }

    @Override
    public void onClick(View view) {
        int i=view.getId();
        if (i==R.id.iv_back) {
            finish();
            EventBus.getDefault().post(new RefBean1());
        }else if (i == R.id.iv_finish) {
            // Submission always starts from the unanswered count request, which ends in
            // showUndoCount and its confirm dialog.
            presenter.getUnDoQustions();
        } else if (i == R.id.iv_card) {
            // Passes the current page and the ids of this section so the answer card can open on
            // the same exam and position.
            Intent intent=new Intent(this,ExamAnswerCardActivity1.class);
            intent.putExtra("pos",pos);
            intent.putExtra("courseId",courseId);
            intent.putExtra("secId",sectionId);
            intent.putExtra("isTeacherTask",isTeacherTask);
            intent.putExtra("isTrain",isTrain);
            intent.putExtra("gradeId",gradeId);
            intent.putExtra("examId",examId);
            intent.putExtra("mode",mode);
            startActivity(intent);
        }
    }
    @Override
    public Map<String, String> getParam() {
        Map<String,String> m=new HashMap<>();
        // The section id is sent under the key "sid".
        m.put("sid",""+sectionId);
        return m;
    }

    @Override
    public Map<String, String> getSubmitParam() {
        Map<String,String> p=new HashMap<>();
        p.put("gradeId",""+gradeId);
        return p;
    }

    @Override
    public Map<String, String> getUndoParam() {
        Map<String,String> p=new HashMap<>();
        p.put("courseId",""+courseId);
        p.put("sectionId",""+sectionId);
        // gradeId is added only when nonzero, so with gradeId 0 the map holds only courseId and
        // sectionId.
        if(gradeId!=0)
        p.put("gradeId",""+gradeId);
        return p;
    }

    @Override
    public void afterSubmit(SubmitBeanOut submitBeanOut) {

    }

    @Override
    public void Error(String msg, int p) {

    }

    @Override
    public void Success(AccountBean accountBean, int p) {

    }
}
