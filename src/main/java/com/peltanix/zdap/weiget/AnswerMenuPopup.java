package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.AnswerMenuAdapter;

import java.util.ArrayList;

/**
 * Attached menu popup listing plain strings; a chosen row is reported through OnItemClick only
 * after the popup has finished closing.
 */
public class AnswerMenuPopup extends AttachPopupView {
    RecyclerView recyclerView;
    private Context context;
    private ArrayList<String> menus;
    private AnswerMenuAdapter commonAdapter;
    private OnItemClick onItemClick;

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    public AnswerMenuPopup(Context context, ArrayList<String> menus) {
        super(context);
        this.context=context;
        this.menus = menus;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the list passed to the constructor, so the caller's list is what the
        // rows show.
        commonAdapter = new AnswerMenuAdapter(R.layout.item_answer_menu, menus);
        recyclerView.setAdapter(commonAdapter);
        initRv();
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The callback runs in the dismiss completion Runnable, so the caller acts after
                // the popup is gone; with no listener set, a tap only closes the popup.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClick != null) {
                            onItemClick.onItemClick(view, position);
                        }
                    }
                });
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    // 最大高度取最大宽度的值
    protected int getMaxHeight() {
        return super.getMaxWidth();
    }

    private void initRv(){

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.answer_menu_popup;
    }

    @Override
    protected void onDismiss() {
    }
}
