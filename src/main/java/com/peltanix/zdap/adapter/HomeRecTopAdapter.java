/*
 * Binds the home page's product sections and chooses the layout by each section's item type. Type
 * 1 shows up to three products in a vertical list. Types 0 and 2 show up to four products in a
 * two-column grid, with a button that swaps in a random selection of four. The grid's random pick
 * is stored in a map keyed by the row's layout position, so rebinding that row shows the last pick
 * instead of the first four. Tapping a product in either form opens CasePreActivity with the
 * product id and mode 3.
 */
package com.peltanix.zdap.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.HomeTopBean;
import com.peltanix.zdap.mvp.activity.CasePreActivity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRecTopAdapter extends BaseMultiItemQuickAdapter<HomeTopBean.DataBean, BaseViewHolder> {
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the last random selection made by any grid section's swap button.
     */
    private List<HomeTopBean.DataBean.ProductsBean> mList2 = new ArrayList<>();
    /**
     * Maps a row's layout position to the product selection that row's swap button chose last.
     * Entries are only added in this class, never removed.
     */
    private Map<Integer, List<HomeTopBean.DataBean.ProductsBean>> map = new HashMap<>();

    public HomeRecTopAdapter(List<HomeTopBean.DataBean> data) {
        super(data);
        // Types 0 and 2 share one layout, and both are handled by the default branch of convert.
        addItemType(1, R.layout.item_fragment_home_rec);
        addItemType(0, R.layout.item_fragment_home_top);
        addItemType(2, R.layout.item_fragment_home_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTopBean.DataBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.item_fragment_home_rec_more_btn);
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    helper.setText(R.id.home_top_title, item.getSubtitle());
                }
                RecyclerView rv = helper.getView(R.id.item_fragment_home_rec_child_rv);
                // A new non-scrolling vertical manager is built on each bind and stored in the
                // field, which therefore holds only the latest one.
                linearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                linearLayoutManager.setAutoMeasureEnabled(true);
                rv.setLayoutManager(linearLayoutManager);
                List<HomeTopBean.DataBean.ProductsBean> mList = new ArrayList<>();
                // Copies at most the first three products. For example, five products give indices
                // 0 to 2, while two products are both copied.
                if (item.getProducts().size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        mList.add(item.getProducts().get(i));
                    }
                } else {
                    for (int i = 0; i < item.getProducts().size(); i++) {
                        mList.add(item.getProducts().get(i));
                    }

                }
                final HomeAdapter homeAdapter1 = new HomeAdapter(mList);
                rv.setAdapter(homeAdapter1);
                homeAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, CasePreActivity.class);
                        // The id is looked up in item.getProducts() by position. This matches the
                        // shown row because mList holds the first products in the same order.
                        intent.putExtra("shopId", item.getProducts().get(position).getId());
                        intent.putExtra("mode", 3);
                        mContext.startActivity(intent);
                    }
                });

                break;
            // Handles item types 0 and 2, which show a grid with a swap button.
            default:
                helper.addOnClickListener(R.id.item_fragment_home_top_more_btn);
                Log.d("HomeRecTopAdater:"+helper.getLayoutPosition());
                if (!TextUtils.isEmpty(item.getSubtitle())) {
                    helper.setText(R.id.home_top_title1, item.getSubtitle());
                }
                gridLayoutManager = new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                final RecyclerView childRv = helper.getView(R.id.item_fragment_home_top_child_rv);
                childRv.setLayoutManager(gridLayoutManager);
                final List<HomeTopBean.DataBean.ProductsBean> mList1 = new ArrayList<>();
                // Applies the same cap at four. For example, six products give indices 0 to 3.
                if (item.getProducts().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        mList1.add(item.getProducts().get(i));
                    }
                } else {
                    for (int i = 0; i < item.getProducts().size(); i++) {
                        mList1.add(item.getProducts().get(i));
                    }

                }
                LinearLayout linearLayout = helper.getView(R.id.item_fragment_home_top_ll);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
                // With no products, the whole block is hidden and sized 0 by 0 so that it takes no
                // space in the outer list. Otherwise it is given back full width and wrapped
                // height, which a recycled row needs after it was collapsed.
                if (mList1.size() <= 0) {
                    linearLayout.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    linearLayout.setVisibility(View.VISIBLE);
                }
                linearLayout.setLayoutParams(layoutParams);
                final HomeRecTopChildAdapter homeAdapter = new HomeRecTopChildAdapter(mList1);
                childRv.setAdapter(homeAdapter);
                // If the swap button stored a selection for this layout position, that selection
                // replaces the first-four list.
                List<HomeTopBean.DataBean.ProductsBean> leBeans = map.get(helper.getLayoutPosition());
                if (leBeans != null && leBeans.size() > 0) {
                    homeAdapter.setNewData(leBeans);
                }
                homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, CasePreActivity.class);
                        // the shown items may be a shuffled selection, so read from the adapter's data
                        intent.putExtra("shopId", homeAdapter.getData().get(position).getId());
                        intent.putExtra("mode", 3);
                        mContext.startActivity(intent);
                    }
                });
                ((RelativeLayout) helper.getView(R.id.item_fragment_home_huan_btn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Swaps only when there are more than four products, because with four or
                        // fewer the grid already shows them all.
                        if (item.getProducts().size() > 4) {
                            // StringUtils.randomElement picks 4 elements from the full product
                            // list. The result is shown and remembered under the row's current
                            // layout position.
                            mList2 = StringUtils.randomElement((ArrayList) item.getProducts(), 4);
                            homeAdapter.setNewData(mList2);
                            map.put(helper.getLayoutPosition(), mList2);
                        }
                    }
                });
                break;
        }

    }
}
