/*
 * Shows one image per item, loaded by Fresco's SimpleDraweeView from the URI string the item's
 * getAppMap returns.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XZsBean;

public class XZsAdapter extends BaseQuickAdapter<XZsBean.DataBean, BaseViewHolder> {

    public XZsAdapter(){
        super(R.layout.item_x_zs);
    }

    @Override
    protected void convert(BaseViewHolder helper, XZsBean.DataBean item) {
        SimpleDraweeView img = helper.getView(R.id.x_zs_img);
        // A null or empty URI skips the load, leaving whatever image the view already holds.
        if (!TextUtils.isEmpty(item.getAppMap())){
            img.setImageURI(item.getAppMap());
        }
    }
}
