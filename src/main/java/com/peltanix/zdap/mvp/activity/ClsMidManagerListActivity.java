/*
 * Lists the teaching sessions of one course page by page, with a status drop-down and a name
 * search that both restart at page 1. Single sessions can be ended, opened or deleted from their
 * rows. The base list screen supplies the adapter, refresh layout, paging fields and presenter;
 * this screen builds the query map for each kind of request and reacts to row taps. remPos
 * remembers the tapped row, and the presenter's delSuc and finishSuc callbacks update that row in
 * place without a reload.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsMidManagerListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.mvp.contract.ClsMidManageListContract;
import com.peltanix.zdap.mvp.presenter.ClsMidManagerListPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.utils.EventBusUtils;
import com.peltanix.zdap.weiget.BMenuPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class ClsMidManagerListActivity extends BaseListActivity<ClsMidManagerListBeanInt, ClsMidManagerListPresenter> implements ClsMidManageListContract.View<ClsMidManagerListBeanInt> {

    /**
     * With -1 the TeachCourseStatus parameter is left out of every query; otherwise it holds 1, 2
     * or 0 as chosen from the drop-down label.
     */
    private int TeachCourseStatus = -1;
    /**
     * Row of the last child tap; delSuc and finishSuc both act on it, so a newer tap before a
     * reply arrives redirects that update to the newer row.
     */
    private int remPos;
    private long courseId;
