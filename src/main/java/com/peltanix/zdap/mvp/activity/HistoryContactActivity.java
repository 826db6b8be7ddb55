/*
 * Shows a list of past answer records from one of two sources, chosen by intent extras: a positive
 * SectionId selects training-task records, otherwise a positive ExamId selects job-training
 * records. onCreate reads the extras, binds the views, builds the adapter in the mode for that
 * source, then asks the presenter for data. The reply arrives in Success, which parses the Data
 * array into PassGuanZEntity rows. Tapping a row opens the detail screen for that source, passing
 * the start-up extras plus the row's ids. initRv, the click handler and getData all check
 * SectionId before ExamId, so if both are positive the section path is taken throughout.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.HistoryContactAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.entity.PassGuanZEntity;
import com.peltanix.zdap.mvp.contract.MyClassifyContract;
import com.peltanix.zdap.mvp.presenter.MyClassifyPresenter;
import com.peltanix.zdap.zyw.activity.ExamDutyCoreActivity;
import com.peltanix.zdap.zyw.activity.ExamTaskPreActivity;

import java.util.List;
import java.util.Map;

public class HistoryContactActivity extends BaseMvpActivity<MyClassifyPresenter> implements MyClassifyContract.View {


    private TextView titleName;
    private RelativeLayout titleBackBtn;

    private int index = 0;
    private HistoryContactAdapter contactAdapter;
    private RecyclerView history_contact_rv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both ids default to 0 when the extra is absent; only a value above 0 selects a branch.
     */
    private long sectionId,CourseId,ExamId;
    private boolean isSchool,isAnswerClose;
    private int caseType,rollUpType;
    private boolean IsBuy;
    private String courseName,subtitle;


    @Override
    public MyClassifyPresenter createPresenter() {
        return new MyClassifyPresenter();
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void Success(String result) {
        // A missing Data key leaves Data null, and the null-or-empty check below treats that the
        // same as an empty list.
        JSONObject objJson = JSON.parseObject(result);
        JSONArray dataArray = objJson.getJSONArray("Data");
        String Data = dataArray == null ? null : dataArray.toJSONString();
        List<PassGuanZEntity> data = JSONArray.parseArray(Data, PassGuanZEntity.class);
        // The empty view's text is set on every response, before the rows change, so an empty
        // result shows the no-records message rather than a blank list.
        TextView tv_empty_cont=(TextView) getEmptyView().findViewById(R.id.tv_empty_cont);
        tv_empty_cont.setText("暂无答题记录!");
        contactAdapter.setEmptyView(getEmptyView());
        if(data!=null&&data.size()>0){
            contactAdapter.setNewData(data);
        }else{
            // Passing null clears rows from an earlier load, so the empty view shows.
            contactAdapter.setNewData(null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_contact);
        getIntentInfo();
        findViewId();
        initRv();
        initValue();
    }

    /**
     * Missing extras fall back to 0, false, or null for the two strings.
     */
    private void getIntentInfo(){
        ExamId = getIntent().getLongExtra("ExamId", 0);
        sectionId = getIntent().getLongExtra("SectionId", 0);
        isSchool=getIntent().getBooleanExtra("isSchool",false);
        isAnswerClose=getIntent().getBooleanExtra("isAnswerClose",false);
        caseType=getIntent().getIntExtra("caseType",0);
        rollUpType=getIntent().getIntExtra("RollUpType",0);
        CourseId=getIntent().getLongExtra("CourseId",0);
        IsBuy=getIntent().getBooleanExtra("IsBuy",false);
        courseName=getIntent().getStringExtra("courseName");
        subtitle=getIntent().getStringExtra("subtitle");
    }

    private void findViewId() {
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        history_contact_rv=findViewById(R.id.history_contact_rv);
        titleName.setText("答题记录");
        titleBackBtn.setOnClickListener(view -> {
            finish();
        });
    }

    private void initValue() {
        getData();
    }

    @Override
    public void Error(String msg, int code) {

    }

    /**
     * A sectionId above 0 builds the adapter with a last argument of 1; an ExamId above 0 uses 0.
     * The click handler and getData branch on the same test.
     */
    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        history_contact_rv.setLayoutManager(linearLayoutManager);
        if(sectionId>0){
            contactAdapter = new HistoryContactAdapter(R.layout.item_history_contact, null,1);
        }else if(ExamId>0){
            contactAdapter = new HistoryContactAdapter(R.layout.item_history_contact, null,0);
        }
        history_contact_rv.setAdapter(contactAdapter);
        contactAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which the last Success call
                // replaced.
                PassGuanZEntity bean = contactAdapter.getData().get(position);
                if(sectionId>0){//训练任务
                    Intent intent = new Intent(HistoryContactActivity.this, ExamTaskPreActivity.class);
                    intent.putExtra("TaskType", -1);
                    intent.putExtra("gradeId",bean.getGradeId());
                    intent.putExtra("CourseId", CourseId);
                    intent.putExtra("examStatus", 0);
                    // For training-task records the section id is sent as examId, so
                    // ExamTaskPreActivity receives sectionId, not ExamId.
                    intent.putExtra("examId", sectionId);
                    intent.putExtra("Mode", 1);
                    intent.putExtra("subtitle", subtitle);
                    intent.putExtra("isTeacherTask", true);
                    HistoryContactActivity.this.startActivity(intent);
                }else if(ExamId>0){//岗位培训
                    // For job-training records, the flags read in getIntentInfo are forwarded
                    // unchanged, together with the row's name, grade id and case id.
                    Intent intent = new Intent(HistoryContactActivity.this, ExamDutyCoreActivity.class);
                    intent.putExtra("showHistory", true);
                    intent.putExtra("Name", bean.getName());
                    intent.putExtra("AnswerShowType", 0);
                    intent.putExtra("isList", true);
                    intent.putExtra("Mode", 1);
                    intent.putExtra("isMine", true);
                    intent.putExtra("isSchool", isSchool);
                    intent.putExtra("RollUpType", rollUpType);
                    intent.putExtra("caseType", caseType);
                    intent.putExtra("isAnswerClose", isAnswerClose);
                    intent.putExtra("gradeId",bean.getGradeId());
                    intent.putExtra("caseId",bean.getCaseId());
                    intent.putExtra("examId", ExamId);
                    HistoryContactActivity.this.startActivity(intent);
                }
            }
        });

    }

    /**
     * 加载答题记录
     */
    private void getData() {
        // The section path sends only sectionId. The exam path asks for page 1 with a page size of
        // 1000, so a single load covers at most 1000 records.
        if(sectionId>0){
            presenter.GetExamCourseDetailsList(sectionId);
        }else if(ExamId>0){
            CashierPaymentBean cashierPaymentBean = new CashierPaymentBean();
            cashierPaymentBean.setExamId(ExamId);
            cashierPaymentBean.setPageIndex(1);
            cashierPaymentBean.setPageSize(1000);
            presenter.GetJobTrainingEndRecord(cashierPaymentBean);
        }

    }



}
