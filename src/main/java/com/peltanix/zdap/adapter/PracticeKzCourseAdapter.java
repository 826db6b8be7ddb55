/*
 * Binds courseware preview entries into item_shop_sxun_preview rows, picking an icon by file type
 * and showing the file name.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ShopSxunPreviewBean;

/**
 * @Description： 课件
 */
public class PracticeKzCourseAdapter extends BaseQuickAdapter<ShopSxunPreviewBean.DataBean, BaseViewHolder> {

    public PracticeKzCourseAdapter() {
        super(R.layout.item_shop_sxun_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSxunPreviewBean.DataBean item) {
        ImageView img = helper.getView(R.id.shop_sxun_preview_img);
        // 0 pdf  2 excel  3 word  4 ppt
        if ( item.getFilesType() == 2) {
            img.setImageResource(R.mipmap.img_course_excel);
        }  else if (item.getFilesType() == 3) {
            img.setImageResource(R.mipmap.img_course_word);
        }else if (item.getFilesType() == 0) {
            img.setImageResource(R.mipmap.img_course_pdf);
        }else if (item.getFilesType() == 4) {
            img.setImageResource(R.mipmap.img_course_ppt);
        }
        // An empty or null name skips the update, which also leaves whatever text the view already
        // held.
        if (!TextUtils.isEmpty(item.getFileName())) {
            helper.setText(R.id.item_shop_xsun_preview_name, item.getFileName());
        }
    }
}
