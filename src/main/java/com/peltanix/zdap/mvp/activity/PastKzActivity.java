/*
 * Lists exam papers for one course and paper type, and opens a paper for an exam, for practice, or
 * for the answer record. The list is loaded in initRv, reloaded on pull-to-refresh and again in
 * onRestart, and all of these feed Success. Intent extras say whether the papers are secret and
 * whether they were bought. A sticky ShopDetailBean, received through EventBus, only gates the
 * purchase shortcut shown for unbought secret papers. Tapping a row child builds a
 * QuestionActivity intent whose examType depends on the button and on isSecret.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.PastKzAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.ExamPaperBeanList;
import com.peltanix.zdap.entity.ShopDetailBean;
import com.peltanix.zdap.mvp.contract.ExamPaperContract;
import com.peltanix.zdap.mvp.presenter.ExamPaperPresenter;
import com.peltanix.zdap.other.OnclickListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 历真题试卷列表页面
 *
 */
public class PastKzActivity extends BaseMvpActivity<ExamPaperPresenter> implements ExamPaperContract.View {

    private TextView titleName;
    private RelativeLayout titleBackBtn;

    private RefreshLayout refreshLayout;
    private RecyclerView past_kz_rv;
    private LinearLayoutManager linearLayoutManager;
    private TextView title_more;
    private String paperType;
    /**
     * Sent to the presenter as given, and later parsed with Long.parseLong when a paper is opened,
     * so it must hold numeric text.
     */
    private String courseId;
    private String name;

    private long shopId;
    /**
     * Read from the sid extra; each opened paper sends its own id as sid instead.
     */
    private long sid ;

    /**
     * Starts as the examType extra and is overwritten whenever a paper is opened.
     */
    private int examType ;

    boolean isFrist;
    /**
     * Set to 1 here and on every refresh, which makes Success replace the list rather than append
     * to it.
     */
    private int index = 1;

    //是否购买了秘卷
    private boolean isBuy;
    //是否是秘卷
    private boolean isSecret;
    /**
     * Null until a sticky ShopDetailBean arrives; while it is null, the purchase dialog's button
     * opens nothing.
     */
    private ShopDetailBean shopBean;
    private PastKzAdapter pastKzAdapter;
    private ExamPaperBeanList examPaperBeanList;

    @Override
    public ExamPaperPresenter createPresenter() {
        return new ExamPaperPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_kz);
        courseId = getIntent().getStringExtra("courseId");
        paperType = getIntent().getStringExtra("paperType");
        examType = getIntent().getIntExtra("examType",0);

        sid = getIntent().getLongExtra("sid",0);
        shopId = getIntent().getLongExtra("shopId",0);

