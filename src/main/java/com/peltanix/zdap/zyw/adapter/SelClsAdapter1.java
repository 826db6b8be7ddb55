/*
 * Lists classes as checkboxes, checked from each bean's isSel, with each class's student count and
 * a click listener on the checkbox for the host. The count and arrow views are filled but hidden
 * on every bind.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.zyw.entity.ClsPrepareBeanOut;

import java.util.List;

public class SelClsAdapter1 extends BaseQuickAdapter<ClsPrepareBeanOut, BaseViewHolder> {
    public SelClsAdapter1(int layoutResId, @Nullable List<ClsPrepareBeanOut> data) {
        super(layoutResId, data);
        // The size is read once here, so tv_count2 keeps the original row count even if the list
        // changes later.
        size = data.size();
    }

    private int index = 1;
    private int status;
    private int size;

    @Override
    protected void convert(BaseViewHolder helper, ClsPrepareBeanOut classBean) {
        helper.addOnClickListener(R.id.tv_content);

        CheckBox tv_content = helper.getView(R.id.tv_content);
        // The checked state comes from isSel on each bind, so the host must update the bean on
        // toggle.
        tv_content.setChecked(classBean.isSel());
        Drawable drawable_left = AppCompatResources.getDrawable(YsxApplication.getConText(), R.drawable.selector_rb1);
        drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());
        //学生人数
        helper.setText(R.id.tv_r, classBean.getStudentCount() + "人");


        View v_line = helper.getView(R.id.v_line);
        ImageView iv_arr_left = helper.getView(R.id.iv_arr_left);
        TextView tv_count = helper.getView(R.id.tv_count);//答题人数
        TextView tv_count2 = helper.getView(R.id.tv_count2);//总数
        tv_count2.setText(size + "");
        tv_count.setText("0");
        tv_content.setText(classBean.getClassName());
        // These views are hidden on every bind, so the count texts set above are never shown.
        helper.setVisible(R.id.tv_count, false);
        helper.setVisible(R.id.tv_count1, false);
        helper.setVisible(R.id.tv_count2, false);
        helper.setVisible(R.id.iv_arr_left, false);


    }


}
