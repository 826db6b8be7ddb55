/*
 * Shows a task's grade statistics as two pie charts and a set of counts, with a class filter
 * chosen from a popup. initViews adds an all-classes choice to the class list and sends the first
 * statistics request. Success draws the score-band chart from setChart and showPieChart and the
 * submitted-versus-missed chart from setChart1 and showPieChart1, then fills the count labels. For
 * status 2 with unsubmitted students it offers a batch submit; a successful one reloads the
 * statistics. indexHttpPosition is shared by getMapInfo and Success, so it is set before each
 * presenter call: 1 for statistics, 2 for the batch submit.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.IsBooleanBean;
import com.peltanix.zdap.entity.TaskTjBean;
import com.peltanix.zdap.mvp.activity.StatisticsActivity;
import com.peltanix.zdap.mvp.contract.BKcTaskContract;
import com.peltanix.zdap.mvp.presenter.BKcTaskPresenter;
import com.peltanix.zdap.other.DialogInt;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsFragment extends BaseFragment<BKcTaskPresenter> implements BKcTaskContract.View {
    /**
     * Empty slice labels for the score chart, one for each non-zero rate, paired index by index
     * with the values in mData1.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Labels for the submission chart, paired the same way with the values in mData3.
     */
    private List<String> mData2 = new ArrayList<>();
    private List<Float> mData1 = new ArrayList<>();
    private List<Float> mData3 = new ArrayList<>();
    /**
     * Choices for the class popup; the empty default is replaced by the constructor's list or by
     * the one in the arguments.
     */
    private List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList = new ArrayList<>();
    /**
     * Used when the system recreates the fragment; the class list, task id and status come back
     * from the arguments.
     */
    public StatisticsFragment() {
    }

    /**
     * The passed list is kept by reference. initViews inserts an entry at index 0 of this same
     * list. The values are also kept in the arguments, so a recreated fragment reads them back in
     * onCreate.
     */
    public StatisticsFragment(List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList,long taskId,int statu){
        this.classInfosBeanList = classInfosBeanList;
        this.taskId = taskId;
        this.statu = statu;
        Bundle args = new Bundle();
        args.putSerializable("classInfosBeanList", (Serializable) classInfosBeanList);
        args.putLong("taskId", taskId);
        args.putInt("statu", statu);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Values read here replace those the constructor stored.
            classInfosBeanList = (List<BKcTaskListBean.DataBean.ClassInfosBean>) getArguments().getSerializable("classInfosBeanList");
            taskId = getArguments().getLong("taskId");
            statu = getArguments().getInt("statu");
        }
    }

    @Override
    public BKcTaskPresenter createPresenter() {
        return new BKcTaskPresenter();
    }

    @Override
    public View initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics, null);
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // The cast needs the host activity to be StatisticsActivity; the field is used after a
        // batch submit to call refshData.
        statisticsActivity = (StatisticsActivity) getActivity();
        // initViews already sends the first statistics request; initLsn then wires the class
        // picker and the popup colors.
        initViews();
        initLsn();
    }

    //region View初始化
    private View view;
    private RelativeLayout statistics_cls_btn;
    private BTaskPopup bTaskPopup;
    private TextView statistics_cls_tv;
    private ImageView statistics_cls_img;
    private PieChart statistics_piechart;
    private PieChart statistics_piechart1;
    private TextView statistics_num;
    private RelativeLayout loading_rl;
    private TextView excellentnumber,goodnumber,qualifiednumber,unqualifiednumber,misscount,ck_num;
    private TextView df1,df2,df3;
    private StatisticsActivity statisticsActivity;
    private void initViews(){
        statistics_cls_btn = view.findViewById(R.id.statistics_cls_btn);
        statistics_cls_tv = view.findViewById(R.id.statistics_cls_tv);
        statistics_cls_img = view.findViewById(R.id.statistics_cls_img);
        statistics_piechart = view.findViewById(R.id.statistics_piechart);
        statistics_piechart1 = view.findViewById(R.id.statistics_piechart1);
        statistics_num = view.findViewById(R.id.statistics_num);
        loading_rl = view.findViewById(R.id.loading_rl);
        excellentnumber = view.findViewById(R.id.excellentnumber);
        goodnumber = view.findViewById(R.id.goodnumber);
        qualifiednumber = view.findViewById(R.id.qualifiednumber);
        unqualifiednumber = view.findViewById(R.id.unqualifiednumber);
        misscount = view.findViewById(R.id.misscount);
        ck_num = view.findViewById(R.id.ck_num);
        df1 = view.findViewById(R.id.df1);
        df2 = view.findViewById(R.id.df2);
        df3 = view.findViewById(R.id.df3);

        // Labels for the good, qualified and unqualified bands. The ranges are half-open, so a
        // score of 75 falls in the first band and not in the second.
        df1.setText("（75≤得分<85分）");
        df2.setText("（60≤得分<75分）");
        df3.setText("（0≤得分<60分）");

        bTaskPopup = new BTaskPopup(getActivity());
        // An all-classes entry with class id 0 goes first. Choosing it sets classId to 0, which
        // getMapInfo treats as no class filter. Each run of initViews inserts one more such entry
        // into the same list.
        BKcTaskListBean.DataBean.ClassInfosBean classInfosBeanCls = new BKcTaskListBean.DataBean.ClassInfosBean();
        classInfosBeanCls.setClassName("全部班级");
        classInfosBeanCls.setClassId(0);
        classInfosBeanList.add(0,classInfosBeanCls);
        bTaskPopup.initRvs(classInfosBeanList);

        // Position 1 makes getMapInfo send taskId and makes Success draw the charts. The loading
        // layer is set visible only here and is hidden by the reply or by an error.
        indexHttpPosition = 1;
        presenter.GetCourseGradeDetailByTask();
        loading_rl.setVisibility(View.VISIBLE);
    }
    //endregion

    //region 监听器设置
    private long classId = 0;
    /**
     * Sent as taskId for the statistics and as id for the batch submit.
     */
    private long taskId = 0;
    /**
     * Only status 2 brings up the batch-submit prompt in Success.
     */
    private int statu;
    private void initLsn(){
        bTaskPopup.setOnClassIdLsn(new BTaskPopup.OnClassIdLsn() {
            @Override
            public void onClassIdLsn(long id, String name) {
                statistics_cls_tv.setText(name);
                // The new filter is stored before the request so that getMapInfo sends it.
                classId = id;
                indexHttpPosition = 1;
                presenter.GetCourseGradeDetailByTask();
            }
        });
        statistics_cls_btn.setOnClickListener(view -> {
            // Opens the picker only when it is closed and tints the button red; onDismiss restores
            // the grey colors however the popup closes.
            if(!bTaskPopup.isShowing()){
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statistics_cls_tv.setTextColor(Color.parseColor("#666666"));
                statistics_cls_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
    }
    //endregion

    //region PieChart
    private float missRate=0,submitRate=0;
    /**
     * Turns the four percentage rates into fractions and keeps only the non-zero ones, in the
     * order excellent, good, qualified, unqualified. Example: rates 40, 0, 35 and 25 give entries
     * 0.40, 0.35 and 0.25. showPieChart picks colors with the same four tests, so slice i gets its
     * band's color; changing a test in one place and not the other shifts the colors.
     */
    private List<PieEntry> setChart(TaskTjBean.DataBean data)
    {
        mData1.clear();
        mData.clear();
        if(data.getExcellentRate()/100.0 != 0){
            mData1.add((float) (data.getExcellentRate()/100.0));
            mData.add("");
        }
        if(data.getGoodRate()/100.0 != 0){
            mData1.add((float) (data.getGoodRate()/100.0));
            mData.add("");
        }
        if(data.getQualifiedRate()/100.0 != 0){
            mData1.add((float) (data.getQualifiedRate()/100.0));
            mData.add("");
        }
        if(data.getUnqualifiedRate()/100.0 != 0){
            mData1.add((float) (data.getUnqualifiedRate()/100.0));
            mData.add("");
        }
        statistics_piechart.setDrawHoleEnabled(true);
        List<PieEntry> yvals = new ArrayList<PieEntry>();
        for (int i = 0; i < mData.size(); i++){
            yvals.add(new PieEntry(mData1.get(i), mData.get(i)));
        }

        return yvals;
    }

    private void showPieChart(PieChart pieChart, List<PieEntry> pieEntryList,TaskTjBean.DataBean data) {
        // Center count text. For a total of 30 the string is "总人数\n30人", 7 characters long, and
        // the span from 3 to 6 colors the line break and "30" but leaves the last character plain.
        String str = "总人数\n"+data.getTotalCount()+"人";
        SpannableStringBuilder s = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F44235"));
        s.setSpan(foregroundColorSpan,3,str.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);     //将字体颜色设置为设置的颜色
        statistics_num.setText(s);
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "Label");

        //region 设置饼状图每块的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Same four zero tests in the same order as setChart, so the color list matches the
        // entries one to one.
        if(data.getExcellentRate()/100.0 != 0){
            colors.add(Color.parseColor("#F53B2E"));
        }
        if(data.getGoodRate()/100.0 != 0){
            colors.add(Color.parseColor("#CCCCCC"));
        }
        if(data.getQualifiedRate()/100.0 != 0){
            colors.add(Color.parseColor("#F1BF82"));
        }
        if(data.getUnqualifiedRate()/100.0 != 0){
            colors.add(Color.parseColor("#3E598E"));
        }
        pieDataSet.setColors(colors);
        //endregion
        PieData pieData = new PieData(pieDataSet);

        //region 设置饼状图的字体大小颜色格式化
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12f);
        pieChart.highlightValues(null);                                                    //不设置显示选定状态的块
        pieData.setValueFormatter(new PercentFormatter(pieChart));                         //百分比格式化显示饼状图文字部分类型
        //endregion

        //region 设置饼状图的基本选项
        pieChart.getLegend().setEnabled(false);                                             //去除底部文字描述
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);                                  //去除中文描述
        pieChart.setRotationEnabled(false);                                                 //不能转动
        // With percent values on, each slice is shown as its share of the sum of the slices, so
        // entries 0.40, 0.35 and 0.25 show as 40%, 35% and 25%.
        pieChart.setUsePercentValues(true);                                                 //设置显示数据为百分比
        pieChart.setDrawEntryLabels(false);                                                 //不设置饼状图上的文字描述
        pieChart.setTouchEnabled(false);                                                    //不可点击
        //endregion

        //region 设置饼状图的动画与数据
        pieChart.animateY(1400, Easing.EaseInOutQuad);                                               //设置饼状数据的加载动画
        // The data is set after the animation is configured; postInvalidate asks for a redraw.
        pieChart.setData(pieData);                                                                   //将数据显示到饼状图上
        pieChart.postInvalidate();
        //endregion

    }
    //endregion

    //region PieChart
    private List<PieEntry> setChart1(TaskTjBean.DataBean data)
    {
        mData3.clear();
        mData2.clear();
        // Float division: missCount 3 and totalCount 30 give 0.1. With totalCount 0 the result is
        // NaN or infinity rather than an exception, and either one passes the != 0 test below.
        missRate = (float)data.getMissCount()/data.getTotalCount();
        // Both rates are kept in fields because showPieChart1 reads them for its colors. In
        // Success, setChart1 runs as an argument, so it runs before showPieChart1.
        submitRate = (float)data.getSubmitedCount()/data.getTotalCount();

        if(missRate != 0){
            mData3.add(missRate);
            mData2.add("");
        }
        if(submitRate != 0){
            mData3.add(submitRate);
            mData2.add("");
        }
        statistics_piechart1.setDrawHoleEnabled(true);
        List<PieEntry> yvals = new ArrayList<PieEntry>();
        for (int i = 0; i < mData2.size(); i++){
            yvals.add(new PieEntry(mData3.get(i), mData2.get(i)));
        }

        return yvals;
    }

    private void showPieChart1(PieChart pieChart, List<PieEntry> pieEntryList,TaskTjBean.DataBean data) {
        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "Label");

        //region 设置饼状图每块的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Grey for missed and red for submitted, with the same tests and order as setChart1.
        if(missRate != 0){
            colors.add(Color.parseColor("#CCCCCC"));
        }
        if(submitRate != 0){
            colors.add(Color.parseColor("#F53B2E"));
        }
        pieDataSet.setColors(colors);
        //endregion
        PieData pieData = new PieData(pieDataSet);

        //region 设置饼状图的字体大小颜色格式化
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12f);
        pieChart.highlightValues(null);                                                    //不设置显示选定状态的块
        pieData.setValueFormatter(new PercentFormatter(pieChart));                         //百分比格式化显示饼状图文字部分类型
        //endregion

        //region 设置饼状图的基本选项
        pieChart.getLegend().setEnabled(false);                                             //去除底部文字描述
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);                                  //去除中文描述
        pieChart.setRotationEnabled(false);                                                 //不能转动
        pieChart.setUsePercentValues(true);                                                 //设置显示数据为百分比
        pieChart.setDrawEntryLabels(false);                                                 //不设置饼状图上的文字描述
        pieChart.setTouchEnabled(false);                                                    //不可点击
        //endregion

        //region 设置饼状图的动画与数据
        pieChart.animateY(1400, Easing.EaseInOutQuad);                                               //设置饼状数据的加载动画
        pieChart.setData(pieData);                                                                   //将数据显示到饼状图上
        pieChart.postInvalidate();
        //endregion

    }
    //endregion

    //region 数据请求回调
    @Override
    public void Success(String successMsg) {
        // Statistics reply: both charts and all count labels are redrawn from the same data.
        if(indexHttpPosition == 1){
            TaskTjBean taskTjBean = baseGson.fromJson(successMsg, TaskTjBean.class);
            if(taskTjBean != null && taskTjBean.getData() != null){
                showPieChart(statistics_piechart,setChart(taskTjBean.getData()),taskTjBean.getData());
                showPieChart1(statistics_piechart1,setChart1(taskTjBean.getData()),taskTjBean.getData());
                excellentnumber.setText(taskTjBean.getData().getExcellentNumber()+"人");
                goodnumber.setText(taskTjBean.getData().getGoodNumber()+"人");
                qualifiednumber.setText(taskTjBean.getData().getQualifiedNumber()+"人");
                unqualifiednumber.setText(taskTjBean.getData().getUnqualifiedNumber()+"人");
                misscount.setText(taskTjBean.getData().getMissCount()+"人");
                // The checked count is the total minus the missed count, so 30 and 3 give 27人.
                ck_num.setText((taskTjBean.getData().getTotalCount()-taskTjBean.getData().getMissCount())+"人");
                // Prompts only for status 2 with unsubmitted students. The reload after a
                // successful batch submit comes back here, so the prompt shows again if any
                // students remain unsubmitted.
                if(statu == 2 && taskTjBean.getData().getNoSubmitedCount()>0){
                    AlertDialogUtils.getInstance().showTwoBtnDialog2(getActivity(), "还有学生未交卷，是否一键交卷", "否", "是", new DialogInt() {
                        @Override
                        public void onLeftClick() {
                            // Choosing "否" closes the whole host activity.
                            getActivity().finish();
                        }
                        @Override
                        public void onRightClick() {
                            // Position 2 must be set before the call so that getMapInfo sends id
                            // and the reply is parsed as IsBooleanBean.
                            indexHttpPosition = 2;
                            presenter.BatchSubmitexam();
                        }
                    });
                }
            }
            // Hidden whether or not the reply held data.
            loading_rl.setVisibility(View.GONE);
        }else if(indexHttpPosition == 2){
            IsBooleanBean isBooleanBean = baseGson.fromJson(successMsg, IsBooleanBean.class);
            if(isBooleanBean != null){
                if(isBooleanBean.isData()){
                    ToastUtils.showToast("交卷成功");
                    // Returns to position 1 and reloads the charts for the current class filter,
                    // then asks the activity to refresh its own data.
                    indexHttpPosition = 1;
                    presenter.GetCourseGradeDetailByTask();
                    statisticsActivity.refshData();
                }else{
                    ToastUtils.showToast("一键交卷失败");
                }
            }
        }
    }

    @Override
    public void Error(String errMsg, int statusCode) {
        // Hides the loading layer and shows no message.
        loading_rl.setVisibility(View.GONE);
    }
    //endregion

    //region 网络请求设置方法
    @Override
    public Map<String, String> getMapInfo() {
        if(indexHttpPosition == 1){
            Map<String,String> map = new HashMap<>();
            map.put("taskId",""+taskId);
            // classId 0, the all-classes entry, leaves out classIds; any other chosen id is sent
            // on its own.
            if(classId > 0){
                map.put("classIds",""+classId);
            }
            return map;
        }else if(indexHttpPosition == 2){
            Map<String,String> map = new HashMap<>();
            map.put("id",""+taskId);
            return map;
        }
        // Any other position yields null.
        return null;
    }
    //endregion
}
