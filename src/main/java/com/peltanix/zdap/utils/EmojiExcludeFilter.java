/*
 * Rejects any insertion that contains a surrogate or other-symbol character, which covers most
 * emoji, and tells the user with a toast.
 */
package com.peltanix.zdap.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int type;
        for (int i = start; i < end; i++) {
            // One such character rejects the whole inserted text, not just that character.
            type = Character.getType(source.charAt(i));
            //判断特殊表情
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                ToastUtils.showToast("不支持发送表情");
                return "";
            }
        }
        return null;
    }
}
