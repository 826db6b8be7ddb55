/*
 * Scrolling container that inflates a header text and a list, then fills the list from whichever
 * of three data lists the caller has set. Callers set the data, the header flag and text, and the
 * listeners through the setters, then call showAdapterData, which reads them all at that moment.
 * Row taps and header taps go to one of three DepartPopup listener types. The list that was used,
 * or the header text, decides which one.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MenuPopAdapter;
import com.peltanix.zdap.adapter.MenuPopAdapter1;
import com.peltanix.zdap.adapter.MenuPopAdapter2;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.NameListBean;

import java.util.List;

public class MenuScroll extends ScrollView {

    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private TextView tv_head;
    /**
     * When true, showAdapterData shows tv_head with head_text and makes it clickable. When false,
     * it hides the header and removes the list's top margin.
     */
    private boolean hasHead;
    /**
     * The three data sources. showAdapterData uses the first non-null one in the order departList,
     * menuList, posList, so if more than one is set the later ones are ignored.
     */
    List<DepartListBean.DataBean> departList;
    List<CaseInfBean.DataBean.PositionDtosBean> posList;
    List<NameListBean.DataBean> menuList;
    String head_text;
    /**
     * Listener 1 gets department rows and header taps whose text contains the checked substring.
     * Listener 2 gets position rows and all other header taps. Listener 3 gets menu-list rows.
     */
    private DepartPopup.OnItemClickListener1 mOnItemClickListener1;
    private DepartPopup.OnItemClickListener2 mOnItemClickListener2;
    private DepartPopup.OnItemClickListener3 mOnItemClickListener3;

    public String getHead_text() {
        return head_text;
    }

    public void setHead_text(String head_text) {
        this.head_text = head_text;
    }

    public DepartPopup.OnItemClickListener1 getmOnItemClickListener1() {
        return mOnItemClickListener1;
    }

    public void setmOnItemClickListener1(DepartPopup.OnItemClickListener1 mOnItemClickListener1) {
        this.mOnItemClickListener1 = mOnItemClickListener1;
    }

    public DepartPopup.OnItemClickListener2 getmOnItemClickListener2() {
        return mOnItemClickListener2;
    }

    public void setmOnItemClickListener2(DepartPopup.OnItemClickListener2 mOnItemClickListener2) {
        this.mOnItemClickListener2 = mOnItemClickListener2;
    }

    public DepartPopup.OnItemClickListener3 getmOnItemClickListener3() {
        return mOnItemClickListener3;
    }

    public void setmOnItemClickListener3(DepartPopup.OnItemClickListener3 mOnItemClickListener3) {
        this.mOnItemClickListener3 = mOnItemClickListener3;
    }

    public List<CaseInfBean.DataBean.PositionDtosBean> getPosList() {
        return posList;
    }

    public void setPosList(List<CaseInfBean.DataBean.PositionDtosBean> posList) {
        this.posList = posList;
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

    public void setDepartList(List<DepartListBean.DataBean> departList) {
        this.departList = departList;
    }

    public List<NameListBean.DataBean> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<NameListBean.DataBean> menuList) {
        this.menuList = menuList;
    }

    public MenuScroll(Context context) {
        super(context);
    }

    public MenuScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initV(context);
    }

    /**
     * Inflates the layout into this view and keeps references to the list, the inner scroll view
     * and the header. Nested scrolling is turned off on the list, so it lays out fully inside the
     * outer scrolling container instead of scrolling on its own.
     */
    private void initV(Context context) {
        View view = View.inflate(context, R.layout.popup_depart, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        scrollView = view.findViewById(R.id.scrollView);
        tv_head = view.findViewById(R.id.tv_head);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Call this after the data and listeners are set, because it reads the fields once and builds
     * a new adapter on each call. If all three lists are null, the list keeps its current adapter,
     * if it has one.
     */
    public void showAdapterData() {
        // The cast assumes the list's parent in the inflated layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (hasHead) {
            tv_head.setText(head_text);
            tv_head.setVisibility(VISIBLE);
            tv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Header taps are routed by text: a header containing this substring goes to
                    // listener 1, and any other header goes to listener 2. If the matching
                    // listener is unset, the tap does nothing.
                    if (tv_head.getText().toString().contains("企业介绍")) {
                        if (mOnItemClickListener1 != null) {
                            mOnItemClickListener1.onHeadClick(view);
                        }
                    } else {
                        if (mOnItemClickListener2 != null) {
                            mOnItemClickListener2.onHeadClick(view);
                        }
                    }
                }
            });
        } else {
            // Without a header, the list moves up to the top.
            layoutParams.topMargin = 0;
            tv_head.setVisibility(GONE);
        }
        // Department rows use item_three and report to listener 1.
        if (departList != null) {
            MenuPopAdapter adapter = new MenuPopAdapter(R.layout.item_three,departList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener1 != null) {
                        mOnItemClickListener1.onItemClick(adapter, view, position);
                    }
                }
            });
        } else if (menuList != null) {
            // Menu-list rows also use item_three but report to listener 3.
            MenuPopAdapter1 adapter1 = new MenuPopAdapter1(R.layout.item_three, menuList);
            recyclerView.setAdapter(adapter1);
            adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onItemClick(adapter, view, position);
                    }
                }
            });
        } else if (posList != null) {
            // Position rows use the item_three1 layout and report to listener 2.
            MenuPopAdapter2 adapter2 = new MenuPopAdapter2(R.layout.item_three1, posList);
            recyclerView.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mOnItemClickListener2 != null) {
                        mOnItemClickListener2.onItemClick(adapter, view, position);
                    }
                }
            });
        }
    }

    /**
     * Row-plus-header callback. The listener fields in this class are typed with DepartPopup's
     * interfaces, not this one.
     */
    public interface OnItemClickListener2 {
        /**
         * RecyclerView Item的点击回调事件
         *
         * @param adapter  RecyclerView.Adapter
         * @param view     Item布局View
         * @param position Item 位置
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onHeadClick(View view);
    }

    /**
     * Row-only callback with no header method.
     */
    public interface OnItemClickListener3 {
        /**
         * RecyclerView Item的点击回调事件
         *
         * @param adapter  RecyclerView.Adapter
         * @param view     Item布局View
         * @param position Item 位置
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Row-plus-header callback with the same shape as OnItemClickListener2.
     */
    public interface OnItemClickListener1 {
        /**
         * RecyclerView Item的点击回调事件
         *
         * @param adapter  RecyclerView.Adapter
         * @param view     Item布局View
         * @param position Item 位置
         */
        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onHeadClick(View view);
    }
}
