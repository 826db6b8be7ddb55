/*
 * Replacement for FlowLayout (com.zhy.view.flowlayout.TagAdapter), written from the app's calls: makes
 * the view of each tag of a TagFlowLayout from its data list; notifyDataChanged() rebuilds the tags.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private TagFlowLayout attached;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Called when the tag at this position becomes selected. */
    public void onSelected(int position, View view) {
    }

    public void notifyDataChanged() {
        if (attached != null) {
            attached.rebuild();
        }
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void attach(TagFlowLayout layout) {
        attached = layout;
    }
}
