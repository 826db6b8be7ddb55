/*
 * Renders each menu entry as one text view whose size, colour and background follow the MenuBean's
 * selected flag.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MenuBean;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    public MenuAdapter(int layoutId, List<MenuBean> allMenus) {
        super(layoutId, allMenus);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        TextView textView = helper.getView(R.id.tv_1);
        textView.setText(item.getMenuName());
        // Selected rows get 15sp text, the #058AFA colour and the reveal_color background. Other
        // rows get 14sp text, #555555 and a white background. Both branches set all three
        // properties, so a recycled row never mixes the two styles.
        if (item.isSel()) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            helper.setTextColor(R.id.tv_1, Color.parseColor("#058AFA"));
            // The colour is resolved through the context returned by YsxApplication.getConText
            // rather than the adapter's own context.
            textView.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.reveal_color));
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_1, Color.parseColor("#555555"));
        }
    }
}
