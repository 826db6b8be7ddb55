/*
 * Renders the options of a whole question and reports taps on each option row through the
 * child-click listener. In review mode (disAllow set, isExam not) each correct option is set to 1
 * if questionStatus is nonzero, or 0 if it is zero. Other options keep whatever status they
 * already hold. Each option is then painted from its status, with multi picking square or round
 * drawables.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.zyw.entity.QuestionOptionsBean;

import java.util.List;

/**
 * 原始大题选项
 * 0未答，1正确，2错误，3已选
 */
public class QuestionOriginalAdapter extends BaseQuickAdapter<QuestionOptionsBean, BaseViewHolder> {
    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    /**
     * 0 means the question is unanswered. In review mode this hides or shows the correct options.
     */
    private int questionStatus = 0;

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    private boolean isMulti;

    public boolean isDisAllow() {
        return disAllow;
    }

    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
    }

    /**
     * Enables review rewriting only when combined with isExam being false.
     */
    private boolean disAllow;

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    private boolean isExam;//是考试中


    public QuestionOriginalAdapter(int layoutResId, List<QuestionOptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionsBean qni) {

        helper.setText(R.id.tv_content, qni.getName() + "." + qni.getText());
        // Every option row is registered, so the host receives taps even in review mode.
        helper.addOnClickListener(R.id.ll_content);
        if (disAllow && !isExam) {//不是考试中 且 （不允许回答 或 是解析考题）
            if (qni.isRight()) {
                // Example: questionStatus 0 sets a correct option to 0, grey like the rest. Any
                // nonzero value sets it to 1, green with the right icon. The change is written
                // onto the option object.
                if (getQuestionStatus() == 0) {
                    qni.setStatus(0);
                } else {
                    qni.setStatus(1);
                }


            }


        }
        // The status-to-drawable table matches QuestionChildMultiAdapter's. An unlisted status
        // leaves the backgrounds as they were.
        if (isMulti) {
            switch (qni.getStatus()) {
                case 0:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.grey8));
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_rec_grey_un);
                    break;
                case 1:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_green));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_right_rec);
                    break;
                case 2:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_red));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_wrong_rec);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_rec_blue_do);
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_grey));
                    break;
            }
        } else {//是单选

            // Single-choice uses round drawables. The row colours are the same as in the
            // multiple-choice branch.
            switch (qni.getStatus()) {
                case 0:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.grey8));
                    helper.setBackgroundRes(R.id.v_circle, R.drawable.shape_circle_unsel);
                    break;
                case 1:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_green));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_que_right);
                    break;
                case 2:
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_red));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_wrong);
                    break;
                case 3:
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_sel);
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_grey));
                    break;
            }
        }


    }

}
