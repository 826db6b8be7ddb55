/*
 * Binds course cards in one of two styles, picked by type at construction. Type 0 hides the test
 * and class tags, shows an education level and loads getImages. Any other type shows a fixed level
 * text joined with getResourceName2 and loads getImg.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.CourseListApp;
import com.peltanix.zdap.utils.GlideUtils;

public class TextualResearchAdapter extends BaseQuickAdapter<CourseListApp.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, so the no-argument constructor gives the first style.
     */
    private int type = 0;

    public TextualResearchAdapter() {
        super(R.layout.item_study_course);
    }

    public TextualResearchAdapter(int type) {
        super(R.layout.item_study_course);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseListApp.DataBean item) {
        ImageView img = helper.getView(R.id.iv_course);
        if (type == 0) {
            helper.setVisible(R.id.tv_test, false).setVisible(R.id.tv_bind_cls, false);
            helper.setText(R.id.tv_name, item.getCourseName());
            int education = item.getEducation();
            String eduStr = "";
            // Education values other than 0, 1 and 2 leave the level text empty.
            switch (education) {
                case 0:
                    eduStr = "中职";
                    break;
                case 1:
                    eduStr = "高职";
                    break;
                case 2:
                    eduStr = "本科";
                    break;
            }
            helper.setText(R.id.tv_content, eduStr);
            GlideUtils.getInstance().display(img, item.getImages());
        } else {
            // This branch does not change the visibility of tv_test or tv_bind_cls.
            helper.setText(R.id.tv_name, item.getCourseName());
            helper.setText(R.id.tv_content, "本科 | " + item.getResourceName2());
            GlideUtils.getInstance().display(img, item.getImg());
        }

    }
}
