/*
 * Shows the mastery rate and the list of case items for the certificate level and skill passed in
 * the intent. The presenter fetches the data using the two ids from getMapInfo and calls Success.
 * Success keeps the response id as relationId, sets the progress bar and percent text, and fills
 * the adapter. Tapping a row opens the task question list with that row's fields and relationId.
 * The data is also fetched again 500 ms after every onResume, so the first launch sends two
 * requests.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XQuestionDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XQuestionDetailBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;

import java.util.HashMap;
import java.util.Map;

public class XQuestionDetailActivtiy extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private RecyclerView x_question_detail_rv;
    private TextView x_question_detail_num;
    private ProgressBar x_question_detail_bar;
    private XQuestionDetailAdapter detailAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Title text from the intent; the layout's title stays when it is missing or empty.
     */
    private String name = "";

    /**
     * Intent ids, each 0 when the extra is absent; certificateLevelId and skillId become the
     * request parameters.
     */
    private long certificateLevelId;
    private long skillId;
    private long caseId;
    /**
     * Response id that every row tap forwards; rows appear only after Success has set it.
     */
    private long relationId = 0;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request repeats 500 ms after each resume, on top of the one sent in onCreate for the
        // first launch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //execute the task
                presenter.GetSkillCaseListByLevelApp();
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_question_detail);
        initViews();
        presenter.GetSkillCaseListByLevelApp();
        initRv();
        initLsn();
    }

    private void initViews() {
        name = getIntent().getStringExtra("name");
        certificateLevelId = getIntent().getLongExtra("certificateLevelId", 0);
        skillId = getIntent().getLongExtra("skillId", 0);
        caseId = getIntent().getLongExtra("caseId", 0);

        titleName = (TextView) findViewById(R.id.title_name);
        x_question_detail_rv = (RecyclerView) findViewById(R.id.x_question_detail_rv);
        x_question_detail_num = (TextView) findViewById(R.id.x_question_detail_num);
        x_question_detail_bar = (ProgressBar) findViewById(R.id.x_question_detail_bar);
        x_question_detail_bar = (ProgressBar) findViewById(R.id.x_question_detail_bar);

        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        if (!TextUtils.isEmpty(name)) {
            titleName.setText(name);
        }

    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_question_detail_rv.setLayoutManager(layoutManager);
        detailAdapter = new XQuestionDetailAdapter();
        x_question_detail_rv.setAdapter(detailAdapter);

    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());

        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each extra comes from the tapped row, except relationId from the response and
                // JNDType, which is fixed to true; "id" carries the row's skillExamId.
                startActivity(new Intent(XQuestionDetailActivtiy.this, XTaskQuestionListActivity.class)
                        .putExtra("name", detailAdapter.getData().get(position).getName())
                        .putExtra("id", detailAdapter.getData().get(position).getSkillExamId())
                        .putExtra("gradeId", detailAdapter.getData().get(position).getGradeId())
                        .putExtra("caseId", detailAdapter.getData().get(position).getId())
                        .putExtra("relationId", relationId)
                        .putExtra("JNDType", true)
                );
            }
        });

    }

    @Override
    public void Success(String resultData) {
        XQuestionDetailBean questionDetailBean = baseGson.fromJson(resultData, XQuestionDetailBean.class);
        // Any missing level in the response leaves the screen unchanged.
        if (questionDetailBean != null && questionDetailBean.getData() != null && questionDetailBean.getData().getItemDetail() != null) {
            relationId = questionDetailBean.getData().getId();
            // One integer drives both the bar and the label, e.g. 75 sets the bar to 75 and shows
            // "75%".
            x_question_detail_bar.setProgress(questionDetailBean.getData().getMasteryRate());
            x_question_detail_num.setText(questionDetailBean.getData().getMasteryRate() + "%");
            // An empty item list keeps the rows already shown instead of clearing them.
            if (questionDetailBean.getData().getItemDetail().size() > 0) {
                detailAdapter.setNewData(questionDetailBean.getData().getItemDetail());
            }
        }
    }

    @Override
    public void SuccessZs(String resultData) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    /**
     * Both ids are sent as decimal strings, "0" when the intent lacked them.
     */
    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> mapInfo = new HashMap<>();
        mapInfo.put("certificateLevelId", "" + certificateLevelId);
        mapInfo.put("skillId", "" + skillId);
        return mapInfo;

    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }


}
