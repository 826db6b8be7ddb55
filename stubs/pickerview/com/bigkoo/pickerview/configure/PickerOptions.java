/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.configure.PickerOptions), written from
 * the app's calls: the settings a builder collects and its picker view reads (internal to this
 * stand-in).
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public View.OnClickListener cancelListener;
    public CustomListener customListener;
    public int layoutRes;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public boolean isDialog;
    public boolean cancelable = true;
    public boolean isCenterLabel;
    public boolean isRestoreItem;
    public int option1;
    public int option2;
    public String titleText = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFd5d5d5;
    public int cancelColor = 0xFF057dff;
    public int submitColor = 0xFF057dff;
    public int textColorCenter = 0xFF2a2a2a;
    public int outSideColor = Color.parseColor("#60000000");
}
