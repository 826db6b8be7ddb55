/*
 * Full-screen popup that pages horizontally through a list of image strings with a snapping
 * RecyclerView, shows a current/total counter, an optional refusal-reason line and a close icon.
 * The constructors only store the image list, the review flag and the reason, and onCreate later
 * uses them to build the views and the adapter. A scroll listener recomputes the counter whenever
 * the scroll state changes. A touch listener stops a drag that is released on the first item.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.BillPreviewAdapter;
import com.peltanix.zdap.utils.StringUtil;

import java.util.List;

public class BillPrevewPopup extends FullScreenPopupView {

    private RecyclerView recyclerView;
    private TextView tv_num;
    private ImageView iv_del;
    /**
     * Index shown in the counter; starting at 0 makes the first label read 1/N, and afterwards
     * only the scroll listener changes it.
     */
    private int currentPosition;
    /**
     * Image strings handed as is to the adapter; left null by the context-only constructor.
     */
    private List<String> images;
    private LinearLayoutManager linearLayoutManager;
    private LinearSnapHelper snapHelper;
    private TextView tv_refuse;
    /**
     * Passed to the adapter through setShenhe before the adapter is attached; stays false unless a
     * constructor sets it.
     */
    private boolean isShenhe = false;
    private String refuse;

    public BillPrevewPopup(@NonNull Context context) {
        super(context);
    }
    public BillPrevewPopup(@NonNull Context context, List<String> images) {
        super(context);
        this.images=images;
    }
    public BillPrevewPopup(@NonNull Context context, List<String> images,boolean isShenhe) {
        super(context);
        this.images=images;
        this.isShenhe=isShenhe;
    }

    public BillPrevewPopup(@NonNull Context context, List<String> images, boolean isShenhe,String refuse) {
        super(context);
        this.images=images;
        this.isShenhe=isShenhe;
        this.refuse=refuse;
    }

    @Override
    protected int getImplLayoutId() {
        // The base class inflates this layout, and onCreate runs after that, so the findViewById
        // lookups there find these views.
        return R.layout.pop_bill_preview;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_refuse =  findViewById(R.id.tv_refuse);
        recyclerView= findViewById(R.id.recyclerView_bill_preview);
        tv_num= findViewById(R.id.tv_num);
        iv_del=findViewById(R.id.iv_del);

        linearLayoutManager = new LinearLayoutManager(getContext());
        // 设置成水平方向
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // 创建并设置RecycleView的布局管理器
        recyclerView.setLayoutManager(linearLayoutManager);

        // Snaps the nearest item into place when a drag or fling ends; the touch listener below
        // also asks it which view is currently the snapped one.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // A non-empty reason is shown after a fixed label; otherwise GONE removes the line from
        // the layout so it takes no space.
        if(!StringUtil.isEmpty(refuse)){
            tv_refuse.setVisibility(VISIBLE);
            tv_refuse.setText("拒审理由:"+refuse);
        }else{
            tv_refuse.setVisibility(GONE);
        }
        iv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No attached children means there is no position to read, so the counter keeps
                // its old text.
                if (recyclerView == null || recyclerView.getChildCount() <= 0) {
                    return;
                }
                try {
                    // Uses the leftmost attached child, which can differ from the snapped item:
                    // with 5 images and position 2 leftmost the label becomes 3/5; any exception
                    // while reading leaves the previous label.
                    currentPosition =
                            ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams())
                                    .getViewAdapterPosition();
                    tv_num.setText((currentPosition + 1) + "/" + images.size());
                } catch (Exception e) {
                    return;
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //手指离开屏幕时，并且是在滑动时执行
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    //获取当前位置对象
                    View currentView = snapHelper.findSnapView(linearLayoutManager);
                    // The local currentPosition shadows the field, so this branch never touches
                    // the counter; the scroll is stopped only when the snapped item is position 0,
                    // the first child sits at x 0 and content remains to the right.
                    if (currentView != null) {
                        //获取当前位置
                        int currentPosition = linearLayoutManager.getPosition(currentView);
                        //第一个条目不让拖
                        if (currentPosition == 0
                                && recyclerView.getChildAt(0).getX() == 0
                                && recyclerView.canScrollHorizontally(1)) {
                            recyclerView.stopScroll();
                        }
                    }
                }
                // Returning false lets RecyclerView handle the event as usual, so this listener
                // only observes it and may stop a scroll.
                return false;
            }
        });

        // The counter is set only for a non-empty list, so a null or empty list leaves tv_num with
        // its layout text.
        if(images!=null && images.size()>0){
            tv_num.setText((currentPosition + 1) + "/" + images.size());
        }
        // The adapter is attached last, after the layout manager, snap helper and listeners are in
        // place.
        BillPreviewAdapter adapter=new BillPreviewAdapter(R.layout.item_bill_preview1,images);
        adapter.setShenhe(isShenhe);
        recyclerView.setAdapter(adapter);
    }
}
