/*
 * Shows a paged list of answer records for one course section and exam type, and reopens a tapped
 * record in QuestionActivity in history mode. Each request sends cid, sid, examType, pageIndex and
 * pageSize through presenter.getRecordList together with index: 0 for the first load, 1 for
 * pull-to-refresh and 2 for load-more. The view callbacks share mAdapter: showList creates it
 * once, showRefresh replaces its rows and showMore appends to them. pageIndex tracks the last page
 * requested.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AnswerRecordAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.AnswserNoteBeanInt;
import com.peltanix.zdap.mvp.contract.AnswerNoteContract;
import com.peltanix.zdap.mvp.presenter.AnswerNotePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class AnswerNotesActivity extends BaseMvpActivity<AnswerNotePresenter> implements AnswerNoteContract.View{
    private RecyclerView answer_notes_rv;
    private RelativeLayout titleBackBtn;
    private TextView titleName;
    private NiceSpinner answer_notes_model,answer_notes_paper;
    private long cid,sid;
    private int examType;
    private LinearLayoutManager linearLayoutManager;
    private String content;
    private AnswerRecordAdapter mAdapter;
    /**
     * The request kind passed to the presenter: 0 for the opening load, 1 for refresh and 2 for
     * load-more.
     */
    private int index = 0;
    /**
     * The last page requested, starting at 1. For example, after two load-mores it is 3, and the
     * map sends pageIndex 3 with pageSize 10.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private RefreshLayout refreshLayout;
    private boolean isSecret;

    @Override
    public AnswerNotePresenter createPresenter() {
        return new AnswerNotePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_notes);
        content = getIntent().getStringExtra("title");
        cid = getIntent().getLongExtra("cid",0);
        sid = getIntent().getLongExtra("sid",0);
        examType = getIntent().getIntExtra("examType",0);
        isSecret = getIntent().getBooleanExtra("isSecret",false);
        initViews();
        initLsn();
        Map<String,String> map = new HashMap<>();
        map.put("cid",cid+"");
        map.put("sid",sid+"");
        map.put("examType",examType+"");
        map.put("pageIndex",pageIndex+"");
        map.put("pageSize",pageSize+"");
        // The opening request uses index 0 and asks for page 1 with a page size of 10.
        presenter.getRecordList(index,map);
    }

    private void initViews() {
        answer_notes_rv = findViewById(R.id.answer_notes_rv);
        titleName = findViewById(R.id.title_name);
        titleBackBtn = findViewById(R.id.title_back_btn);
        refreshLayout = findViewById(R.id.refreshLayout);
        titleName.setText("答题记录");
        linearLayoutManager = new LinearLayoutManager(this);
        answer_notes_rv.setLayoutManager(linearLayoutManager);
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh starts again from page 1, so later load-mores count up from there.
            index=1;
            pageIndex=1;
            Map<String,String> map = new HashMap<>();
            map.put("cid",cid+"");
            map.put("sid",sid+"");
            map.put("pageIndex",pageIndex+"");
            map.put("pageSize",pageSize+"");
            map.put("examType",examType+"");
            presenter.getRecordList(index,map);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            index=2;
            // pageIndex is bumped before the request and is not rolled back when it fails. A
            // failed load-more reaches showMore with an empty list, which ends loading as no more
            // data until a refresh starts again from page 1.
            pageIndex++;
            Map<String,String> map = new HashMap<>();
            map.put("cid",cid+"");
            map.put("sid",sid+"");
            map.put("pageIndex",pageIndex+"");
            map.put("pageSize",pageSize+"");
            map.put("examType",examType+"");
            presenter.getRecordList(index,map);
        });
    }

    private void initLsn() {
        titleBackBtn.setOnClickListener((view)->{
            finish();
        });
    }

    @Override
    public void showList(List<? extends AnswserNoteBeanInt> data) {
        // Only the first call builds the adapter and later calls change nothing, so after that
        // point rows arrive only through showRefresh and showMore.
        if(mAdapter==null){
            mAdapter = new AnswerRecordAdapter<>(R.layout.item_answer_record,data);
            mAdapter.setTitle(content);
            // The empty view is attached together with the adapter, so an empty first page shows
            // it with no further code.
            mAdapter.setEmptyView(getEmptyView());
            answer_notes_rv.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads the adapter's current list at tap time, so rows appended by showMore
                    // or replaced by showRefresh map to the right position.
                    List<AnswserNoteBeanInt> data = (List<AnswserNoteBeanInt>) mAdapter.getData();
                    Intent intent = new Intent(AnswerNotesActivity.this, QuestionActivity.class);
                    intent.putExtra("title", content);
                    intent.putExtra("examType",data.get(position).getExamType());
                    intent.putExtra("cid", cid);
                    intent.putExtra("sid",sid);
                    // isHistory true, together with the record's own examType and gradeId, opens
                    // that past attempt. cid and sid come from this screen's extras, not from the
                    // row.
                    intent.putExtra("isHistory",true);
                    intent.putExtra("gradeId", data.get(position).getGradeId());
                    startActivityForResult(intent,105);
                }
            });
        }
    }

    @Override
    public void Error(String content) {

    }

    @Override
    public void showMore(List<? extends AnswserNoteBeanInt> data) {
        if(data==null || data.size()==0){
            // Marks the list as having no more data, which blocks further load-more until
            // showRefresh calls setNoMoreData(false).
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else if (mAdapter == null) {
            // The first page is not shown yet, so this page is dropped and requested again later.
            pageIndex--;
            refreshLayout.finishLoadMore(false);
        }else {
            // showList has already created mAdapter at this point.
            mAdapter.addData(data);
            // Ends the load-more animation after a 2000 ms delay.
            refreshLayout.finishLoadMore(2000);
        }
    }

    @Override
    public void showRefresh(List<? extends AnswserNoteBeanInt> data) {
        if (mAdapter == null) {
            // Builds an empty adapter first when a refresh arrives before any showList call, so
            // mAdapter is never null below.
            showList(new ArrayList<>());
        }
        if (data == null || data.size() == 0) {
            // A null or empty refresh result clears the rows to an empty list, which lets the
            // empty view show.
            mAdapter.setNewData(new ArrayList<>());
        } else {
            mAdapter.setNewData(data);
        }
        refreshLayout.finishRefresh(2000);
        // Re-enables load-more after an earlier page ended with no more data.
        refreshLayout.setNoMoreData(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
