/*
 * Builds a leaf row for a file or link in the course tree: a type icon, the file name indented by
 * level, and a left arrow shown when the item has skill points. Tapping the row opens another
 * screen chosen from the item's flags. File URLs containing ".mp4" go to the video player, other
 * files go to the document viewer, and non-file items open as a web page. setLevel and
 * setVideoSource have to be called before the view is built or tapped, because level is read
 * during building and VideoSource on the tap. toggle is empty, so expanding this node changes
 * nothing on screen.
 */
package com.peltanix.zdap.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NodeMediaBeanInt;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;

public class XNodeMediaChildHolder extends TreeNode.BaseNodeViewHolder<NodeMediaBeanInt> {

    private TextView tv_title;
    private ImageView iv_arr_left;
    private NodeMediaBeanInt value;
    private int level = 1;
    /**
     * Separate reference to the context, used for inflating, loading drawables and starting
     * activities.
     */
    private Context context;
    private boolean isVideo;
    /**
     * Passed to the document viewer as the "VideoSource" extra; it is null if setVideoSource was
     * never called.
     */
    private String VideoSource;

    public XNodeMediaChildHolder(Context context) {
        super(context);
        this.context = context;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public String getVideoSource() {
        return VideoSource;
    }

    public void setVideoSource(String videoSource) {
        VideoSource = videoSource;
    }

    @Override
    public View createNodeView(TreeNode node, NodeMediaBeanInt value) {
        this.value = value;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.item_node_child_media, null, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_arr_left = (ImageView) view.findViewById(R.id.iv_arr_left);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.ll_content);

        // GONE, unlike INVISIBLE, frees the arrow's space when the item has no skill points.
        if (value.IsExistSkillPoint()) {
            iv_arr_left.setVisibility(View.VISIBLE);
        } else {
            iv_arr_left.setVisibility(View.GONE);
        }
        constraintLayout.setOnClickListener(view1 -> {
            // 打开文件
            if (value.isIsFile()) {
                // This is a plain substring test, so a URL containing ".mp4" anywhere, including
                // in its query, is routed to the video player.
                if (value.getFileUrl().contains(".mp4")) {
                    Intent intent = new Intent(context, XVideoViewActivity.class);
                    intent.putExtra("playUrl", value.getFileUrl());
                    context.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(context, WpsWebView.class);
                    intent1.putExtra("filePath", value.getFileUrl());
                    intent1.putExtra("titleName", value.getFileName());
                    intent1.putExtra("isVideo", true);
                    intent1.putExtra("VideoSource", VideoSource);
                    context.startActivity(intent1);
                }
            } else {
                // Non-file items open in the web view, with the file name as the title and the
                // file URL as the address.
                Intent i = new Intent(context, WebviewExaActivity.class);
                i.putExtra("title", value.getFileName());
                i.putExtra("url", value.getFileUrl());
                context.startActivity(i);
            }
        });

        // File types 1, 2 and 3 select ic_video_res, ic_kj_ppt and ic_kj_word; any other type
        // leaves the title without an icon.
        switch (value.getFileType()) {
            case 1:
                setLeftDrawable(R.mipmap.ic_video_res);
                break;
            case 2:
                setLeftDrawable(R.mipmap.ic_kj_ppt);
                break;
            case 3:
                setLeftDrawable(R.mipmap.ic_kj_word);
                break;
        }
        tv_title.setText(value.getFileName());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        // 最多四级
        switch (level) {
            case 1:
                layoutParams.leftMargin = DensityUtil.dp2px(34f);
                break;
            case 2:
                layoutParams.leftMargin = DensityUtil.dp2px(59f);
                break;
            case 3:
                layoutParams.leftMargin = DensityUtil.dp2px(86f);
                break;
            case 4:
                layoutParams.leftMargin = DensityUtil.dp2px(101f);
                break;
        }
        tv_title.setLayoutParams(layoutParams);
        return view;
    }

    private void setLeftDrawable(@DrawableRes int id) {
        final Drawable drawable = AppCompatResources.getDrawable(context, id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void toggle(boolean active) {

    }
}