private String name;
    /**
     * Non-null while a name search is active; load-more then keeps the search name and a page size
     * of 100.
     */
    private String searchKey;
    @Override
    public BaseQuickAdapter creatAdapter() {
        final ClsMidManagerListAdapter adapter = new ClsMidManagerListAdapter();
        rec_base.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                final ClsMidManagerListBeanInt data = mAdapter.getData().get(position);
                remPos=position;
                // Every child tap posts the row as a sticky event before the action is chosen,
                // even when the later menu or dialog is cancelled.
                EventBusUtils.postSticky(data);

                switch (view.getId()){
                    case R.id.tv_end_cls:
                        AlertDialogUtils.getInstance().showTwoBtnDialog2(ClsMidManagerListActivity.this, "确定要结束授课吗？结束后不能恢复授课哦?", "取消", "确定", new DialogInt() {
                            @Override
                            public void onLeftClick() {

                            }

                            @Override
                            public void onRightClick() {
                                // Runs only after confirmation; on success finishSuc marks the row
                                // as status 2 instead of reloading the list.
                                presenter.finishCourse(data.getId());
                            }
                        });
                        break;
                    case R.id.tv_detail:
                        Intent intent = new Intent(ClsMidManagerListActivity.this, MediaResActivity.class);
                        intent.putExtra("title",data.getTitle());
                        intent.putExtra("CoursePrepareId",data.getCoursePrepareId());
                        intent.putExtra("TeachCourseId",data.getId());
                        intent.putExtra("type",2);
                        startActivity(intent);
                        break;
                    case R.id.ll_right:
                        ArrayList<String> actions = new ArrayList<>();
                        actions.add("删除");
                        actions.add("取消");
                        BMenuPopup bcPoupWindow = new BMenuPopup(ClsMidManagerListActivity.this.getContext(), actions);
                        bcPoupWindow.setOnItemClick(new BMenuPopup.OnItemClick() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // Position 0 is the delete entry; the cancel entry needs no
                                // handling here.
                                if(position==0){
                                    AlertDialogUtils.getInstance().showTwoBtnDialog2(ClsMidManagerListActivity.this, "确定要删除吗?", "取消", "确定", new DialogInt() {
                                        @Override
                                        public void onLeftClick() {

                                        }

                                        @Override
                                        public void onRightClick() {
                                            presenter.delItem(data.getId());
                                        }
                                    });
                                }
                            }
                        });
                        new XPopup.Builder(ClsMidManagerListActivity.this.getContext()).asCustom(bcPoupWindow).show();
                        break;
                }
            }
        });

        return adapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        // Missing extras give course id 0 and a null name; the id is sent as CourseId in every
        // query.
        courseId= getIntent().getLongExtra("courseId",0);
        name=getIntent().getStringExtra("name");
    }

    private int entryMode;
    @Override
    protected void initViews() {

        super.initViews();
        // entryMode is assigned only in createPresenter, so the passed name becomes the title only
        // if createPresenter has already run with entryMode 2.
        if(entryMode==2){
            titleName.setText(name);
        }else {
            titleName.setText("授课管理");
        }

        // The search header is inflated into cl_parent, then the refresh layout's top is anchored
        // to its bottom so the list starts below the search bar.
        LayoutInflater.from(this).inflate(R.layout.cl_head_search_merge,cl_parent,true );
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) refreshLayout.getLayout().getLayoutParams();
        layoutParams.topToBottom = R.id.cl_head_search;
        refreshLayout.getLayout().setLayoutParams(layoutParams);
        EditText tv_key_search = (EditText) findViewById(R.id.tv_key_search);
        NiceSpinner statistics_cls_tv = (NiceSpinner) findViewById(R.id.statistics_cls_tv);
        statistics_cls_tv.setBackgroundResource(R.drawable.shanpe_spiner_1);
        final String resourceStr7 = CommonUtils.getResourceStr(R.string.status_all);
        final String resourceStr = CommonUtils.getResourceStr(R.string.status_in);
        final String resourceStr8 = CommonUtils.getResourceStr(R.string.status_over);
        final String resourceStr9 = CommonUtils.getResourceStr(R.string.status_un);

        // Only three labels are offered, and the selected label's text, not its index, is mapped
        // to a status code.
        LinkedList<String> data = new LinkedList<>(Arrays.asList(resourceStr7,
                resourceStr,resourceStr8));
        statistics_cls_tv.attachDataSource(data);
        statistics_cls_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TextView view1 = (TextView) view;
                if(view1.getText().toString().equals(resourceStr7)){
                    TeachCourseStatus = -1;
                }else  if(view1.getText().toString().equals(resourceStr)){
                    TeachCourseStatus = 1;
                }else  if(view1.getText().toString().equals(resourceStr8)){
                    TeachCourseStatus = 2;
                }else  if(view1.getText().toString().equals(resourceStr9)){
                    TeachCourseStatus = 0;
                }

                // A new filter drops any name search and restarts at page 1 with the normal page
                // size.
                mode = 1;
                searchKey = null;
                Map<String, String> mapinfo = new HashMap<>();
                if (TeachCourseStatus != -1) {
                    mapinfo.put("TeachCourseStatus", TeachCourseStatus + "");
                }
                mapinfo.put("CourseId",courseId+"");
                pageIndex = 1;
                mapinfo.put("PageIndex", pageIndex + "");
                mapinfo.put("PageSize", pageSize + "");
                presenter.getListDataByGet(mode, mapinfo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        tv_key_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Runs on every keystroke and requests page 1 again with the typed text. Example:
                // with the ended status chosen and "Li" typed, the map is TeachCourseStatus=2,
                // CourseId, PageIndex=1, PageSize=100, TeachName=Li. A later load-more sends the
                // same map with PageIndex=2.
                Map<String, String> mapinfo = new HashMap<>();
                if (TeachCourseStatus != -1) {
                    mapinfo.put("TeachCourseStatus", TeachCourseStatus + "");
                }
                mapinfo.put("CourseId",courseId+"");
                mode = 1;
                pageIndex = 1;
                mapinfo.put("PageIndex", pageIndex + "");
                mapinfo.put("PageSize", 100 + "");
                mapinfo.put("TeachName", s.toString() );
                searchKey = s.toString();
                presenter.getListDataByGet(mode, mapinfo);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void onFirstRequest() {
        // Uses whatever mode and pageIndex the base screen holds, with the status filter if set
        // and no name search.
        Map<String, String> mapinfo = new HashMap<>();
        mapinfo.put("CourseId",courseId+"");
        if (TeachCourseStatus != -1) {
            mapinfo.put("TeachCourseStatus", TeachCourseStatus + "");
        }

        mapinfo.put("PageIndex", pageIndex + "");
        mapinfo.put("PageSize", pageSize + "");

        presenter.getListDataByGet(mode, mapinfo);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh ends any name search and reloads page 1 with the current status filter.
        searchKey = null;
        Map<String, String> mapinfo = new HashMap<>();
        if (TeachCourseStatus != -1) {
            mapinfo.put("TeachCourseStatus", TeachCourseStatus + "");
        }
        mapinfo.put("CourseId",courseId+"");
        pageIndex = 1;
        mapinfo.put("PageIndex", pageIndex + "");
        mapinfo.put("PageSize", pageSize + "");
        presenter.getListDataByGet(mode, mapinfo);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshlayout) {
        Map<String, String> mapinfo = new HashMap<>();
        if (TeachCourseStatus != -1) {
            mapinfo.put("TeachCourseStatus", TeachCourseStatus + "");
        }

        mapinfo.put("CourseId",courseId+"");
        // The page is advanced before the map is built, so the request asks for the next page with
        // the same filters as the previous one.
        pageIndex += 1;
        mapinfo.put("PageIndex", pageIndex + "");
        if (searchKey != null) {
            mapinfo.put("PageSize", 100 + "");
            mapinfo.put("TeachName", searchKey);
        } else {
            mapinfo.put("PageSize", pageSize + "");
        }
        presenter.getListDataByGet(mode, mapinfo);
    }

    @Override
    public ClsMidManagerListPresenter createPresenter() {
        // Defaults to 1 when the extra is absent; the presenter is built with this value, and
        // initViews reads it for the title.
        entryMode = getIntent().getIntExtra("entryMode", 1);
        return new ClsMidManagerListPresenter(entryMode);
    }

    @Override
    public void Error(String errorMsg) {

    }

    @Override
    public void delSuc(Boolean flag) {
        // Removes the remembered row locally instead of reloading the list.
        mAdapter.remove(remPos);
    }

    @Override
    public void finishSuc(boolean flag) {
        // Sets status 2 on the remembered row and redraws only that item.
        mAdapter.getData().get(remPos).setTeachCourseStatus(2);
        mAdapter.notifyItemChanged(remPos);
    }

    @Override
    public void showList(List<ClsMidManagerListBeanInt> list) {
        super.showList(list);


    }
}
