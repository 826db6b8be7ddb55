/*
 * Binds each per-question statistic to a list row: alternating background, a 1-based number, a
 * title made of the question type and knowledge points, finished over total, score and error
 * count.
 */
package com.peltanix.zdap.mvp.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskTjGradeDetailBean;
import com.peltanix.zdap.utils.StringUtils;

public class StatisticsFragment2Adapter extends BaseQuickAdapter<TaskTjGradeDetailBean.DataBean, BaseViewHolder> {

    public StatisticsFragment2Adapter() {
        super(R.layout.item_satistics_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTjGradeDetailBean.DataBean item) {
        RelativeLayout item_statistics_ll = helper.getView(R.id.item_statistics_ll);
        // Even positions get grey and odd ones white: position 0, shown as row 1, is grey, and
        // position 1 is white.
        if (helper.getLayoutPosition() % 2 == 0) {
            item_statistics_ll.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            item_statistics_ll.setBackgroundColor(Color.WHITE);
        }
        helper.setText(R.id.item_satistics_num, (helper.getLayoutPosition() + 1) + "");
        // With no knowledge-point names the title shows only the question type.
        if (!TextUtils.isEmpty(item.getCenterKnowledgePointNames())) {
            helper.setText(R.id.item_satistics_questionname, "【" + StringUtils.getQuestionTypeName(item.getQuestionType()) + "】" + item.getCenterKnowledgePointNames());
        } else {
            helper.setText(R.id.item_satistics_questionname, "【" + StringUtils.getQuestionTypeName(item.getQuestionType()) + "】");
        }

        // Example: finishCount 18 and totalCount 20 show as 18/20.
        helper.setText(R.id.item_satistics_submitnum, item.getFinishCount() + "/" + item.getTotalCount());
        helper.setText(R.id.item_satistics_score, item.getScore() + "");
        // The error count fills the view with the unsubmitnum id.
        helper.setText(R.id.item_staistics_unsubmitnum, item.getErrorCount() + "");
    }
}
