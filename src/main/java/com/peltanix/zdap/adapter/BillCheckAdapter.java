/*
 * Binds bill list items into rows, each showing how many files the bill has, a rounded thumbnail
 * of the first file, the topic name, and markers chosen by one status value shared by all rows.
 * Callers set that status with setBillStatus. The setter does not refresh the list, so a new
 * status only reaches rows bound afterwards.
 */
package com.peltanix.zdap.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class BillCheckAdapter extends BaseQuickAdapter<BillListBean.DataBean, BaseViewHolder> {



    public int getBillStatus() {
        return BillStatus;
    }

    public void setBillStatus(int billStatus) {
        BillStatus = billStatus;
    }

    /**
     * Read on every bind. The values 0, 1 and 2 choose which of iv_checked, iv_checked_un and
     * tv_answer are shown, and any other value leaves those views as they already were.
     */
    private int BillStatus;


    public BillCheckAdapter(int layoutResId, List<BillListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean.DataBean item) {

        ImageView imageView = helper.getView(R.id.iv_1);

        List<BillListBean.DataBean.BillFileListBean> gridList = item.getBillFileList();

        // With no files, tv_2 shows a zero count and iv_1 is cleared.
        if (gridList != null && gridList.size()>0){

            // The count is the list size followed by the sheet-count suffix, so three files give
            // "3张".
            helper.setText(R.id.tv_2,gridList.size()+"张");
            GlideUtils.getInstance().displayround(imageView,item.getBillFileList().get(0).getUrl(), 2);

        } else {
            helper.setText(R.id.tv_2, "0张");
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getTopicName() != null ? item.getTopicName() : "");



        TextView textView = helper.getView(R.id.tv_2);



        item.isIsMark();

        // Only status 2 fills tv_answer, passing the item's answer value through StringUtil.get
        // before display.
        switch (getBillStatus()){
            case 0:
                helper.setVisible(R.id.iv_checked, false).setVisible(R.id.iv_checked_un,false).setVisible(R.id.tv_answer,false);
                break;
            case 1:
                helper.setVisible(R.id.iv_checked, true).setVisible(R.id.iv_checked_un,false).setVisible(R.id.tv_answer,false);
                break;
            case 2:
                helper.setVisible(R.id.iv_checked, false).setVisible(R.id.iv_checked_un,false).setVisible(R.id.tv_answer,true);
                helper.setText(R.id.tv_answer, StringUtil.get(item.getAnswerValue()));
                break;
        }

    }
}
