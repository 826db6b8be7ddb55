/*
 * Lists scene-training entries. Each row shows only the entry's scene training name in tv_name.
 */
package com.peltanix.zdap.zyw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.zyw.entity.AnLiBeanOut;

import java.util.List;

public class CourseChildAdapter3 extends BaseQuickAdapter<AnLiBeanOut, BaseViewHolder> {
    public CourseChildAdapter3(int layoutResId, List<AnLiBeanOut> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnLiBeanOut item) {
        helper.setText(R.id.tv_name,item.getSceneTrainingName());

    }

}
