/*
 * Binds dialog reason entries into checkbox rows of a caller-chosen layout, which must hold a cb
 * checkbox. Each box is labelled with its detail text and checked from isSel.
 */
package com.peltanix.zdap.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.DialogResBean;

import java.util.List;

public class ResonListAdapter extends BaseQuickAdapter<DialogResBean.DataBean, BaseViewHolder> {


    public ResonListAdapter(int layoutResId, List<DialogResBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DialogResBean.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setText(item.getSendBackDetail());
        // Set from the item on every bind, so a recycled checkbox never keeps another row's
        // checked state.
        checkBox.setChecked(item.isSel());
    }
}
