/*
 * Binds duty training cards. Each card shows a name, done and total question counts, a passed
 * count, a Fresco background image, rich text info and an industry name. Child clicks are
 * registered on tv_3, ll_content and tv_2 so the host can react to taps on those views.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.DutyTrainningBeanList;
import com.peltanix.zdap.utils.StringUtil;
import com.peltanix.zdap.utils.UrlUtil;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class MineDutyAdapter extends BaseQuickAdapter<DutyTrainningBeanList.DataBean, BaseViewHolder> {

    public MineDutyAdapter(int layoutId, List<DutyTrainningBeanList.DataBean> topicBeans) {
        super(layoutId, topicBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, DutyTrainningBeanList.DataBean item) {
        helper.addOnClickListener(R.id.tv_3).addOnClickListener(R.id.ll_content).addOnClickListener(R.id.tv_2);
        helper.setText(R.id.tv_name, item.getName());
        // A grade id of 0 forces the done count to show "0", whatever getDoQuestionCount returns.
        // Otherwise the count itself is shown, so 12 appears as "12".
        if (item.getGradeId() == 0) {
            helper.setText(R.id.tv_3_r1, "0");
        } else {
            helper.setText(R.id.tv_3_r1, item.getDoQuestionCount() + "");
        }
        // The counts become text by concatenation with an empty string. The passed count is
        // prefixed with "已通关：", so 3 shows as "已通关：3".
        helper.setText(R.id.tv_3_r3, item.getTotalQuestionCount() + "").setText(R.id.tv_3, "已通关：" + item.getExamCount());
        SimpleDraweeView ivTop = helper.getView(R.id.iv_top);
        if (!TextUtils.isEmpty(item.getBGFileUrl())) {
            ivTop.setImageURI(item.getBGFileUrl());
        } else {
            // An empty URI is still set, so the view gets a new source instead of being left with
            // the last bound row's image.
            ivTop.setImageURI("");
        }
        String sxInfo = item.getSxInfo();
        TextView tv_3_r1 = helper.getView(R.id.tv_2);
        // tv_2 is cleared first because the rich text below is applied only when the info passes
        // both checks.
        tv_3_r1.setText("");
        // Both a real null and the literal text "null" are treated as having no info.
        if (sxInfo != null && !sxInfo.equals("null")) {
            if (StringUtil.isNotEmpty(sxInfo,true)) {
                // The info is URL-decoded before rendering; RichText is bound to this adapter as
                // its owner. When nothing is rendered, tv_2 stays empty.
                RichText.from(UrlUtil.getURLDecoderString(sxInfo)).bind(this).into(tv_3_r1);
            }
        }
        // The industry name is written only when it is non-null and passes StringUtil.isNotEmpty;
        // otherwise tv_type is not touched.
        if (item.getIndustryName() != null) {
            String industryName = item.getIndustryName();
            if (StringUtil.isNotEmpty(industryName, true)) {
                helper.setText(R.id.tv_type, industryName);
            }
        }
    }
}
