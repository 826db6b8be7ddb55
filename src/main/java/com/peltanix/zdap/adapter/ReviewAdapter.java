/*
 * Binds short-answer questions into item_review rows showing the name, the score and the checked
 * count against a shared total set through setNum.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ReviewBean;

/**
 * @Description：测评适配器
 */
public class ReviewAdapter extends BaseQuickAdapter<ReviewBean.DataBean.ShortQuestionsBean, BaseViewHolder> {

    /**
     * One total for every row. setNum does not refresh rows already bound, so it must be called
     * before the data is shown, or the rows notified afterwards.
     */
    private int allNum;

    public void setNum(int num) {
        this.allNum = num;
    }

    public int getAllNum() {
        return allNum;
    }

    public ReviewAdapter() {
        super(R.layout.item_review);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewBean.DataBean.ShortQuestionsBean item) {
        if (!TextUtils.isEmpty(item.getQuestionName())) {
            helper.setText(R.id.item_review_name, item.getQuestionName());
        }
        helper.setText(R.id.item_review_score, item.getScore() + "分");
        helper.setText(R.id.item_reviewed_num, item.getCheckedCount() + "");
        // With allNum 30 and 12 checked, the row reads "12" beside "/30".
        helper.setText(R.id.item_review_all_num, "/" + allNum);

    }
}
