/*
 * Binds each practical-case entry into an item_sx_relase row. A row shows the industry, a logo
 * loaded through Fresco's SimpleDraweeView, the case name, a URL-decoded rich-text description,
 * the type name and the course hours. A subtitle sums up the topic count, the score and the joined
 * position names. Both buttons are registered as child clicks for the host screen, and the first
 * button's text colour follows the module type.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.utils.UrlUtil;
import com.zzhoujay.richtext.RichText;

public class SxRelaseAdapter extends BaseQuickAdapter<SxRelaseBean.DataBean, BaseViewHolder> {
    public SxRelaseAdapter() {
        super(R.layout.item_sx_relase);
    }

    @Override
    protected void convert(BaseViewHolder helper, SxRelaseBean.DataBean item) {
        helper.addOnClickListener(R.id.item_sx_relase_btn1);
        helper.addOnClickListener(R.id.item_sx_relase_btn2);
        // The description TextView is fetched directly because RichText renders into the view
        // itself rather than through helper.setText.
        TextView subtitle = helper.getView(R.id.item_sx_relase_dec);
        if (!TextUtils.isEmpty(item.getIndustryName())) {
            helper.setText(R.id.item_sx_relase_sx_type, item.getIndustryName());
        }

        SimpleDraweeView poster = helper.getView(R.id.item_sx_relase_poster);
        if (!TextUtils.isEmpty(item.getLogoUrl())) {
            poster.setImageURI(item.getLogoUrl());
        }

        if (!TextUtils.isEmpty(item.getCaseName())) {
            helper.setText(R.id.item_sx_relase_title, item.getCaseName());
        }

        if (!TextUtils.isEmpty(item.getDescription())) {
            // The stored description is URL-decoded before RichText parses it, and bind(this)
            // registers the render under this adapter as its tag.
            RichText.from(UrlUtil.getURLDecoderString(item.getDescription())).bind(this).into(subtitle);
        }

        if (!TextUtils.isEmpty(item.getSxTypeName())) {
            helper.setText(R.id.item_sx_relase_bt, item.getSxTypeName());
        }


        // Course time is always written, with "课时" (class hours) appended; for example, 12 becomes
        // "12课时".
        helper.setText(R.id.item_sx_relase_bt1, item.getCourseTime() + "课时");
        // 所选岗位
        if (item.getPositionNames() != null && item.getPositionNames().size() > 0) {

            // Names are joined with "、" after every entry except the last. For example,
            // ["会计","出纳"] with topicCount 3 and score 10 gives "共3笔业务  |  分值10  |  会计、出纳".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < item.getPositionNames().size(); i++) {

                if (i==item.getPositionNames().size()-1){
                    sb.append(item.getPositionNames().get(i));
                }else {
                    sb.append(item.getPositionNames().get(i) + "、");
                }


            }
            helper.setText(R.id.item_sx_relase_subtitle, "共" + item.getTopicCount() + "笔业务" + "  |  分值" + item.getScore() + "  |  " + sb.toString());
        } else {
            // With a null or empty name list, the subtitle stops after the score, for example
            // "共3笔业务  |  分值10".
            helper.setText(R.id.item_sx_relase_subtitle, "共" + item.getTopicCount() + "笔业务" + "  |  分值" + item.getScore());
        }


        TextView item_fragment_kzsx_btn1 = helper.getView(R.id.item_sx_relase_btn1);
        // moduleType 0 gives a lighter grey and 1 a darker grey. Any other value leaves whatever
        // colour the recycled view already had.
        if (item.getModuleType() == 0) {
            item_fragment_kzsx_btn1.setTextColor(Color.parseColor("#999999"));
        } else if (item.getModuleType() == 1) {
            item_fragment_kzsx_btn1.setTextColor(Color.parseColor("#666666"));
        }


    }

}
