/*
 * Binds class entries into a caller-chosen row layout. Each row shows the class name, the grade
 * year with a fixed suffix, and the student count with a fixed suffix. The college and profession
 * fields get text but stay hidden. The count view is both forced visible and registered as the
 * row's child click target, so count taps arrive through the item-child-click listener.
 */
package com.peltanix.zdap.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.MyClsBean;

import java.util.List;

public class MyClsAdapter extends BaseQuickAdapter<MyClsBean.DataBean, BaseViewHolder> {
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private Activity activity;
    private OnSelectListener onSelectListener;

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public MyClsAdapter(int layoutResId, @Nullable List<MyClsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClsBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getClassName())
                .setText(R.id.tv_bel, "院系:")
                .setText(R.id.tv_bel1, item.getCollegeName())
                .setText(R.id.tv_bel3, item.getProfessionName() + "")
                .setText(R.id.tv_bel2, "专业:");
        // These four views are written just above but hidden on every bind, so they hold text
        // without being shown.
        helper.setVisible(R.id.tv_bel, false)
                .setVisible(R.id.tv_bel1, false)
                .setVisible(R.id.tv_bel2, false)
                .setVisible(R.id.tv_bel3, false);
        helper.setVisible(R.id.tv_count, true);
        TextView tv_nianji = helper.getView(R.id.tv_nianji);
        // The school year is joined with a fixed suffix, e.g. 2020 becomes "2020级".
        tv_nianji.setText(item.getSchoolYear() + "级");
        tv_nianji.setVisibility(View.VISIBLE);
        // Concatenation makes the count a String, e.g. 35 becomes "35人", and avoids the int
        // resource-id overload of setText.
        helper.setText(R.id.tv_count,item.getStudentCount()+"人");
        helper.addOnClickListener(R.id.tv_count);
    }
 /**
  * Callback contract held in onSelectListener. It receives a row position, an id string and a
  * class type code.
  */
 public    interface OnSelectListener{
        public   void onSelect(int position,String id,int clsType);
    }
}
