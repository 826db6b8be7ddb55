/*
 * Shows a horizontal attach popup with one of three lists in a single-column RecyclerView and an
 * optional clickable head row above it. Callers set hasHead, a list and the listeners before the
 * popup is created, and onCreate reads them once. It picks the list by priority: departments
 * first, then names, then positions. Item taps go to listener 1, 3 or 2 in that order, and head
 * taps go to listener 2. When all three lists are null, the RecyclerView gets no adapter.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MenuPopAdapter;
import com.peltanix.zdap.adapter.MenuPopAdapter1;
import com.peltanix.zdap.adapter.MenuPopAdapter2;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.NameListBean;

import java.util.List;

public class DepartPopup extends HorizontalAttachPopupView {

    /**
     * Read only in onCreate, so changing it after the popup has been created does not change the
     * shown view.
     */
    private boolean hasHead;

    public OnItemClickListener1 getmOnItemClickListener1() {
        return mOnItemClickListener1;
    }

    public void setmOnItemClickListener1(OnItemClickListener1 mOnItemClickListener1) {
        this.mOnItemClickListener1 = mOnItemClickListener1;
    }

    public OnItemClickListener2 getmOnItemClickListener2() {
        return mOnItemClickListener2;
    }

    public void setmOnItemClickListener2(OnItemClickListener2 mOnItemClickListener2) {
        this.mOnItemClickListener2 = mOnItemClickListener2;
    }

    public OnItemClickListener3 getmOnItemClickListener3() {
        return mOnItemClickListener3;
    }

    public void setmOnItemClickListener3(OnItemClickListener3 mOnItemClickListener3) {
        this.mOnItemClickListener3 = mOnItemClickListener3;
    }

    public List<CaseInfBean.DataBean.PositionDtosBean> getPosList() {
        return posList;
    }

    public void setPosList(List<CaseInfBean.DataBean.PositionDtosBean> posList) {
        this.posList = posList;
    }

    /**
     * Sets the department list, which takes priority over any menu or position list set later.
     */
    public DepartPopup(Context context, List<DepartListBean.DataBean> departList) {
        super(context);
        this.departList = departList;
    }

    public DepartPopup(Context context) {
        super(context);
    }

    public boolean isHasHead() {
        return hasHead;
    }

    public void setHasHead(boolean hasHead) {
        this.hasHead = hasHead;
    }

    public List<DepartListBean.DataBean> getDepartList() {
        return departList;
    }

    public  void setDepartList(List<DepartListBean.DataBean> departList) {
        this.departList = departList;
    }

    public List<NameListBean.DataBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<NameListBean.DataBean> menuList) {
        this.menuList = menuList;
    }

    List<DepartListBean.DataBean> departList;
    List<NameListBean.DataBean> menuList;
    List<CaseInfBean.DataBean.PositionDtosBean> posList;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_depart;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        TextView textView = findViewById(R.id.tv_head);
        ViewGroup.LayoutParams params1 = recyclerView.getLayoutParams();
        // The cast assumes the RecyclerView's parent in popup_depart is a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) params1;
        if (hasHead) {
            textView.setVisibility(VISIBLE);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Head clicks go only to listener 2, even when the popup shows the department
                    // or name list.
                    if (mOnItemClickListener2 != null) {
                        mOnItemClickListener2.onHeadClick(v);
                    }
                }
            });
        } else {
            // With the head hidden, the RecyclerView's top margin would leave empty space above
            // the list, so it is set to zero. This params object is the view's own, so the change
            // applies at the next layout.
            params.topMargin = 0;
            textView.setVisibility(GONE);
        }
        // One span in vertical orientation lays the items out as a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // Only the first non-null list is shown. For example, with both menuList and posList set,
        // the names appear and posList is ignored.
        if (departList != null) {
            MenuPopAdapter adapter = new MenuPopAdapter(R.layout.item_three, departList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps are ignored until a listener is set. The position is the tapped item's
                    // index in departList.
                    if (mOnItemClickListener1 != null) {
                        mOnItemClickListener1.onItemClick(adapter, view, position);
                    }
                }
            });
        } else if (menuList != null) {
            MenuPopAdapter1 adapter = new MenuPopAdapter1(R.layout.item_three, menuList);
            // Fixed size and no nested scrolling are set for the name and position lists, but not
            // for the department list.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onItemClick(adapter, view, position);
                    }
                }
            });
        } else if (posList != null) {
            MenuPopAdapter2 adapter = new MenuPopAdapter2(R.layout.item_three, posList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener2 != null) {
                        mOnItemClickListener2.onItemClick(adapter, view, position);
                    }
                }
            });
        }
    }

    public interface OnItemClickListener1 {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onHeadClick(View view);
    }

    private OnItemClickListener1 mOnItemClickListener1;

    /**
     * Receives both position-list taps and head-row taps.
     */
    public interface OnItemClickListener2 {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onHeadClick(View view);
    }

    private OnItemClickListener2 mOnItemClickListener2;

    /**
     * Receives name-list taps and has no head callback.
     */
    public interface OnItemClickListener3 {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    private OnItemClickListener3 mOnItemClickListener3;
}