        isSecret = getIntent().getBooleanExtra("isSecret", false);
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        initViews();
        initRv();
        initLsn();
        // Registering last means a pending sticky ShopDetailBean is delivered only after the views
        // and adapter are set up.
        EventBusUtils.register(this);
    }

    private void initViews() {
        name = getIntent().getStringExtra("TitleName");
        titleName = (TextView) findViewById(R.id.title_name);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        past_kz_rv = (RecyclerView)findViewById(R.id.past_kz_rv);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        title_more = (TextView)findViewById(R.id.title_more);
        initTextRight();

        // Load-more is off, so the list only changes through refresh, the initial load and
        // onRestart.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            index = 1;
            presenter.getExamPaperList(courseId,paperType);
            // The refresh indicator is closed straight away here, and Success may close it again
            // when the reload returns.
            refreshLayout1.setNoMoreData(false);
            refreshLayout1.finishRefresh();
        });

        if (!TextUtils.isEmpty(name)){
            titleName.setText(name);
        }
    }

    private void initTextRight() {
        // The answer-record text is styled but stays hidden.
        title_more.setVisibility(View.GONE);
        title_more.setText("答题记录");
        title_more.setTextColor(Color.parseColor("#666666"));
        title_more.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);

    }

    private void initRv() {
        linearLayoutManager = new LinearLayoutManager(this);
        past_kz_rv.setLayoutManager(linearLayoutManager);
        pastKzAdapter = new PastKzAdapter();
        past_kz_rv.setAdapter(pastKzAdapter);
        // Requests the list once the adapter is attached, so Success always has an adapter to
        // fill.
        presenter.getExamPaperList(courseId,paperType);
    }


    private void initLsn() {
        titleBackBtn.setOnClickListener((view) -> {
            finish();
        });
    }
    @Override
    public void Success(String msg) {
        examPaperBeanList = baseGson.fromJson(msg,ExamPaperBeanList.class);

        // A null response, null data or an empty list all show the empty view and close both
        // refresh and load-more indicators.
        if ((examPaperBeanList != null) && (examPaperBeanList.getData() != null)) {
            if (examPaperBeanList.getData().size() > 0) {
                if (index == 1){
                    pastKzAdapter.setNewData(examPaperBeanList.getData());
                    refreshLayout.finishRefresh();
                } else {
                    pastKzAdapter.addData(examPaperBeanList.getData());
                    refreshLayout.finishLoadMore();
                }

            } else {
                pastKzAdapter.setEmptyView(getEmptyView());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            pastKzAdapter.setEmptyView(getEmptyView());
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

        // The child-click listener is set again on every response; each new one replaces the old
        // one on the same adapter.
        pastKzAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unbought secret papers only get the purchase dialog; none of the three buttons
                // opens a paper until isBuy is true.
                if (isSecret && !isBuy){
                    AlertDialogUtils.getInstance().showOneBtn(PastKzActivity.this, "提示", "暂未购买，请先购买", "去购买", new OnclickListener() {
                        @Override
                        public void onFinish() {
                            if (shopBean != null){
                                Intent intent = new Intent(PastKzActivity.this, CasePreActivity.class);
                                intent.putExtra("shopId",shopId);
                                // The shop detail screen is opened with mode 3 and the shopId
                                // extra, not with data from shopBean.
                                intent.putExtra("mode",3);
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }
                Intent intent = new Intent(PastKzActivity.this, QuestionActivity.class);
                ExamPaperBeanList.DataBean dataBean = pastKzAdapter.getData().get(position);
                dataBean.getCourseId();
                intent.putExtra("title",dataBean.getPaperName());
                intent.putExtra("gradeId",0);
                // Throws NumberFormatException if courseId is null or not numeric text.
                intent.putExtra("cid",Long.parseLong(PastKzActivity.this.courseId));
                intent.putExtra("sid",dataBean.getId());
                switch (view.getId()) {
                    case R.id.tv_exam:
                        if (isSecret) {
                            // Exam mode uses examType 5 for secret papers and 4 otherwise, with
                            // isExam set to true.
                            examType = 5;
                        } else {
                            examType = 4;
                        }
                        intent.putExtra("examType", examType);
                        intent.putExtra("isExam", true);
                        startActivityForResult(intent, 105);
                        break;
                    case R.id.tv_practise:
                        if (isSecret) {
                            // Practice mode uses examType 3 for secret papers and 2 otherwise,
                            // with isExam set to false.
                            examType = 3;
                        } else {
                            examType = 2;
                        }
                        intent.putExtra("examType", examType);
                        intent.putExtra("isExam", false);
                        startActivityForResult(intent, 105);
                        break;
                    case R.id.iv_exam_record:
                        // The record button reuses the exam-mode examType and extras, adds
                        // isSecret, and sends the intent to AnswerNotesActivity instead of
                        // QuestionActivity.
                        if (isSecret) {
                            examType = 5;
                        } else {
                            examType = 4;
                        }
                        intent.putExtra("examType",examType);
                        intent.putExtra("isExam",true);
                        intent.putExtra("isSecret",isSecret);
                        intent.setClass(PastKzActivity.this, AnswerNotesActivity.class);
                        startActivityForResult(intent,105);
                        break;
                }

            }
        });
    }

    @Override
    public void Error(String paperType) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the list each time the user comes back, for example after a paper started with
        // request code 105 closes.
        presenter.getExamPaperList(courseId,paperType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShopDetailBean shopBean) {
        this.shopBean = shopBean;
    }
}
