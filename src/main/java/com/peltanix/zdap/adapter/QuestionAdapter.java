/*
 * Binds questions into item_question rows with a name and a checkbox. Clicks on the name are
 * reported through the item-child click listener, and checkbox changes through OnCheckChangeLsn
 * with the row's layout position.
 */
package com.peltanix.zdap.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.QuestionBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
    public OnCheckChangeLsn onCheckChangeLsn;

    public void setOnCheckChangeLsn(OnCheckChangeLsn onCheckChangeLsn) {
        this.onCheckChangeLsn = onCheckChangeLsn;
    }

    public QuestionAdapter(List<QuestionBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        helper.setText(R.id.item_question_name, item.getName());
        helper.addOnClickListener(R.id.item_question_name);

        CheckBox checkBox = helper.getView(R.id.cbEat);
        // Each bind replaces the recycled row's old listener. It is attached before the checked
        // state is restored, so restoring a state that differs from the recycled view's also
        // reaches onCheckChangeLsn, which therefore must be set first.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCheckChangeLsn.onCheckChangeLsn(helper.getLayoutPosition(), isChecked);
            }
        });
        if (item.isSeletor()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

    }

    /**
     * Receives the layout position and the new checked state of a row.
     */
    public interface OnCheckChangeLsn {
        public void onCheckChangeLsn(int position, boolean isChecked);
    }

}
