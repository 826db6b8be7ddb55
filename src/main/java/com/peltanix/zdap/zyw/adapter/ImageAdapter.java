/*
 * Shows a list of images through GlideUtils. Items marked as network images load from their URL,
 * and the rest load from a local file at the same path field. Rows can also show a name label and
 * a close button that reports taps.
 */
package com.peltanix.zdap.zyw.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.zyw.entity.ImgAddBean;

import java.io.File;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImgAddBean, BaseViewHolder> {

    private final List<ImgAddBean> data;
    private int status = 3;
    private boolean isNet;
    private boolean mode;
    private int index;

    public ImageAdapter(int layoutResId, List<ImgAddBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public boolean isNet() {
        return isNet;
    }

    public void setNet(boolean net) {
        isNet = net;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgAddBean item) {
        ImageView iv_image = helper.getView(R.id.imageview);
        // Layouts may lack the close button or the name label, so each is bound only when its view
        // exists. Close taps go to the adapter's child-click listener.
        if (helper.getView(R.id.iv_close) != null) {
            helper.addOnClickListener(R.id.iv_close);
        }
        if (helper.getView(R.id.tv_pic_name) != null) {
            helper.setText(R.id.tv_pic_name, item.getName());
        }
        if (item.isNet()) {
            GlideUtils.getInstance().display(iv_image, item.getImgUrl());
        } else {
            // For a local item, imgUrl is read as a file path. Nothing is loaded when StringUtil
            // reports the item empty.
            if (StringUtil.isNotEmpty(item,true)) {
                File file = new File(item.getImgUrl());
                GlideUtils.getInstance().display(iv_image, file);
            }
        }
    }

}
