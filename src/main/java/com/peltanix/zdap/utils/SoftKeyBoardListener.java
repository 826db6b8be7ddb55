/*
 * Detects keyboard show and hide by checking the window's visible frame on each global layout of
 * the decor view. The first layout stores a baseline; a drop of more than 200 px calls
 * keyBoardShow, a rise of more than 200 px calls keyBoardHide, and the baseline moves only when
 * one of them fires.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 通过窗口可见区域高度的变化判断软键盘弹出/收起。
 */
public class SoftKeyBoardListener {
    /** 高度变化小于这个值（像素）时忽略，避免把导航栏等变化当成键盘 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A stored height of 0 means no baseline yet, so the first layout only records it.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                int diff = rootViewVisibleHeight - visibleHeight;
                // Example: baseline 1800, keyboard opens, visible 1000 → diff 800 →
                // keyBoardShow(800); closing back to 1800 gives diff -800 → keyBoardHide(800).
                if (diff > MIN_KEYBOARD_HEIGHT) {
                    // 可见高度变小：键盘弹出，高度为差值
                    if (listener != null) {
                        listener.keyBoardShow(diff);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(-diff);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener l = new SoftKeyBoardListener(activity);
        // Set after construction; the layout callback only runs on a later layout, and a null
        // listener is skipped there.
        l.listener = listener;
    }
}
