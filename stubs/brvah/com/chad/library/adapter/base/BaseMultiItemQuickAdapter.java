/*
 * Replacement for BRVAH 2.x (com.chad.library.adapter.base.BaseMultiItemQuickAdapter), written from
 * the app's calls: each row's layout is the one registered with addItemType for the item's
 * MultiItemEntity.getItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        Object item = getData().get(position);
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    @Override
    int getLayoutId(int viewType) {
        // An unregistered type gets an empty row here, while BRVAH 2.x throws.
        return layouts == null ? 0 : layouts.get(viewType, 0);
    }
}
