/*
 * Binds teaching sections into the left-hand list as the section name and title joined by a
 * full-width colon.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.PraciceTeachingSxunBean;

public class PracticeTeachingSsxunLeftAdapter extends BaseQuickAdapter<PraciceTeachingSxunBean.DataBean, BaseViewHolder> {

    public PracticeTeachingSsxunLeftAdapter() {
        super(R.layout.item_practice_teaching_ssxun_left);
    }


    @Override
    protected void convert(BaseViewHolder helper, PraciceTeachingSxunBean.DataBean item) {
        // Both parts fall back to "", so a name "第一节" with no title reads "第一节：", and a missing
        // name leaves only "：" before the title.
        String name = TextUtils.isEmpty(item.getSectionName()) ? "" : item.getSectionName();
        String title = !TextUtils.isEmpty(item.getSectionTitle()) ? item.getSectionTitle() : "";
        helper.setText(R.id.item_practice_teaching_ssxun_name, name + "：" + title);
    }
}
