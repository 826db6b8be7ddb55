/*
 * Paints one question cell of an answer card. The cell shows its name, and its background is
 * chosen from getQuestionAnswerStatus. isExam selects between two colour tables. A selected cell
 * is then given the blue shape, which overrides either table.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.TextCardInt;

import java.util.List;

/**
 * 子项
 */
public class QuestionCardChildAdapter<T extends TextCardInt.CardContentInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public QuestionCardChildAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);

    }

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    /**
     * Set by the parent card adapter before the grid is attached.
     */
    private boolean isExam;

    @Override
    protected void convert(BaseViewHolder helper, T cci) {
        helper.setText(R.id.tv_content, cci.getName() + "");
        // In exam mode statuses 2, 3 and 4 all use the same red shape, so they look alike. Outside
        // exams each has its own colour.
        if (isExam) {
            // Status 1 or any unlisted value matches no case, so this call does not set a
            // background.
            switch (cci.getQuestionAnswerStatus()) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_grey_kuai);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_red_ni);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_red_ni);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_red_ni);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_zi);
                    break;
            }

        } else {
            switch (cci.getQuestionAnswerStatus()) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_grey_kuai);
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_green_kuai);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_ora_kuai);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_red_kuai);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_zi);
                    break;
            }
        }

        // Checked last so selection wins over status. For example, a cell with status 4 that is
        // selected ends blue.
        if (cci.isSel()) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_blue_kuai);

        }
    }


}
