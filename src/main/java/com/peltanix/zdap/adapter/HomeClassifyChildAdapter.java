/*
 * Binds one sub-item of a category as a text tile inside the grid that HomeClassifyAdapter builds.
 * The tile's click goes to the item-child listener that HomeClassifyAdapter attaches, which opens
 * the detail screen.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClassifyBean;

public class HomeClassifyChildAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.ItemDetailBean,BaseViewHolder> {
    public HomeClassifyChildAdapter() {
        super(R.layout.fragment_home_classify_child_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassifyBean.DataBean.ItemDetailBean item) {
        // Without this registration, HomeClassifyAdapter's child click listener would never fire
        // for the tile.
        helper.addOnClickListener(R.id.item_home_classify_child_rl);
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.item_home_classify_child_title,item.getName());
        }

    }
}
