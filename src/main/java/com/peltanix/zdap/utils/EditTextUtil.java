/*
 * Shows or hides the soft keyboard for one EditText through InputMethodManager, doing nothing if
 * either argument or the service is missing.
 */
package com.peltanix.zdap.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 为某个输入框弹出或收起软键盘。
 */
public class EditTextUtil {

    /**
     * show 为 true 时让输入框取得焦点并弹出键盘，为 false 时收起该输入框的键盘。
     */
    public static void showKeyboard(Activity activity, EditText editText, boolean show) {
        if (activity == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            // Focusability is forced on first because requestFocus fails on a view that cannot
            // take focus, and the keyboard attaches to the focused field.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
