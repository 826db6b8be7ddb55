/*
 * Draws an answer card for section questions: each circle gets its number from its position, a
 * type label and a background. Unlike the other card, the answer status matters only for type 22
 * questions. Every other question is grey in both modes, and a selected question is coloured blue
 * last.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SectionQuestionBean;

import java.util.List;

public class TrainCloudCardAdapter2 extends BaseQuickAdapter<SectionQuestionBean, BaseViewHolder> {
    /**
     * Only changes the colour of type 22 questions that have been answered.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public TrainCloudCardAdapter2(int layoutResId, @Nullable List<SectionQuestionBean> data) {
        super(layoutResId, data);
    }

    /**
     * The shown number comes from the cell's position; this counter is not used for it.
     */
    private int index = 1;
    private int status;

    @Override
    protected void convert(BaseViewHolder helper, SectionQuestionBean item) {
        // The header count is subtracted so the numbering starts at 1 even when headers come
        // first.
        helper.setText(R.id.tv_content, (helper.getLayoutPosition() - getHeaderLayoutCount() + 1) + "");
        helper.setText(R.id.tv_type, getType(item.getQuestionType()));
        // Both modes set the same grey base, which also resets a recycled cell before the
        // overrides below.
        if(mode == 1) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_grey);
        }else{
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_grey);
        }
        // Answered case questions get _zi in mode 1 and _yel otherwise; unanswered ones stay grey.
        if(item.getQuestionType() == 22){
            if(item.getQuestionAnswerStatus() == 0) {
                helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_grey);
            }else{
                if(mode == 1){
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_zi);
                }else{
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_yel);
                }
            }
        }
        // Applied last, so the selection colour outranks the status colour.
        if(item.isSel()) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_blue);
        }
        index++;
    }

    /**
     * Same mapping as the other answer card's labels: codes 1 and 20 both give "多", 5 and 9 give
     * "填", and unknown codes give an empty string.
     */
    private String getType(int questionType) {
        String type = "";
        switch (questionType) {
            case 0:
                type = "单";
                break;
            case 1:
                type = "多";
                break;
            case 2:
                type = "判";
                break;
            case 3:
                type = "表";
                break;
            case 4:
                type = "分";
                break;
            case 5:
            case 9:
                type = "填";
                break;
            case 6:
                type = "图";
                break;
            case 7:
                type = "综";
                break;
            case 8:
                type = "结";
                break;
            case 10:
                type = "财";
                break;
            case 19:
                type = "不";
                break;
            case 20:
                type = "多";
                break;
            case 22:
                type = "案";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }
}
