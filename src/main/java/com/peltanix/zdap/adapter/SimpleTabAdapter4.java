/*
 * Renders ZhangBeanOut2 entries as tab rows labelled "code-name", in a caller-supplied layout that
 * must hold ll_content, iv_sel and tv_content. Selection lives in each item's isSel flag. To move
 * the highlight, callers flip the flags and refresh the adapter.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ZhangBeanOut2;

import java.util.List;

public class SimpleTabAdapter4 extends BaseQuickAdapter<ZhangBeanOut2, BaseViewHolder> {

    /**
     * 自定义 item 布局，多页面适用
     *
     * @param layoutId item 的布局
     * @param data     显示的数据
     */
    public SimpleTabAdapter4(int layoutId, List<ZhangBeanOut2> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhangBeanOut2 item) {

        ConstraintLayout cl_foot = helper.getView(R.id.ll_content);
        // The selection icon is hidden on every row; only the background and text colour mark the
        // selected row.
        helper.setVisible(R.id.iv_sel, false);
        // Example: code "1001" and name "Cash" give "1001-Cash".
        helper.setText(R.id.tv_content, item.getSubjectCode() + "-" + item.getSubjectName());
        // Both branches set the background and the text colour, so a recycled row takes the look
        // of its current item.
        if (item.isSel()) {
            cl_foot.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
        } else {
            cl_foot.setBackgroundColor(Color.parseColor("#F8F8F8"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
        }
    }
}
