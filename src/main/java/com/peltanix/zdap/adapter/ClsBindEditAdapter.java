/*
 * Lists classes as check boxes, each labelled with the class name and showing its student count.
 * Ticking a box writes the state back into the bean's sel flag, so the caller can read selections
 * from getData(). The listener is detached before the checked state is restored on each bind.
 * Count views and the left arrow are filled but then hidden for every row.
 */
package com.peltanix.zdap.adapter;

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
import com.peltanix.zdap.entity.MyClsBean;

import java.util.List;

public class ClsBindEditAdapter extends BaseQuickAdapter<MyClsBean.DataBean, BaseViewHolder> {
    public ClsBindEditAdapter(int layoutResId, @Nullable List<MyClsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClsBean.DataBean item) {
        // tv_content is both the registered child-click view and the CheckBox, so a tap can reach
        // the adapter's child-click listener as well as the checked-change listener below.
        helper.addOnClickListener(R.id.tv_content);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.tv_content);
        // 复用的视图可能还挂着上一条数据的监听，先移除再设置选中状态
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSel());
        // The bean, not the view, holds the selection. When the row is recycled and rebound,
        // setChecked above restores the state from item.isSel().
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->{
            item.setSel(isChecked);
        });

        Drawable drawable = AppCompatResources.getDrawable(mContext, R.drawable.selector_rb1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The count is followed by 人, so 25 students show "25人".
        helper.setText(R.id.tv_r, item.getStudentCount()+"人");

        View v_line = helper.getView(R.id.v_line);
        ImageView iv_arr_left = helper.getView(R.id.iv_arr_left);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_count2 = helper.getView(R.id.tv_count2);
        // tv_count2 gets the size of the whole list, so eight classes show "8" on every row, and
        // tv_count is set to "0". Both are hidden a few lines below.
        tv_count2.setText(""+getData().size());
        tv_count.setText("0");


        checkBox.setText(item.getClassName());

        helper.setVisible(R.id.tv_count, false);
        helper.setVisible(R.id.tv_count1, false);
        helper.setVisible(R.id.tv_count2, false);
        helper.setVisible(R.id.iv_arr_left, false);

    }
}
