package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that blocks its VerticalViewPager ancestor from paging while a finger moves over
 * it, and unblocks it on down and up.
 */
public class VerticalCompatRecyclerview extends RecyclerView {
    private float x1 = 0;
    private float y1 = 0;

    private ViewParent mViewParent;

    public VerticalCompatRecyclerview(Context context) {
        super(context);
    }

    public VerticalCompatRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalCompatRecyclerview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        get(false);
        float x;
        float y;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                x1 = x;
                y1 = y;
                break;
            case MotionEvent.ACTION_MOVE:
                x = ev.getX();
                y = ev.getY();
                // These distances are computed but not used. Any move blocks the pager.
                float xinterval = Math.abs(x - x1);
                float yinterval = Math.abs(y - y1);
                get(true);
                break;
            case MotionEvent.ACTION_UP:
                x1 = 0;
                y1 = 0;
                get(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Walks up one parent per call, remembering the level reached in mViewParent. Once a
     * VerticalViewPager is reached, later calls reuse it. With no VerticalViewPager ancestor the
     * walk stops at a null parent and starts again from this view on the next call.
     */
    private void get(boolean disaaallow) {
        if (mViewParent == null) {
            mViewParent = this.getParent();
        } else if (!(mViewParent instanceof VerticalViewPager)) {
            mViewParent = mViewParent.getParent();
        }
        if (mViewParent instanceof VerticalViewPager)
            ((VerticalViewPager) mViewParent).setNoScroll(disaaallow);
        else if (mViewParent != null) {
            get(disaaallow);
        }
    }
}
