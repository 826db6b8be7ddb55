/*
 * Shows course sections from CourseInfoByCourseBean and their child sections as an expandable,
 * sectioned checklist in a RecyclerView. setData keeps the list and opens section 0; mBooleanMap
 * records which sections are expanded, and getItemCountForSection returns zero children for
 * collapsed ones. Tapping a header arrow flips that flag and redraws everything. Tapping a header
 * checkbox only calls the listener, while tapping a child row toggles the child's selected flag in
 * the list before calling it. setOnItemClick must be set before any checkbox or row can be tapped.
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
import com.peltanix.zdap.entity.CourseInfoByCourseBean;
import com.peltanix.zdap.utils.HotelUtils;

import java.util.ArrayList;

public class ZnzjOneJzAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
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
     * Expanded flag per section index; missing keys read as false, so untouched sections start
     * collapsed.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Kept by reference: child selection toggles write straight into the caller's beans.
     */
    public ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> allTagList;

    public ZnzjOneJzAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> allTagList) {
        this.allTagList = allTagList;
        // Opens only section 0; expansion flags already stored for other sections remain.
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
        // Example: three sections holding 5, 1 and 2 children, with only section 0 expanded,
        // report 5, 0 and 0 items.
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
        // Captures this section index; after toggling, notifyDataSetChanged makes the adapter
        // recompute item counts, showing or hiding the section's children.
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean expanded = mBooleanMap.get(section);
                mBooleanMap.put(section, !expanded);
                notifyDataSetChanged();
            }
        });
        // Header text joins the section name and title with a full-width colon; child rows use the
        // same format.
        holder.titleView.setText(allTagList.get(section).getSectionName() + "：" + allTagList.get(section).getSectionTitle());
        // allow_icon is shown while expanded, open_icon while collapsed.
        holder.openView.setImageResource(mBooleanMap.get(section) ? R.mipmap.allow_icon : R.mipmap.open_icon);
        if (allTagList.get(section).isSeleted()) {
            holder.item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        // Does not change the section's selected flag itself; it passes the holder's layout
        // position across the whole list, not a position within the section, so the listener must
        // update the data and refresh.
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
        holder.descView.setText(allTagList.get(section).getChildren().get(position).getSectionName() + "：" + allTagList.get(section).getChildren().get(position).getSectionTitle());

        Log.e("=====AAA===", "section=" + section + ",position=" + position);

        if (allTagList.get(section).getChildren().get(position).isSeleted()) {
            holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }
        // Only this row's bean and icon change here, with no notify call; the header checkbox or
        // other rows update only if the listener redraws them.
        holder.tv_desc_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasSelected;
                if (allTagList.get(section).getChildren().get(position).isSeleted()) {
                    allTagList.get(section).getChildren().get(position).setSeleted(false);
                    holder.item_child_znzj_one_gouxuan_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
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
