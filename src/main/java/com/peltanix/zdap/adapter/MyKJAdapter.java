/*
 * Binds course file entries into a caller-chosen row layout. A type icon is chosen from the file's
 * filesType code, and the file name is shown below it.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MyKjBean;

import java.util.List;

public class MyKJAdapter extends BaseQuickAdapter<MyKjBean.DataBean, BaseViewHolder> {
    public MyKJAdapter(int layoutResId, @Nullable List<MyKjBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKjBean.DataBean item) {
        int type = item.getFilesType();
        // Types 0 to 3 each pick one icon. Any other value sets no image, so iv_top keeps the
        // layout default or the icon of the recycled row.
        switch (type) {
            case 0:
                helper.setImageResource(R.id.iv_top,R.mipmap.img_course_excel);
                break;
            case 1:
                helper.setImageResource(R.id.iv_top,R.mipmap.img_course_word);
                break;
            case 2:
                helper.setImageResource(R.id.iv_top,R.mipmap.img_course_pdf);
                break;
            case 3:
                helper.setImageResource(R.id.iv_top,R.mipmap.img_course_ppt);
                break;
        }
        helper.setText(R.id.tv_name, item.getFileName());

    }
}
