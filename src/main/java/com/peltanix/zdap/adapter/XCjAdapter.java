/*
 * Binds one score record: plan name, score with its unit, a time line made from date plus start
 * and end times, and the certificate type and level names.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XCjBean;

public class XCjAdapter extends BaseQuickAdapter<XCjBean.DataBean, BaseViewHolder> {
    public XCjAdapter() {
        super(R.layout.item_x_cj);
    }

    @Override
    protected void convert(BaseViewHolder helper, XCjBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getPlanName()))
            helper.setText(R.id.item_x_cj_title, item.getPlanName());
        // The score always gets the "分" suffix, e.g. 85 becomes "85分".
        helper.setText(R.id.item_x_cj_score, item.getScore() + "分");
        // planDate and startTime must both be non-empty. planDate must also be at least ten
        // characters here, or substring throws. Only its first ten characters are kept, then two
        // spaces and "start-end" follow.
        if (!TextUtils.isEmpty(item.getPlanDate())
                && !TextUtils.isEmpty(item.getStartTime()))
            helper.setText(R.id.item_x_cj_time, item.getPlanDate().substring(0, 10)
                    + "  " + item.getStartTime() + "-" + item.getEndTime());
        // The certificate type and level are each set only when non-empty.
        if (!TextUtils.isEmpty(item.getCertificateTypeName()))
            helper.setText(R.id.item_x_cj_zs, item.getCertificateTypeName());
        if (!TextUtils.isEmpty(item.getCertificateLevelName()))
            helper.setText(R.id.item_x_cj_level, item.getCertificateLevelName());
    }
}
