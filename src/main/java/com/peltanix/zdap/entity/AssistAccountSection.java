package com.peltanix.zdap.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the assist-account subject list: a header with the subject name, or one of its
 * children (t).
 */
public class AssistAccountSection extends SectionEntity<AssistAccount.DataBean.ChildrenBean> {

    /**
     * Header row: holds only the header text and no child item.
     */
    public AssistAccountSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Child row: holds the child item and no header text.
     */
    public AssistAccountSection(AssistAccount.DataBean.ChildrenBean t) {
        super(t);
    }
}
