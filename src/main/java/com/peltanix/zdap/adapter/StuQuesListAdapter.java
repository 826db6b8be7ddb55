/*
 * Shows student questions for any type that implements StuQuestionInt: the student's name, the
 * question time and the question content. The no-argument constructor uses item_stu_ques_list. The
 * other constructors let callers supply a layout that holds tv_name, tv_que_time and tv_cont.
 */
package com.peltanix.zdap.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.StuQuestionInt;

import java.util.List;

public class StuQuesListAdapter<T extends StuQuestionInt> extends BaseQuickAdapter<T, BaseViewHolder>{

    public StuQuesListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public StuQuesListAdapter() {
        super(R.layout.item_stu_ques_list);
    }

    public StuQuesListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Prefixing "" turns each value into a string, so any return type is accepted and a null
        // shows as "null".
        helper.setText(R.id.tv_name, "" + item.getStuName())
                .setText(R.id.tv_que_time, "" + item.getQueTime())
                .setText(R.id.tv_cont, "" + item.getQueContent());
    }
}
