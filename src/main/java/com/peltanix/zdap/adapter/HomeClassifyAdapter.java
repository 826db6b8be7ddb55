/*
 * Binds each category row of a list: it sets the row title, fills a nested two-column grid with
 * the category's sub-items through HomeClassifyChildAdapter, and opens ClassifyDetailActivity when
 * a sub-item tile is tapped. Every bind builds a new layout manager and a new child adapter for
 * the row's inner grid. The next button and the divider line switch visibility depending on
 * whether the category has any sub-items.
 */
package com.peltanix.zdap.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.ClassifyBean;
import com.peltanix.zdap.mvp.activity.ClassifyDetailActivity;
import com.peltanix.zdap.utils.GridDividerItemDecoration;

public class HomeClassifyAdapter extends BaseQuickAdapter<ClassifyBean.DataBean, BaseViewHolder> {
    /**
     * Holds the inner grid of whichever row was bound most recently, because every convert call
     * overwrites it, so it does not refer to any one row.
     */
    private RecyclerView fragment_home_classify_rv;

    public HomeClassifyAdapter() {
        super(R.layout.home_classify_item);
    }


    @Override
    protected void convert(BaseViewHolder holder, final ClassifyBean.DataBean item) {
        // Registers the row's top button so that taps on it reach whatever item-child click
        // listener the user of this adapter sets.
        holder.addOnClickListener(R.id.item_home_classify_top_btn);
        // With a null or empty name the title view is left as it is, so text set by an earlier
        // bind of a recycled row stays.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.item_home_classify_title, item.getName());
        }
        fragment_home_classify_rv = holder.getView(R.id.fragment_home_classify_rv);
        // Vertical scrolling is turned off so that the inner grid lays out fully inside the outer
        // list instead of scrolling on its own.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContext,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fragment_home_classify_rv.setLayoutManager(gridLayoutManager);
        // Added only when the grid has none, so a recycled row keeps a single decoration when it
        // is rebound.
        if (fragment_home_classify_rv.getItemDecorationCount() == 0) {
            fragment_home_classify_rv.addItemDecoration(new GridDividerItemDecoration(mContext));
        }
        HomeClassifyChildAdapter homeClassifyChildAdapter = new HomeClassifyChildAdapter();
        fragment_home_classify_rv.setAdapter(homeClassifyChildAdapter);
        // With sub-items, the next button is hidden and the divider is shown. With a null or empty
        // list the reverse happens, and the new child adapter keeps no data.
        if(item.getItemDetail()!=null&&item.getItemDetail().size()>0){
            homeClassifyChildAdapter.setNewData(item.getItemDetail());
            holder.getView(R.id.item_home_classify_next_btn).setVisibility(View.GONE);
            holder.setVisible(R.id.fragment_home_classify_line,true);
        }else{
            holder.getView(R.id.item_home_classify_next_btn).setVisibility(View.VISIBLE);
            holder.setVisible(R.id.fragment_home_classify_line,false);
        }
        homeClassifyChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_home_classify_child_rl:
                        // Reads the tapped sub-item by position from the item captured at bind
                        // time. Because the name is joined to an empty string, a null name is sent
                        // as the text null.
                        mContext.startActivity(new Intent(mContext, ClassifyDetailActivity.class)
                                .putExtra("titleName",""+item.getItemDetail().get(position).getName())
                        .putExtra("classifyId",item.getItemDetail().get(position).getId()));
                        break;
                    default:
                        break;
                }
            }
        });

    }



}
