/*
 * WebView subclass whose every constructor hands the application context to WebView instead of the
 * caller's context, so the view is tied to the application rather than to an activity.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExpandWebview extends WebView {
    public ExpandWebview(Context context) {
        super(context.getApplicationContext());
    }

    public ExpandWebview(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public ExpandWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }
}
