/*
 * Shows each answer attachment of a question as an image loaded from its URL.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XQuestionBean;

/**
 * X类试题答案附件Adapter
 */

public class XEnclosureAdapter extends BaseQuickAdapter<XQuestionBean.DataBean.QuestionFileBean, BaseViewHolder> {

    public XEnclosureAdapter() {
        super(R.layout.item_enclosure);
    }

    @Override
    protected void convert(BaseViewHolder helper, XQuestionBean.DataBean.QuestionFileBean item) {
        SimpleDraweeView draw = helper.getView(R.id.iv_1);
        // An empty URL leaves the view untouched, so a recycled row keeps its previous image.
        if (!TextUtils.isEmpty(item.getUrl())) {
            // FIT_CENTER is set before the URI, so the whole image is scaled to fit inside the
            // view without cropping.
            draw.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            draw.setImageURI(item.getUrl());
        }
    }
}
