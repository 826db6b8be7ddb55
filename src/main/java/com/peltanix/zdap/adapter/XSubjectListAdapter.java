/*
 * Renders subject tabs as "code-name" text, with a background and text colour that follow each
 * item's isSel flag. Selection lives in the data items, so moving the highlight means changing the
 * flags and refreshing the rows.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.XSubjectListBean;

public class XSubjectListAdapter extends BaseQuickAdapter<XSubjectListBean.DataBean, BaseViewHolder> {

    public XSubjectListAdapter(){
        super(R.layout.item_tab2);
    }
    @Override
    protected void convert(BaseViewHolder helper, XSubjectListBean.DataBean item) {
        ConstraintLayout rl_sel = helper.getView(R.id.ll_content);
        // The check icon is hidden on every row, selected or not; only the colours mark the
        // selected tab.
        helper.setVisible(R.id.iv_sel,false);
        // Code and name are joined by a hyphen, so code "3" and name "Math" give "3-Math".
        helper.setText(R.id.tv_content,item.getSubjectCode()+"-"+item.getSubjectName());
        if (item.isSel()){
            rl_sel.setBackgroundColor(Color.WHITE);
            helper.setTextColor(R.id.tv_content, Color.parseColor("#0688FA"));
        }else {
            rl_sel.setBackgroundColor(Color.parseColor("#F8F8F8"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#666666"));
        }
    }
}
