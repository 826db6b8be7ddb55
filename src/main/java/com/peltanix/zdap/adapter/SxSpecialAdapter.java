/*
 * Binds a list of case entries, supplied at construction, into item_sx_special rows: title,
 * industry, type, course hours, logo, score and a topic-count line followed by position names.
 * Unlike the other case adapter, it registers no child clicks. A marker icon is shown or hidden
 * per entry from isCourseX.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.SxRelaseBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class SxSpecialAdapter extends BaseQuickAdapter<SxRelaseBean.DataBean, BaseViewHolder> {
    public SxSpecialAdapter(List<SxRelaseBean.DataBean> data) {
        super(R.layout.item_sx_special, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SxRelaseBean.DataBean item) {
        helper.setText(R.id.item_sx_special_title, item.getCaseName());

        if (!StringUtil.isEmpty(item.getIndustryName()))//行业名称
            helper.setText(R.id.item_sx_special_bt2, item.getIndustryName());

        if (!StringUtil.isEmpty(item.getSxTypeName()))
            helper.setText(R.id.item_sx_special_bt, item.getSxTypeName());

        // When isCourseX is false, setGone with false sets the icon to GONE, so it takes no space
        // in the layout.
        if (item.isCourseX()) {
            helper.setVisible(R.id.kzrt_icon_img,true);
        }else {
            helper.setGone(R.id.kzrt_icon_img,false);
        }

        helper.setText(R.id.item_sx_special_bt1, item.getCourseTime() + "课时");
        SimpleDraweeView poster = helper.getView(R.id.item_sx_special_poster);
        if (!StringUtil.isEmpty(item.getLogoUrl()))//logo图片
            poster.setImageURI(item.getLogoUrl());

        // A non-empty description is the condition for writing the score; the description text
        // itself is never shown in this row.
        if (!StringUtil.isEmpty(item.getDescription()))//描述简介
            helper.setText(R.id.item_sx_special_dec, "分值 " + item.getScore());


        // Each name gets " | " in front. For example, topicCount 4 with ["会计"] gives "共4笔业务 | |
        // 会计", and with no names gives "共4笔业务 |".
        StringBuffer sb = new StringBuffer();
        if (item.getPositionNames() != null&&item.getPositionNames().size()>0){
            for (int i = 0; i < item.getPositionNames().size(); i++) {
                sb.append(" | "+item.getPositionNames().get(i));
            }
        }

        helper.setText(R.id.item_sx_special_subtitle, "共" + item.getTopicCount() + "笔业务 |"+sb);

    }
}
