/*
 * Lists course topic questions, one row each. A row shows the question name, its content, a
 * subtitle with type and score, and a button whose label and style tell whether the question is
 * already in the task list. Taps on that button go through BaseQuickAdapter's child-click
 * mechanism, so the host's item-child-click listener decides what adding or removing does.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseTopicListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SdzjOneAdapter extends BaseQuickAdapter<CourseTopicListBean.DataBean, BaseViewHolder> {

    /**
     * The row layout is fixed, so the adapter starts empty and gets its data through the base
     * class.
     */
    public SdzjOneAdapter() {
        super(R.layout.item_sdzj_one);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTopicListBean.DataBean item) {
        //给孩子条目添加点击事件
        helper.addOnClickListener(R.id.sdzj_one_addorremore);

        TagFlowLayout tagFlowLayout = helper.getView(R.id.subject_detail_flowlayout);
        // The name and content are written only when non-empty; otherwise those views keep
        // whatever text they already hold.
        if (!TextUtils.isEmpty(item.getQuestionName())){

            helper.setText(R.id.item_sdzj_one_title,item.getQuestionName());
        }
        if (!TextUtils.isEmpty(item.getContent())){

            helper.setText(R.id.item_sdzj_one_dec,item.getContent());
        }

        // Maps the question type code to a label. This table matches ScreenPopQuestionAdapter
        // except for code 22, and here too codes 4 and 16 share one label.
        String quesType = "";
        switch (item.getQuestionType()) {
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
                quesType = "简答题";
                break;
            // An unknown question type code gets a generic label.
            default:
                quesType = "题目";
                break;
        }


        // Example: type 1 with score 5 gives 多选题  |  分值5. The score is joined by string
        // concatenation, so it appears exactly as its value prints.
        helper.setText(R.id.item_sdzj_one_subtitle,quesType+"  |  分值"+item.getScore());

        // A question already in the list gets the remove label with grey text on the normal child
        // background; otherwise it gets the add label in white on the task shape. Every property
        // is set in both branches so that a recycled row does not carry over the other state.
        TextView tv = helper.getView(R.id.sdzj_one_addorremore);
        if (item.isIsExist()){
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setBackgroundResource(R.drawable.item_kz_nomal_child);
            helper.setText(R.id.sdzj_one_addorremore,"移出任务栏");
        }else {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.b_sx_task_detail_shape);
            helper.setText(R.id.sdzj_one_addorremore,"加入任务栏");
        }

    }
}
