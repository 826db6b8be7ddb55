/*
 * Holds ClsMidManagerListBeanInt items in rows of a caller-chosen layout; convert binds nothing,
 * so each row shows its layout as inflated.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.entity.ClsMidManagerListBeanInt;

import java.util.List;

public class ProcessListAdapter extends BaseQuickAdapter<ClsMidManagerListBeanInt, BaseViewHolder> {


    public ProcessListAdapter( int layoutResId,List<ClsMidManagerListBeanInt> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClsMidManagerListBeanInt item) {

    }

}
