/*
 * Binds chapters into the left-hand list, showing each as "第" + sort + "章：" + name.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PracticeKzSxBean;

public class PracticeKzSsxunLeftAdapter extends BaseQuickAdapter<PracticeKzSxBean.DataBean, BaseViewHolder> {

    public PracticeKzSsxunLeftAdapter() {
        super(R.layout.item_practice_teaching_ssxun_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeKzSxBean.DataBean item) {

        // A null or empty name becomes "", so a chapter with sort 2 and no name reads "第2章：" and
        // never contains null.
        String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        helper.setText(R.id.item_practice_teaching_ssxun_name, "第" + item.getSort() + "章：" + name);
    }
}
