/*
 * Flattens sectioned data into one RecyclerView list, where each section gives a header row, its
 * item rows, and a footer row if the subclass asks for one. setupIndices fills four parallel
 * arrays that map every flat position to its section, its index within the section, and whether it
 * is a header or a footer. getItemViewType and onBindViewHolder read those arrays, and
 * onCreateViewHolder passes the view type on to the matching subclass factory. Subclasses only
 * ever see (section, position) pairs, never flat positions.
 */
package com.peltanix.zdap.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表适配器：每组 = 组头 + 若干条目 + （可选）组尾，子类只按 (section, position) 提供数据。
 * H 组头、VH 条目、F 组尾的 ViewHolder 类型。
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder,
        F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /** 每个列表位置所属的组和组内序号（组头/组尾的序号为 -1） */
    private int[] sectionForPosition;
    private int[] positionWithinSection;
    private boolean[] isHeader;
    private boolean[] isFooter;
    private int count;

    /**
     * Works in two passes: the first sums rows per section to size the arrays and the second fills
     * them. Example: two sections with 2 and 0 items and a footer only in section 0 give 1+2+1 +
     * 1+0+0 = 5 rows: header(0), item(0,0), item(0,1), footer(0), header(1).
     */
    private void setupIndices() {
        int sections = getSectionCount();
        int total = 0;
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        count = total;
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        isHeader = new boolean[total];
        isFooter = new boolean[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            set(index++, s, -1, true, false);
            // The count is asked for again here, so it must match the first pass. A larger value
            // runs past the arrays, and a smaller one leaves trailing slots unset.
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                set(index++, s, i, false, false);
            }
            if (hasFooterInSection(s)) {
                set(index++, s, -1, false, true);
            }
        }
    }

    private void set(int index, int section, int position, boolean header, boolean footer) {
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
        isHeader[index] = header;
        isFooter[index] = footer;
    }

    /**
     * 每次都按子类当前的数据重新计算位置表，数据变了只要 notify 即可。
     */
    @Override
    public int getItemCount() {
        // This is the only unconditional rebuild, so the other methods read the tables from the
        // most recent count request.
        setupIndices();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Rebuilds only when no table exists yet or the position lies past the last known count; a
        // lower position uses the existing tables as they are.
        if (sectionForPosition == null || position >= count) {
            setupIndices();
        }
        if (isHeader[position]) {
            return TYPE_SECTION_HEADER;
        }
        if (isFooter[position]) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked casts assume the subclass factories return H for headers, F for footers
        // and VH for items. positionWithinSection is passed on only for items, because headers and
        // footers hold -1.
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
