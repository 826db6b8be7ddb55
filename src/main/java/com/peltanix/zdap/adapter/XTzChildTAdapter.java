/*
 * Uses the same item_xtz_child layout as the notice list but for XTzChildTean items. The unread
 * dot is always hidden, the name and creation time are shown, and the delete view is registered
 * for child clicks.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XTzChildTean;

public class XTzChildTAdapter extends BaseQuickAdapter<XTzChildTean.DataBean, BaseViewHolder> {

    public XTzChildTAdapter(){
        super(R.layout.item_xtz_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, XTzChildTean.DataBean item) {

        // Registration routes delete taps, with the row position, to the host's child-click
        // listener.
        helper.addOnClickListener(R.id.item_xtz_child_del);
        View readView = helper.getView(R.id.item_xtz_child_isread);
        readView.setVisibility(View.INVISIBLE);
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_xtz_child_content,item.getName());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())){
            helper.setText(R.id.item_xtz_child_date,item.getCreateTime());
        }
    }
}
