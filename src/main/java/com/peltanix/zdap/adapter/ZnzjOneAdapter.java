/*
 * Shows a two-level checklist of KnowledgeListBean.DataBean sections and their children in a
 * sectioned RecyclerView with expandable headers. setData stores the list and opens section 0;
 * mBooleanMap holds each section's expanded flag, and getItemCountForSection reports no children
 * for a collapsed section. Header arrow taps flip that flag and redraw the whole list. Header
 * checkbox taps are only forwarded to the listener, while child row taps flip the child's selected
 * flag in the list before notifying it. setOnItemClick must be called before the user can tap a
 * checkbox or row.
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
import com.peltanix.zdap.entity.KnowledgeListBean;
import com.peltanix.zdap.utils.HotelUtils;

import java.util.ArrayList;

public class ZnzjOneAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;


    public interface OnItemClickListener {
        void onItemClick(int section, int position);

        void onItemChildClick(int section, int position, boolean wasSelected);
    }

    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Expanded flag per section index; SparseBooleanArray.get returns false for absent keys, so
     * any section not yet toggled counts as collapsed.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Held by reference, so selection changes made on tap are written into the caller's beans.
     */
    public ArrayList<KnowledgeListBean.DataBean> allTagList;

    public ZnzjOneAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(ArrayList<KnowledgeListBean.DataBean> allTagList) {
        this.allTagList = allTagList;
        // Only section 0 is forced open; flags stored earlier for other sections are kept.
        mBooleanMap.put(0, true);
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A null or empty child list counts as no items.
        if (HotelUtils.isEmpty(allTagList.get(section).getChildren())) return 0;
        int size = allTagList.get(section).getChildren().size();
        // Example: sections with 4, 2 and 3 children where only section 0 is expanded give counts
        // 4, 0 and 0.
        if (size >= 1 && !mBooleanMap.get(section)) {
            size = 0;
        }
        if (section == 0 && mBooleanMap.get(section)) {
            size = allTagList.get(section).getChildren().size();
        }
        return HotelUtils.isEmpty(allTagList.get(section).getChildren()) ? 0 : size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.hotel_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(mInflater.inflate(R.layout.hotel_desc_item, parent, false));
    }

    // 绑定分组头部数据，根据section
    @Override
    protected void onBindSectionHeaderViewHolder(final HeaderHolder holder, final int section) {
        // The listener captures this section index; after the flag flips, notifyDataSetChanged
        // makes the adapter ask for item counts again, so the section's children appear or vanish.
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = mBooleanMap.get(section);
                mBooleanMap.put(section, !expanded);
                notifyDataSetChanged();
            }
        });
        holder.titleView.setText(allTagList.get(section).getLabel());
        // allow_icon marks an expanded section, open_icon a collapsed one.
        holder.openView.setImageResource(mBooleanMap.get(section) ? R.mipmap.allow_icon : R.mipmap.open_icon);
        if (allTagList.get(section).isSeleted()) {
            holder.item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        // The section's selected flag is not changed here; the position passed is the holder's
        // layout position in the whole list, not an index within the section, and the listener
        // must update the data and refresh.
        holder.item_znzj_one_gouxuan_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(section, holder.getLayoutPosition());
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    // 绑定子View内容数据,根据 section,position
    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, int position) {
        holder.descView.setText(allTagList.get(section).getChildren().get(position).getLabel());

        Log.e("=====AAA===", "section=" + section + ",position=" + position);

        if (allTagList.get(section).getChildren().get(position).isSeleted()) {
            holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
        // The bean and icon are updated in place without a notify call, so other rows, such as the
        // header checkbox, change only if the listener redraws them.
        holder.tv_desc_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasSelected;
                if (allTagList.get(section).getChildren().get(position).isSeleted()) {
                    allTagList.get(section).getChildren().get(position).setSeleted(false);
                    holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    // wasSelected is true when the child was just deselected and false when it was
                    // just selected.
                    wasSelected = true;
                } else {
                    allTagList.get(section).getChildren().get(position).setSeleted(true);
                    holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
                    wasSelected = false;
                }

                onItemClickListener.onItemChildClick(section, position, wasSelected);
            }
        });
    }
}
