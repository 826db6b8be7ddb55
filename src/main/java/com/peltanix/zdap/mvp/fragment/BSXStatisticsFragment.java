/*
 * Shows a task's statistics. Once setData receives the result bean, it fills one pie chart with
 * the shares of four score bands and a second pie chart with missed versus submitted shares,
 * writes the per-band head counts and loads a class picker popup. initView inflates the layout,
 * and initData binds the views, creates the popup and wires the listeners, so setData must come
 * after initData because it writes to those views and that popup. Picking a class passes its id to
 * the hosting activity's refash. The loading overlay is shown in initViews and hidden at the end
 * of setData.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseFragment;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BSXtaskTjBean;
import com.peltanix.zdap.mvp.activity.BSxTaskTjStatisticsActivity;
import com.peltanix.zdap.weiget.BTaskPopup;

import java.util.ArrayList;
import java.util.List;

public class BSXStatisticsFragment extends BaseFragment {

    /**
     * df1 to df3 only hold fixed score-range captions set in initViews; the other text views show
     * counts written by setData.
     */
    private TextView statistics_cls_tv, statistics_num, df1, df2, df3, ck_num, excellentnumber, goodnumber, qualifiednumber, unqualifiednumber, misscount;
    private PieChart statistics_piechart, statistics_piechart1;
    private ImageView statistics_cls_img;
    private RelativeLayout statistics_cls_btn, loading_rl;
    private BTaskPopup bTaskPopup;
    private BSxTaskTjStatisticsActivity statisticsActivity;
    private BSXtaskTjBean.DataBean dataBean;
    //饼状图实体
    private List<String> mData = new ArrayList<>();
    private List<String> mData2 = new ArrayList<>();
    /**
     * mData/mData1 and mData2/mData3 are parallel label/value lists rebuilt on each call of
     * setChart and setChart1; a label and its value share an index, and labels are always empty
     * because entry labels are never drawn.
     */
    private List<Float> mData1 = new ArrayList<>();
    private List<Float> mData3 = new ArrayList<>();

    //班级信息实体
    private List<BSXtaskTjBean.DataBean.ClassDetailBean> classInfosBeanList = new ArrayList<>();
    /**
     * 0 is also the id given to the 全部班级 entry that setData puts first in the popup list.
     */
    private long classId = 0;
    private long taskId = 0;
    private View view;
    /**
     * Written by setChart1 and read by showPieChart1 to decide which colours to add, so setChart1
     * must run first.
     */
    private float submitRate = 0, missRate = 0;
    private int statu;

    @Override
    public View initView() {
        // Kept in a field because initViews looks up every child view from it during initData.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_statistics, null);
        return view;
    }

    /**
     * Java evaluates each call's arguments before its body, so setChart builds the entries before
     * showPieChart colours them, and setChart1 sets missRate and submitRate before showPieChart1
     * reads them.
     */
    public void setData(BSXtaskTjBean.DataBean dataBean) {
        this.dataBean = dataBean;
        //初始化饼状图
        showPieChart(statistics_piechart, setChart(dataBean), dataBean);
        showPieChart1(statistics_piechart1, setChart1(dataBean), dataBean);
        excellentnumber.setText(dataBean.getExcellentNumber() + "人");
        goodnumber.setText(dataBean.getGoodNumber() + "人");
        qualifiednumber.setText(dataBean.getQualifiedNumber() + "人");
        unqualifiednumber.setText(dataBean.getUnqualifiedNumber() + "人");
        misscount.setText(dataBean.getMissCount() + "人");
        // Checked count is total minus missed, e.g. 40 total with 3 missed shows 37人.
        ck_num.setText((dataBean.getTotalCount() - dataBean.getMissCount()) + "人");
        //设置班级数据
        classInfosBeanList = dataBean.getClassDetail();
        BSXtaskTjBean.DataBean.ClassDetailBean classInfosBean = new BSXtaskTjBean.DataBean.ClassDetailBean();
        classInfosBean.setClassName("全部班级");
        classInfosBean.setClassId(0);
        // Puts an entry with class id 0 at the head of the list returned by getClassDetail, so the
        // popup's first choice reports id 0 through the class listener.
        classInfosBeanList.add(0, classInfosBean);
        bTaskPopup.initSXRvs(classInfosBeanList);
        loading_rl.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // The cast ties this fragment to BSxTaskTjStatisticsActivity; any other host activity
        // throws ClassCastException here.
        statisticsActivity = (BSxTaskTjStatisticsActivity) getActivity();
        initViews();
        initLsn();
    }

    private void initViews() {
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
        df1.setText("（75≤得分<85分）");
        df2.setText("（60≤得分<75分）");
        df3.setText("（0≤得分<60分）");
        //初始化提示
        bTaskPopup = new BTaskPopup(getActivity());
        // The overlay stays visible until setData hides it.
        loading_rl.setVisibility(View.VISIBLE);
    }

    //设置饼状图内容
    private List<PieEntry> setChart(BSXtaskTjBean.DataBean dataBean) {
        // Each rate is scaled by 1/100 and added only when non-zero, so an empty band leaves no
        // zero-width slice. The order excellent, good, qualified, unqualified must match the
        // colour checks in showPieChart, or slices get the wrong colours. Example: rates 0, 50,
        // 30, 20 give entries 0.5, 0.3, 0.2 with the second, third and fourth colours.
        mData1.clear();
        mData.clear();
        if (dataBean.getExcellentRate() / 100.0 != 0) {
            mData1.add((float) (dataBean.getExcellentRate() / 100.0));
            mData.add("");
        }
        if (dataBean.getGoodRate() / 100.0 != 0) {
            mData1.add((float) (dataBean.getGoodRate() / 100.0));
            mData.add("");
        }
        if (dataBean.getQualifiedRate() / 100.0 != 0) {
            mData1.add((float) (dataBean.getQualifiedRate() / 100.0));
            mData.add("");
        }
        if (dataBean.getUnqualifiedRate() / 100.0 != 0) {
            mData1.add((float) (dataBean.getUnqualifiedRate() / 100.0));
            mData.add("");
        }
        //设置中空
        statistics_piechart.setDrawHoleEnabled(true);
        List<PieEntry> values = new ArrayList<PieEntry>();
        // Builds one entry per collected value, pairing mData1 and mData at the same index.
        for (int i = 0; i < mData.size(); i++) {
            values.add(new PieEntry(mData1.get(i), mData.get(i)));
        }
        return values;
    }

    //表格1显示
    private void showPieChart(PieChart mChart, List<PieEntry> values, BSXtaskTjBean.DataBean dataBean) {

        //中心文字设置
        String taskText = "总人数\n" + dataBean.getTotalCount() + "人";

        SpannableStringBuilder ssb = new SpannableStringBuilder(taskText);
        // The span starts at index 3, right after the three-character 总人数, and stops before the
        // final 人. For 42 people the text is 总人数\n42人 (length 7), so indices 3 to 6 cover the line
        // break and 42.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#F44235")), 3, taskText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        statistics_num.setText(ssb);

        PieDataSet pieDataSet = new PieDataSet(values, "Label");
        // Colours are added under the same non-zero tests as setChart, so the colour list has
        // exactly one colour per entry, in slice order.
        ArrayList<Integer> colors = new ArrayList<>();
        //设置颜色
        if (dataBean.getExcellentRate() / 100.0 != 0) {
            colors.add(Color.parseColor("#F53B2E"));
        }
        if (dataBean.getGoodRate() / 100.0 != 0) {
            colors.add(Color.parseColor("#CCCCCC"));
        }
        if (dataBean.getQualifiedRate() / 100.0 != 0) {
            colors.add(Color.parseColor("#F1BF82"));
        }
        if (dataBean.getUnqualifiedRate() / 100.0 != 0) {
            colors.add(Color.parseColor("#3E598E"));
        }
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12);

        // Clears any slice highlighted from earlier data before the new data is set.
        mChart.highlightValues(null);
        pieData.setValueFormatter(new PercentFormatter(mChart));
        //隐藏legend
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        //隐藏描述文字布局
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        //设置饼图不可旋转
        mChart.setRotationEnabled(false);
        // With percent values on, the chart turns each entry into its share of the sum before
        // PercentFormatter prints it. The /100 scaling therefore does not change what is shown:
        // 0.5, 0.3 and 0.2 display as 50, 30 and 20 percent.
        mChart.setUsePercentValues(true);
        //不在饼状图上显示文字
        mChart.setDrawEntryLabels(false);
        mChart.setTouchEnabled(false);
        // Slices grow along the Y axis over 1400 ms; touch and rotation are off, so the chart is
        // display-only.
        mChart.animateY(1400, Easing.EaseInOutQuad);

        mChart.setData(pieData);
        // postInvalidate schedules a redraw with the new data instead of drawing immediately.
        mChart.postInvalidate();
    }

    //初始化监听器
    private void initLsn() {
        // A class choice updates the label, remembers the id and asks the activity to reload for
        // that class.
        bTaskPopup.setOnClassIdLsn((classId, string) -> {
            statistics_cls_tv.setText(string);
            this.classId = classId;
            statisticsActivity.refash(this.classId);
        });
        statistics_cls_btn.setOnClickListener(view -> {
            // Opens the dropdown only when it is not already open, and tints the label and arrow
            // to mark it active.
            if (!bTaskPopup.isShowing()) {
                bTaskPopup.showAsDropDown(statistics_cls_btn);
                statistics_cls_tv.setTextColor(Color.parseColor("#F44235"));
                statistics_cls_img.setColorFilter(Color.parseColor("#F44235"));
            }
        });
        // Restores the label and arrow colours whenever the popup closes, whether by a choice or
        // by a tap outside.
        bTaskPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                statistics_cls_tv.setTextColor(Color.parseColor("#666666"));
                statistics_cls_img.setColorFilter(Color.parseColor("#8894A2"));
            }
        });
    }

    //设置饼状图内容
    private List<PieEntry> setChart1(BSXtaskTjBean.DataBean dataBean) {
        mData3.clear();
        mData2.clear();
        // Both rates are fractions of the total count. Zero rates are skipped, and the order
        // missed then submitted must match the colour checks in showPieChart1.
        missRate = dataBean.getMissCount() / dataBean.getTotalCount();
        submitRate = (float) dataBean.getSubmitedCount() / dataBean.getTotalCount();
        if (missRate != 0) {
            mData3.add(missRate);
            mData2.add("");
        }
        if (submitRate != 0) {
            mData3.add(submitRate);
            mData2.add("");
        }

        //设置中空
        statistics_piechart1.setDrawHoleEnabled(true);
        List<PieEntry> values = new ArrayList<PieEntry>();
        for (int i = 0; i < mData2.size(); i++) {
            values.add(new PieEntry(mData3.get(i), mData2.get(i)));
        }
        return values;
    }

    //表格2显示
    private void showPieChart1(PieChart mChart, List<PieEntry> values, BSXtaskTjBean.DataBean dataBean) {
        PieDataSet pieDataSet = new PieDataSet(values, "Label");
        ArrayList<Integer> colors = new ArrayList<>();
        // Same tests as setChart1, so each kept slice gets one colour: the first for missed, the
        // second for submitted.
        if (missRate != 0)
            //设置颜色
            colors.add(Color.parseColor("#CCCCCC"));

        if (submitRate != 0)
            colors.add(Color.parseColor("#F53B2E"));
        pieDataSet.setColors(colors);
        PieData pieData = new PieData(pieDataSet);
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12);

        mChart.highlightValues(null);
        pieData.setValueFormatter(new PercentFormatter(mChart));
        //隐藏legend
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        //隐藏描述文字布局
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);
        //设置饼图不可旋转
        mChart.setRotationEnabled(false);
        mChart.setUsePercentValues(true);
        //不在饼状图上显示文字
        mChart.setDrawEntryLabels(false);
        mChart.setTouchEnabled(false);
        mChart.animateY(1400, Easing.EaseInOutQuad);

        mChart.setData(pieData);
        mChart.postInvalidate();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; all data comes in through setData.
        return null;
    }
}
