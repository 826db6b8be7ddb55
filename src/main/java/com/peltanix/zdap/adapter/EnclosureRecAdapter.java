/*
 * Displays the attached files of a training task topic as images, loading each file URL into a
 * Fresco view scaled to fit its bounds.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class EnclosureRecAdapter extends BaseQuickAdapter<TrainingTaskAllResultEntity.TopicFilesBean, BaseViewHolder> {

    public EnclosureRecAdapter(int layoutResId, @Nullable List<TrainingTaskAllResultEntity.TopicFilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingTaskAllResultEntity.TopicFilesBean item) {
        SimpleDraweeView img = helper.getView(R.id.iv_1);
        // Rows whose URL StringUtil reports as empty get no scale type change and no image
        // request.
        if(!StringUtil.isEmpty(item.getUrl())){
            // The scale type is set on the view hierarchy before the URI, so the image is drawn
            // fit-centred and keeps its aspect ratio inside the view.
            img.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            img.setImageURI(item.getUrl());
        }
    }
}
