/*
 * Renders the question-type choices of a pop-up filter. Each DataBean's numeric question type
 * becomes a text label, and the label's background and text color show whether the bean is
 * selected. Taps on the label go through BaseQuickAdapter's child-click mechanism, so the host
 * must register an item-child-click listener rather than a row click listener to react to them.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.QuestionTypesBean;

import java.util.List;

public class ScreenPopQuestionAdapter extends BaseQuickAdapter<QuestionTypesBean.DataBean, BaseViewHolder> {
    /**
     * The row layout is fixed here, so callers supply only the data list.
     */
    public ScreenPopQuestionAdapter(List<QuestionTypesBean.DataBean> data) {
        super(R.layout.item_ppwindow_sdzj_question, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionTypesBean.DataBean bean) {
        //给孩子条目添加点击事件
        holder.addOnClickListener(R.id.item_ppwindow_sdzj_questiontype);
        // Maps the question type code to its label. For example, type 9 shows 表格填空题, and codes 4
        // and 16 both show 分录题. SdzjOneAdapter repeats this table but uses a different label for
        // code 22, so a new or changed code has to be edited in both places.
        String quesType = "";
        switch ( bean.getQuestionType() ) {
            case 0:
                quesType = "单选题";
                break;
            case 1:
                quesType = "多选题";
                break;
            case 2:
                quesType = "判断题";
                break;
            case 3:
                quesType = "表格题";
                break;
            case 5:
                quesType = "填空题";
                break;
            case 6:
                quesType = "图表题";
                break;
            case 7:
                quesType = "综合题";
                break;
            case 8:
                quesType = "结账题";
                break;
            case 9:
                quesType = "表格填空题";
                break;
            case 10:
                quesType = "财务报表题";
                break;
            case 11:
                quesType = "票据题";
                break;
            case 12:
                quesType = "综合分录题";
                break;
            case 13:
                quesType = "收款题";
                break;
            case 14:
                quesType = "付款题";
                break;
            case 15:
                quesType = "结转损益题";
                break;
            case 17:
                quesType = "申报表题";
                break;
            case 18:
                quesType = "财务报表纳税申报题";
                break;
            case 19:
                quesType = "不定项选择题";
                break;
            case 20:
                quesType = "新规则多选题";
                break;
            case 21:
                quesType = "财务分析题";
                break;
            case 16:
                quesType = "分录题";
                break;
            case 4:
                quesType = "分录题";
                break;
            case 22:
                quesType = "案例分析题";
                break;
            // Any code outside 0 to 22 gets a generic label.
            default:
                quesType = "题目";
                break;
        }
        holder.setText(R.id.item_ppwindow_sdzj_questiontype, quesType);

        // Background and text color are set together in both branches, because a recycled view
        // would otherwise keep the styling of the bean it showed before.
        TextView tv = holder.getView(R.id.item_ppwindow_sdzj_questiontype);
        if ( bean.isSeleted() ) {
            tv.setBackgroundResource(R.drawable.kz_seleted_child_shape);
            tv.setTextColor(Color.parseColor("#F44235"));
        }else {
            tv.setBackgroundResource(R.drawable.item_kz_nomal_child);
            tv.setTextColor(Color.parseColor("#666666"));
        }

    }
}
