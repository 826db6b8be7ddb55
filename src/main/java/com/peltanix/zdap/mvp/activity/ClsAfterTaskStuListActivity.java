/*
 * Shows the after-class tasks of one course on top of BaseListActivity, which supplies the list,
 * refresh layout and title bar used here. initViews adds a status spinner and moves the refresh
 * layout below it. The first request, refresh and load-more each send the same CourseId map
 * through presenter.getListDataByGet. showList then fills the adapter and stops both indicators.
 * Tapping an item's right-hand area opens a centered remark popup.
 */
package com.peltanix.zdap.mvp.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.ClsAfterTaskListAdapter;
import com.peltanix.zdap.app.BaseListActivity;
import com.peltanix.zdap.entity.ClsAfterStuListBeanInt;
import com.peltanix.zdap.mvp.contract.ClsAfterStuTaskListContract;
import com.peltanix.zdap.mvp.presenter.ClsAferStuTaskListPresenter;
import com.peltanix.zdap.utils.CommonUtils;
import com.peltanix.zdap.weiget.RemarkCenterPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class ClsAfterTaskStuListActivity extends BaseListActivity<ClsAfterStuListBeanInt, ClsAferStuTaskListPresenter> implements ClsAfterStuTaskListContract.View<ClsAfterStuListBeanInt> {
    /**
     * From the "courseId" extra, and 0 when the extra is absent.
     */
    private long courseId;
    /**
     * The position of the last child click, recorded before the clicked view is checked.
     */
    private int remPos;


    @Override
    public BaseQuickAdapter creatAdapter() {

        ClsAfterTaskListAdapter adapter = new ClsAfterTaskListAdapter();
        // The adapter is attached to rec_base here and is also returned to the base class.
        rec_base.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                remPos = position;
                ClsAfterStuListBeanInt clsAfterStuListBeanInt = mAdapter.getData().get(position);
                int id = view.getId();
                switch (id){
                    case R.id.cl_content:

                        break;
                    case R.id.ll_right:
                        // Shows a RemarkCenterPop that scales in from the center with fixed text;
                        // touching outside it closes it.
                        new XPopup.Builder(getContext())
                                .dismissOnTouchOutside(true)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new RemarkCenterPop(ClsAfterTaskStuListActivity.this,"ceshitestceshitestceshitestceshitest"))
                                .show();
                        break;

                }
            }
        });
        return adapter;
    }

    @Override
    protected void initIntentParms() {
        super.initIntentParms();
        courseId = getIntent().getLongExtra("courseId",0);
    }

    @Override
    protected void initViews() {
        // super.initViews runs first because titleName, cl_parent and refreshLayout are used
        // below.
        super.initViews();
        titleName.setText("课后任务");
        // With attachToRoot set to true, the merge layout's views, including spinner_status, are
        // added straight into cl_parent.
        LayoutInflater.from(this).inflate(R.layout.merge_spinner,cl_parent,true);
        // The refresh layout is pinned below the spinner with a 12 dp top margin, and
        // setLayoutParams applies the changed params.
        ConstraintLayout.LayoutParams paramsR = (ConstraintLayout.LayoutParams) refreshLayout.getLayout().getLayoutParams();
        paramsR.topToBottom = R.id.spinner_status;
        paramsR.topMargin = DensityUtil.dp2px(12);

        refreshLayout.getLayout().setLayoutParams(paramsR);

        NiceSpinner spinnerStatu = findViewById(R.id.spinner_status);
        //TODO 完善筛选的作用
        spinnerStatu.setBackgroundResource(R.drawable.shanpe_spiner_1);
        String statuAll = CommonUtils.getResourceStr(R.string.status_all);
        String statuIn = CommonUtils.getResourceStr(R.string.status_in);
        String statuOver = CommonUtils.getResourceStr(R.string.status_over);
        String statuUn = CommonUtils.getResourceStr(R.string.status_un);
        // The spinner order is status_all, status_un, status_in, status_over; the LinkedList copy
        // can be resized, unlike the fixed-size Arrays.asList view.
        List<String> dataset = new LinkedList<>(Arrays.asList(statuAll, statuUn, statuIn, statuOver));
        spinnerStatu.attachDataSource(dataset);
        spinnerStatu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView vtype = (TextView) view;
                if (vtype.getText().toString().equals(statuAll)) {
                } else if (vtype.getText().toString().equals(statuIn)) {
                } else if (vtype.getText().toString().equals(statuOver)) {
                } else if (vtype.getText().toString().equals(statuUn)){
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onFirstRequest() {
        Map<String,String> hashMap = new HashMap<>();
        // courseId is 0 when the intent lacks the extra.
        hashMap.put("CourseId",""+courseId);
        // mode comes from the base class and is passed to the presenter unchanged.
        presenter.getListDataByGet(mode,hashMap);
    }

    @Override
    public void onLayoutRefresh(RefreshLayout refreshLayout1) {
        // Refresh and load-more send CourseId as the first request does; the list is not paged.
        HashMap hashMap = new HashMap();
        hashMap.put("CourseId",""+courseId);
        presenter.getListDataByGet(mode,hashMap);
    }

    @Override
    public void onLayoutLoadMore(RefreshLayout refreshLayout1) {
        HashMap hashMap = new HashMap();
        hashMap.put("CourseId",""+courseId);
        presenter.getListDataByGet(mode,hashMap);
    }

    @Override
    public ClsAferStuTaskListPresenter createPresenter() {
        return new ClsAferStuTaskListPresenter();
    }

    @Override
    public void showList(List<ClsAfterStuListBeanInt> clsAfterStuListBeanIntList) {
        // 暂时显示示例数据，传入的列表未使用
        List<ClsAfterStuListBeanInt> data = new ArrayList<>();
        // The two fixed entries differ only in title and getStatus (2 versus 1); both return id 0.
        ClsAfterStuListBeanInt clsAfterStuListBeanInt = new ClsAfterStuListBeanInt() {
            @Override
            public String getTitle() {
                return "好短哦";
            }

            @Override
            public String getTip() {
                return "注意";
            }

            @Override
            public String getClsName() {
                return "熊班";
            }

            @Override
            public String getClsTime() {
                return "19";
            }

            @Override
            public String getStatuStr() {
                return "已结束";
            }

            @Override
            public int getStatus() {
                return 2;
            }

            @Override
            public long getId() {
                return 0;
            }
        };
        ClsAfterStuListBeanInt clsAfterStuListBeanInt2 = new ClsAfterStuListBeanInt() {
            @Override
            public String getTitle() {
                return "好长哦";
            }

            @Override
            public String getTip() {
                return "注意";
            }

            @Override
            public String getClsName() {
                return "熊班";
            }

            @Override
            public String getClsTime() {
                return "19";
            }

            @Override
            public String getStatuStr() {
                return "已结束";
            }

            @Override
            public int getStatus() {
                return 1;
            }

            @Override
            public long getId() {
                return 0;
            }
        };
        data.add(clsAfterStuListBeanInt);
        data.add(clsAfterStuListBeanInt2);
        // setNewData replaces any earlier rows, so a refresh or a load-more ends with the same two
        // entries, after which both indicators are stopped.
        mAdapter.setNewData(data);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void Error(String message) {

    }
}
