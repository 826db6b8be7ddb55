package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AnswerMenuAdapter;

import java.util.ArrayList;

/**
 * 答题菜单pop
 */
public class AnswerMenuWindow extends PopupWindow {
    private Context context;//上下文
    private OnItemClick onItemClick;//接口点击事件
    private ArrayList<String> menus;//数据源
    private AnswerMenuAdapter commonAdapter;
    RecyclerView recyclerView;
    private View contentView;

    public void setOnItemClickListener(OnItemClick consultLsn) {
        this.onItemClick = consultLsn;
    }

    public AnswerMenuWindow(Context context, ArrayList<String> menus) {
        this.context = context;
        this.menus = menus;
        // Order matters: initMainView creates commonAdapter, and initListener dereferences it, so
        // swapping these calls would throw a NullPointerException.
        initMainView();//初始化
        initListener();
        initData();//初始化数据源
    }

    private void initListener() {

        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Unlike AnswerMenuPopup, the listener is called first and the window is dismissed
                // after it, so the callback runs while the window is still showing.
                if (onItemClick != null) {
                    onItemClick.onItemClick(view, i);
                }

                dismiss();
            }
        });
    }

    private void initMainView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.answer_menu_popup, null);
        setContentView(contentView);
        // Width comes from a dimension resource in pixels; height fills the parent so the menu
        // spans the screen vertically.
        setWidth(context.getResources().getDimensionPixelSize(R.dimen.x_200dp));
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        initView(contentView);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commonAdapter = new AnswerMenuAdapter(R.layout.item_answer_menu, menus);
        recyclerView.setAdapter(commonAdapter);
    }


    private void initData() {

    }

    /**
     * 展示popup
     */
    public void show(View showView) {
        // contentView is overwritten with the anchor view here; the window keeps the layout it got
        // from setContentView.
        this.contentView = showView;
        // A background drawable is set before showing so that focusable touches outside can close
        // the window.
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        this.setFocusable(true);
        showAtLocation(showView, Gravity.RIGHT, 0, 0);
        // The animation style is set after showAtLocation, so it may only take effect from the
        // next show.
        setAnimationStyle(R.style.popupwindow_alpha_anim_style);
    }

    /**
     * 接口
     */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

}
