/*
 * Binds student entries into a caller-chosen row layout: name, work number and mobile phone. The
 * class-joining time is written only when present.
 */
package com.peltanix.zdap.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MyClsStudentBean;

import java.util.List;

public class MyClsStudentAdapter extends BaseQuickAdapter<MyClsStudentBean.DataBean, BaseViewHolder> {
    public MyClsStudentAdapter(int layoutResId, @Nullable List<MyClsStudentBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClsStudentBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getName())
                .setText(R.id.tv_bel1, item.getWorkNumber())
                .setText(R.id.tv_bel3, item.getMobilePhone() + "");
        // When the time is empty the stucls_time_data view is left as it was. It keeps the
        // layout's text or whatever the recycled row last showed.
        if(!TextUtils.isEmpty(item.getInClassTime())){
            helper.setText(R.id.stucls_time_data,item.getInClassTime());
        }
    }
}
