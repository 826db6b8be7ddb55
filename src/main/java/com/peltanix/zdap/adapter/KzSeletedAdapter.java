/*
 * Binds groups of courses by education level. Each row shows a fixed label for education codes 0
 * to 3, plus a nested single-column list of its courses built with KzSeletedChildAdapter. A tap on
 * a course is passed to the OnSeletedLsn callback with the course id as a string and the course
 * name.
 */
package com.peltanix.zdap.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.KzSeletedBean;

import java.util.ArrayList;
import java.util.List;

public class KzSeletedAdapter extends BaseQuickAdapter<KzSeletedBean.DataBean,BaseViewHolder> {

    /**
     * Must be set through setOnSeletedLsn before a course is tapped, because the click handler
     * calls it with no null check.
     */
    public OnSeletedLsn onSeletedLsn;

    public void setOnSeletedLsn(OnSeletedLsn onSeletedLsn) {
        this.onSeletedLsn = onSeletedLsn;
    }

    public KzSeletedAdapter() {
        super(R.layout.item_kz_seleted);
    }

    @Override
    protected void convert(BaseViewHolder helper, KzSeletedBean.DataBean item) {
       // Codes outside 0 to 3 set no label, so the view keeps whatever text the layout or an
       // earlier bind left there.
       if(item.getEducation()==0){
           helper.setText(R.id.item_kz_seleted_name,"中职");
       }else if(item.getEducation()==1){
           helper.setText(R.id.item_kz_seleted_name,"高职");
       }else if(item.getEducation()==2){
           helper.setText(R.id.item_kz_seleted_name,"本科");
       }else if(item.getEducation()==3){
           helper.setText(R.id.item_kz_seleted_name,"国开");
       }

        List<KzSeletedBean.DataBean.CourseListBean> mList = new ArrayList<>();
        mList=item.getCourseList();
        RecyclerView kzSeletedRv = helper.getView(R.id.item_kz_seleted_rv);
        // A staggered grid with one span lays the courses out as a single vertical column.
        kzSeletedRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        final KzSeletedChildAdapter kzSeletedChildAdapter = new KzSeletedChildAdapter(mList);
        kzSeletedRv.setAdapter(kzSeletedChildAdapter);
        kzSeletedChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Reads the course from the child adapter's data by the tapped position and turns
                 // its id into a string by concatenation.
                 onSeletedLsn.onSeletedLsn(kzSeletedChildAdapter.getData().get(position).getId()+"",kzSeletedChildAdapter.getData().get(position).getCourseName());
            }
        });

    }


    /**
     * Callback that receives the chosen course's id and its course name, the latter as the title.
     */
    public interface OnSeletedLsn{
        void onSeletedLsn(String id,String titleName);
    }
}
