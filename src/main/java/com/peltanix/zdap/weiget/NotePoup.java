/*
 * A bottom sheet from the XPopup library built from the dialog_note layout. initPopupContent fills
 * the edit box with the existing note, puts the cursor at the end and requests focus. The save
 * button passes the current text to DialogInt3.onUpdateNote and closes the sheet.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.DialogInt3;

/**
 * 底部弹出的笔记输入框：预填已有笔记，点保存把输入内容交给回调并关闭。
 */
public class NotePoup extends BottomPopupView {
    private final String note;
    private final DialogInt3 listener;

    public NotePoup(Context context, String note, DialogInt3 listener) {
        super(context);
        this.note = note;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_note;
    }

    @Override
    protected void initPopupContent() {
        // Called first so the popup's own setup runs before the views in dialog_note are looked
        // up.
        super.initPopupContent();
        EditText note_edit_tv = findViewById(R.id.note_edit_tv);
        Button btn_save = findViewById(R.id.btn_save);
        if (note != null) {
            note_edit_tv.setText(note);
            // Places the cursor after the last character.
            note_edit_tv.setSelection(note.length());
        }
        note_edit_tv.requestFocus();
        btn_save.setOnClickListener(v -> {
            if (listener != null) {
                // The text is passed as typed, with no trimming and empty text allowed.
                listener.onUpdateNote(note_edit_tv.getText().toString());
            }
            // Closes the sheet even when no listener was given.
            dismiss();
        });
    }
}
