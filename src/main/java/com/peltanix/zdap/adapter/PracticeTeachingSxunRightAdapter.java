/*
 * Binds teaching sections into right-hand rows, using the same row layout as
 * PracticeKzSxunRightAdapter but filling only the name view, with the section name and title.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PraciceTeachingSxunBean;

public class PracticeTeachingSxunRightAdapter extends BaseQuickAdapter<PraciceTeachingSxunBean.DataBean, BaseViewHolder> {

    public PracticeTeachingSxunRightAdapter() {
        super(R.layout.item_shop_sxun_preview_zjxt_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraciceTeachingSxunBean.DataBean item) {
        // Missing parts become "", so the text always holds at least the full-width colon and
        // never contains null.
        String name = TextUtils.isEmpty(item.getSectionName()) ? "" : item.getSectionName();
        String title = !TextUtils.isEmpty(item.getSectionTitle()) ? item.getSectionTitle() : "";
        helper.setText(R.id.item_shop_sxun_preview_zjxt_right_name, name + "：" + title);
    }
}
