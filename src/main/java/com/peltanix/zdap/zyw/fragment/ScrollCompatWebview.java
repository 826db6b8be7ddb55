/*
 * Lets a hosting fragment switch its pager on and off around this WebView's scrolling. A touch
 * down calls setViewPager(false) on the attached fragment. A horizontal over-scroll clamped at an
 * edge calls setViewPager(true). setWebViewFragment must be called first; while no fragment is
 * set, both hooks only run the default WebView handling.
 */
package com.peltanix.zdap.zyw.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.peltanix.zdap.utils.Log;

public class ScrollCompatWebview extends WebView {


    public ScrollCompatWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCompatWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollCompatWebview(Context context) {
        super(context);
    }

    public void setWebViewFragment(WebCoreExamFragment webViewFragment) {
        this.webViewFragment = webViewFragment;
    }

    private WebCoreExamFragment webViewFragment;

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (webViewFragment != null && clampedX) {
            webViewFragment.setViewPager(true);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Log.e("滑动停止了");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //通知父容器不要拦截事件
        super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (webViewFragment != null) {
                webViewFragment.setViewPager(false);
            }
        }
        // Returning true claims every event, including ones the WebView itself ignored, so the
        // rest of the gesture keeps coming here.
        return true;
    }
}
