/*
 * Lists course files from CourseMyListBeanOut. Each row shows a type icon chosen by filesType, the
 * file name and the section name.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseMyListBeanOut;

import java.util.List;

public class CourseChildAdapter11 extends BaseQuickAdapter<CourseMyListBeanOut,BaseViewHolder> {
    public CourseChildAdapter11(int layoutResId, @Nullable List<CourseMyListBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMyListBeanOut item) {
        int filesType=item.getFilesType();
        // The codes map to icons as follows: 0 is Excel, 1 Word, 2 PDF and 3 PPT. Any other value
        // matches no case, so iv_top keeps whatever image it already holds.
        switch (filesType){
            case 0:
                helper.setImageResource(R.id.iv_top,R.drawable.img_course_excel);
                break;
            case 1:
                helper.setImageResource(R.id.iv_top,R.drawable.img_course_word);
                break;
            case 2:
                helper.setImageResource(R.id.iv_top,R.drawable.img_course_pdf);
                break;
            case 3:
                helper.setImageResource(R.id.iv_top,R.drawable.img_course_ppt);
                break;
        }
        // File name and section name are written on every bind, whatever the file type.
        helper.setText(R.id.tv_name,item.getFileName());
        helper.setText(R.id.tv_2,item.getSectionName());
    }
}
