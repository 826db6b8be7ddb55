/*
 * Binds course rows into item_study_course in one of two modes picked by the type field. Mode 0
 * hides the test and bind-class views, shows a text label for the education code and loads
 * getImages. Any other mode makes the action button visible and loads getImage. In both modes the
 * action button is a child click target, and images load through Fresco's SimpleDraweeView.
 */
package com.peltanix.zdap.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseListApp;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<CourseListApp.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0. The list constructor never changes it, so that constructor always gives mode
     * 0.
     */
    private int type = 0;

    public MyCourseAdapter(int type) {
        super(R.layout.item_study_course);
        this.type = type;
    }

    public MyCourseAdapter(@Nullable List<CourseListApp.DataBean> data) {
        super(R.layout.item_study_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListApp.DataBean item) {
        helper.addOnClickListener(R.id.item_study_course_btn);
        SimpleDraweeView view = helper.getView(R.id.iv_course);
        if (type == 0) {
            helper.setVisible(R.id.tv_test,false).setVisible(R.id.tv_bind_cls,false);
            helper.setText(R.id.tv_name, item.getCourseName());
            int eduction = item.getEducation();
            String edu = "";
            // Codes 0, 1 and 2 map to fixed labels. Any other code leaves edu empty, so tv_content
            // is cleared rather than left stale.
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
            view.setImageURI(item.getImages());
        } else {
            // Only this mode forces the button visible. Mode 0 leaves the button's visibility as
            // the layout or the recycled row had it.
            helper.getView(R.id.item_study_course_btn).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_name, item.getCourseName());
            view.setImageURI(item.getImage());
        }


    }
}
