/*
 * Logs the x coordinate of every touch event passing through this layout, then dispatches it
 * unchanged.
 */
package com.peltanix.zdap.zyw.Weiget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.peltanix.zdap.utils.Log;

public class TouchRelativeLayout extends RelativeLayout {


    public TouchRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("ontouch",ev.getX()+"");
        return super.dispatchTouchEvent(ev);
    }
}
