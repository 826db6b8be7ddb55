/*
 * Renders a menu list whose rows change height, background, text size, text colour and arrow
 * visibility according to each MenuBean's mode (0, 1 or 2) and its selection flag. Selected rows
 * share one highlight text colour, set before the mode switch, while unselected rows get a grey
 * chosen per mode. Only rows with a non-zero mode register a click on the row container, so the
 * host's child-click handling never fires for mode 0 rows.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.entity.MenuBean;

import java.util.List;

public class CourseMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        TextView textView = helper.getView(R.id.tv_1);
        RelativeLayout rl_parent = helper.getView(R.id.ll_parent);
        // The params object is edited in place and reapplied with setLayoutParams so that a new
        // height takes effect.
        ViewGroup.LayoutParams param = rl_parent.getLayoutParams();
        textView.setText(item.getMenuName());

        // Mode 0 rows are not clickable; any other mode, including values outside 0 to 2,
        // registers ll_parent for child clicks.
        if(item.getMode() != 0)
            helper.addOnClickListener(R.id.ll_parent);

        if(item.isSel()){
            // The colour is set before the switch, so a selected row with a mode outside 0 to 2
            // still gets the highlight colour but none of the size or background changes.
            helper.setTextColor(R.id.tv_1, Color.parseColor("#0076FF"));
            switch (item.getMode()){
                //0字号12sp
                case 0:
                    // dp2px converts density-independent pixels to screen pixels, so 36 dp becomes
                    // 72 px at a density of 2.
                    param.height = DensityUtil.dp2px(36);
                    rl_parent.setLayoutParams(param);
                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.reveal_color1));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    helper.setVisible(R.id.iv_r, false);
                    break;
                // 1字号14sp
                case 1:

                    // Only mode 1 rows whose name contains this fixed phrase get the taller 52 dp
                    // height; other mode 1 rows keep whatever height their layout params already
                    // hold.
                    if(item.getMenuName().contains("实习授课")){
                        param.height = DensityUtil.dp2px(52);
                        rl_parent.setLayoutParams(param);
                    }

                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    helper.setVisible(R.id.iv_r, false);
                    break;
                // 2字号14sp
                case 2:
                    param.height = DensityUtil.dp2px(40);
                    rl_parent.setLayoutParams(param);
                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.white));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    // The right arrow shows only for mode 2 rows that report having one.
                    helper.setVisible(R.id.iv_r, item.isHasArrow());
                    break;
            }

        }else{
            // Unselected rows mirror the selected branch but set a grey text colour per mode,
            // darker for mode 0 than for modes 1 and 2.
            switch (item.getMode()){
                //0字号12sp
                case 0:
                    param.height = DensityUtil.dp2px(36);
                    rl_parent.setLayoutParams(param);
                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.reveal_color1));
                    helper.setTextColor(R.id.tv_1, Color.parseColor("#333333"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    helper.setVisible(R.id.iv_r, false);

                    break;
                // 1字号14sp
                case 1:
                    if(item.getMenuName().contains("实习授课")){
                        param.height = DensityUtil.dp2px(52);
                        rl_parent.setLayoutParams(param);
                    }
                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.white));
                    helper.setTextColor(R.id.tv_1, Color.parseColor("#666666"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    helper.setVisible(R.id.iv_r, false);

                    break;
                // 2字号14sp
                case 2:
                    param.height = DensityUtil.dp2px(40);
                    rl_parent.setLayoutParams(param);
                    rl_parent.setBackgroundColor(ContextCompat.getColor(YsxApplication.getConText(), R.color.white));
                    helper.setTextColor(R.id.tv_1, Color.parseColor("#666666"));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    helper.setVisible(R.id.iv_r, item.isHasArrow());
                    break;
            }

        }
    }

    /**
     * The layout given here must provide the tv_1, ll_parent and iv_r views that convert looks up,
     * with ll_parent being a RelativeLayout.
     */
    public CourseMenuAdapter(int layoutResId, @Nullable List<MenuBean> data) {
        super(layoutResId, data);

    }
}
