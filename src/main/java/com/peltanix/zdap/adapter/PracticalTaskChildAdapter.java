/*
 * Binds training topics into rows of a caller-chosen layout, numbering each title by its position
 * unless isBaobiao is set. The gradeStatus passed in chooses the status text: 1 shows done or not
 * done from gradeDetailId, and 2 shows the answer score. Any other value leaves the status view as
 * the layout or a recycled row left it. A divider is shown only under the last row.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTopicsEntity;

import java.util.List;

public class PracticalTaskChildAdapter extends BaseQuickAdapter<TrainingTopicsEntity.DataBean.TopicsBean, BaseViewHolder> {

    private int gradeStatus;
    private boolean isBaobiao = false;

    public PracticalTaskChildAdapter(int layoutResId, List<TrainingTopicsEntity.DataBean.TopicsBean> data, int gradeStatus,boolean isBaobiao) {
        super(layoutResId, data);
        this.gradeStatus = gradeStatus;
        this.isBaobiao = isBaobiao;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTopicsEntity.DataBean.TopicsBean item) {

        helper.addOnClickListener(R.id.practical_taksk_item);

        TextView completeTv = helper.getView(R.id.practical_taks_item_complete);
        TextView contentTv = helper.getView(R.id.practical_taksk_child_item_content);
        ConstraintLayout practicalLayout = helper.getView(R.id.practical_taksk_item);
        if (!isBaobiao) {
            // Positions are zero-based, so the row at position 2 reads "3、" followed by its title.
            contentTv.setText((helper.getLayoutPosition() + 1) + "、" + item.getTitle());
        } else {
            contentTv.setText(item.getTitle());
        }

        View view = helper.getView(R.id.transaction_line2);
        if (gradeStatus == 1) {//未批改
            // Any id above zero counts as done; zero or a negative id counts as not done.
            if (item.getGradeDetailId() > 0) {//后台返回的值
                completeTv.setText("已做");
                completeTv.setTextColor(Color.parseColor("#F44235"));
            } else {
                completeTv.setText("未做");
                completeTv.setTextColor(Color.parseColor("#8894A2"));
            }
        } else if (gradeStatus == 2) {//已批改
            // A zero score is printed as the literal 0 instead of going through the score getter's
            // own string form.
            if (item.getAnswerScore() == 0f) {
                completeTv.setText("得分: " + 0);
            } else {
                completeTv.setText("得分: " + item.getAnswerScore());
            }
            completeTv.setTextColor(Color.parseColor("#8894A2"));
        }

        // Recycled rows can come from any position, so the divider is set both ways on every bind:
        // in a list of five, only position 4 shows it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
