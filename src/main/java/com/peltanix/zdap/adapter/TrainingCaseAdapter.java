/*
 * Binds one training case card: it registers clicks on the card body and the description, fills
 * the name, count, credit and period fields, renders the description as rich text and loads the
 * cover image. The click events go to the adapter's child-click listener, which the owner sets.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TrainingCasesListBeanInt;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.UrlUtil;
import com.zzhoujay.richtext.RichText;

/**
 * 培训信息
 * 培训案例Adapter
 */

public class TrainingCaseAdapter extends BaseQuickAdapter<TrainingCasesListBeanInt, BaseViewHolder> {
    public TrainingCaseAdapter() {
        super(R.layout.item_training_cases);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainingCasesListBeanInt item) {
        //父布局和内容介绍点击
        helper.addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.training_cases_content);

        //设置培训动态名称、数量、学分、课时、学习内容描述
        helper.setText(R.id.training_cases_tv,item.getTrainName())
                .setText(R.id.training_cases_number,item.getAllMount())
                .setText(R.id.training_cases_score,item.getAllScore())
                .setText(R.id.training_cases_period,item.getAllCourse());


        TextView tvContent = (TextView) helper.getView(R.id.training_cases_content);
        // The description is URL-decoded first, then parsed as rich text into the TextView;
        // bind(this) groups the render under this adapter as its tag.
        RichText.from(UrlUtil.getURLDecoderString(item.getTrainDesc())).bind(this).into(tvContent);

        //设置图片
        ImageView imageView = helper.getView(R.id.training_cases_img);
        // Loads the image URL into the ImageView through the project's Glide helper.
        GlideUtils.getInstance().display(imageView,item.getImgUrl());
    }
}
