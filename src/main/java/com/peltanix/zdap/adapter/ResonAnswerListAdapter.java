/*
 * Binds send-back reasons into checkbox rows of a caller-chosen layout, labelling each with its
 * detail text and restoring its checked state from isSel.
 */
package com.peltanix.zdap.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SendReasonEntity;

import java.util.List;

public class ResonAnswerListAdapter extends BaseQuickAdapter<SendReasonEntity.DataBean, BaseViewHolder> {


    public ResonAnswerListAdapter( int layoutResId,List<SendReasonEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendReasonEntity.DataBean item) {
        CheckBox checkBox = helper.getView(R.id.cb);
        checkBox.setText(item.getSendBackDetail());
        // Setting the state on every bind keeps a recycled checkbox from carrying another row's
        // tick.
        checkBox.setChecked(item.isSel());
    }
}
