/*
 * Renders home screen product cards, each with an image, title and short description from a
 * ProductsBean, in the fixed fragment_home_rec_item layout.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HomeTopBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeTopBean. DataBean. ProductsBean,BaseViewHolder> {



    public HomeAdapter(List<HomeTopBean. DataBean. ProductsBean> data) {
        super(R.layout.fragment_home_rec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopBean. DataBean. ProductsBean item) {
        SimpleDraweeView imageView = helper.getView(R.id.fragment_home_rec_img);
        // A null or empty image URL still calls setImageURI, with an empty string, instead of
        // skipping the call.
        if(!TextUtils.isEmpty(item.getImg())){
            imageView.setImageURI(item.getImg());
        }else{
            imageView.setImageURI("");
        }

        // Title and description are written only when non-empty; otherwise their text views are
        // left as they are.
        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.fragment_home_rec_title,item.getName());
        }

        if(!TextUtils.isEmpty(item.getShortDesc())){
            helper.setText(R.id.fragment_home_rec_content,item.getShortDesc());
        }

    }
}
