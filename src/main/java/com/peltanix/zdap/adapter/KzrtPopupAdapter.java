/*
 * Shows a plain list of strings in the caller's layout, one title per row.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class KzrtPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KzrtPopupAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.tv_open);
        // The tv_open image is made invisible on every bind, so it keeps its space in the row but
        // never shows.
        imageView.setVisibility(View.INVISIBLE);
        tvTitle.setText(s);
    }
}
