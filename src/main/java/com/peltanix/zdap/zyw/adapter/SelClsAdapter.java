/*
 * Lists classes as checkboxes whose checked state follows each bean's isSel flag, with a click
 * listener on the checkbox for the host. Extra rows are styled differently from normal class rows.
 * The count and arrow views are filled but then hidden on every bind.
 */
package com.peltanix.zdap.zyw.adapter;

import android.graphics.Color;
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

public class SelClsAdapter extends BaseQuickAdapter<ClsPrepareBeanOut, BaseViewHolder> {
    public SelClsAdapter(int layoutResId, @Nullable List<ClsPrepareBeanOut> data) {
        super(layoutResId, data);
    }

    private int index = 1;
    private int status;
    private int size;

    @Override
    protected void convert(BaseViewHolder helper, ClsPrepareBeanOut classBean) {
        // The checked state is reset from isSel on each bind, so a toggle must update the bean to
        // survive redraws.
        helper.addOnClickListener(R.id.tv_content);

        CheckBox tv_content = helper.getView(R.id.tv_content);
        tv_content.setChecked(classBean.isSel());
        Drawable drawable_left = AppCompatResources.getDrawable(YsxApplication.getConText(), R.drawable.selector_rb1);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size.
        drawable_left.setBounds(0, 0, drawable_left.getMinimumWidth(), drawable_left.getMinimumHeight());

        // Extra rows get blue text and no left icon; normal rows get dark text and the selector
        // icon.
        if (classBean.isExtra()){
            tv_content.setTextColor(Color.parseColor("#FF0687FA"));
            tv_content.setCompoundDrawables(null, null, null, null);
        }else {
            tv_content.setTextColor(Color.parseColor("#ff333333"));
            tv_content.setCompoundDrawables(drawable_left, null, null, null);
        }

        View v_line = helper.getView(R.id.v_line);
        ImageView iv_arr_left = helper.getView(R.id.iv_arr_left);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_count2 = helper.getView(R.id.tv_count2);
        // tv_count2 shows the current row count, though it is hidden below.
        tv_count2.setText(getData().size() + "");
        tv_count.setText("0");
        tv_content.setText(classBean.getClassName());
        // Hidden on every bind, so the count texts set above are never visible.
        helper.setVisible(R.id.tv_count, false);
        helper.setVisible(R.id.tv_count1, false);
        helper.setVisible(R.id.tv_count2, false);
        helper.setVisible(R.id.iv_arr_left, false);


    }


}
