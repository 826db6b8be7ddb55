/*
 * Shows each audit image in a Fresco SimpleDraweeView, loaded from its URI. The image is scaled
 * with FIT_CENTER, so the whole image fits inside the view and keeps its aspect ratio.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AuditEntity;

import java.util.List;

public class AuditImgAdapter extends BaseQuickAdapter<AuditEntity.DataBean.ImagesListBean, BaseViewHolder> {
    public AuditImgAdapter(int layoutResId, List<AuditEntity.DataBean.ImagesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditEntity.DataBean.ImagesListBean item) {
        SimpleDraweeView iv= (SimpleDraweeView) helper.getView(R.id.iv_1);
        iv.setImageURI(item.getImgUri());
        iv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
    }
}
