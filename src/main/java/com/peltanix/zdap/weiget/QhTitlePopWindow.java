/*
 * Shows a full-width popup list from which the user picks one entry, either a case record or a
 * class record. The caller fills it with setAdapterData and registers a listener with
 * setOnItemClickListener. A tap on a row first passes the adapter, view and position to that
 * listener, then closes the window. TitleAdapter chooses each row's label from the type of item it
 * holds, so one window serves both kinds of list.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.TaskTeacherTaskBeanList;
import com.peltanix.zdap.entity.postbean.TrainTaskBeanOut;
import com.peltanix.zdap.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题下拉切换列表（案例名或班级名），点一项回调后关闭。
 */
public class QhTitlePopWindow extends PopupWindow {
    /**
     * There is one adapter per window. setAdapterData replaces its contents instead of creating a
     * new adapter, so the RecyclerView binding made in the constructor stays valid.
     */
    private final TitleAdapter adapter = new TitleAdapter();
    /**
     * This listener is optional; while it is null, a tap only dismisses the window.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public QhTitlePopWindow(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.ppwindow_b_task, null);
        setContentView(view);
        setWidth(ScreenUtils.getScreenWidth(activity));
        // The height comes from a fixed dimension resource, not from the row count, so long lists
        // scroll inside the RecyclerView.
        setHeight((int) activity.getResources().getDimension(R.dimen.x_260dp));
        setFocusable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable with a non-null background lets a tap outside the
        // window, or the back key, close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RecyclerView rv = view.findViewById(R.id.ppwindow_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(a, v, position);
            }
            // Dismiss runs after the callback, so the listener can still read the adapter data at
            // the clicked position.
            dismiss();
        });
    }

    /**
     * 列表项可以是 TrainTaskBeanOut.DataBean（显示案例名）或 ClassJsonBean（显示班级名）。
     */
    public void setAdapterData(List<?> data) {
        // The incoming list is copied, so later changes to the caller's list don't alter the rows;
        // null yields an empty list.
        adapter.setNewData(data == null ? new ArrayList<>() : new ArrayList<Object>(data));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static class TitleAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        TitleAdapter() {
            super(R.layout.item_ppwindow_b_task, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            // Items of any other non-null type fall back to toString, and a null item shows an
            // empty label.
            String name = "";
            if (item instanceof TrainTaskBeanOut.DataBean) {
                name = ((TrainTaskBeanOut.DataBean) item).getCaseName();
            } else if (item instanceof TaskTeacherTaskBeanList.DataBean.ClassJsonBean) {
                name = ((TaskTeacherTaskBeanList.DataBean.ClassJsonBean) item).getClassName();
            } else if (item != null) {
                name = item.toString();
            }
            helper.setText(R.id.item_ppwindow_b_task_name, name);
        }
    }
}
