/*
 * Shows check statistics for one course preview id: a pie of checked against not-checked students
 * with a "checked/total" label, and a paged student list filtered by class and keyword. initData
 * reads the id from the arguments, binds the views and fires the first requests through the
 * presenter, then installs the listeners and registers for events. The presenter answers through
 * showAdapterData, showStuMount and Error. Those callbacks share index (the page number) and mode
 * (2 appends, anything else replaces) with the listeners that set them. A sticky class-list event
 * fills the class spinner, and a selection there changes classId for later requests.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.StudentStaticdapter;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.ClsPrepareManagerItemBean;
import com.peltanix.zdap.entity.ClsPrepareManagerListBeanInt;
import com.peltanix.zdap.entity.PreTaskStuMountBean;
import com.peltanix.zdap.entity.PreTaskStuStaticBean;
import com.peltanix.zdap.mvp.contract.StuStaticsFragContract;
import com.peltanix.zdap.mvp.presenter.StuStaticPresenter;
import com.peltanix.zdap.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentStaticsFragment extends BaseFragment<StuStaticPresenter> implements StuStaticsFragContract.View{
/**
 * Course preview id sent with every presenter request; set by the id constructor and read again
 * from the arguments in initData.
 */
private long CoursePreviewId;

    /**
     * Used when the system recreates the fragment; the id comes back from the arguments.
     */
    public StudentStaticsFragment() {
    }

    /**
     * The id is also kept in the arguments, so a recreated fragment reads it back in initData.
     */
    public StudentStaticsFragment(long coursePreviewId) {
        CoursePreviewId = coursePreviewId;
        Bundle bundle = new Bundle();
        bundle.putLong("CoursePreviewId", coursePreviewId);
        setArguments(bundle);
    }

    private View view;
    private RecyclerView rec_stu;
    private SmartRefreshLayout refreshLayout;
    private TextView statistics_num;
    private StudentStaticdapter staticdapter;
    private List<ClsPrepareManagerItemBean.ClassListBean> classListNew;
    /**
     * Stays 0 until a class is picked, so the first requests go out with 0, the same id as the
     * entry prepended in onEvent.
     */
    private long classId;
    private NiceSpinner statistics_cls_tv;
    private EditText tv_key_search;
    private List<String> mData = new ArrayList<>();
    private PieChart statistics_piechart;
    private List<Float> mData1 = new ArrayList<>();
    /**
     * Page number of the list, starting at 1; reset to 1 by refresh, search and class switch, and
     * raised by load more.
     */
    private int index =1;
    //1 刷新，2 加载更多
    private int mode = 0;
    private ImageView statistics_cls_img;

    @Override
    public StuStaticPresenter createPresenter() {
        return new StuStaticPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_static_stu,null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs the arguments set by the id constructor; created through the no-arg constructor
        // without arguments, this read would fail.
        CoursePreviewId = getArguments().getLong("CoursePreviewId");
        initViews();
        initLsn();
        // Registration comes after initViews because a stored sticky event can be delivered
        // straight away, and onEvent needs the spinner already bound.
        EventBusUtils.register(this);
    }

    private void initViews() {
        statistics_num = view.findViewById(R.id.statistics_num);
        tv_key_search = view.findViewById(R.id.tv_key_search);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        rec_stu = view.findViewById(R.id.rec_stu);
        statistics_cls_tv = view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_img = view.findViewById(R.id.statistics_cls_img);
        statistics_piechart = view.findViewById(R.id.statistics_piechart);
        statistics_cls_tv.setBackgroundResource(R.drawable.shanpe_spiner_1);
        statistics_cls_tv.setPadding(DensityUtil.dp2px(13),DensityUtil.dp2px(9),0,DensityUtil.dp2px(9));
        // A staggered grid with one vertical span lays the rows out as a plain vertical list.
        rec_stu.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        // Runs before initLsn, so the first load uses page 1, class 0 and whatever text the search
        // box holds from the layout.
        initValue();
    }

    /**
     * Loads page 1 of the list with a page size of 20 and the check counts for the current
     * classId, the list with the keyword typed. Both use the current index, so callers reset
     * paging first when that matters.
     */
    private void initValue() {
        presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,tv_key_search.getText().toString());
        presenter.GetStudentNumberAndHadCheckNumberRecord(CoursePreviewId,classId);
    }

    /**
     * Pairs each value with its position as a label, e.g. [12, 28] gives entries (12, "0") and
     * (28, "1"); the labels are never drawn because entry labels are turned off.
     */
    private List<PieEntry> setChart(List<Float> mData1) {
        mData = new ArrayList<>();
        for (int i = 0; i < mData1.size(); i++) {
            mData.add(""+i);
        }
        statistics_piechart.setDrawHoleEnabled(true);
        List<PieEntry> yVals1 = new ArrayList<PieEntry>();
        for (int i = 0; i < mData.size(); i++) {
            yVals1.add(new PieEntry((float) mData1.get(i), mData.get(i)));
        }
        return yVals1;
    }

    private void showPieChart(PieChart pieChart, List<PieEntry> pieEntryList) {
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "Label");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors go to entries in order, so the first slice (checked) takes the first color and
        // the second (not checked) the grey one.
        colors.add(Color.parseColor("#F63E30"));
        colors.add(Color.parseColor("#CCCCCC"));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(false);  //设置是否绘制Y值
        pieData.setValueTextColor(Color.WHITE);//文本颜色
        pieData.setValueTextSize(12f);//饼图上文本大小
        // Passing null clears any highlighted slice before new data is set.
        pieChart.highlightValues(null);
        pieData.setValueFormatter(new PercentFormatter(pieChart));//显示百分比
        pieChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.setRotationEnabled(false);
        // Slices are shown as shares of the total, e.g. 12 and 28 become 30% and 70%; value text
        // is off, so this only affects the formatter.
        pieChart.setUsePercentValues(true);  //使用百分制
        pieChart.setDrawEntryLabels(false); // 设置饼图是否在显示区域画内容的标志
        pieChart.setTouchEnabled(false);// 禁止触摸
        // Data is set after the animation is started, and postInvalidate then asks for a redraw
        // from the UI queue.
        pieChart.animateY(1400, Easing.EaseInOutQuad);// 设置Y轴的动画
        pieChart.setData(pieData);
        pieChart.postInvalidate();
    }


    private void initLsn() {
        tv_key_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts over at page 1 in replace mode, so typing never appends to
                // the old result.
                mode = 1;
                index = 1;
                if(charSequence.length()>0){
                    presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,charSequence.toString());
                }else{
                    presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mode = 2;
                // Advances the page before requesting it, so the request asks for the next page
                // after the last one loaded, with the keyword typed.
                index++;
                presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,tv_key_search.getText().toString());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mode = 1;
                index = 1;
                presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,tv_key_search.getText().toString());
            }
        });
    }

    @Override
    public void Error(String s) {
        // A failed page request ends the indicators, and a failed load more steps the page back,
        // so the next pull asks for the same page again.
        if (index > 1) index--;
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showAdapterData(List<PreTaskStuStaticBean.DataBean> data) {
        // Appends only for a load-more result when an adapter exists; otherwise the result
        // replaces the list.
        if(mode==2&&staticdapter!=null){
            if(data==null||data.size()==0){
                // An empty page ends paging; index stays on the empty page, and the next refresh
                // resets it.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else{
                staticdapter.addData(data);
                // Finishes the load-more indicator after a 2000 ms delay.
                refreshLayout.finishLoadMore(2000);
            }
        }else{
            // The adapter is created lazily on the first non-append result, or on a load-more page
            // that comes before any (the first load failed or is still on its way). Later results
            // reuse it and swap the data.
            if(staticdapter==null){
                staticdapter = new StudentStaticdapter();
                staticdapter.setEmptyView(getEmptyView());
                rec_stu.setAdapter(staticdapter);
            }
            staticdapter.setNewData(data);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Turns load more back on after an earlier empty page had marked the list as complete.
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void showStuMount(PreTaskStuMountBean.DataBean bean) {
        List<Float> yVals1 = new ArrayList<>();
        // The pie uses checked and not-checked counts, while the label uses checked over the
        // student total, e.g. 12 and 40 give "12/40".
        int hadCheckNumber = bean.getHadCheckNumber();
        int studentNumber = bean.getStudentNumber();
        int notCheckNumber = bean.getNotCheckNumber();
        yVals1.add((float)hadCheckNumber);
        yVals1.add((float)notCheckNumber);
        showPieChart(statistics_piechart,setChart(yVals1));
        statistics_num.setText(hadCheckNumber+"/"+studentNumber);
    }


    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(ClsPrepareManagerListBeanInt cpmlbi) {
        // The list is rebuilt on each event, so a repeated sticky event does not add duplicates.
        classListNew = new ArrayList<>();

        for (ClsPrepareManagerItemBean.ClassListBean data :cpmlbi.getClassList()) {
            classListNew.add(data);
        }
        // An extra entry with class id 0 goes in at position 0, so the spinner opens on it and
        // choosing it sets classId back to 0.
        ClsPrepareManagerItemBean.ClassListBean classListBean = new ClsPrepareManagerItemBean.ClassListBean();
        classListBean.setClassId(0L);
        classListBean.setClassName("全部班级");
        classListBean.setCoursePreviewId(CoursePreviewId);
        classListNew.add(0,classListBean);

        statistics_cls_tv.attachDataSource(classListNew);
        statistics_cls_tv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matches by shown name; when names repeat, each match calls initValue and the
                // last match decides classId.
                TextView tv = (TextView) view;
                // Resets paging so the class switch replaces the list instead of appending to it.
                // This comes before initValue, which requests the list with index.
                mode = 1;
                index = 1;
                for(ClsPrepareManagerItemBean.ClassListBean data:classListNew){
                    if(tv.getText().toString().equals(data.getClassName())){
                        classId=data.getClassId();
                        initValue();
                    }
                }
                // Requests page 1 again with the chosen classId, after initValue has already run
                // for a matching name.
                presenter.GetStudentPreviewCourseDetailList(CoursePreviewId,classId,index,20,tv_key_search.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop once the view is gone.
        EventBusUtils.unregister(this);
    }
}
