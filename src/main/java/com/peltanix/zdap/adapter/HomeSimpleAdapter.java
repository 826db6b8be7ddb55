/*
 * Binds text entries that each carry a drawable resource id, showing the text with its drawable
 * above it. The caller chooses the row layout, which must contain tv_content.
 */
package com.peltanix.zdap.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.SimpleStrInBean;

import java.util.List;

public class HomeSimpleAdapter extends BaseQuickAdapter<SimpleStrInBean, BaseViewHolder> {
    public HomeSimpleAdapter(int layoutResId, List<SimpleStrInBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleStrInBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        TextView textView = helper.getView(R.id.tv_content);
        Drawable drawable = AppCompatResources.getDrawable(YsxApplication.getApp(), item.getResId());
        // setCompoundDrawables draws nothing unless the bounds are set first. The bounds here use
        // the drawable's minimum width and height, and AppCompatResources resolves vector
        // resources on older platform versions.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);


    }
}
