/*
 * Binds past exam papers into item_past_kz: the paper name goes through StringUtil.get. Three
 * controls become child click targets, so the host's item-child-click listener must tell them
 * apart by view id. The no-argument constructor starts with no data.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ExamPaperBeanList;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class PastKzAdapter extends BaseQuickAdapter<ExamPaperBeanList.DataBean, BaseViewHolder> {
    public PastKzAdapter(List<ExamPaperBeanList.DataBean> datas) {
        super(R.layout.item_past_kz, datas);
    }

    public PastKzAdapter() {
        super(R.layout.item_past_kz);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperBeanList.DataBean item) {
        helper.setText(R.id.tv_old_question, StringUtil.get(item.getPaperName()));
        helper.addOnClickListener(R.id.tv_exam).addOnClickListener(R.id.tv_practise)
                .addOnClickListener(R.id.iv_exam_record);
    }
}
