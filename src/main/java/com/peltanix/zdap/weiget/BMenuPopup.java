package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.peltanix.zdap.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom menu of plain strings; a tapped row is reported only after the popup has finished
 * closing.
 */
public class BMenuPopup extends BottomPopupView {

    VerticalRecyclerView recyclerView;
    private List<String> menus;
    private EasyAdapter<String> commonAdapter;
    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public BMenuPopup(Context context, List<String> menus) {
        super(context);
        this.menus = menus;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        commonAdapter = new EasyAdapter<String>(menus, R.layout.item_menu) {
            @Override
            protected void bind(
                    ViewHolder holder,
                    String o, int position) {
                // Only row 0 gets the drawable background, so the first item is styled apart from
                // the others.
                if (position == 0) {
                    View cl_item = holder.getView(R.id.cl_item);
                    cl_item.setBackgroundResource(R.drawable.shanpe_pop_bot1);
                }
                holder.setText(R.id.tv_menu_name, "" + o);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The view, holder and position are handed to the listener after dismissal; by
                // then the popup has closed.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(view, holder, position);
                        }
                    }
                });
            }
        });
        // Fixed size tells RecyclerView that item changes will not resize the list itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    // 最大高度为窗口高度的85%
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected void onDismiss() {
    }
}
