/*
 * Shows a two-level, collapsible list in a RecyclerView. Each element of allTagList is a section:
 * its header shows a name, right-side text, a selection mark and an open/closed arrow, and its
 * sub-list supplies the item rows. The open state of each section lives in mBooleanMap, keyed by
 * section index. setData marks section 0 open, and a header tap flips that section's entry and
 * redraws everything, so getItemCountForSection returns either zero or the full sub-list size.
 * Selection taps on item rows change the beans directly and then report through
 * OnItemClickListener.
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
import com.peltanix.zdap.entity.TreeSecBeanInt;
import com.peltanix.zdap.utils.HotelUtils;

import java.util.List;

public class TaskBasketInterfAdapter extends SectionedRecyclerViewAdapter<TaskBasket1Holder, TaskBasket1DHodler, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Open/closed flag per section index. SparseBooleanArray.get returns false for any index never
     * put, so every section starts collapsed unless setData or a header tap has set it.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Set only by setData and read directly by every count and bind method. The list passed in is
     * shared rather than copied, so changes to its beans show on the next redraw.
     */
    public List<? extends TreeSecBeanInt> allTagList;

    public TaskBasketInterfAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<? extends TreeSecBeanInt> allTagList) {
        this.allTagList = allTagList;
        // Only section 0 is forced open. Flags already stored for other indices are kept, even
        // when the new list has different sections at those indices.
        mBooleanMap.put(0, true);
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // When HotelUtils.isEmpty reports the list empty, zero sections are shown, so there is no
        // section index to look up.
        return HotelUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // collapsed sections show no items
        if (HotelUtils.isEmpty(allTagList.get(section).getList())) return 0;
        int num = allTagList.get(section).getList().size();
        // Example: a section with 3 items whose flag is false gives 0. After its header is tapped
        // the flag becomes true and it gives 3.
        if (num >= 1 && !mBooleanMap.get(section)) {
            num = 0;
        }
        if (section == 0 && mBooleanMap.get(section)) {
            num = allTagList.get(section).getList().size();
        }
        // An empty or null sub-list always gives zero items.
        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : num;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected TaskBasket1Holder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new TaskBasket1Holder(mInflater.inflate(R.layout.item_task_basket1_head, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected TaskBasket1DHodler onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new TaskBasket1DHodler(mInflater.inflate(R.layout.item_task_basket1_desc, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(TaskBasket1Holder holder, int section) {
        // The handler captures this bind's section index. Every toggle calls notifyDataSetChanged,
        // so headers are rebound and the captured index stays current.
        holder.head_rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isOpen = mBooleanMap.get(section);
                mBooleanMap.put(section, !isOpen);
                notifyDataSetChanged();
            }
        });
        holder.tv_right.setText(allTagList.get(section).getRightText());
        holder.item_task_basket1_name.setText(allTagList.get(section).getTagsName());
        // The arrow icon reads the same flag as getItemCountForSection, so the icon and the
        // expanded rows agree.
        holder.item_task_basket1_open.setImageResource(mBooleanMap.get(section) ? R.mipmap.xiala : R.mipmap.next_icon);

        if (allTagList.get(section).isSeleted()) {
            holder.item_task_basket1_xz_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_task_basket1_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        holder.item_task_basket1_xz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the section and the header's layout position. The header's own selection
                // icon is not changed here, so the listener has to update the bean and refresh
                // before the change shows.
                onItemClickListener.onItemClick(section, holder.getLayoutPosition());
            }
        });

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(TaskBasket1DHodler holder, int section, int position) {
        // position is the index within this section's sub-list, not the adapter position.
        holder.item_task_basket1_desc_score.setText(allTagList.get(section).getList().get(position).getRightText());
        holder.item_task_basket1_desc_title.setText(allTagList.get(section).getList().get(position).getTagsName());
        holder.item_task_basket1_desc_subtitle.setText(allTagList.get(section).getList().get(position).getTagsName());
        Log.e("=====AAA===", "section=" + section + ",position=" + position);
        if (allTagList.get(section).getList().get(position).isSeleted()) {
            holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_icon);
        } else {
            holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
        }

        holder.rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row taps report the section, the in-section index and always false, and leave
                // the selection state untouched.
                onItemClickListener.onItemChildClick(section,position,false);
            }
        });

        holder.item_task_basket1_desc_xz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // b is true when the item has just been deselected
                boolean b;
                // Flips the bean's flag and the icon in place without notifying the adapter, so
                // only this row changes; the listener then learns the new state through b.
                if (allTagList.get(section).getList().get(position).isSeleted()) {
                    allTagList.get(section).getList().get(position).setSeleted(false);
                    holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_nomal_icon);
                    b = true;
                } else {
                    allTagList.get(section).getList().get(position).setSeleted(true);
                    holder.item_task_basket1_desc_xz_btn.setImageResource(R.mipmap.duoxuan_icon);
                    b = false;
                }
                onItemClickListener.onItemXzChildClick(section, position, b);
            }
        });
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Must be set before any header or item tap, because every click handler calls the listener
     * without a null check.
     */
    public void setOnItemClick(OnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }

    /**
     * The first argument is always the section index; the second is the header's layout position
     * for onItemClick and the in-section item index for the other two.
     */
    public interface OnItemClickListener {
        void onItemClick(int v, int j);

        void onItemXzChildClick(int v, int j, boolean b);

        void onItemChildClick(int v, int j, boolean b);
    }
}
