/*
 * Replacement for Android-PickerView 4.x (com.bigkoo.pickerview.listener.OnOptionsSelectListener),
 * written from the app's calls: told the option indexes chosen with the confirm button and the view the picker was shown for.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
