/*
 * Lists ShopSxunPreviewBean.DataBean files in the item_shop_sxun_preview layout, each with a type
 * icon, a file name and a section label. The file type code chooses among four document icons. The
 * section label joins name and title with a bar when both are present.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;

public class ShopSxunPreviewAdapter extends BaseQuickAdapter<ShopSxunPreviewBean.DataBean, BaseViewHolder> {

    public ShopSxunPreviewAdapter() {
        super(R.layout.item_shop_sxun_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewBean.DataBean item) {
        ImageView imageView=helper.getView(R.id.shop_sxun_preview_img);
        // Type codes 0 to 3 map to the excel, word, pdf and ppt icons. Any other code leaves the
        // image as it was, which on a recycled row is the previous item's icon.
        if (item.getFilesType() == 0) {
            imageView.setImageResource(R.mipmap.img_course_excel);
        } else if(item.getFilesType() == 1){
            imageView.setImageResource(R.mipmap.img_course_word);
        }else if (item.getFilesType() == 2){
            imageView.setImageResource(R.mipmap.img_course_pdf);
        }else if (item.getFilesType() == 3){
            imageView.setImageResource(R.mipmap.img_course_ppt);
        }
        // A null or empty file name skips the update, so the view keeps its earlier text.
        if (!TextUtils.isEmpty(item.getFileName()))
        helper.setText(R.id.item_shop_xsun_preview_name,item.getFileName());
        // Example: name "Chapter 1" with title "Intro" shows "Chapter 1|Intro", and a name alone
        // shows "Chapter 1". With no name, the section view is not touched even if a title exists.
        if (!TextUtils.isEmpty(item.getSectionName())&&!TextUtils.isEmpty(item.getSectionTitle())){
            helper.setText(R.id.item_shop_xsun_preview_section,item.getSectionName()+"|"+item.getSectionTitle());
        }else if (!TextUtils.isEmpty(item.getSectionName())){
            helper.setText(R.id.item_shop_xsun_preview_section,item.getSectionName());
        }

    }
}
