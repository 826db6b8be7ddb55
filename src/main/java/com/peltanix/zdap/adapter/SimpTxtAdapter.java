/*
 * Writes each string item unchanged into tv_item_cont of the layout the caller chooses. That
 * layout must therefore contain this view id.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class SimpTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * 自定义 item 布局，多页面适用
     *
     * @param layoutId item 的布局
     * @param data     显示的数据
     */
    public SimpTxtAdapter(int layoutId, List<String> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_cont, item);
    }
}
