/*
 * Binds each question entry into an item_sdzj_one row of a BaseQuickAdapter list. Each row shows
 * the title and content, a subtitle that joins a question-type label with the score, and an
 * add/remove button styled by the entry's choose flag. The button is registered as a child click,
 * so the hosting screen's child-click listener receives it along with the row position. Apart from
 * the library's data list, the adapter keeps no state of its own.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CaseBeanOut;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SxRel1Adapter extends BaseQuickAdapter<CaseBeanOut.DataBean, BaseViewHolder> {
    public SxRel1Adapter() {
        super(R.layout.item_sdzj_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseBeanOut.DataBean item) {
        // Registering the id routes button taps to the adapter's child-click listener instead of
        // the row's item-click listener.
        helper.addOnClickListener(R.id.sdzj_one_addorremore);
        TagFlowLayout item_sdzj_one_flowlayout = helper.getView(R.id.subject_detail_flowlayout);
        // Title and content are only written when non-empty, so a recycled row bound to an item
        // with an empty title or content keeps the text of the item it showed before.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_sdzj_one_title, item.getTitle());
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.item_sdzj_one_dec, item.getContent());
        }

        String title="";
        // Maps the numeric question type to a label; 4 and 16 share one label, and any value
        // outside 0..22 gets a generic label.
        switch (item.getQuestionType()) {
            case 0:
                title = "单选题";
                break;
            case 1:
                title = "多选题";
                break;
            case 2:
                title = "判断题";
                break;
            case 3:
                title = "表格题";
                break;
            case 4:
            case 16:
                title = "分录题";
                break;
            case 5:
                title = "填空题";
                break;
            case 6:
                title = "图表题";
                break;
            case 7:
                title = "综合题";
                break;
            case 8:
                title = "结账题";
                break;
            case 9:
                title = "表格填空题";
                break;
            case 10:
                title = "财务报表题";
                break;
            case 11:
                title = "票据题";
                break;
            case 12:
                title = "综合分录题";
                break;
            case 13:
                title = "收款题";
                break;
            case 14:
                title = "付款题";
                break;
            case 15:
                title = "结转损益题";
                break;
            case 17:
                title = "申报表题";
                break;
            case 18:
                title = "财务报表纳税申报题";
                break;
            case 19:
                title = "不定项选择题";
                break;
            case 20:
                title = "新规则多选题";
                break;
            case 21:
                title = "财务分析题";
                break;
            case 22:
                title = "简答题";
                break;
            default:
                title = "题目";
                break;
        }
        // For example, question type 1 with score 5 gives "多选题  |  分值5", and an unknown type such
        // as 30 with score 5 gives "题目  |  分值5".
        helper.setText(R.id.item_sdzj_one_subtitle, title + "  |  分值" + item.getScore());


        TextView sub_item_tv_name = helper.getView(R.id.sdzj_one_addorremore);
        // Only a value of exactly 1 counts as chosen: the button turns grey and offers removal
        // from the task bar. Every other value, including 0, gets white text and offers adding to
        // the task bar.
        if (item.getHasChoose()==1) {
            sub_item_tv_name.setTextColor(Color.parseColor("#666666"));
            sub_item_tv_name.setBackgroundResource(R.drawable.item_kz_nomal_child);
            sub_item_tv_name.setText("移出任务栏");
        } else {
            sub_item_tv_name.setTextColor(Color.parseColor("#ffffff"));
            sub_item_tv_name.setBackgroundResource(R.drawable.b_sx_task_detail_shape);
            sub_item_tv_name.setText("加入任务栏");
        }

    }

}
