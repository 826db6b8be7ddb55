/*
 * Binds each entry to an item_after_school_kz row that shows its name and its progress as done
 * count over total count.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AfterSchoolBean;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class AfterSchoolKzAdapter extends BaseQuickAdapter<AfterSchoolBean.DataBean, BaseViewHolder> {

    public AfterSchoolKzAdapter() {
        super(R.layout.item_after_school_kz);
    }

    public AfterSchoolKzAdapter(List<AfterSchoolBean.DataBean> data) {
        super(R.layout.item_after_school_kz, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSchoolBean.DataBean item) {
        // The name passes through StringUtil.get first. The progress reads, for example, 3/10 for
        // 3 questions done out of 10.
        helper.setText(R.id.item_after_school_kz_title, StringUtil.get(item.getName()))
                .setText(R.id.item_after_school_kz_num, item.getDoQuestionCount() + "/" + item.getTotalQuestionCount());
    }
}
