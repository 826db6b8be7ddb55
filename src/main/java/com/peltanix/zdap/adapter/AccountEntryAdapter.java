/*
 * Binds each account entry to a list row. The row shows how many question files the entry has, the
 * first file's image as a rounded cover, and the entry's title. A check mark appears when the
 * entry has been answered. The adapter also holds a bill status value that callers can set and
 * read.
 */
package com.peltanix.zdap.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.AccountBean;
import com.peltanix.zdap.utils.GlideUtils;

import java.util.List;

public class AccountEntryAdapter extends BaseQuickAdapter<AccountBean.DataBean, BaseViewHolder> {
    /**
     * Adapter-wide value, set and read only through the accessors below.
     */
    private int BillStatus;

    public int getBillStatus() {
        return BillStatus;
    }

    public void setBillStatus(int billStatus) {
        BillStatus = billStatus;
    }

    public AccountEntryAdapter(int layoutResId, List<AccountBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountBean.DataBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_1);
        List<AccountBean.DataBean.QuestionFilesBean> questionFiles = item.getQuestionFiles();
        // Count, cover image and title are set only when at least one question file exists;
        // otherwise they are cleared so a recycled row shows none of the previous item's values.
        if (questionFiles != null && questionFiles.size() > 0) {
            // For example, three question files give the count text 3张. The cover is loaded from
            // the first file's URL with rounding argument 2.
            helper.setText(R.id.tv_2, questionFiles.size() + "张");
            GlideUtils.getInstance().displayround(imageView, item.getQuestionFiles().get(0).getUrl(), 2);
            // A null title becomes an empty string, so the view never shows the text null.
            helper.setText(R.id.tv_name, item.getTitle() != null ? item.getTitle() : "");
        } else {
            helper.setText(R.id.tv_2, "");
            imageView.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
        }
        TextView mTvCount = (TextView) helper.getView(R.id.tv_2);
        ImageView ivCheck = (ImageView) helper.getView(R.id.iv_checked);
        // The mark is hidden with GONE rather than left alone, so a recycled row does not keep the
        // previous item's finished mark.
        if (item.isIsAnswered()) {
            //已完成
            ivCheck.setVisibility(View.VISIBLE);
            ivCheck.setImageResource(R.mipmap.date_finish);
        } else {
            ivCheck.setVisibility(View.GONE);
        }
    }
}
