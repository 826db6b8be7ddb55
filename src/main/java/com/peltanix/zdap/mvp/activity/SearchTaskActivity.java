/*
 * Searches one case's internship task list by question title and opens the chosen question.
 * onCreate reads the intent extras and asks the presenter for the task data. ShowResult only
 * stores the returned entity, so a search has nothing to filter until that arrives. Typing updates
 * searchStr and, through mHandler, switches the button label between search and cancel. The
 * keyboard search action or the button runs getSearchData, which fills dataSea and positions and
 * feeds one shared adapter.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.InternshipTaskAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.DepartmentEntity;
import com.peltanix.zdap.entity.DrillEntity;
import com.peltanix.zdap.entity.FormAbstractEntity;
import com.peltanix.zdap.entity.FormSubjectEntity;
import com.peltanix.zdap.entity.InternshipTaskEntity;
import com.peltanix.zdap.entity.postbean.DrillBean;
import com.peltanix.zdap.entity.postbean.InternshipTaskBean;
import com.peltanix.zdap.mvp.contract.InternshipTaskContract;
import com.peltanix.zdap.mvp.presenter.InternshipTaskPresenter;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchTaskActivity extends BaseMvpActivity<InternshipTaskPresenter> implements InternshipTaskContract.View {
    private EditText search_edit_tv;
    private TextView search_btn;
    /**
     * Current filtered results. Each search replaces the list instead of clearing it, and the
     * fresh list reaches the adapter through setNewData.
     */
    private List<InternshipTaskEntity.DataBean.QuestionInfoListBean> dataSea = new ArrayList<>();
    /**
     * Parallel to dataSea: entry i is the full-list index of dataSea item i. It is null until the
     * first search, which is also when the click listener that reads it is installed.
     */
    private List<Integer> positions;
    private InternshipTaskAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Set only while the field is non-empty, so clearing the field leaves the previous value in
     * place.
     */
    private String searchStr;
    /**
     * Message codes for mHandler: EDIT_CHANGE when the field has text, EDIT_UNCHANGE when it is
     * empty.
     */
    private final int EDIT_CHANGE = 1476;
    private final int EDIT_UNCHANGE = 1488;
    private RelativeLayout search_task_rl;
    private ConstraintLayout emptyView;
    private long gradeId;
    private long caseId;
    private long examId;
    /**
     * Filled from the startDate extra and passed on under the same key.
     */
    private String endTime;
    private String drillTypeId;
    private long positionId;
    private boolean isPay;
    /**
     * Set by ShowResult. getSearchData returns early while it is still null.
     */
    private InternshipTaskEntity internshipTaskEntity;
    private FormAbstractEntity formAbstractEntity;
    private FormSubjectEntity formSubjectEntity;
    private String questionId;
    private String title;
    private int selPos;

    @Override
    public InternshipTaskPresenter createPresenter() {
        return new InternshipTaskPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_task);
        initViews();
        initLsn();
        // Extras are read before the presenter request, so caseId, examId, gradeId and drillTypeId
        // are already set if getInternshipTaskBean is called during it.
        getIntentInfo();
        presenter.getInternshipTaskData();

    }

    private void getIntentInfo() {
        // Numeric extras default to 0 when absent, and the case id arrives under the key id.
        gradeId = getIntent().getLongExtra("gradeId", 0L);
        caseId = getIntent().getLongExtra("id", 0L);
        examId = getIntent().getLongExtra("examId", 0L);
        endTime = getIntent().getStringExtra("startDate");
        drillTypeId = getIntent().getStringExtra("drillTypeId");
        positionId = getIntent().getLongExtra("positionId", 0);
        isPay = getIntent().getBooleanExtra("isPay", false);
        formAbstractEntity = getIntent().getParcelableExtra("formAbstractEntity");
        formSubjectEntity = getIntent().getParcelableExtra("formSubjectEntity");


    }

    private void initViews() {
        search_edit_tv = findViewById(R.id.search_cashier_edit_tv);
        search_btn = findViewById(R.id.search_cashier_btn);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        search_task_rl = findViewById(R.id.search_task_rl);
        emptyView = findViewById(R.id.emptyView);
    }

    private void initLsn() {

        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. An empty or whitespace-only field
                // shows a prompt toast and consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(search_edit_tv.getText().toString().trim())) {
                        Toast.makeText(SearchTaskActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Searches with searchStr, the untrimmed text from the watcher, so leading or
                    // trailing spaces take part in the match. The method then returns false,
                    // leaving the action unconsumed.
                    getSearchData(searchStr);
                }
                return false;
            }
        });

        search_edit_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label follows the field: non-empty shows search, empty shows cancel.
                // The click handler reads that label to choose between searching and closing.
                if (s.length() > 0) {

                    searchStr = s.toString();
                    mHandler.sendEmptyMessage(EDIT_CHANGE);

                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_btn.setOnClickListener(v -> {
            // Compares the current label text, so closing depends on mHandler having set the
            // cancel label.
            if (search_btn.getText().equals("取消")) {
                finish();
            } else {
                getSearchData(searchStr);
            }

        });


    }


    /**
     * Substring match on the title, case-sensitive, against the full list from ShowResult.
     * Does nothing until internshipTaskEntity is set. positions keeps each match's index in the full
     * list, so matches at 0 and 3 give [0, 3].
     */
    private void getSearchData(String str) {
        if (internshipTaskEntity == null) {
            return;
        }
        List<InternshipTaskEntity.DataBean.QuestionInfoListBean> questionInfoList = internshipTaskEntity.getData().getQuestionInfoList();
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        int pos = 0;
        for (InternshipTaskEntity.DataBean.QuestionInfoListBean data : questionInfoList) {
            if (data.getTitle().contains(str)) {
                dataSea.add(data);
                positions.add(pos);
            }
            pos++;
        }
        // The adapter and its click listener are created once, on the first search. Later searches
        // only swap its data, and the listener reads the positions field as it stands at tap time.
        if (adapter == null) {
            adapter = new InternshipTaskAdapter(R.layout.internship_task_item, dataSea);
            recyclerView.setAdapter(adapter);
            updateEmpityView();
            adapter.setOnItemClickListener((adapter, view, position) -> {

                // Without isPay a tap only shows a purchase toast. With it, the extras mirror
                // those this screen received, plus the tapped question's id, title and score from
                // the adapter's current data.
                if (isPay) {

                    Intent intent = new Intent(SearchTaskActivity.this, PracticeProblemWebActivity.class);
                    intent.putExtra("positionId", positionId);
                    // position is the index within the filtered results; positions maps it to the
                    // index within the full question list.
                    intent.putExtra("quesitionPosition", positions.get(position));
                    intent.putExtra("questionId", this.adapter.getData().get(position).getQuestionId());
                    intent.putExtra("title", this.adapter.getData().get(position).getTitle());
                    intent.putExtra("score", this.adapter.getData().get(position).getScore());
                    intent.putExtra("gradeId", gradeId);
                    intent.putExtra("examId", examId);
                    intent.putExtra("startDate", endTime);
                    intent.putExtra("formAbstractEntity", formAbstractEntity);
                    intent.putExtra("formSubjectEntity", formSubjectEntity);
                    intent.putExtra("id", caseId);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先购买该课程");
                }

            });
        } else {
            // dataSea already holds the new results here, so updating the empty view before
            // setNewData still reflects this search.
            updateEmpityView();
            adapter.setNewData(dataSea);
        }
    }

    /**
     * Shows the empty view when a search found nothing. With results, it hides the empty view and
     * tints the container.
     */
    private void updateEmpityView() {
        if (dataSea != null && dataSea.size() > 0) {
            search_task_rl.setBackgroundColor(Color.parseColor("#F8F9FF"));
            emptyView.setVisibility(View.GONE);

        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case EDIT_CHANGE:
                    search_btn.setText("搜索");
                    break;
                case EDIT_UNCHANGE:
                    search_btn.setText("取消");
                    break;
            }
        }
    };

    @Override
    public void ShowResult(InternshipTaskEntity data, int position) {
        this.internshipTaskEntity = data;
    }

    @Override
    public void ShowDrillType(DrillEntity drillEntity) {

    }

    @Override
    public void ShowDepatmentAlll(DepartmentEntity drillEntity) {

    }

    @Override
    public DrillBean getDrillBean() {
        return null;
    }

    @Override
    public Map<String, String> getDepartment() {
        return null;
    }

    /**
     * Request parameters for the task list, built from the intent extras. Ids become strings
     * except gradeId, department and flow are empty, and topic grade status is fixed at -1.
     */
    @Override
    public InternshipTaskBean getInternshipTaskBean() {
        InternshipTaskBean internshipTaskBean = new InternshipTaskBean();
        internshipTaskBean.setCaseId(caseId + "");
        internshipTaskBean.setDepartmentId("");
        internshipTaskBean.setFlowId("");
        internshipTaskBean.setDrillTypeId(drillTypeId);
        internshipTaskBean.setExamId(examId + "");
        internshipTaskBean.setGradeId(gradeId);
        internshipTaskBean.setTopicGradeStatus("-1");
        return internshipTaskBean;
    }

    @Override
    public void Error(String error, int position) {

    }
}
