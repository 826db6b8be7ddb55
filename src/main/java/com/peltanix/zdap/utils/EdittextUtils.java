/*
 * Installs input filters on an EditText and toggles a password field between hidden and visible
 * text. The filters either reject special punctuation, strip spaces, or strip spaces and cap the
 * length. Each filter method calls setFilters with a new array, which replaces any filters the
 * field already had, so applying two of these methods to one field keeps only the last one's
 * rules. An Android InputFilter returns null to accept the inserted text unchanged, or returns a
 * sequence to insert in its place.
 */
package com.peltanix.zdap.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EdittextUtils {
    /**
     * 禁止EditText输入特殊字符
     * @param editText
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The class mixes ASCII and full-width punctuation. One match anywhere in the
                // inserted text rejects the whole insertion, so pasting "ab@c" inserts nothing
                // rather than "abc".
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        }
        });
    }
    /**
     * 禁止EditText输入空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Every space in the inserted text is removed; the other characters are kept.
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                } else {
                    return null;
                }
            }
        }
        });
    }
    /**
     * 禁止EditText输入空格
     * @param editText
     */
    public static void setEditTextInhibitInputSpaceChinese(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the plain ASCII space is matched, so a full-width space or a tab passes
                // through.
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                } else {
                    return null;
                }
            }
        }
        });
    }

    public static void setMaxNum(EditText editText,int num) {
        // Filters run in array order, so spaces are removed before LengthFilter counts characters.
        // With num 5, pasting "ab cd ef" into an empty field keeps "abcde".
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                } else {
                    return null;
                }
            }
        },new InputFilter.LengthFilter(num)  //限制最大字数
        });
    }
    /**
     * 切换密码显示/隐藏
     * @param pwdEdt
     */
    public static void showOrHide(EditText pwdEdt) {
        // setInputType can move the cursor, so its position is saved here and restored after the
        // switch.
        int index = pwdEdt.getSelectionStart();//获取光标开始位置
        // Only the exact value TEXT|PASSWORD counts as hidden. Any other type, including one with
        // extra flags, is switched to hidden, so the first call on a plain text field hides its
        // text.
        if(pwdEdt.getInputType()!=(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {//如果不是密码模式的话
            pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//改成密码模式
        }else{
            pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//改成可见模式
        }
        pwdEdt.setSelection(index);//恢复光标位置
    }

}
