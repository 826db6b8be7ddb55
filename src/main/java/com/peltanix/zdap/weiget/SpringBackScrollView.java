/*
 * Gives a scroll view an overscroll stretch. Once the content can't scroll further up or down,
 * continued dragging shifts the first child by half the finger movement through translationY, and
 * releasing animates it back to zero. The pulling flag and lastY carry state between touch events,
 * and only ACTION_MOVE can start a pull.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltanix.zdap.zyw.Weiget.VerticalScrollView;

/**
 * 带回弹的 ScrollView：滑到顶部/底部后继续拉，内容跟随手指移动一半的距离，松手后弹回原位。
 * 方向回调（OnScrllXY）继承自 VerticalScrollView。
 */
public class SpringBackScrollView extends VerticalScrollView {
    private static final float DAMPING = 0.5f;
    private static final long BACK_DURATION = 250;
    /**
     * Holds the Y of the previous event, so dy is measured per event rather than from the first
     * touch.
     */
    private float lastY;
    /**
     * Stays true while the child is displaced by a pull, which keeps later moves in pull mode even
     * after the view could scroll again.
     */
    private boolean pulling;

    public SpringBackScrollView(Context context) {
        super(context);
    }

    public SpringBackScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float offset = child.getTranslationY();
                // Example: at the top, a 40px downward move gives a translation of +20.
                if (pulling || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = offset + dy * DAMPING;
                    // 往回推过原位时结束回弹拖动，交还正常滚动
                    if ((offset > 0 && next <= 0) || (offset < 0 && next >= 0)) {
                        // Example: an offset of 10 with dy of -30 gives next of -5, which crosses
                        // zero. The child snaps to 0 and the event goes to normal scrolling
                        // instead of pulling the other way.
                        child.setTranslationY(0);
                        pulling = false;
                        return super.onTouchEvent(ev);
                    }
                    child.setTranslationY(next);
                    pulling = next != 0;
                    // Consuming the event keeps the scroll view from also scrolling the content
                    // during a pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This also catches a leftover translation while pulling is false, so the child
                // never stays displaced after release.
                if (pulling || child.getTranslationY() != 0) {
                    child.animate().translationY(0).setDuration(BACK_DURATION).start();
                    pulling = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
