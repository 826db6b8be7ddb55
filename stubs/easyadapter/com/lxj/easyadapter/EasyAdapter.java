// Replacement for EasyAdapter (com.lxj.easyadapter), written from the app's calls: an adapter
// whose rows all use one layout and are filled in by the subclass's bind.
package com.lxj.easyadapter;

import java.util.List;

public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    @Override
    int layoutIdFor(int viewType) {
        return layoutId;
    }

    @Override
    void convert(ViewHolder holder, T t, int position) {
        bind(holder, t, position);
    }
}
