/*
 * Replacement for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), written from the app's calls: a
 * FlowLayout whose children are the adapter's tag views (5dp margins when the view brings none); a
 * click toggles the tag's selected state (TagAdapter.onSelected on selecting) and is reported to
 * OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        int margin = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            final View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            if (tag == null) {
                continue;
            }
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            MarginLayoutParams mlp;
            if (lp == null) {
                mlp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mlp.setMargins(margin, margin, margin, margin);
            } else {
                mlp = (MarginLayoutParams) generateLayoutParams(lp);
            }
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only selecting reaches the adapter here, while the real TagAdapter is also
                    // told when a tag is deselected.
                    boolean selected = !tag.isSelected();
                    tag.setSelected(selected);
                    if (selected) {
                        mTagAdapter.onSelected(position, tag);
                    }
                    if (mOnTagClickListener != null) {
                        // The listener gets the adapter's own view here, whereas the real layout
                        // wraps each tag in a TagView container and passes that container.
                        mOnTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag, mlp);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
