/*
 * Binds the videos of one chapter into rows, each with a badge (icon and text) chosen from
 * freeStatus and watchStatus, the video name, and a duration that falls back to "00:00". Taps on
 * the row root are registered as child clicks, so the owner of this adapter receives them through
 * its child-click listener. setWatchStatus lets the caller mark one video watched and redraw only
 * that row.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class CatalogChildAdapter extends BaseQuickAdapter<VideoCatalogEntity.DataBean.VideosBean, BaseViewHolder> {

    private boolean ishidden;
    private int parentPos;

    /**
     * Sets watchStatus to 1 and rebinds just this row, so for a video with freeStatus 1 the badge
     * becomes INVISIBLE; position must be a valid index into getData().
     */
    public void setWatchStatus(int position) {
        getData().get(position).setWatchStatus(1);
        notifyItemChanged(position);
    }

    public CatalogChildAdapter(int catalog_child_item, List<VideoCatalogEntity.DataBean.VideosBean> videos, boolean hidden, int layoutPosition) {
        super(catalog_child_item, videos);
        this.ishidden = hidden;
        this.parentPos = layoutPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogEntity.DataBean.VideosBean item) {
        // Makes the row root report as a child click, which CatalogParentAdapter's handler uses to
        // track the chosen video.
        helper.addOnClickListener(R.id.catalog_child_item);

        ImageView imageView = helper.getView(R.id.catalog_child_item_free);
        TextView textView = helper.getView(R.id.catalog_child_item_free_text);
        TextView contentTV = helper.getView(R.id.catalog_child_item_content);
        ConstraintLayout itemLayout = helper.getView(R.id.catalog_child_item);
        TextView videoUpdateTime = helper.getView(R.id.catalog_child_item_play_time);

        // freeStatus 0 gives an orange trial badge with the icon tinted in the same colour at low
        // alpha; freeStatus 1 gives a grey unwatched badge when watchStatus is 0, and a hidden
        // badge when watchStatus is 1. Other values set nothing here, so a recycled row keeps what
        // its previous item set, including the name.
        if (item.getFreeStatus() == 0) {
            textView.setText("试看");
            textView.setTextColor(Color.parseColor("#FB3C06"));
            imageView.setColorFilter(Color.parseColor("#19FB3C06"));
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            contentTV.setText(item.getName());
        } else if (item.getFreeStatus() == 1) {
            if (item.getWatchStatus() == 0) {
                textView.setText("未看");
                textView.setTextColor(Color.parseColor("#999999"));
                imageView.setColorFilter(Color.parseColor("#666666"));
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                contentTV.setText(item.getName());
            } else if (item.getWatchStatus() == 1) {
                // INVISIBLE rather than GONE keeps the badge's space, so the title stays in the
                // same place whether or not it has been watched.
                textView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
                contentTV.setText(item.getName());
            }
        }

        if (StringUtil.isEmpty(item.getDuration())) {
            videoUpdateTime.setText("00:00");
        } else {
            videoUpdateTime.setText(item.getDuration());
        }

    }
}
