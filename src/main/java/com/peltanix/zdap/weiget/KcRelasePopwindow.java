/*
 * Builds a full-screen, focusable popup from the ppwindow_kc_relase layout and registers it with
 * the TestFragment held under R.id.fragment_task_all by calling its setPopwindow.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.peltanix.zdap.R;
import com.peltanix.zdap.mvp.fragment.TestFragment;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ScreenUtils;

public class KcRelasePopwindow extends PopupWindow {
    private View view;
    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * The fragment manager must already hold a TestFragment under that id; otherwise the cast or
     * the setPopwindow call throws.
     */
    public KcRelasePopwindow(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        view = inflater.inflate(R.layout.ppwindow_kc_relase, (ViewGroup)null);
        // The screen height and width read here are not stored.
        activity.getWindowManager().getDefaultDisplay().getHeight();
        ScreenUtils.getWidth();
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.pop_shop_anim);
        ((TestFragment)fragmentManager.
                findFragmentById(R.id.fragment_task_all)).setPopwindow(this);
        Log.e("");
    }
}
