/*
 * Binds answer records of any AnswserNoteBeanInt type to rows. Each row shows the item's time as
 * its title and its middle text as its content. The adapter-wide title goes in the time slot, and
 * the score appears rounded to one decimal with 分, in red. Every row shares the title set through
 * setTitle.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AnswserNoteBeanInt;
import com.peltanix.zdap.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 答题记录
 */
public class AnswerRecordAdapter<T extends AnswserNoteBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public AnswerRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AnswerRecordAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The score is parsed as a BigDecimal and rounded half-up to one decimal, so 87.25 gives
        // 87.3分. A score string that is not a number throws NumberFormatException.
        helper.setText(R.id.tv_record_title, StringUtil.get(item.getTime()))
                .setText(R.id.tv_record_content, StringUtil.get(item.getMiddle()))
                .setText(R.id.tv_record_time, StringUtil.get(title))
                .setText(R.id.tv_record_right, new BigDecimal(StringUtil.get(item.getScore())).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "分")
                .setTextColor(R.id.tv_record_right, Color.parseColor("#F0410E"));
    }


    /**
     * Shared by all rows; rows bound after a change show the new value.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
