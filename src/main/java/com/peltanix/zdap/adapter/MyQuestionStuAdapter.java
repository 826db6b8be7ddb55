/*
 * Binds a student's course list into a caller-chosen row layout. Each row shows a text label for
 * the education code and the course name, and the cover loads through GlideUtils from getImages.
 * The test and bind-class views are hidden on every bind.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseListStuBeanOut;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class MyQuestionStuAdapter extends BaseQuickAdapter<CourseListStuBeanOut.DataBean, BaseViewHolder> {
    public MyQuestionStuAdapter(int layoutResId, @Nullable List<CourseListStuBeanOut.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListStuBeanOut.DataBean item) {
        {
            int eduction = item.getEducation();
        String edu = "";
        // Codes 0, 1 and 2 map to fixed labels. Any other code leaves edu as "", which clears
        // tv_content, e.g. code 5 shows an empty label.
        switch (eduction) {
            case 0:
                edu = "中职";
                break;
            case 1:
                edu = "高职";
                break;
            case 2:
                edu = "本科";
                break;

        }
        helper.setText(R.id.tv_content, edu);
       // Hiding these on every bind keeps a recycled row from showing them.
       helper.setVisible(R.id.tv_test,false).setVisible(R.id.tv_bind_cls,false);
        helper.setText(R.id.tv_name, item.getCourseName());
        ImageView view = helper.getView(R.id.iv_course);
        GlideUtils.getInstance().display(view,item.getImages());


    }
    }
}
