/*
 * Shows each file attached to a bill as a zoomable PhotoView image. The caller passes the layout
 * and the list, and the layout must contain iv_content. For each row, convert finds that view and
 * hands the file URL to the shared GlideUtils instance.
 */
package com.peltanix.zdap.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.photoview.PhotoView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.BillListBean;
import com.peltanix.zdap.utils.GlideUtils;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

/**
 * 描述：查看报账的适配器
 */

public class CheckBillAdapter extends BaseQuickAdapter<BillListBean.DataBean.BillFileListBean, BaseViewHolder> {


    public CheckBillAdapter(int layoutResId, @Nullable List<BillListBean.DataBean.BillFileListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BillListBean.DataBean.BillFileListBean item) {
        PhotoView photoView = helper.itemView.findViewById(R.id.iv_content);
        // The load runs only when StringUtil.get returns non-null for the URL; otherwise no
        // request is made and the PhotoView is not touched on this bind.
        if (StringUtil.get(item.getUrl()) != null) {
            //图片地址存在时显示图片
            GlideUtils.getInstance().display(photoView, item.getUrl());
        }
    }
}
