/*
 * Lists text labels in a caller-supplied layout and colours the row at position setPos differently
 * from the rest.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;

import java.util.List;

public class SpeedAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SpeedAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public int getPos() {
        return setPos;
    }

    public void setPos(int setPos) {
        this.setPos = setPos;
    }

    /**
     * Holds the list position of the highlighted row, and -1 matches no row. setPos alone does not
     * redraw, so callers refresh the adapter after changing it.
     */
    private int setPos = -1;

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.speed_text);
        textView.setText(item);
        // The position is compared with getLayoutPosition, so the highlight follows the list
        // position, not the label text. For example, setPos 2 highlights the third row.
        if (setPos == helper.getLayoutPosition()) {
            textView.setTextColor(Color.parseColor("#ff66cc33"));
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
