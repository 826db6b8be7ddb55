/*
 * Renders a sectioned list built from AssistAccountSectionNew entries. Header rows show the
 * section's header text, and item rows show the name of the NewAssistAccount child that the
 * section carries.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AssistAccountSectionNew;
import com.peltanix.zdap.entity.NewAssistAccount;

import java.util.List;

public class AssistAccountParentAdapter1 extends BaseSectionQuickAdapter<AssistAccountSectionNew, BaseViewHolder> {

    public AssistAccountParentAdapter1(int layoutResId, int sectionHeadResId, List<AssistAccountSectionNew> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AssistAccountSectionNew item) {
        ((TextView) helper.getView(R.id.assist_parent_title)).setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssistAccountSectionNew item) {
        // For a non-header section, item.t holds the child, and its name is written to the content
        // view.
        NewAssistAccount.DataBean.ChildrenBean d = item.t;
        ((TextView) helper.getView(R.id.assist_child_content)).setText(d.getName());
    }
}
