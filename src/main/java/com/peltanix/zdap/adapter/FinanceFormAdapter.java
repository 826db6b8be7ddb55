/*
 * Lists finance entries, each row showing the entry title in its tv_cont view after passing it
 * through StringUtil.get, in a layout chosen by the caller.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.FinanceListBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class FinanceFormAdapter extends BaseQuickAdapter<FinanceListBean.DataBean, BaseViewHolder> {

    /**
     * The layout given here must contain a tv_cont text view.
     */
    public FinanceFormAdapter(int layoutResId, @Nullable List<FinanceListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceListBean.DataBean item) {
        helper.setText(R.id.tv_cont, StringUtil.get(item.getTitle()));

    }

}
