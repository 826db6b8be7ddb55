/*
 * Turns a PopupWindow into a LifecycleOwner so observers can tie work to the window being visible.
 * initWindow marks it CREATED, each of the four show overrides marks it RESUMED after the window
 * appears, and dismiss marks it DESTROYED.
 */
package com.peltanix.zdap.weiget;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseWindow extends PopupWindow  implements LifecycleOwner {
    /**
     * Observers added through getLifecycle are driven by markState; calling a show method without
     * initWindow moves straight from INITIALIZED to RESUMED, which the registry dispatches as
     * create, start and resume in turn.
     */
    private LifecycleRegistry mLifecycleRegistry;
    public BaseWindow() {
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    public void initWindow(){
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Marked after the superclass call, so observers see DESTROYED only once the window has
        // been dismissed.
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
