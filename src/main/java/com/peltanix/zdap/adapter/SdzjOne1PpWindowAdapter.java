/*
 * Backs a collapsible two-level list of course sections on SectionedRecyclerViewAdapter, where
 * each top-level entry becomes a header row and its children become item rows. A
 * SparseBooleanArray keyed by section index records which sections are open. setData opens section
 * 0, a tap on the header toggle flips that section's flag and refreshes the whole list, and
 * getItemCountForSection reads the flag to report zero items for a closed section. Header and
 * child taps are forwarded to the OnItemClickListener given to setOnItemClick, which must be set
 * before any tap arrives.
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

public class SdzjOne1PpWindowAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    /**
     * Held by reference and read on every count and bind, so changes to this list show up only
     * after the next notify.
     */
    public ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> allTagList;
    private OnItemClickListener onItemClickListener; // 条目点击监听器
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Keys missing from a SparseBooleanArray read as false, so every section starts closed unless
     * setData or a tap opened it.
     */
    private SparseBooleanArray mBooleanMap;  // 各组是否展开

    public SdzjOne1PpWindowAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mBooleanMap = new SparseBooleanArray();
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<CourseInfoByCourseBean.DataBean.SectionInfoListBean> allTagList) {
        // The open flags are not cleared here, so states from earlier data stay tied to the same
        // indices, and only section 0 is forced open on every call.
        this.allTagList = allTagList;
        mBooleanMap.put(0, true);//第一组默认展开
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
        // Trace: section 0 with 3 children and its flag true reports 3. After one header tap flips
        // the flag, both checks yield 0.
        int itemCount = allTagList.get(section).getChildren().size();

        // 默认情况下隐藏
        if ( itemCount >= 1 ) {
            itemCount = mBooleanMap.get(section) ? itemCount : 0;
        }
        //默认展开第一组
        if ( section == 0 ) {
            itemCount = mBooleanMap.get(section) ? allTagList.get(section).getChildren().size() : itemCount;
        }
        return HotelUtils.isEmpty(allTagList.get(section).getChildren()) ? 0 : itemCount;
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

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        holder.item_znzj_one_gouxuan_btn.setVisibility(View.GONE);
        //点击切换展开/收起
        holder.openView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取对应section是否展开
                boolean isOpen = mBooleanMap.get(section);
                mBooleanMap.put(section, ! isOpen);
                notifyDataSetChanged();
            }
        } );

        // The header text is the section name and section title joined by a full-width colon.
        holder.titleView.setText(
                allTagList.get(section).getSectionName() + "：" +
                        allTagList.get(section).getSectionTitle() );

        holder.openView.setImageResource(mBooleanMap.get(section) ? R.mipmap.allow_icon : R.mipmap.open_icon);
        // 点击标题条目
        holder.ppwindow_rl_btn.setOnClickListener( view -> {
            // Passes the header's position in the flat adapter list, not an index within the
            // section.
            onItemClickListener.onItemClick(section, holder.getLayoutPosition());
        } );
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, int position) {
        // Here position is the child's index within its section, so it indexes getChildren()
        // directly.
        holder.descView.setText( allTagList.get(section).getChildren().get(position).getSectionName() +
                                        "：" +
                                allTagList.get(section).getChildren().get(position).getSectionTitle() );
        Log.e("=====AAA===", "section=" + section + ",position=" + position);
        // 点击条目
        holder.item_child_znzj_one_gouxuan_btn.setVisibility(View.GONE);
        holder.tv_desc_rl.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This adapter passes false as the checked argument at its only call site.
                onItemClickListener.onItemChildClick(section, position,false);
            }
        } );
    }

    public void setOnItemClick(OnItemClickListener onItemClick) {
        onItemClickListener = onItemClick;
    }

    public interface OnItemClickListener {
        void onItemClick(int section, int position); // 标签点击

        void onItemChildClick(int section, int position, boolean checked); // 条目点击
    }
}
