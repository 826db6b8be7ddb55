/*
 * Shows each sub-topic title underlined by wrapping it in an HTML underline tag and rendering it
 * with Html.fromHtml.
 */
package com.peltanix.zdap.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTopicsEntity;

import java.util.List;

/**
 * 圈考Adapter
 */

public class WorkFlowRecAdapter extends BaseQuickAdapter<TrainingTopicsEntity.DataBean.TopicsBean.SubTopicsBean, BaseViewHolder> {
    public WorkFlowRecAdapter(int layoutResId, List<TrainingTopicsEntity.DataBean.TopicsBean.SubTopicsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTopicsEntity.DataBean.TopicsBean.SubTopicsBean item) {
        TextView text = (TextView) helper.getView(R.id.iv_text);
        // For title "A" the string is "<u>A</u>"; because the whole string goes through fromHtml,
        // any tags inside the title are rendered as well, not shown literally.
        String s = "<u>" + item.getTitle() + "</u>";
        text.setText(Html.fromHtml(s));
    }
}
