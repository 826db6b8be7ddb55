/*
 * A linear layout manager whose scrolling can be switched off at runtime, so that an enclosing
 * scrolling container handles all movement.
 */
package com.peltanix.zdap.zyw.Weiget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 可以关闭滚动的 LinearLayoutManager（列表嵌在外层可滚动容器里时用）。
 */
public class MyLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Turning scrolling off blocks both axes. When it is on, the orientation decides as usual,
        // so a vertical manager still never scrolls horizontally.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
