/*
 * Shows a list that spans the screen width, with a fixed height taken from a dimension resource,
 * where the user picks one entry; a tap reports the entry through one of four listener interfaces
 * and then closes the window. The constructor inflates the layout and finds the RecyclerView, and
 * one of the init methods must then be called to attach a layout manager, an adapter and the data.
 * The industry and direction variants put an "all" entry at index 0 and report through
 * OnItemClick. The course and lesson-status variants report through OnClickLsn, the review variant
 * through OnReviewLsn, and the two class variants through OnClassIdLsn. Each init replaces the
 * adapter or its item click listener, so only the most recently set-up list responds to taps.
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
import com.peltanix.zdap.adapter.BTaskPpwindowAdapter;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BSXtaskTjBean;
import com.peltanix.zdap.entity.BTaskPopupBean;
import com.peltanix.zdap.entity.CourseListForAppBean;
import com.peltanix.zdap.entity.KcStatusBean;
import com.peltanix.zdap.utils.ScreenUtils;

import java.util.List;

public class BTaskPopup extends PopupWindow {


    /**
     * Root of the inflated layout; it becomes the window's content view and holds ppwindow_rv.
     */
    private View bTaskView;

    private int indexType=1;

    private Activity activity;
    /**
     * Found once in the constructor; every init method rebinds it to a new or reused layout
     * manager and adapter.
     */
    private RecyclerView ppwindow_rv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Replaced with a new instance by the initRv, initRvs and initSXRvs variants, and reused by
     * initAllRv and initAllRv1 when one already exists; the getter exposes whichever instance is
     * current.
     */
    private BTaskPpwindowAdapter bTaskPpwindowAdapter;
    /**
     * Optional: the industry and direction lists check it for null and still dismiss when it is
     * absent.
     */
    private OnItemClick onItemClick;
    /**
     * This listener and the next two are invoked without a null check, so the matching setter must
     * be called before the user can tap a list that reports through them.
     */
    private OnClickLsn onClickLsn;
    private OnReviewLsn onReviewLsn;
    private OnClassIdLsn onClassIdLsn;

    /**
     * 设置点击事件
     */
    public void setOnClickLsn(OnClickLsn onClickLsn) {
        this.onClickLsn = onClickLsn;
    }

    /**
     * 设置点评复习点击事件
     */
    public void setOnReviewLsn(OnReviewLsn onReviewLsn) {
        this.onReviewLsn = onReviewLsn;
    }

    public void setOnClassIdLsn(OnClassIdLsn onClassIdLsn) {
        this.onClassIdLsn = onClassIdLsn;
    }

    /**
     * 获取开放接口
     */
    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    /**
     * 设置回调
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public BTaskPpwindowAdapter getbTaskPpwindowAdapter() {
        return bTaskPpwindowAdapter;
    }

    /**
     * 自定义点击接口
     */
    public interface OnItemClick{
        void onItemClick(int position, BTaskPopupBean.DataBean.IndustryListBean bTaskPopupBean);
        void onItemClick(int position, BTaskPopupBean.DataBean.SxListBean bTaskPopupBean);
    }
    public interface OnClickLsn{ //课程及课次状态的点击事件
        void onItemCourseListClickLsn(int position, List<CourseListForAppBean.DataBean> courseListForAppBeans);
        void onItemKcStatusClickLsn(int position, List<KcStatusBean> KcStatusBeans);

    }
    public interface OnReviewLsn{//课次状态的点击事件
        void onReviewLsn(int kcType, String name);
    }
    public interface OnClassIdLsn{//班级的点击事件
        void onClassIdLsn(long classId, String name);
    }

    /**
     * Builds the window shell only; no list content exists until an init method runs.
     */
    public BTaskPopup(Activity activity) {
        this.activity = activity;
        // The layout is inflated with no parent, so the window's width and height are set
        // explicitly below instead of coming from the layout params.
        bTaskView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ppwindow_b_task, null);





        activity.getWindowManager().getDefaultDisplay().getHeight();

        //适配宽度
        int w = ScreenUtils.getWidth();
        // 设置弹出窗体的View

        this.setContentView(bTaskView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight((int) activity.getResources().getDimension(R.dimen.x_260dp));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with focusability, this lets a touch outside the window dismiss it.
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        ppwindow_rv =  bTaskView.findViewById(R.id.ppwindow_rv);

    }

    /**
     * 行业列表，i为1时首项为全部行业
     * @param dataBean
     */
    public void initRv(BTaskPopupBean.DataBean dataBean, int i){
        // Always creates a new layout manager and adapter, discarding any previous list; with any
        // i other than 1, the list stays empty and no click listener is set.
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<BTaskPopupBean.DataBean.IndustryListBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        if (i == 1) {
            final List<BTaskPopupBean.DataBean.IndustryListBean> industryList = dataBean.getIndustryList();

            BTaskPopupBean.DataBean.IndustryListBean all = new BTaskPopupBean.DataBean.IndustryListBean();
            all.setName("全部行业");
            // The "all" entry is inserted into the bean's own list, so reported positions include
            // it: position 0 is "all" and server item k arrives as k+1. Calling this again with
            // the same bean inserts a second entry.
            industryList.add(0, all);
            bTaskPpwindowAdapter.setNewData(industryList);
            bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (onItemClick != null) {
                        onItemClick.onItemClick(position, industryList.get(position));
                    }
                    // The window closes on every tap, whether or not an OnItemClick is set.
                    dismiss();
                }
            });
        }
    }

    /**
     * 方向列表，首项为全部方向
     * @param dataBean
     */
    public void initAllRv1(BTaskPopupBean.DataBean dataBean){
        // Unlike initRv, this creates the layout manager and adapter only when they do not exist
        // yet, so repeated calls reuse the same instances and only swap the data and listener.
        if (linearLayoutManager==null) {
            linearLayoutManager = new LinearLayoutManager(activity);
        }
        if (ppwindow_rv != null) {
            ppwindow_rv.setLayoutManager(linearLayoutManager);
        }
        if (bTaskPpwindowAdapter==null) {
            bTaskPpwindowAdapter = new BTaskPpwindowAdapter<BTaskPopupBean.DataBean.IndustryListBean>(null);
        }

        if (ppwindow_rv != null) {
            ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        }
        final List<BTaskPopupBean.DataBean.SxListBean> sxList = dataBean.getSxList();

        BTaskPopupBean.DataBean.SxListBean all = new BTaskPopupBean.DataBean.SxListBean();
        all.setName("全部方向");
        // Same insertion as the industry list: "all directions" sits at position 0, and the tap is
        // reported through the SxListBean overload of OnItemClick.
        sxList.add(0,all);
        bTaskPpwindowAdapter.setNewData(sxList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (onItemClick != null) {
                    onItemClick.onItemClick(position, sxList.get(position));
                }
                dismiss();
            }
        });
    }

    /**
     * 行业列表，首项为全部行业
     */
    public void initAllRv(BTaskPopupBean.DataBean dataBean){
        // Reusing counterpart of initRv(dataBean, 1): the same "all industries" entry at index 0
        // and the same OnItemClick reporting, but existing layout manager and adapter instances
        // are kept.
        if (linearLayoutManager==null) {
            linearLayoutManager = new LinearLayoutManager(activity);
        }
        if (ppwindow_rv != null) {
            ppwindow_rv.setLayoutManager(linearLayoutManager);
        }
        if (bTaskPpwindowAdapter==null) {
            bTaskPpwindowAdapter = new BTaskPpwindowAdapter<BTaskPopupBean.DataBean.IndustryListBean>(null);
        }
        if (ppwindow_rv != null) {
            ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        }

        final List<BTaskPopupBean.DataBean.IndustryListBean> industryList = dataBean.getIndustryList();

        BTaskPopupBean.DataBean.IndustryListBean all = new BTaskPopupBean.DataBean.IndustryListBean();
        all.setName("全部行业");
        // Mutates the list held by dataBean; a second call with the same bean adds another "all
        // industries" row.
        industryList.add(0, all);
        bTaskPpwindowAdapter.setNewData(industryList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, industryList.get(position));
                }
                dismiss();
            }
        });
    }

    /**
     * 课程
     */
    public void initRv(final List<CourseListForAppBean.DataBean> dataBeanList){
        // The list has no added entry, so the reported position indexes dataBeanList directly.
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<CourseListForAppBean.DataBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        bTaskPpwindowAdapter.setNewData(dataBeanList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole list plus the tapped index, leaving lookup to the receiver;
                // setOnClickLsn must have been called.
                onClickLsn.onItemCourseListClickLsn(position , dataBeanList);
                dismiss();
            }
        });
    }
    /**
     * 课次状态
     * @param kcStatusBeanList
     */
    public void initRv(final List<KcStatusBean> kcStatusBeanList, int type){
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<KcStatusBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        bTaskPpwindowAdapter.setNewData(kcStatusBeanList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports through the lesson-status callback rather than the course one, again
                // with the full list and the tapped index.
                onClickLsn.onItemKcStatusClickLsn(position , kcStatusBeanList);
                dismiss();
            }
        });
    }
    /**
     * 课次状态
     * 点评作业复习
     * @param kcStatusBeanList
     */
    public void initRv(final List<KcStatusBean> kcStatusBeanList, int type, int i) {
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<KcStatusBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        bTaskPpwindowAdapter.setNewData(kcStatusBeanList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped status's id and name leave the popup, through OnReviewLsn, which
                // must be set beforehand.
                onReviewLsn.onReviewLsn((int) kcStatusBeanList.get(position).getId(), kcStatusBeanList.get(position).getName());
                dismiss();
            }
        });

    }

    /**
     * 班级列表
     * @param classInfosBeanList
     */
    public void initRvs(final List<BKcTaskListBean.DataBean.ClassInfosBean> classInfosBeanList) {
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<BKcTaskListBean.DataBean.ClassInfosBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        bTaskPpwindowAdapter.setNewData(classInfosBeanList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Class entries from BKcTaskListBean supply getId and getName; initSXRvs reports
                // the same way using getClassId and getClassName.
                onClassIdLsn.onClassIdLsn(classInfosBeanList.get(position).getId(),classInfosBeanList.get(position).getName());
                dismiss();
            }
        });

    }
    /**
     * 班级列表
     * @param classInfosBeanList
     */
    public void initSXRvs(final List<BSXtaskTjBean.DataBean.ClassDetailBean> classInfosBeanList) {
        linearLayoutManager = new LinearLayoutManager(activity);
        ppwindow_rv.setLayoutManager(linearLayoutManager);
        bTaskPpwindowAdapter = new BTaskPpwindowAdapter<BSXtaskTjBean.DataBean.ClassDetailBean>(null);
        ppwindow_rv.setAdapter(bTaskPpwindowAdapter);
        bTaskPpwindowAdapter.setNewData(classInfosBeanList);
        bTaskPpwindowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same OnClassIdLsn contract as initRvs, so one handler can serve both class list
                // sources.
                onClassIdLsn.onClassIdLsn(classInfosBeanList.get(position).getClassId(),classInfosBeanList.get(position).getClassName());
                dismiss();
            }
        });

    }

}
