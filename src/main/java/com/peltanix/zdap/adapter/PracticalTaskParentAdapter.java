/*
 * Binds catalog entries into expandable rows, each holding a nested RecyclerView with a vertical
 * one-span StaggeredGridLayoutManager and a fresh PracticalTaskChildAdapter in ungraded mode. A
 * click on a nested row stores the child index and the parent's layout position in childPos and
 * parentPos. It then forwards both to the OnItemNumClickListener, which must be set before any
 * nested click. The arrow, the divider and the nested list's visibility follow the entry's video
 * count and isHidden flag.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.utils.Log;

import java.util.List;

public class PracticalTaskParentAdapter extends BaseQuickAdapter<VideoCatalogEntity.DataBean, BaseViewHolder> {

    private boolean isBuy;
    private OnItemNumClickListener onItemNumClickListener;
    /**
     * Index of the last clicked nested row; starts at 0 and is overwritten on each nested click.
     */
    private int childPos = 0;
    /**
     * Layout position of the parent row of the last nested click; starts at 0, so position 0
     * counts as the current parent until a click happens.
     */
    private int parentPos = 0;


    /**
     * Set only when the row at position 0 is bound while parentPos is 0.
     */
    private StaggeredGridLayoutManager oldLayoutManager;
    private StaggeredGridLayoutManager oldHiddenLayoutManager;
    private List<VideoCatalogEntity.DataBean> data;

    private int oldPos = -1;
    private TextView oldTextView;
    private TextView newTextView;
    private ConstraintLayout newLayout;
    private ConstraintLayout oldLayout;
    private boolean isUpdate;

    public PracticalTaskParentAdapter(int layoutResId, List<VideoCatalogEntity.DataBean> data, boolean isBuy) {
        super(layoutResId, data);
        this.data = data;
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogEntity.DataBean item) {

        List<VideoCatalogEntity.DataBean.VideosBean> itemList = item.getVideos();
        ImageView arrow = helper.getView(R.id.practical_taks_item_arrow);
        View divider = helper.getView(R.id.line2);

        TextView catalogTv = helper.getView(R.id.practical_taks_item_content);
        TextView numTv = helper.getView(R.id.practical_taks_item_num);
        TextView totalTv = helper.getView(R.id.practical_taks_item_total);

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the nested state of the entry it showed before.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        if ((helper.getLayoutPosition() == 0 &&
                parentPos == helper.getLayoutPosition())) {
            oldLayoutManager = layoutManager;
        }

        // Built with gradeStatus 0, so the child rows show neither the done text nor the score
        // text.
        PracticalTaskChildAdapter childAdapter = new PracticalTaskChildAdapter(R.layout.practical_task_child_item, null, 0, false);
        recyclerView.setAdapter(childAdapter);

        helper.addOnClickListener(R.id.catalog_item_cl);

        childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // parentPos is read from the holder at click time, not at bind time, so it matches
                // the row's current position.
                childPos = position;
                parentPos = helper.getLayoutPosition();
                onItemNumClickListener.onItemNumClick(childPos, parentPos);
            }
        });

        Log.i("hello", "size=" + itemList.size());
        // With no videos, the right arrow marks the entry as having nothing to expand, and the
        // nested list's visibility is not touched.
        if (itemList.size() == 0) {
            divider.setVisibility(View.GONE);
            arrow.setImageResource(R.mipmap.task_right_arrow);
        } else {//展开一级
            // Collapsed and expanded entries both show the down arrow; only the divider and the
            // nested list differ.
            if (item.isHidden()) {//需要隐藏
                divider.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                arrow.setImageResource(R.mipmap.task_down_arrow);
            } else {//显示隐藏内容
                arrow.setImageResource(R.mipmap.task_down_arrow);
                divider.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);

                // Keeps the layout manager of the expanded row that matches the last clicked
                // parent position.
                if ((parentPos == helper.getLayoutPosition())) {
                    oldHiddenLayoutManager = layoutManager;
                }

            }
        }
    }

    /**
     * Must be called before any nested row is clicked, since the click handler calls the listener
     * without a null check.
     */
    public void setItemNumClickListener(OnItemNumClickListener onItemNumClickListener) {
        this.onItemNumClickListener = onItemNumClickListener;
    }


    /**
     * Receives the child index within the nested list and the parent row's layout position.
     */
    public interface OnItemNumClickListener {
        void onItemNumClick(int childPos, int parentPos);
    }

}
