/*
 * Binds home entries in two forms chosen by item type. Type 1 uses a row with image, name and
 * short description. Types 0 and 2 use the smaller product tile layout, with image and name only.
 * Each branch writes into its own layout's view ids, so the type-to-layout mapping in the
 * constructor and the switch in convert must change together.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HomeYsxBean;

import java.util.List;

public class HomeYsxAdapter extends BaseMultiItemQuickAdapter<HomeYsxBean.DataBean, BaseViewHolder> {

    public HomeYsxAdapter(List<HomeYsxBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_home_ysx);
        addItemType(0, R.layout.fragment_home_rec1_item);
        addItemType(2, R.layout.fragment_home_rec1_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYsxBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                SimpleDraweeView view = helper.getView(R.id.fragment_home_rec_img);
                // Setting an empty URI when no image is given clears a picture left over from a
                // recycled row. Text fields, by contrast, are only written when they are
                // non-empty.
                if (!TextUtils.isEmpty(item.getImg())) {
                    view.setImageURI(item.getImg());
                } else {
                    view.setImageURI("");
                }
                if (!TextUtils.isEmpty(item.getName())) {
                    helper.setText(R.id.fragment_home_rec_title, item.getName());
                }
                if (!TextUtils.isEmpty(item.getShortDesc())) {
                    helper.setText(R.id.fragment_home_rec_content, item.getShortDesc());
                }
                break;
            // Types 0 and 2 share the tile layout, so they share this branch and its view ids.
            case 0:
            case 2:
                SimpleDraweeView view1 = helper.getView(R.id.fragment_home_rec_img1);
                if (!TextUtils.isEmpty(item.getImg())) {
                    view1.setImageURI(item.getImg());
                }else{
                    view1.setImageURI("");
                }
                if(!TextUtils.isEmpty(item.getName())){
                    helper.setText(R.id.fragment_home_rec_title1,item.getName());
                }
                break;
            default:
                break;
        }
    }
}
