/*
 * Binds task-basket entries into item_task_basket rows: question name, a type label from
 * StringUtils.getQuestionTypeName, the score and a select icon. The select icon is registered as a
 * child click, so the host screen changes the entry's isSeleted and refreshes the list. The
 * adapter itself only draws the current flag.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskBasketBean;
import com.peltanix.zdap.utils.StringUtils;

/**
 * 任务筐的适配器
 */

public class TaskBasketAdapter extends BaseQuickAdapter<TaskBasketBean.DataBean, BaseViewHolder> {
    public TaskBasketAdapter() {
        super(R.layout.item_task_basket);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBasketBean.DataBean item) {
        helper.addOnClickListener(R.id.item_task_basket_selete);

        // The name is skipped when empty, so a recycled row keeps the name it showed before.
        if (!TextUtils.isEmpty(item.getQuetionName())) {
            helper.setText(R.id.item_task_basket_name, item.getQuetionName());
        }


        helper.setText(R.id.item_task_basket_question_type, StringUtils.getQuestionTypeName(item.getQuestionType()));
        // The score is shown with "分" appended; for example, a score of 8 displays "8分".
        helper.setText(R.id.item_task_basket_score, item.getScore()+"分");

        ImageView iv=helper.getView(R.id.item_task_basket_selete);

        // The icon is set in both branches, so a recycled row never keeps the previous entry's
        // selection image.
        if(item.isSeleted()==true){
            iv.setImageResource(R.mipmap.duoxuan_icon);
        }else{
            iv.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }



    }
}
