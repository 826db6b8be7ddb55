/*
 * Right-aligned PopupWindow that lists one of three data sets, each with its own click listener.
 * Callers set a list and hasHead through the setters, then call showAdapterData to build the
 * adapter and show to display it. Only the first non-null list is used, in the order departList,
 * menuList, posList. Their taps go to listener 1, 3 and 2 in turn, and listener 2 also gets header
 * taps. While shown, the activity window's alpha is lowered to 0.5 and set back to 1 on dismiss.
 * The listener fields use the interfaces nested in DepartPopup.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.MenuPopAdapter;
import com.peltanix.zdap.adapter.MenuPopAdapter1;
import com.peltanix.zdap.adapter.MenuPopAdapter2;
import com.peltanix.zdap.entity.CaseInfBean;
import com.peltanix.zdap.entity.DepartListBean;
import com.peltanix.zdap.entity.NameListBean;

import java.util.List;

/**
 * 三级选择共用弹窗
 * - hasHead
 * 首先要设置传值 之后调用showAdapterData 进行显示操作
 **/
public class ExamPoup extends PopupWindow {


    public DepartPopup.OnItemClickListener1 getmOnItemClickListener1() {
        return mOnItemClickListener1;
    }

    /**
     * Receives taps on departList rows.
     */
    public void setmOnItemClickListener1(DepartPopup.OnItemClickListener1 mOnItemClickListener1) {
        this.mOnItemClickListener1 = mOnItemClickListener1;
    }

    public DepartPopup.OnItemClickListener2 getmOnItemClickListener2() {
        return mOnItemClickListener2;
    }

    /**
     * Receives taps on posList rows and, when hasHead is true, taps on the header.
     */
    public void setmOnItemClickListener2(DepartPopup.OnItemClickListener2 mOnItemClickListener2) {
        this.mOnItemClickListener2 = mOnItemClickListener2;
    }

    public DepartPopup.OnItemClickListener3 getmOnItemClickListener3() {
        return mOnItemClickListener3;
    }

    /**
     * Receives taps on menuList rows.
     */
    public void setmOnItemClickListener3(DepartPopup.OnItemClickListener3 mOnItemClickListener3) {
        this.mOnItemClickListener3 = mOnItemClickListener3;
    }

    private Context mContext;

    private DepartPopup.OnItemClickListener1 mOnItemClickListener1;
    private DepartPopup.OnItemClickListener2 mOnItemClickListener2;
    private DepartPopup.OnItemClickListener3 mOnItemClickListener3;

    /**
     * Holds the activity's window attributes; they are re-read before both dimming and restoring,
     * so each write starts from the current values.
     */
    private WindowManager.LayoutParams params;
    /**
     * At most one of these three lists is shown; showAdapterData checks them in declaration order.
     */
    List<DepartListBean.DataBean> departList;
    List<NameListBean.DataBean> menuList;
    List<CaseInfBean.DataBean.PositionDtosBean> posList;
    private RecyclerView recyclerView;
    private TextView tv_head;
    private View view;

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

    private boolean hasHead;//默认没有头部的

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

    /**
     * Inflates popup_depart, builds a single-column vertical list and sizes the window to wrap its
     * content.
     */
    public ExamPoup(final Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_depart, null);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_head = view.findViewById(R.id.tv_head);
        // One span in vertical orientation makes the staggered grid behave as a plain vertical
        // list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        setContentView(view);
        setOutsideTouchable(false);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Being focusable lets the popup take key events, such as back, while it is open.
        setFocusable(true);


        // A transparent background leaves only the inflated layout visible.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
    }

    /**
     * Each call installs a new dismiss listener that restores the given activity, replacing any
     * earlier one.
     */
    public void show(View view, final Activity activity) {//设置popupwindow显示位置

        // Zero offsets with CENTER_VERTICAL | RIGHT put the popup flush with the right edge,
        // centred vertically.
        showAtLocation(view, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        //设置背景色半透明--即背景变暗
        params = activity.getWindow().getAttributes();
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭事件装让背景恢复透明度
                params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Call after setting the list and hasHead. Each call creates a fresh adapter for the chosen
     * list, and with all three lists null nothing is set on the RecyclerView.
     */
    public void showAdapterData() {
        // The cast requires the RecyclerView's parent in popup_depart to be a LinearLayout, or
        // this throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (hasHead){
            tv_head.setVisibility(View.VISIBLE);
            tv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener2 != null) {
                        mOnItemClickListener2.onHeadClick(view);
                    }
                }
            });
        }else {
            // Without a header the list's top margin is cleared; with one, the margin from the
            // layout stays.
            layoutParams.topMargin =0;
            tv_head.setVisibility(View.GONE);
        }
        if (departList != null) {
            MenuPopAdapter recyclerViewAdapter = new MenuPopAdapter(R.layout.item_three, departList);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    if (mOnItemClickListener1 != null) {
                        mOnItemClickListener1.onItemClick(adapter, view, i);
                    }
                }
            });

        } else if (menuList != null) {
            MenuPopAdapter1 recyclerViewAdapter = new MenuPopAdapter1(R.layout.item_three, menuList);
            // Only the menuList and posList branches fix the size and turn off nested scrolling.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    if (mOnItemClickListener3 != null) {
                        mOnItemClickListener3.onItemClick(adapter, view, i);
                    }
                }
            });
        } else if (posList != null) {
            MenuPopAdapter2 recyclerViewAdapter = new MenuPopAdapter2(R.layout.item_three, posList);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    if (mOnItemClickListener2 != null) {
                        mOnItemClickListener2.onItemClick(adapter, view, i);
                    }
                }
            });
        }
    }

    /**
     * Shapes for single-list callbacks; the fields and setters above use the DepartPopup versions
     * instead.
     */
    public interface OnItemClickListener1 {
        void onItemClick(BaseQuickAdapter adapter, View view, int i);//自定义接口
    }

    public interface OnItemClickListener2 {
        void onItemClick(BaseQuickAdapter adapter, View view, int i);

        void onHeadClick(View view);//自定义接口
    }

    public interface OnItemClickListener3 {
        void onItemClick(BaseQuickAdapter adapter, View view, int i);//自定义接口
    }


}
