// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: "3/5" at the
// top of the viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hitomi.tilibrary.style.IIndexIndicator;

public class NumberIndexIndicator implements IIndexIndicator {

    private TextView text;

    public NumberIndexIndicator() {
    }

    @Override
    public void attach(FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
        parent.addView(text, lp);
    }

    @Override
    public void onPageChanged(int position, int count) {
        if (text != null) {
            text.setText((position + 1) + "/" + count);
        }
    }
}
