/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener),
 * written from the app's calls: told each time an option wheel moves.
 */
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
