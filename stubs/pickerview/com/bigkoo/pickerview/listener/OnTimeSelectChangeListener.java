/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener),
 * written from the app's calls: told each time a date wheel moves.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
