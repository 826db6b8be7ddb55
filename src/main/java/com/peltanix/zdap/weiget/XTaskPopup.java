/*
 * A full-width dropdown `PopupWindow` that lists `XZSListBean.DataBean` items in a `RecyclerView`.
 * The constructor inflates the layout and sizes the window. `initRv` must then be called with the
 * items, and it builds a fresh adapter each time. A tap on a row passes its position and item to
 * the registered `OnItemClick` and closes the window. The listener interfaces used by related
 * popups are declared here too.
 */
package com.peltanix.zdap.weiget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.XTaskPpwindowAdapter;
import com.peltanix.zdap.entity.CourseListForAppBean;
import com.peltanix.zdap.entity.KcStatusBean;
import com.peltanix.zdap.entity.XZSListBean;
import com.peltanix.zdap.utils.ScreenUtils;

import java.util.List;

public class XTaskPopup extends PopupWindow {
    private RecyclerView ppwindow_rv;
    private int indexType = 1;
    private Activity activity;
    private View bTaskView;
    private LinearLayoutManager linearLayoutManager;
    private BTaskPopup.OnClickLsn onClickLsn;
    private XTaskPpwindowAdapter xTaskPpwindowAdapter;
    private BTaskPopup.OnReviewLsn onReviewLsn;
    private BTaskPopup.OnClassIdLsn onClassIdLsn;
    private OnItemClick onItemClick;

    public XTaskPpwindowAdapter getxTaskPpwindowAdapter() {
        return xTaskPpwindowAdapter;
    }

    public void setOnClickLsn(BTaskPopup.OnClickLsn onClickLsn) {
        this.onClickLsn = onClickLsn;
    }

    public void setOnReviewLsn(BTaskPopup.OnReviewLsn onReviewLsn) {
        this.onReviewLsn = onReviewLsn;
    }

    public void setOnClassIdLsn(BTaskPopup.OnClassIdLsn onClassIdLsn) {
        this.onClassIdLsn = onClassIdLsn;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public XTaskPopup(Activity context) {
        super();
        activity = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        bTaskView = inflater.inflate(R.layout.ppwindow_b_task, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The width is the full screen width from `ScreenUtils`. The height is fixed by a
        // dimension resource rather than by the content, so longer lists scroll inside it.
        int w = ScreenUtils.getWidth();
        this.setContentView(bTaskView);
        this.setWidth(w);
        this.setHeight((int) context.getResources().getDimension(R.dimen.x_260dp));
        // Focusable and outside-touchable together with a background drawable let a touch outside
        // the window dismiss it. The transparent `ColorDrawable` supplies that background without
        // drawing anything.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        ppwindow_rv = bTaskView.findViewById(R.id.ppwindow_rv);

    }

    /**
     * Each call replaces the layout manager and adapter, so earlier adapter state and listeners
     * are dropped. `getxTaskPpwindowAdapter` returns null until this has run once.
     */
    public void initRv(List<XZSListBean.DataBean> dataBean, int index) {
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        xTaskPpwindowAdapter = new XTaskPpwindowAdapter();
        ppwindow_rv.setAdapter(xTaskPpwindowAdapter);
        xTaskPpwindowAdapter.setNewData(dataBean);
        xTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(onItemClick!=null){
                    // The item is read from the list handed to this method, which is the same list
                    // given to `setNewData`, so positions match.
                    onItemClick.onItemClick(position, dataBean.get(position));
                }
                // The window closes after every row tap, whether or not a listener is registered.
                XTaskPopup.this.dismiss();
            }
        });
    }

    public interface OnClickLsn {
        void onItemCourseListClickLsn(int position, List<CourseListForAppBean.DataBean> courseList);

        void onItemKcStatusClickLsn(int position, List<KcStatusBean> kcStatusList);
    }

    public interface OnReviewLsn {
        void onReviewLsn(int reviewState, String text);
    }


    public interface OnClassIdLsn {
        void onClassIdLsn(long id, String name);
    }


    /**
     * Receives the tapped row's position together with its item, taken from the list given to
     * `initRv`.
     */
    public interface OnItemClick {
        void onItemClick(int position, XZSListBean.DataBean itemBean);
    }
}
