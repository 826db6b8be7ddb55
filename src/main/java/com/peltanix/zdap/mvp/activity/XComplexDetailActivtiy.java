/*
 * Shows one case's detail list, which arrives whole in the launching Intent together with a title,
 * a completion rate and a relation id. onCreate runs initViews, initRv and initLsn in that order:
 * the first reads the extras and fills the header, the second fills the RecyclerView adapter and
 * the third wires navigation. Tapping a row opens XTaskQuestionListActivity with that row's
 * fields. None of this file's code calls the presenter, and its view callbacks are empty.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XComplexDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XComplexBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.List;
import java.util.Map;

public class XComplexDetailActivtiy extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private RecyclerView x_question_detail_rv;
    private String name = "";
    private int rate;
    private long relationId;
    private XComplexDetailAdapter detailAdapter;
    private LinearLayoutManager layoutManager;
    private List<XComplexBean.DataBean.CaseDetailBean> caseDetailBeanList;
    private ProgressBar x_question_detail_bar;
    private TextView x_question_detail_num;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_question_detail);
        // initViews must run first, because initRv needs the RecyclerView and the list it reads
        // from the Intent, and initLsn registers its click listener on the adapter that initRv
        // creates.
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        name = getIntent().getStringExtra("name");
        // A missing rate defaults to 0, which shows an empty bar and "0%". A rate of 75 shows
        // three quarters of the bar and "75%", assuming the bar's default max of 100.
        rate = getIntent().getIntExtra("rate", 0);
        relationId = getIntent().getLongExtra("relationId",0);
        // This is an unchecked cast of the serialized extra. The value is null when the extra is
        // absent, and initRv turns that case into the empty view.
        caseDetailBeanList = (List<XComplexBean.DataBean.CaseDetailBean>) getIntent().getSerializableExtra("caseDetailBeanList");

        titleName = (TextView) findViewById(R.id.title_name);
        x_question_detail_rv = (RecyclerView) findViewById(R.id.x_question_detail_rv);
        x_question_detail_num = findViewById(R.id.x_question_detail_num);
        x_question_detail_bar = findViewById(R.id.x_question_detail_bar);
        x_question_detail_bar = findViewById(R.id.x_question_detail_bar);
        titleBackBtn = findViewById(R.id.title_back_btn);

        // When the name extra is null or empty, the title keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(name)){
            titleName.setText(name);
        }
        // ProgressBar clamps the value to its own range. The text beside it shows the raw number,
        // so a rate above the bar's max still prints as given.
        x_question_detail_bar.setProgress(rate);
        x_question_detail_num.setText(rate + "%");
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_question_detail_rv.setLayoutManager(layoutManager);
        detailAdapter = new XComplexDetailAdapter();
        x_question_detail_rv.setAdapter(detailAdapter);
        // 有详情列表时直接展示，否则显示空视图
        if(caseDetailBeanList!=null){
            detailAdapter.setNewData(caseDetailBeanList);
        }else{
            detailAdapter.setEmptyView(getEmptyView());
            // With no data set, the adapter has no rows, so the empty view registered just above
            // is what appears.
            detailAdapter.setNewData(null);
        }
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(v-> finish());

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every extra except relationId is read from the tapped row through the adapter's
                // data at that position. relationId is the one taken from this screen's own
                // Intent, and JNDType is always true from here.
                startActivity(new Intent(XComplexDetailActivtiy.this, XTaskQuestionListActivity.class)
                        .putExtra("name",detailAdapter.getData().get(position).getName())
                        .putExtra("id",detailAdapter.getData().get(position).getSkillExamId())
                        .putExtra("caseId",detailAdapter.getData().get(position).getId())
                        .putExtra("gradeId",detailAdapter.getData().get(position).getGradeId())
                        .putExtra("relationId",relationId)
                        .putExtra("JNDType",true));
            }
        });
    }

    @Override
    public Map<String, String> getMapInfo() {
        return null;
    }

    @Override
    public void Success(String result) {

    }

    @Override
    public void SuccessZs(String result) {

    }

    @Override
    public void Error(String err, int errCode) {

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }


}
