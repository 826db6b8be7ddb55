/*
 * Binds uploaded case entries into a row layout chosen by the caller. Each row shows the title,
 * the uploader and creation time joined by one space, and the getRead and getFabulous counts. The
 * ll_content area is registered as a child click target.
 */
package com.peltanix.zdap.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.OutCaseFind;

import java.util.List;

public class MyCaseAdapter extends BaseQuickAdapter<OutCaseFind.DataBean.UploadCaseResponseBean, BaseViewHolder> {
    public MyCaseAdapter(int layoutResId, @Nullable List<OutCaseFind.DataBean.UploadCaseResponseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutCaseFind.DataBean.UploadCaseResponseBean item) {
        TextView tv_1 = helper.getView(R.id.tv_1);
        TextView tv_status = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_1, item.getTitle())
                .setText(R.id.tv_name, item.getUploads() + " " + item.getCreateTime())
                .setText(R.id.tv_person, item.getRead() + "")
                .setText(R.id.tv_heart, item.getFabulous() + "");

        helper.addOnClickListener(R.id.ll_content);

    }
}
