/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnTimeSelectListener),
 * written from the app's calls: told the date chosen with the confirm button and the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
