/*
 * Lists the sub-questions of a training task in a dialog. Each row is numbered from its layout
 * position and shows the question content and a done or not-done marker. The marker depends on
 * whether the question has grading info. The whole row is registered for child clicks, so the host
 * learns which question was tapped from the position.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class CompanyDialogAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.SubTopicInfosBean, BaseViewHolder> {


    public CompanyDialogAdapter(int layoutResId, @Nullable List<TrainingTaskAllResultEntity.SubTopicInfosBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, TrainingTaskAllResultEntity.SubTopicInfosBean item) {
        holder.addOnClickListener(R.id.practical_taksk_item);///给item设置点击事件
        TextView practical_taks_item_complete = (TextView) holder.getView(R.id.practical_taks_item_complete);///作业是否已完成标识
        TextView practical_taksk_child_item_content = (TextView) holder.getView(R.id.practical_taksk_child_item_content);///题目内容标识
        ConstraintLayout practical_taksk_item = (ConstraintLayout) holder.getView(R.id.practical_taksk_item);
        // The number is the layout position plus one, so the first row reads "(1) ". When the
        // content is empty, only the number and a space are shown.
        if (StringUtil.isEmpty(item.getContent())){
            practical_taksk_child_item_content.setText(
                    "(" + (holder.getLayoutPosition()+ 1) + ") ");
        }else {
            practical_taksk_child_item_content.setText(
                    "(" + (holder.getLayoutPosition()+ 1) + ") " +item.getContent());
        }
        View line = holder.getView(R.id.transaction_line2);///题目之间的分割线
        // A null grading info marks the question 未做. Any grading object marks it 已做 in red
        // #F44235.
        if (item.getGredeInfo() == null){
            practical_taks_item_complete.setText("未做");
        }else {
            practical_taks_item_complete.setText("已做");
            practical_taks_item_complete.setTextColor(Color.parseColor("#F44235"));
        }
    }
}
