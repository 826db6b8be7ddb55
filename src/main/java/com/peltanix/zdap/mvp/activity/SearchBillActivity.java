/*
 * Filters a bill list passed in the Intent by topic name and shows the matches in a single-column
 * RecyclerView. onCreate wires listeners before skip reads the extras; the listeners only fire on
 * later user input, by which time billBean is set when "isBill" was true. Typing stores the text
 * in searchStr and flips the button label through mHandler. The keyboard search action or the
 * button then calls getSearchData. Each match keeps its index in the full list so a tapped result
 * opens CheckBillActivity on that entry.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BillCheckAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.entity.HistoryLocalBean;
import com.peltanix.zdap.greendao.GreenDaoHelper;
import com.peltanix.zdap.entity.HistoryLocalBeanDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchBillActivity extends BaseMvpActivity {
    private EditText search_edit_tv;
    private TagFlowLayout search_flowlayout;
    private TextView search_btn;
    private TagAdapter tagAdapter;
    /**
     * Two distinct message codes for mHandler: EDIT_CHANGE when the field has text, EDIT_UNCHANGE
     * when it is empty.
     */
    private final int EDIT_CHANGE = 0x5C4;
    private final int EDIT_UNCHANGE = 0x5D0;

    private HistoryLocalBeanDao historyLocalBean;
    private HistoryLocalBean historyLocalBean1;
    private List<HistoryLocalBean> histroyData = new ArrayList<>();

    private RecyclerView recyclerView;
    private BillCheckAdapter adapter;

    /**
     * Context read from the Intent in skip and forwarded unchanged to CheckBillActivity. Missing
     * extras leave 0.
     */
    private long caseId;
    private long examId;
    private boolean isBill;
    /**
     * Full bill list from the Intent. getSearchData filters its entries, and a tapped result
     * passes it on whole.
     */
    private BillListBean billBean;
    private String searchStr;
    /**
     * Current matches shown by the adapter, rebuilt on every search.
     */
    private List<BillListBean.DataBean> dataSea = new ArrayList<>();

    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){

                case EDIT_UNCHANGE:
                    search_btn.setText("取消");
                    break;
                case EDIT_CHANGE:
                    search_btn.setText("搜索");
                    break;
            }
        }
    };
    /**
     * Also read in skip and forwarded unchanged. StartDate stays null when the extra is missing.
     */
    private long GradeId;
    private long PositionId;
    private String StartDate;
    private int billStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bill);
        initViews();
        initLsn();
        skip();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void skip() {
        // The other extras are read only when "isBill" is true; otherwise the fields keep their
        // defaults.
        isBill = getIntent().getBooleanExtra("isBill",false);
        if(isBill){
            billBean = (BillListBean) getIntent().getSerializableExtra("billBean");
            billStatus = getIntent().getIntExtra("billStatus",0);
            examId = getIntent().getLongExtra("examId",0);
            caseId = getIntent().getLongExtra("caseId",0);
            GradeId = getIntent().getLongExtra("gradeId",0);
            PositionId = getIntent().getLongExtra("positionId",0);
            StartDate = getIntent().getStringExtra("startDate");
        }
    }

    private void initTagFlowLayout() {
        tagAdapter = new TagAdapter<HistoryLocalBean>(histroyData) {
            @Override
            public View getView(FlowLayout parent, int position, HistoryLocalBean vplString) {
                TextView tv = (TextView) LayoutInflater.from(SearchBillActivity.this).inflate(R.layout.tag_tv, null);
                tv.setText(vplString.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

        };
        search_flowlayout.setAdapter(tagAdapter);
        search_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    private void initViews() {
        search_edit_tv=findViewById(R.id.search_edit_tv);
        search_btn=findViewById(R.id.search_btn);
        recyclerView=findViewById(R.id.recyclerView);
        // A staggered grid with one span behaves as a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void selectHistroy() {
        historyLocalBean = GreenDaoHelper.getInstance().getDaoSession().getHistoryLocalBeanDao();
        histroyData = historyLocalBean.loadAll();
        Collections.reverse(histroyData);//反转list
    }

    private void initLsn() {
        search_edit_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only text shows a prompt and consumes the action.
                    if(TextUtils.isEmpty(search_edit_tv.getText().toString().trim())){
                        Toast.makeText(SearchBillActivity.this, "请输入您想搜索的内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    // Searches with searchStr, the last non-empty text, then falls through to
                    // return false, so the action is not consumed.
                    getSearchData(searchStr);
                }
                return false;
            }
        });

        search_edit_tv.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    // Only non-empty text is stored. Clearing the field keeps the previous value
                    // but sets the cancel label, so the button then closes the screen.
                    searchStr=s.toString();
                    mHandler.sendEmptyMessage(EDIT_CHANGE);
                } else {
                    mHandler.sendEmptyMessage(EDIT_UNCHANGE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        search_btn.setOnClickListener(view -> {
            // The cancel label closes the screen; otherwise the button runs the same search as the
            // keyboard action.
            if(search_btn.getText().equals("取消")){
                finish();
            } else {
                getSearchData(searchStr);
            }
        });
    }

    // index of each search result within the full bill list
    private List<Integer> positions;

    /**
     * Keeps entries whose topic name contains searchKey as a case-sensitive substring and records
     * each match's index in the full list. For topics "A tax", "B fee", "C tax" and key "tax",
     * dataSea gets the first and third entries and positions gets [0, 2].
     */
    private void getSearchData(String searchKey) {
        List<BillListBean.DataBean> data = billBean.getData();
        // New lists on each call. The click listener reads the positions field at tap time, so it
        // sees the mapping for the results on screen.
        dataSea = new ArrayList<>();
        positions = new ArrayList<>();
        int pos = 0;
        for (BillListBean.DataBean dataBean : data){
            if(dataBean.getTopicName().contains(searchKey)){
                dataSea .add(dataBean);
                positions.add(pos);
            }
            pos++;
        }
        // The adapter and its click listener are created once, on the first search. Later searches
        // only swap in the new matches.
        if(adapter==null){
            adapter = new BillCheckAdapter(R.layout.item_bill,dataSea);
            adapter.setBillStatus(billStatus);
            // Shown by the adapter when a search has no matches.
            adapter.setEmptyView(getEmptyView());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                // Uses the adapter field, because the lambda parameter of the same name shadows
                // it. position indexes both the adapter data and positions, which were filled in
                // the same loop.
                BillListBean.DataBean dataBean = this.adapter.getData().get(position);
                Intent intent = new Intent(this, CheckBillActivity.class);
                intent.putExtra("bean",billBean);
                // Passing the full list plus the match's original index lets CheckBillActivity
                // open that entry. In the example above, tapping the second result sends selPos 2.
                intent.putExtra("selPos",positions.get(position));
                intent.putExtra("BillQuestionId",dataBean.getBillQuestionId());
                intent.putExtra("TeacherHint",dataBean.getTeacherHint());
                intent.putExtra("examId",examId);
                intent.putExtra("caseId",caseId);
                intent.putExtra("BillStatus",billStatus);
                intent.putExtra("positionId",PositionId);
                intent.putExtra("gradeId",GradeId);
                intent.putExtra("startDate",StartDate);
                startActivity(intent);
            });
        } else {
            adapter.setNewData(dataSea);
        }

    }

}
