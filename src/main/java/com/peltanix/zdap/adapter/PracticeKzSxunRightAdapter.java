/*
 * Binds sections into right-hand rows showing "第" + sort + "节：" + name and a done-of-total
 * question count.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PracticeKzSxBean;

public class PracticeKzSxunRightAdapter extends BaseQuickAdapter<PracticeKzSxBean.DataBean, BaseViewHolder> {

    public PracticeKzSxunRightAdapter() {
        super(R.layout.item_shop_sxun_preview_zjxt_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeKzSxBean.DataBean item) {
        // Null or empty names become "", so the title text never contains the word null.
        String name = TextUtils.isEmpty(item.getName()) ? "" : item.getName();
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_name, "第" + item.getSort() + "节：" + name);

        // The count is split across two views: with 3 of 10 questions done, the done view shows
        // "3" and the total view shows "/10".
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_num, "/" + item.getTotalQuestionCount() + "");
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_num_ed, item.getDoQuestionCount() + "");
    }
}
