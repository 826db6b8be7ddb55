/*
 * Renders a sectioned list of assist accounts. Header rows show the section's header text, and
 * item rows show the name of the child account that the section carries.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AssistAccount;
import com.peltanix.zdap.entity.AssistAccountSection;

import java.util.List;

public class AssistAccountParentAdapter extends BaseSectionQuickAdapter<AssistAccountSection, BaseViewHolder> {

    public AssistAccountParentAdapter(int layoutResId, int sectionHeadResId, List<AssistAccountSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AssistAccountSection item) {
        ((TextView) helper.getView(R.id.assist_parent_title)).setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistAccountSection item) {
        // For a non-header section, item.t holds the child account, and its name fills the content
        // view.
        AssistAccount.DataBean.ChildrenBean d = item.t;
        ((TextView) helper.getView(R.id.assist_child_content)).setText(d.getName());
    }
}
