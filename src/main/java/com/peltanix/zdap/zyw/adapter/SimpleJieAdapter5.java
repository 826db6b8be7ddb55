/*
 * Binds a section row: the section name and title joined by a colon, then up to three count labels
 * filled from the item's summary list, with each label picked by the entry's summary type. Type 0
 * also writes back into the item whether it has content, so binding changes the item as well as
 * the view.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;

import java.util.List;

public class SimpleJieAdapter5 extends BaseQuickAdapter<SecListBeanOut,BaseViewHolder> {

    public SimpleJieAdapter5(int layoutResId, List<SecListBeanOut> beanList) {
        super(layoutResId,beanList);
    }
    @Override
    protected void convert(BaseViewHolder viewHolder, SecListBeanOut item) {
        // Hidden before the loop so recycled rows never show counts left over from another item;
        // the loop below shows each one it fills.
        viewHolder.setVisible(R.id.tv_1, false);
        viewHolder.setVisible(R.id.tv_2, false);
        viewHolder.setVisible(R.id.tv_3, false);
        viewHolder.setText(R.id.text_content, item.getSectionName() + ":" + item.getSectionTitle());
        List<SecListBeanOut.SummaryListViewModelBean> summaryListViewModel = item.getSummaryListViewModel();

        // An empty summary list leaves all three labels hidden. Entries whose type is not 0, 1 or
        // 2 are skipped. If two entries share a type, the later entry's count is the one shown.
        for (SecListBeanOut.SummaryListViewModelBean bean : summaryListViewModel) {
            switch (bean.getSummaryType()) {
                case 0:
                    viewHolder.setText(R.id.tv_1, "教材:" + bean.getCount());
                    viewHolder.setVisible(R.id.tv_1, true);
                    // A count of 0 marks the item as having no content and a positive count marks
                    // it as having content; a negative count leaves the flag as it was.
                    if (bean.getCount() == 0) item.setHasContent(false);
                    else if (bean.getCount() > 0) item.setHasContent(true);
                    break;
                case 1:
                    viewHolder.setText(R.id.tv_2, "习题:" + bean.getCount());
                    viewHolder.setVisible(R.id.tv_2, true);
                    break;
                case 2:
                    viewHolder.setText(R.id.tv_3, "案例:" + bean.getCount());
                    viewHolder.setVisible(R.id.tv_3, true);
                    break;
            }
        }

    }
}
