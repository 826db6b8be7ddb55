/*
 * Bottom sheet that lists strings, one row per entry, and reports which row was tapped. The caller
 * passes the list to the constructor and registers an OnItemClickListener. initPopupContent binds
 * each string into the row layout. A tap closes the sheet first and only then calls the listener
 * with the row's position. The sheet's height is capped at a fraction of the window.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.peltanix.zdap.R;
import com.peltanix.zdap.other.DialogInt3;

import java.util.ArrayList;

public class MenuBotPoup extends BottomPopupView {

    Context context;
    private ArrayList<String> menus;
    private EasyAdapter<String> commonAdapter;
    private DialogInt3 dialogInt;
    private OnItemClickListener onItemClickListener;

    public MenuBotPoup(Context context, ArrayList<String> menus) {
        super(context);
        this.context = context;
        this.menus = menus;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        //创建布局管理
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager)
                .setOrientation(LinearLayoutManager.VERTICAL);
        commonAdapter = new EasyAdapter<String>(menus, R.layout.item_menu) {
            @Override
            protected void bind(com.lxj.easyadapter.ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_menu_name,s);
            }
        };
        // A tap dismisses the sheet, then passes the chosen position to the registered OnItemClickListener.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(final View view, RecyclerView.ViewHolder holder, final int position) {
                // dismissWith runs the callback after the dismiss finishes, so the listener sees
                // the sheet already closed. The adapter argument is always passed as null.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(null, view, position);
                        }
                    }
                });
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the window height. For example, a 2000 px window gives at most
        // 1700 px, and rows beyond that height scroll.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    /**
     * Callback for a chosen row. Only view and position carry data, because this class passes null
     * for the adapter.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_menu_bot;
    }
}
