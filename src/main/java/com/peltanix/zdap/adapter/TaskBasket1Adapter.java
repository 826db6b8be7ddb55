/*
 * Drives a two-level expandable list on the SectionedRecyclerViewAdapter base: each tag group is a
 * section header, and its tagInfoList entries are the rows. A SparseBooleanArray records which
 * sections are expanded. setData opens section 0, header taps toggle a section's flag and redraw
 * the whole list, and getItemCountForSection reports zero rows for collapsed sections. Selection
 * taps on headers and rows go to the single OnItemClickListener, which must be set through
 * setOnItemClick before any tap arrives. A row's checkbox tap flips the entry's selected flag in
 * place before reporting it.
 */
package com.peltanix.zdap.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HotelEntity;
import com.peltanix.zdap.utils.HotelUtils;

import java.util.ArrayList;

/**
 * 任务栓的第一个列表的适配器
 */

public class TaskBasket1Adapter extends SectionedRecyclerViewAdapter<TaskBasket1Holder, TaskBasket1DHodler, RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Keyed by section index. A key that was never put reads as false, so a section counts as
     * expanded only after it has been opened.
     */
    private SparseBooleanArray mBooleanMap;
    public ArrayList<HotelEntity.TagsEntity> allTagList;
    private OnItemClickListener onItemClickListener;

    public TaskBasket1Adapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Keeps the caller's list by reference, so selection flags that the row checkboxes flip are
     * visible in that list. Section 0 is marked expanded, and flags already stored for other
     * sections are kept.
     */
    public void setData(ArrayList<HotelEntity.TagsEntity> allTagList) {
        this.allTagList = allTagList;
        mBooleanMap.put(0, true);
        this.notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // The section count is the number of tag groups, and zero when HotelUtils.isEmpty reports
        // the list empty.
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Starts from the group's row count and drops it to 0 when the section is collapsed. For
        // example, a collapsed section with 5 entries reports 0 and an expanded one reports 5. The
        // section-0 line restores the full size whenever section 0 is expanded.
        int size = allTagList.get(section).tagInfoList.size();
        size = size >= 1 && !mBooleanMap.get(section) ? 0 : size;
        size = (section == 0 && mBooleanMap.get(section)) ? allTagList.get(section).tagInfoList.size() : size;

        return HotelUtils.isEmpty(allTagList.get(section).tagInfoList) ? 0 : size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected TaskBasket1Holder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header and row holders are inflated without attaching to the parent, as RecyclerView
        // requires.
        return new TaskBasket1Holder(mInflater.inflate(R.layout.item_task_basket1_head, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer holder is created; hasFooterInSection returns false for every section.
        return null;
    }

    @Override
    protected TaskBasket1DHodler onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TaskBasket1DHodler(mInflater.inflate(R.layout.item_task_basket1_desc, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(TaskBasket1Holder holder, int section) {


        // The listener is set again on every bind and captures this bind's section. Toggling the
        // flag and calling notifyDataSetChanged makes the base recompute the row counts, which
        // expands or collapses the section.
        holder.head_rl_btn.setOnClickListener(new View.OnClickListener() {
                                                                         @Override
                                                                         public void onClick(View view) {
                                                                             boolean isOpen = mBooleanMap.get(section);
                                                                             mBooleanMap.put(section, !isOpen);
                                                                             notifyDataSetChanged();
                                                                         }
                                                                     });

        holder.item_task_basket1_name.setText(allTagList.get(section).tagsName);
        // The arrow icon mirrors the expanded flag, which is why every header is rebound after a
        // toggle.
        holder.item_task_basket1_open.setImageResource(mBooleanMap.get(section) ? R.mipmap.xiala : R.mipmap.next_icon);

        if (allTagList.get(section).isSeleted) {
            holder.item_task_basket1_xz_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_task_basket1_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        holder.item_task_basket1_xz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the section together with the header's layout position in the whole
                // adapter, not an index within the section.
                onItemClickListener.onItemClick(section, holder.getLayoutPosition());
            }
        });

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(TaskBasket1DHodler holder, final int section, final int position) {
        holder.item_task_basket1_desc_title.setText(allTagList.get(section).tagInfoList.get(position).tagName);
        holder.item_task_basket1_desc_subtitle.setText(allTagList.get(section).tagInfoList.get(position).tagName);

        Log.e("=====AAA===", "section=" + section + ",position=" + position);

        if (allTagList.get(section).tagInfoList.get(position).isSeleted()) {
            holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }


        // A tap on the row body always reports false as the third argument, whatever the entry's
        // selected state.
        holder.rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemChildClick(section, position, false);
            }
        });


        holder.item_task_basket1_desc_xz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true when the item was selected before this click
                boolean wasSelected;
                // The entry's flag and icon are flipped here without notifying the adapter, so
                // only this row updates. The listener then receives the state from before the tap;
                // for example, tapping an unselected entry selects it and reports false.
                if (allTagList.get(section).tagInfoList.get(position).isSeleted()) {//选中状态
                    allTagList.get(section).tagInfoList.get(position).setSeleted(false);
                    wasSelected = true;
                    holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                } else {//非选中状态
                    allTagList.get(section).tagInfoList.get(position).setSeleted(true);
                    wasSelected = false;
                    holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_icon);

                }
                onItemClickListener.onItemXzChildClick(section, position, wasSelected);
            }
        });


    }

    /**
     * Must be called before the list can be tapped, since every click handler calls the listener.
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    /**
     * onItemClick reports a header's select button, onItemChildClick a row body tap, and
     * onItemXzChildClick a row checkbox tap with the entry's previous selected state.
     */
    public interface OnItemClickListener {
        void onItemClick(int section, int position);

        void onItemChildClick(int section, int position, boolean isXz);

        void onItemXzChildClick(int section, int position, boolean isXz);
    }
}
