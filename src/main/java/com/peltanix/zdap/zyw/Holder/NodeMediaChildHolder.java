/*
 * Renders a leaf file row under a section: an icon chosen by mode and file type, the file name
 * indented by depth, and an arrow shown only when the bean reports skill points. Tapping the row
 * opens the entry. Non-file entries go to a web page screen, files whose URL contains ".mp4" go to
 * the video player, and every other file goes to the document viewer with VideoSource attached.
 * setMode and setLevel must be called before createNodeView because they are read only there,
 * while VideoSource is read when the row is tapped.
 */
package com.peltanix.zdap.zyw.Holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.unnamed.b.atv.model.TreeNode;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.NodeMediaBeanInt;
import com.peltanix.zdap.mvp.activity.WebviewExaActivity;
import com.peltanix.zdap.mvp.activity.WpsWebView;
import com.peltanix.zdap.mvp.activity.XVideoViewActivity;

public class NodeMediaChildHolder extends TreeNode.BaseNodeViewHolder<NodeMediaBeanInt> {

    private TextView tv_title;
    private NodeMediaBeanInt value;
    private int mode;
    private ImageView iv_arr_left;
    private boolean isVideo;
    private String VideoSource;
    /**
     * The holder's own copy of the constructor's context, used for inflating, loading drawables
     * and starting activities.
     */
    private Context context;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public NodeMediaChildHolder(Context context) {
        super(context);
        this.context = context;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    private int level = 1;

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
        tv_title = view.findViewById(R.id.tv_title);
        iv_arr_left = view.findViewById(R.id.iv_arr_left);

        ConstraintLayout ll_content = view.findViewById(R.id.ll_content);

        if (value.IsExistSkillPoint()) {
            iv_arr_left.setVisibility(View.VISIBLE);
        } else {
            iv_arr_left.setVisibility(View.GONE);
        }

        // The lambda reads value as captured at build time and VideoSource at click time, so
        // setVideoSource still takes effect after the view exists. The intents carry no new-task
        // flag, so this relies on the holder's context being an activity.
        ll_content.setOnClickListener(view1 -> {
            Intent intent;
            if (value.isIsFile()){
                // The match is a substring test on the URL, so a URL with ".mp4" followed by a
                // query string also opens the player. In the document branch the isVideo extra is
                // the constant true, not this holder's isVideo field.
                if (value.getFileUrl().contains(".mp4")){
                    intent = new Intent(context, XVideoViewActivity.class);
                    intent.putExtra("playUrl", value.getFileUrl());
                    context.startActivity(intent);
                }else {
                    intent = new Intent(context, WpsWebView.class);
                    intent.putExtra("filePath", value.getFileUrl());
                    intent.putExtra("titleName", value.getFileName());
                    intent.putExtra("isVideo",true);
                    intent.putExtra("VideoSource",VideoSource);
                    context.startActivity(intent);
                }
            }else {
                intent = new Intent(context, WebviewExaActivity.class);
                intent.putExtra("title",value.getFileName());
                intent.putExtra("url",value.getFileUrl());
                context.startActivity(intent);
            }
        });

        //mode 决定图标类型，fileType: 0 excel, 1 word, 2 pdf, 3 ppt
        switch (mode) {
            // Modes 0 and 1 pick from two icon sets by file type; for example, mode 1 with
            // fileType 2 uses ic_kj_pdf. Modes 2 and 3 use one fixed icon whatever the file type.
            // Any other mode or file type leaves the row without an icon.
            case 0:
                switch (value.getFileType()) {
                    case 0:
                        setLeftDrawable(R.mipmap.ic_jiao_excel);
                        break;
                    case 1:
                        setLeftDrawable(R.mipmap.ic_jiao_word);
                        break;
                    case 2:
                        setLeftDrawable(R.mipmap.ic_jiao_pdf);
                        break;
                    case 3:
                        setLeftDrawable(R.mipmap.ic_jiao_ppt);
                        break;
                }
                break;
            case 1:
                switch (value.getFileType()) {
                    case 0:
                        setLeftDrawable(R.mipmap.ic_kj_excel);
                        break;
                    case 1:
                        setLeftDrawable(R.mipmap.ic_kj_word);
                        break;
                    case 2:
                        setLeftDrawable(R.mipmap.ic_kj_pdf);
                        break;
                    case 3:
                        setLeftDrawable(R.mipmap.ic_kj_ppt);
                        break;
                }
                break;
            case 2:
                setLeftDrawable(R.mipmap.ic_video_res);
                break;
            case 3:
                setLeftDrawable(R.mipmap.ic_sz_res);
                break;
        }
        tv_title.setText(value.getFileName());
        // File rows have four depths, and from level 3 they step deeper than section rows (86dp
        // against 74dp). Levels outside 1 to 4 keep the layout margin.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_title.getLayoutParams();
        switch (level) {
            case 1:
                layoutParams.leftMargin = DensityUtil.dp2px(34);

                break;
            case 2:
                layoutParams.leftMargin = DensityUtil.dp2px(59);

                break;
            case 3:
                layoutParams.leftMargin = DensityUtil.dp2px(86);

                break;
            case 4:
                layoutParams.leftMargin = DensityUtil.dp2px(101);

                break;
        }
        tv_title.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * The row is a leaf, so expanding or collapsing changes nothing it shows.
     */
    @Override
    public void toggle(boolean active) {
    }

    /**
     * Explicit bounds are needed because setCompoundDrawables uses the drawable's current bounds.
     * This needs tv_title from createNodeView.
     */
    private void setLeftDrawable(int resid) {
        Drawable drawable = AppCompatResources.getDrawable(context, resid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_title.setCompoundDrawables(drawable, null, null, null);
    }
}
