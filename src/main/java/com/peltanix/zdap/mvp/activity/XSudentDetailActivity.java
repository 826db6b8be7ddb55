/*
 * Shows one class's students as a paged list, with name search, pull-to-refresh, load-more and a
 * confirmed per-row action that takes a student out of the class. Each listener sets the inherited
 * indexPostType (1 for a list page, 2 for removal) and, for lists, pageIndex, then calls the
 * presenter. getMapInfo builds the request parameters from that same mode and Success reads the
 * response by it, so the mode must be set before each presenter call. After a removal succeeds,
 * the row is dropped and page 1 is fetched again.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XStudentDetailAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.entity.XStudentDetailBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.mvp.presenter.XCoursePresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class XSudentDetailActivity extends BaseMvpActivity<XCoursePresenter> implements XCourseContract.View {
    /**
     * Read from the intent with a default of 0; sent as classesId in list requests and passed on
     * to XAddStudentActivity.
     */
    private long classId;
    private String className;
    private RelativeLayout titleBackBtn;
    private TextView titleName ,titleMore;
    private RecyclerView x_student_detail_rv;
    private LinearLayoutManager layoutManager;
    private XStudentDetailAdapter xStudentDetailAdapter;
    private SmartRefreshLayout x_student_detail_sf;
    /**
     * pageIndex is 1-based. allPage is the server's pageCount from the last non-empty list
     * response. seletedIndex is the adapter position of the last child click, used by removal.
     */
    private int pageIndex = 1, pageSize = 10, allPage = 0,seletedIndex=0;
    /**
     * allStudents holds recordCount from the last non-empty list response; allStudentNum comes
     * from the intent.
     */
    private int allStudentNum=0,allStudents;
    private EditText x_student_detail_search;

    @Override
    public XCoursePresenter createPresenter() {
        return new XCoursePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up students added in XAddStudentActivity. pageIndex is
        // reset here, so a resume after paging fetches page 1 and replaces the loaded data.
        indexPostType = 1;
        pageIndex = 1;
        presenter.GetClassesStudentListPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_x_student_detail);
        initViews();
        initRv();
        initLsn();
    }

    private void initViews() {
        classId = getIntent().getLongExtra("classId", 0);
        className = getIntent().getStringExtra("className");
        allStudentNum=getIntent().getIntExtra("allStudentNum",0);
        titleName = (TextView) findViewById(R.id.title_name);
        titleName.setText(className);
        titleBackBtn = (RelativeLayout) findViewById(R.id.title_back_btn);
        x_student_detail_rv = (RecyclerView) findViewById(R.id.x_student_detail_rv);
        x_student_detail_sf = (SmartRefreshLayout) findViewById(R.id.x_student_detail_sf);
        x_student_detail_search=(EditText)findViewById(R.id.x_student_detail_search);
        titleMore=(TextView) findViewById(R.id.title_more);
        titleMore.setText("添加学生");
        titleMore.setTextColor(Color.WHITE);
        titleMore.setBackgroundResource(R.drawable.x_red_btn_shape);
        // Sizes the add-student title button from dimension resources and centers it in its
        // RelativeLayout parent.
        RelativeLayout.LayoutParams llp=new RelativeLayout.LayoutParams((int)getResources().getDimension(R.dimen.x_78dp),(int)getResources().getDimension(R.dimen.x_26dp));
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleMore.setLayoutParams(llp);
        titleMore.setTextSize(13f);
    }

    private void initRv() {
        layoutManager = new LinearLayoutManager(this);
        x_student_detail_rv.setLayoutManager(layoutManager);
        xStudentDetailAdapter = new XStudentDetailAdapter();
        x_student_detail_rv.setAdapter(xStudentDetailAdapter);
    }

    private void initLsn() {
        // When the add screen closes, onResume runs and the list is fetched again.
        titleMore.setOnClickListener(v->{
            startActivity(new Intent(XSudentDetailActivity.this,XAddStudentActivity.class).putExtra("classId",classId));
        });
        xStudentDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the dialog opens, so the confirm handler and getMapInfo both refer
                // to this row.
                seletedIndex=position;
                if (view.getId() == R.id.item_x_student_detail_retired) {
                    AlertDialogUtils.getInstance().showTwoBtnDialog2(XSudentDetailActivity.this, "确定将" + xStudentDetailAdapter.getData().get(position).getName() + "退班吗？", "取消", "确定", new DialogInt() {
                        @Override
                        public void onRightClick() {
                            // Mode 2 makes getMapInfo send only the selected row's id.
                            indexPostType = 2;
                            presenter.DeleteClassesStudent();
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    }, "#DF9C52");
                }
            }
        });
        x_student_detail_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action leaves it to default handling.
                if(i== EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager)XSudentDetailActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // peekDecorView can be null before the window has a decor view, so the
                    // keyboard is hidden only when one exists.
                    View v = getWindow().peekDecorView();
                    if (null != v) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    // A new search starts from page 1 so that Success replaces the list instead of
                    // appending. The search text itself is read later, in getMapInfo.
                    indexPostType = 1;
                    pageIndex=1;
                    presenter.GetClassesStudentListPage();
                    return true;
                }
                return false;
            }
        });
        titleBackBtn.setOnClickListener(v -> {
            finish();
        });
        x_student_detail_sf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                indexPostType = 1;
                pageIndex = 1;
                presenter.GetClassesStudentListPage();
            }
        });
        x_student_detail_sf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                indexPostType = 1;
                // Example: with allPage 3 and pageIndex 2, page 3 is requested; at pageIndex 3 the
                // footer shows no more data. allPage starts at 0, so load-more fetches nothing
                // until a non-empty page has arrived.
                if (pageIndex < allPage) {
                    pageIndex++;
                    presenter.GetClassesStudentListPage();
                } else {
                    x_student_detail_sf.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void Error(String msg, int curt) {

    }

    @Override
    public void Success(String success) {
        // The mode set before the request decides how the response string is parsed.
        if (indexPostType == 1) {
            XStudentDetailBean xStudentDetailBean = baseGson.fromJson(success, XStudentDetailBean.class);
            // A null bean, a null list or an empty list all go to the empty branch. That branch
            // leaves allPage and allStudents unchanged.
            if (xStudentDetailBean != null && xStudentDetailBean.getData() != null && xStudentDetailBean.getData().size() > 0) {
                allPage = xStudentDetailBean.getPageCount();
                allStudents=xStudentDetailBean.getRecordCount();
                // Page 1 replaces the adapter data and ends the refresh; later pages append and
                // end the load-more.
                if (pageIndex == 1) {
                    xStudentDetailAdapter.setNewData(xStudentDetailBean.getData());
                    x_student_detail_sf.finishRefresh();
                } else {
                    xStudentDetailAdapter.addData(xStudentDetailBean.getData());
                    x_student_detail_sf.finishLoadMore();
                }
            } else {
                // An empty first page clears the list and shows the empty view. An empty later
                // page keeps the rows already shown. Both finish calls are made because either
                // spinner may be the one running.
                if (pageIndex == 1) {
                    xStudentDetailAdapter.setNewData(null);
                    xStudentDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.emptyview_data1, null));
                }
                x_student_detail_sf.finishRefresh();
                x_student_detail_sf.finishLoadMore();
            }
        } else {
            if (indexPostType == 2) {
                // A removal response counts as success when its data field is true.
                JSONObject jsonObject = JSONObject.parseObject(success);
                if (jsonObject.getBoolean("data")) {
                    // The row is removed at once, then page 1 is fetched so that the paging and
                    // counts match the server again.
                    xStudentDetailAdapter.remove(seletedIndex);
                    indexPostType = 1;
                    pageIndex = 1;
                    presenter.GetClassesStudentListPage();
                }
            }
        }
    }

    @Override
    public void SuccessZs(String success) {

    }

    @Override
    public Map<String, String> getMapInfo() {
        // Stays null for any mode other than 1 or 2.
        Map<String, String> stringStringMap = null;
        if (indexPostType == 1) {
            stringStringMap = new HashMap<>();
            // The name filter is sent only when the search box has text. Every value is sent as a
            // string.
            if (x_student_detail_search.getText().length()>0)
                stringStringMap.put("name",x_student_detail_search.getText().toString());
            stringStringMap.put("classesId", classId + "");
            stringStringMap.put("pageIndex", pageIndex + "");
            stringStringMap.put("pageSize", pageSize + "");
        } else {
            if (indexPostType == 2) {
                stringStringMap = new HashMap<>();
                // Reads the id from the adapter's current data, so seletedIndex must still point
                // to the confirmed row when the presenter asks for parameters.
                stringStringMap.put("id", xStudentDetailAdapter.getData().get(seletedIndex).getId() + "");
            }
        }
        return stringStringMap;
    }

    @Override
    public Map<String, Boolean> getMapInfo1() {
        // This screen sends no boolean parameters.
        return null;
    }
}
