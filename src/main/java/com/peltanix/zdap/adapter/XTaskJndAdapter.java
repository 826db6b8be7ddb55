/*
 * Shows a two-level expandable list: each element of allTagList is a section with a header showing
 * its tag name, and its getList() children show a name, a sub-name and a rate. Per-section
 * expansion flags live in mBooleanMap. A header tap flips its flag and refreshes the whole list,
 * and getItemCountForSection reads the flag to report either the full child count or zero. setData
 * swaps in the list and opens section 0. Child-row taps are forwarded, with section and child
 * index, to the listener given to setOnItemClick.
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
import com.peltanix.zdap.holder.XTaskJndHeadHodler;
import com.peltanix.zdap.holder.XTaskJndHodler;
import com.peltanix.zdap.utils.HotelUtils;

import java.util.List;

public class XTaskJndAdapter extends SectionedRecyclerViewAdapter<XTaskJndHeadHodler, XTaskJndHodler, RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Each element's getList() holds that section's children, which are cast to TreeSecBeanInt
     * when bound.
     */
    public List<? extends TreeSecBeanInt> allTagList;
    private LayoutInflater mInflater;
    /**
     * Maps a section index to its expanded flag; SparseBooleanArray returns false for keys never
     * put, so a section is collapsed until it is toggled open, apart from section 0, which setData
     * opens.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Typed as TaskBasketInterfAdapter's listener rather than the interface nested below; only its
     * onItemChildClick is invoked here.
     */
    private TaskBasketInterfAdapter.OnItemClickListener onItemClickListener;

    public XTaskJndAdapter(Context context){
        mContext=context;
        mInflater = LayoutInflater.from(mContext);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<? extends TreeSecBeanInt> tagList) {
        allTagList = tagList;
        // Section 0 is opened on each new data set, while flags for other indices keep their
        // earlier values because the map is never cleared.
        mBooleanMap.put(0, true);
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return HotelUtils.isEmpty(allTagList)? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A null or empty child list counts as no items.
        if (HotelUtils.isEmpty(allTagList.get(section).getList())) return 0;
        int num = allTagList.get(section).getList().size();
        // A collapsed section reports zero children, so only its header is drawn; a section with 4
        // children reports 0 when its flag is false and 4 when it is true.
        if (num >= 1 && !mBooleanMap.get(section)) {//当数量大于0并且 标志位为false 则折叠起来
            num = 0;
        }
        if (section == 0 && mBooleanMap.get(section)) {
            num = allTagList.get(section).getList().size();
        }
        return HotelUtils.isEmpty(allTagList.get(section).getList()) ? 0 : num;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which matches the footer factory returning null and the footer
        // binder doing nothing.
        return false;
    }

    @Override
    protected XTaskJndHeadHodler onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_x_task_jnd_head, parent, false);
        return new XTaskJndHeadHodler(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected XTaskJndHodler onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_x_task_jnd_desc, parent, false);
        return new XTaskJndHodler(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(XTaskJndHeadHodler holder, final int section) {
        // A new listener is attached on every bind, and it captures the section this header is
        // being bound for, so a tap toggles that section.
        holder.head_rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//控制子项展开或者折叠
                boolean expanded = mBooleanMap.get(section);//取出上次保存的标志位
                mBooleanMap.put(section, !expanded);//将标志位自定义为相反的
                // A full refresh follows the toggle because the section's child count changes,
                // which shifts the positions of every later row.
                notifyDataSetChanged();
            }
        });
        holder.item_x_task_jnd_name.setText(allTagList.get(section).getTagsName());
        // Both icons follow the same flag: xiala and allow_icon when the section is expanded,
        // next_icon and open_icon when it is collapsed.
        holder.item_x_task_jnd_open.setImageResource(mBooleanMap.get(section) ? R.mipmap.xiala : R.mipmap.next_icon);
        holder.item_x_task_jnd_img.setImageResource(mBooleanMap.get(section) ? R.mipmap.allow_icon : R.mipmap.open_icon);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(XTaskJndHodler holder, final int section, final int position) {
        // position is used directly as the index into the section's child list.
        holder.item_x_task_jnd_desc_title.setText(((TreeSecBeanInt) allTagList.get(section). getList().get(position)).getTagsName());
        holder.item_x_task_jnd_desc_subtitle.setText(((TreeSecBeanInt) allTagList.get(section). getList().get(position)).getSubName());
        holder.item_x_task_jnd_desc_bar.setProgress(((TreeSecBeanInt) allTagList.get(section). getList().get(position)).getRate());
        // The same rate drives the progress bar and the text, so a rate of 75 sets the bar to 75
        // and shows "75%".
        holder.item_x_task_jnd_desc_num.setText(((TreeSecBeanInt) allTagList.get(section). getList().get(position)).getRate()+"%");
        Log.e("=====AAA===","section="+section+",position="+position);
        holder.rl_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the section and the child index, with checked always false.
                onItemClickListener.onItemChildClick(section,position,false);
            }
        });
    }

    /**
     * Declares three callbacks keyed by an outer and an inner position, two of which also carry a
     * checked flag.
     */
    public interface OnItemClickListener {
        void onItemClick(int outPos, int innerPos);
        void onItemChildClick(int outPos, int innerPos, boolean checked);
        void onItemXzChildClick(int outPos, int innerPos, boolean checked);
    }

    public void setOnItemClick(TaskBasketInterfAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
