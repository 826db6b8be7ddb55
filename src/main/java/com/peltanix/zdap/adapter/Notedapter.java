/*
 * Binds note entries into a caller-chosen row layout. Each row shows title, note text, record time
 * and update time, and the update and delete controls are registered as child click targets. The
 * two listener interfaces, held in public fields with setters, only define callbacks for the host
 * to invoke. convert does not call them; clicks on the two controls arrive through the
 * item-child-click listener.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NoteEntity;

import java.util.List;

public class Notedapter extends BaseQuickAdapter<NoteEntity, BaseViewHolder> {
    public OnItemUpdateListener onItemUpdateListener;
    public OnItemDeleteListener onItemDeleteListener;

    public Notedapter(int layoutResId, @Nullable List<NoteEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteEntity item) {
        holder.addOnClickListener(R.id.note_item_update);
        holder.addOnClickListener(R.id.note_item_delete);
        TextView tv = holder.getView(R.id.note_item_play_time);
        // Each field is written when non-empty and cleared otherwise, so a recycled view never
        // keeps its previous text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.setText(R.id.note_item_title, item.getTitle());
        } else {
            holder.setText(R.id.note_item_title, "");
        }

        // Only the note body is trimmed, so leading or trailing blank lines in the note do not
        // show. Title and times are shown exactly as stored.
        if (!TextUtils.isEmpty(item.getNote())) {
            holder.setText(R.id.note_item_content, item.getNote().trim());
        } else {
            holder.setText(R.id.note_item_content, "");
        }

        if (!TextUtils.isEmpty(item.getRecordTime())) {
            holder.setText(R.id.note_item_time, item.getRecordTime());
        } else {
            holder.setText(R.id.note_item_time, "");
        }

        if (!TextUtils.isEmpty(item.getUpdateTime())) {
            holder.setText(R.id.note_item_play_time, item.getUpdateTime());
        } else {
            holder.setText(R.id.note_item_play_time, "");
        }

    }

    public void setOnItemUpdateListener(OnItemUpdateListener onItemUpdateListener) {
        this.onItemUpdateListener = onItemUpdateListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    /**
     * Callback for editing a note. It carries a long time value, the note itself and its row
     * position.
     */
    public interface OnItemUpdateListener {
        void onItemUpdate(long time, NoteEntity bean, int position);
    }

    /**
     * Callback for removing a note. It carries only a long time value and the row position, not
     * the entity.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(long time, int position);
    }
}
