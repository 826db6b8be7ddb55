/*
 * Lists in-class sessions for any bean type that implements ClsMidManagerListBeanInt. Rows use
 * item_clsmid_list by default, or a layout the caller passes. The status code decides three
 * things: the end button's text and visibility, the status badge colour, and whether the detail
 * button shows. Four child views are registered for clicks, and the host tells them apart by id.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;
import com.peltanix.zdap.utils.CommonUtils;

import java.util.List;

/**
 * 课中列表的通用适配器
 */
public class ClsMidManagerListAdapter<T extends ClsMidManagerListBeanInt> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ClsMidManagerListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ClsMidManagerListAdapter() {
        super(R.layout.item_clsmid_list);
    }

    public ClsMidManagerListAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.addOnClickListener(R.id.ll_right)
                .addOnClickListener(R.id.cl_content)
                .addOnClickListener(R.id.tv_end_cls)
                .addOnClickListener(R.id.tv_detail);

        // Values are passed without a "" prefix, so the getters' return values reach setText as
        // they are.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_status, item.getStatuStr())
                .setText(R.id.tv_cls_name, item.getClsName())
                .setText(R.id.tv_cls_time, item.getClsTime()
                );
        // Status 2 sets the button text to str_tj and hides it. Every other status, including 0, 1
        // and -1, shows the button with "结束授课".
        if (item.getStatus() == 2){
            helper.setText(R.id.tv_end_cls, CommonUtils.getResourceStr(R.string.str_tj));
            TextView end_cls = helper.getView(R.id.tv_end_cls);
            end_cls.setVisibility(View.GONE);

        }else {
            helper.setText(R.id.tv_end_cls, "结束授课");
            TextView end_cls = helper.getView(R.id.tv_end_cls);
            end_cls.setVisibility(View.VISIBLE);
        }

        TextView textView = helper.getView(R.id.tv_status);
        // The badge colour follows the same code: 2 is grey, 1 is red, and anything else, such as
        // 0 or -1, falls through to yellow.
        if (item.getStatus() == 2){
            textView.setBackgroundResource(R.drawable.shanpe_grey_2);
        }else if (item.getStatus() == 1){
            textView.setBackgroundResource(R.drawable.shanpe_red_2);
        }else {
            textView.setBackgroundResource(R.drawable.shanpe_yellow_2);
        }

        // The detail button is hidden only for status -1. For example, status 0, 1 or 2 keeps it
        // visible.
        helper.setVisible(R.id.tv_detail, item.getStatus() !=-1);

    }
}
