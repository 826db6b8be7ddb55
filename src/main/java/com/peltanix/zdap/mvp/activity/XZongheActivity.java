/*
 * Lists the sub-questions of one composite question and opens each one in the question screen. The
 * intent supplies gradeId, questionId and two display flags. onResume requests the question info
 * again each time the screen comes to the foreground, and Success fills the list with its
 * sub-questions. An XWebBean received as a sticky event is stored, and on each tap it is updated
 * with the tapped row's ids and type and posted again as sticky while XQustionActivity is opened.
 * The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XZongheAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XQuestionBean;
import com.peltanix.zdap.entity.XWebBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试题综合
 */
public class XZongheActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {

    private RecyclerView x_zonghe_rv;
    private LinearLayoutManager layoutManager;
    private XZongheAdapter xZongheAdapter;
    private TextView titleName;
    private RelativeLayout titleBackBtn;
    private long gradeId = 0;
    private long questionId = 0;
    /**
     * Set only by onEvent and read and changed on each row tap.
     */
    private XWebBean xWebBean;
    private boolean canShowAnswerBeforeEnd;
    private boolean isHistory;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from a sub-question screen, so the list
        // refreshes each time.
        presenter.GetQuestionInfoX();
    }

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_zonghe);
        initViews();
        // Registering delivers any XWebBean already posted as sticky to onEvent right away.
        EventBusUtils.register(this);
        initRv();
        initLsn();
    }

    private void initViews() {
        canShowAnswerBeforeEnd = getIntent().getBooleanExtra("canShowAnswerBeforeEnd", false);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        // Missing extras default to 0 or false and are sent as they are.
        questionId = getIntent().getLongExtra("questionId", 0);
        gradeId = getIntent().getLongExtra("gradeId", 0);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        x_zonghe_rv = findViewById(R.id.x_zonghe_rv);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_zonghe_rv.setLayoutManager(layoutManager);
        xZongheAdapter = new XZongheAdapter();
        x_zonghe_rv.setAdapter(xZongheAdapter);
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener(view -> finish());
        xZongheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // The gradeId passed on comes from the event bean, not from this activity's
                 // intent.
                 startActivity(new Intent(XZongheActivity.this, XQustionActivity.class)
                         .putExtra("gradeId", xWebBean.getData().getGradeId())
                         .putExtra("questionId", xZongheAdapter.getData().get(position).getQuestionId())
                         .putExtra("canShowAnswerBeforeEnd", canShowAnswerBeforeEnd)
                         .putExtra("isHistory", isHistory)
                 );
                // Copies the tapped row's question id, type and parent id into the shared bean
                // before it is posted again as sticky, so a subscriber that registers later still
                // receives it.
                xWebBean.getData().setQuestionId(xZongheAdapter.getData().get(position).getQuestionId());
                xWebBean.getData().setQuestionType(xZongheAdapter.getData().get(position).getQuestionType());
                xWebBean.getData().setParentId(xZongheAdapter.getData().get(position).getParentQuestionId());
                EventBusUtils.postSticky(xWebBean);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(XWebBean xWebBean) {
        // Also receives the bean this activity posts on a tap, which is the same object it already
        // holds.
        this.xWebBean = xWebBean;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void Success(String json) {
        XQuestionBean xQuestionBean = baseGson.fromJson(json, XQuestionBean.class);
        // A missing or empty sub-question list leaves the rows already shown unchanged.
        if (xQuestionBean != null
                && xQuestionBean.getData() != null
                && xQuestionBean.getData().getSubQuestion() != null
                && xQuestionBean.getData().getSubQuestion().size() > 0) {
            xZongheAdapter.setNewData(xQuestionBean.getData().getSubQuestion());
        }
    }

    @Override
    public void SuccessZs(String json) {

    }

    @Override
    public void Error(String msg, int code) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // The request is keyed by the grade and question ids from this activity's intent.
        map.put("gradeId", gradeId + "");
        map.put("questionId", questionId + "");
        return map;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        return null;
    }
}
