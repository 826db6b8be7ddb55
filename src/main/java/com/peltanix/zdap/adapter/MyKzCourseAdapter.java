/*
 * Binds course rows into item_study_course with the action button always visible and registered as
 * a child click target. Each row shows the course name, and the cover image is loaded from
 * getImage through GlideUtils into the iv_course view.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MyKzCourseBean;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class MyKzCourseAdapter extends BaseQuickAdapter<MyKzCourseBean.DataBean, BaseViewHolder> {


    public MyKzCourseAdapter(@Nullable List<MyKzCourseBean.DataBean> data) {
        super(R.layout.item_study_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyKzCourseBean.DataBean item) {
        helper.addOnClickListener(R.id.item_study_course_btn);
        ImageView view = helper.getView(R.id.iv_course);
        // Visibility is forced on every bind because the shared layout can have the button hidden.
        helper.getView(R.id.item_study_course_btn).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_name, item.getCourseName());
        GlideUtils.getInstance().display(view,item.getImage());
    }
}
