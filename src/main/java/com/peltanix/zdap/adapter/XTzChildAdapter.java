/*
 * Lists notices with their content, release time and an unread dot. The delete control in the
 * shared item_xtz_child layout is hidden in this list.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XTZSystemBean;

public class XTzChildAdapter extends BaseQuickAdapter<XTZSystemBean.DataBean, BaseViewHolder>{

    public XTzChildAdapter(){
        super(R.layout.item_xtz_child);
    }


    @Override
    protected void convert(BaseViewHolder helper, XTZSystemBean.DataBean item) {
        View readView = helper.getView(R.id.item_xtz_child_isread);
        // A read item makes the dot INVISIBLE rather than GONE, so it still takes its space and
        // the row layout does not shift.
        if (item.isIsRead()){
            readView.setVisibility(View.INVISIBLE);
        }else {
            readView.setVisibility(View.VISIBLE);
        }
        // setVisible(false) hides the delete view but keeps its space in the row.
        helper.setVisible(R.id.item_xtz_child_del,false);
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_xtz_child_content,item.getName());
        }

        if (!TextUtils.isEmpty(item.getReleaseTime())){
            helper.setText(R.id.item_xtz_child_date,item.getReleaseTime());
        }
    }
}
