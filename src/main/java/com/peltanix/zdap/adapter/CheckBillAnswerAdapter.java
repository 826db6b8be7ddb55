/*
 * Shows each answer file of a training topic as a zoomable PhotoView image. The caller passes the
 * layout and the list, and the layout must contain iv_content. For each row, convert passes the
 * file URL to the shared GlideUtils instance.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

/**
 * 描述：答案报账adapter
 */
public class CheckBillAnswerAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.TopicFilesBean, BaseViewHolder> {


    public CheckBillAnswerAdapter(int layoutResId, @Nullable List<TrainingTaskAllResultEntity.TopicFilesBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TrainingTaskAllResultEntity.TopicFilesBean item) {
        PhotoView photoView = helper.itemView.findViewById(R.id.iv_content);
        // StringUtil.get gates the load: a null result means no image request is made, and the
        // PhotoView is not touched on this bind.
        if (StringUtil.get(item.getUrl()) != null) {
            //图片地址存在时显示图片
            GlideUtils.getInstance().display(photoView, item.getUrl());
        }
    }
}
