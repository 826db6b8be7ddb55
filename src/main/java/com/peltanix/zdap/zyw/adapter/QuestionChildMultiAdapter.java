/*
 * Renders the options of a sub-question, single or multiple choice. In review mode it rewrites
 * each option's status before painting it, using the codes 0 unanswered, 1 right, 2 wrong, 3
 * chosen. Review mode is disAllow set while isExam is not. In it, each correct option is first set
 * to 1 or 0, based on the parent adapter's status, this option's status and questionStatus. Then
 * any option still marked chosen becomes 1 or 2 by correctness. Statuses are written onto the
 * items themselves, so they stay changed after binding. The multi flag picks square or round
 * option drawables, and the row colours are the same in both.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.zyw.other.QuestionNeedInt;

import java.util.List;

/**
 * 子项选项
 * 0未答，1正确，2错误，3已选
 */
public class QuestionChildMultiAdapter<T extends QuestionNeedInt> extends BaseQuickAdapter<T, BaseViewHolder> {
    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean multi) {
        isMulti = multi;
    }

    /**
     * Selects the drawables of the multiple-choice switch when true, and the single-choice ones
     * when false.
     */
    private boolean isMulti;

    public boolean isExam() {
        return isExam;
    }

    public void setExam(boolean exam) {
        isExam = exam;
    }

    private boolean isExam;//是考试中

    /**
     * Enables review rewriting only when combined with isExam being false.
     */
    private boolean disAllow;

    public boolean isDisAllow() {
        return disAllow;
    }

    public void setDisAllow(boolean disAllow) {
        this.disAllow = disAllow;
    }

    public QuestionChildMultiAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public int getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        this.questionStatus = questionStatus;
    }

    /**
     * Nonzero means this sub-question has an answer. It decides whether an untouched correct
     * option is revealed.
     */
    private int questionStatus = 0;
    public int getParentQuestionStatus() {
        return parentQuestionStatus;
    }

    public void setParentQuestionStatus(int parentQuestionStatus) {
        this.parentQuestionStatus = parentQuestionStatus;
    }

    private int parentQuestionStatus = 0;

    public QustionMultiAdapter getParentAdapter() {
        return parentAdapter;
    }

    public void setParentAdapter(QustionMultiAdapter parentAdapter) {
        this.parentAdapter = parentAdapter;
    }

    /**
     * In review mode convert reads this parent's status for every correct option, so it must be
     * set before such rows bind.
     */
    private QustionMultiAdapter parentAdapter;


    @Override
    protected void convert(BaseViewHolder helper, T qni) {

        helper.setText(R.id.tv_content, qni.getName() + "." + qni.getText());
        if (disAllow && !isExam) {//不是考试中 且 （不允许回答 或 是解析考题）
            if (qni.isRight()) { //本身就是对的
                // Resulting status for a correct option: 1 when the parent status is 0, or the
                // option already has a status, or questionStatus is nonzero. It becomes 0 only
                // when the parent is answered and both the option and the sub-question are not.
                // Example: parent 2, option 0, questionStatus 0 gives 0, shown grey.
                if (getParentAdapter().getParentQuestionStatus() == 0) {//父亲无答题 子亦无答题 子为对且不可做
                    qni.setStatus(1);
                } else {//父亲有答题
                    if (qni.getStatus() != 0) {//孩子有答 子为对且答
                        qni.setStatus(1);

                    } else {//孩子无答题
                        if (questionStatus != 0) {//爹有答题
                            qni.setStatus(1);
                        } else {//爹无答题
                            qni.setStatus(0);//子为 对且不答
                        }
                    }
                }
            }




            // Runs after the correct-option step, so mainly wrong options still hold 3 here. For
            // example, a chosen wrong option goes from 3 to 2 and shows red.
            if (qni.getStatus() == 3) {//已选中
                if (qni.isRight()) {
                    qni.setStatus(1);
                } else {
                    qni.setStatus(2);
                }
            }
        }
        // Statuses outside 0–3 match no case and leave both backgrounds unchanged.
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

            // Same colours as the multiple-choice branch, with round icons in place of the square
            // ones.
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
                    helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(YsxApplication.getConText(), R.color.que_grey));
                    helper.setBackgroundRes(R.id.v_circle, R.mipmap.ic_ques_sel);
                    break;
            }
        }


    }

}
