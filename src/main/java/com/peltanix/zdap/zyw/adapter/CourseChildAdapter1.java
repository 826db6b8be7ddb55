/*
 * Fills each course file row with an icon chosen by file type, the file and section names, and a
 * size label.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;

import java.util.List;

public class CourseChildAdapter1 extends BaseQuickAdapter<SecFileBeanOut, BaseViewHolder> {
    public CourseChildAdapter1(int layoutResId, List<SecFileBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecFileBeanOut item) {
        int filesType = item.getFilesType();
        // Types 0 to 3 select the excel, word, pdf and ppt icons. Any other value leaves iv_top
        // unchanged, so a reused row keeps its earlier icon.
        switch (filesType) {
            case 0:
                helper.setImageResource(R.id.iv_top, R.drawable.img_course_excel);
                break;
            case 1:
                helper.setImageResource(R.id.iv_top, R.drawable.img_course_word);
                break;
            case 2:
                helper.setImageResource(R.id.iv_top, R.drawable.img_course_pdf);
                break;
            case 3:
                helper.setImageResource(R.id.iv_top, R.drawable.img_course_ppt);
                break;
        }
        helper.setText(R.id.tv_name, item.getFileName());
        helper.setText(R.id.tv_2, item.getSectionName());
        // The size is shown as given, with MB appended and no conversion, e.g. a size of 2.5 gives
        // "大小：2.5MB".
        helper.setText(R.id.tv_3, "大小：" + item.getFileSize() + "MB");

    }

}
