/*
 * Draws an answer card: one numbered circle per question, with a short type label and a background
 * coloured by answer status. mode picks the colour scheme: mode 1 gives one colour to every
 * answered status, while other modes give each status its own drawable. Case questions (type 22)
 * then override this by status alone, and a selected question is coloured blue last, so later
 * rules win. setMode does not redraw, so a caller has to refresh the list after changing it.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseExamBeanOut;

import java.util.List;

public class TrainCloudCardAdapter1 extends BaseQuickAdapter<CourseExamBeanOut.QuestionInfoListBean, BaseViewHolder> {
    /**
     * Read on every bind: 1 selects the single-colour scheme, and any other value selects the
     * per-status one.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public TrainCloudCardAdapter1(int layoutResId, @Nullable List<CourseExamBeanOut.QuestionInfoListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The number comes from the cell's position, so rebinding, recycling or scrolling back keeps
     * it matching the question.
     */
    private int index = 1;
    private int status;

    @Override
    protected void convert(BaseViewHolder helper, CourseExamBeanOut.QuestionInfoListBean item) {
        // The header count is subtracted so the first question shows 1 even when headers come
        // first; with one header, layout position 1 shows "1".
        helper.setText(R.id.tv_content, (helper.getLayoutPosition() - getHeaderLayoutCount() + 1) + "");
        helper.setText(R.id.tv_type, getType(item.getQuestionType()));
        // In mode 1, every answered status from 1 to 4 gets the same colour. Status 5, and in the
        // other mode status 1, sets no background, so the background is cleared first and a
        // recycled cell looks like a new one.
        helper.setBackgroundRes(R.id.tv_content, 0);
        if(mode == 1) {
            int status = item.getQuestionAnswerStatus();
            switch (status) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_grey);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_zi);
                    break;
                case 5:
                    break;
            }
        }else{
            // Statuses 2, 3, 4 and 5 map to shape_circle_5_green, _yel, _ora and _zi; unknown
            // values also leave the background cleared.
            int status = item.getQuestionAnswerStatus();
            switch (status) {
                case 0:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_grey);
                    break;
                case 1:
                    break;
                case 2:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_green);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_yel);
                    break;
                case 4:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_ora);
                    break;
                case 5:
                    helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_zi);
                    break;
            }

        }
        // Type 22 replaces the colours chosen above: grey when unanswered, otherwise _zi in mode 1
        // and _yel in other modes.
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
        // Applied last, so the selection colour outranks every status colour.
        if(item.isSel()) {
            helper.setBackgroundRes(R.id.tv_content, R.drawable.shape_circle_5_blue);
        }
        index++;
    }

    /**
     * Maps a question type code to a one-character label. Codes 1 and 20 share a label, as do 5
     * and 9, and unknown codes give an empty string.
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
