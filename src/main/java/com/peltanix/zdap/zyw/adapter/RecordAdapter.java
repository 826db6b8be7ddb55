/*
 * Lists operation-log entries, one row per entry, showing each entry's content and its creation
 * time.
 */
package com.peltanix.zdap.zyw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.OperatorLogBeanOut;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<OperatorLogBeanOut, BaseViewHolder> {
    public RecordAdapter(int layoutResId, @Nullable List<OperatorLogBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatorLogBeanOut cameraControlBeanOut) {
        // Content and time go into two fixed text views, with no formatting applied.
        helper.setText(R.id.tv_1, cameraControlBeanOut.getContent());
        helper.setText(R.id.tv_2, cameraControlBeanOut.getCreateTime());

    }
}
