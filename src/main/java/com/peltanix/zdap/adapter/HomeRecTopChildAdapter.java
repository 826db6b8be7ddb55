/*
 * Binds one product tile in a home section's grid and shows its image through a Fresco drawee
 * view, along with its name. HomeRecTopAdapter creates this adapter with the first four products
 * and may later replace its data with a random selection.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HomeTopBean;

import java.util.List;

public class HomeRecTopChildAdapter extends BaseQuickAdapter<HomeTopBean.DataBean.ProductsBean, BaseViewHolder> {

    public HomeRecTopChildAdapter(List<HomeTopBean.DataBean.ProductsBean> mList) {
        super(R.layout.fragment_home_rec1_item,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopBean.DataBean.ProductsBean item) {
        SimpleDraweeView view = helper.getView(R.id.fragment_home_rec_img1);
        // When there is no image, an empty URI is set so that a recycled tile drops the previous
        // product's picture. The name, by contrast, is only written when it is present.
        if (!TextUtils.isEmpty(item.getImg())) {
            view.setImageURI(item.getImg());
        } else {
            view.setImageURI("");
        }
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.fragment_home_rec_title1, item.getName());
        }
    }
}
