/*
 * Shows each FuZhuBean.DataBean's name in the tv_item_cont view of a layout the caller supplies,
 * so that layout must contain this id.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.FuZhuBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class SimpTxt1Adapter extends BaseQuickAdapter<FuZhuBean.DataBean, BaseViewHolder> {

    /**
     * 自定义 item 布局，多页面适用
     *
     * @param layoutId item 的布局
     * @param data     显示的数据
     */
    public SimpTxt1Adapter(int layoutId, List<FuZhuBean.DataBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuZhuBean.DataBean item) {
        // The name goes through the project's StringUtil.get rather than being set directly.
        helper.setText(R.id.tv_item_cont, StringUtil.get(item.getName()));
    }
}
