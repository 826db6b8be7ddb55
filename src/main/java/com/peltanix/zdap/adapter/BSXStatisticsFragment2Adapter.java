/*
 * Binds one row of a per-question statistics table: a striped background, a 1-based row number
 * from the layout position, the question type label in 【】 brackets followed by the question name,
 * finished and total counts, the score and the error count.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskTjGradeDetailBean;
import com.peltanix.zdap.utils.StringUtils;

public class BSXStatisticsFragment2Adapter extends BaseQuickAdapter<TaskTjGradeDetailBean.DataBean, BaseViewHolder> {

    public BSXStatisticsFragment2Adapter() {
        super(R.layout.item_satistics_fragment);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTjGradeDetailBean.DataBean item) {
        RelativeLayout relativeLayout = helper.getView(R.id.item_statistics_ll);
        // Even layout positions get #F8F8F8 and odd ones get white.
        if (helper.getLayoutPosition() % 2 == 0) {
            relativeLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            //白色
            relativeLayout.setBackgroundColor(Color.WHITE);
        }
        // The number comes from the row's layout position, not from the item, so position 0 shows
        // "1".
        helper.setText(R.id.item_satistics_num, "" + (helper.getLayoutPosition() + 1));
        // Without a question name the text shows only the question type.
        if (!TextUtils.isEmpty(item.getQuestionName())) {
            helper.setText(R.id.item_satistics_questionname, "【" + StringUtils.getQuestionTypeName(item.getQuestionType()) + "】" + item.getQuestionName());
        } else {
            helper.setText(R.id.item_satistics_questionname, "【" + StringUtils.getQuestionTypeName(item.getQuestionType()) + "】");
        }
        // For example, 18 finished out of 25 gives "18/25".
        helper.setText(R.id.item_satistics_submitnum, item.getFinishCount() + "/" + item.getTotalCount());
        helper.setText(R.id.item_satistics_score, item.getScore() + "");
        // The error count is written into the view with id item_staistics_unsubmitnum.
        helper.setText(R.id.item_staistics_unsubmitnum, item.getErrorCount() + "");
    }
}
