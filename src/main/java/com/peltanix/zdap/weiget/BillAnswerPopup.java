/*
 * Full-screen popup that pages horizontally through a list of image strings, snapping to one item
 * at a time, with a "current/total" counter. The constructors store the images, flags and start
 * index, and onCreate binds the views, builds the adapter and listeners, and schedules a scroll to
 * the start index 200 ms later through the handler. Tapping an item asks the owner to jump to type
 * 1 or 4 depending on isMore, dismisses the popup and posts a Long and an Integer on the default
 * EventBus. The delete button is shown only when isSubmitSucess is true; it clears the references
 * and dismisses.
 */
package com.peltanix.zdap.weiget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.peltanix.zdap.adapter.BillPreviewActAdapter1;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BillAnswerPopup extends FullScreenPopupView {
    private Context context;
    private List<String> images;
    private ScrollCompatRecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Index of the image on screen; it starts from the constructor argument (0 when omitted), is
     * updated by the scroll listener, and is read by the counter and the delayed scroll.
     */
    private int currentPosition;
    private ImageView iv_del, iv_back;
    private TextView tv_num;
    /**
     * isMore chooses which jump type is reported on an item tap; isSubmitSucess decides whether
     * the delete button is visible.
     */
    private boolean isMore,  isSubmitSucess=false;
    private int type;
    private LinearSnapHelper snapHelper;
    private BillPreviewActAdapter1 adapter;



    public BillAnswerPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public BillAnswerPopup(@NonNull Context context, List<String> images, boolean isMore, boolean isSubmitSucess, int type) {
        super(context);
        this.images = images;
        this.isMore = isMore;
        this.isSubmitSucess = isSubmitSucess;
        this.context = context;
        this.type = type;
    }

    public BillAnswerPopup(@NonNull Context context, List<String> images, boolean isMore, boolean isSubmitSucess, int type, int currentPosition) {
        super(context);
        this.images = images;
        this.isMore = isMore;
        this.isSubmitSucess = isSubmitSucess;
        this.context = context;
        this.type = type;
        this.currentPosition = currentPosition;
    }

    /**
     * Called without a null check from the item click, so setOnJumpToListener must be called
     * before the popup can be tapped.
     */
    OnJumpToListener onLoadingListener;
    public interface OnJumpToListener {
        void onJumpTo(int type);
    }

    /**
     * Message 112 is the delayed scroll to currentPosition posted at the end of onCreate; the
     * delete button removes it if it is still pending.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (112 == msg.what) {
                recyclerView.scrollToPosition(currentPosition);
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView_bill_preview);
        tv_num = findViewById(R.id.tv_num);
        iv_del = findViewById(R.id.iv_del);
        iv_back = findViewById(R.id.web_back);

        // 初始化RecyclerView
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // 滑动停止时对齐到单项
        snapHelper = new LinearSnapHelper();
        // Makes a fling settle with the nearest item centred, so the scroll listener and the touch
        // check below both work in whole items.
        snapHelper.attachToRecyclerView(recyclerView);

        if (isSubmitSucess) {
            iv_del.setVisibility(View.VISIBLE);
        } else {
            iv_del.setVisibility(View.GONE);
        }
        initData();
        initListener();

        // The scroll to the start index is deferred by 200 ms rather than done here, right after
        // the adapter is set.
        handler.sendEmptyMessageDelayed(112, 200);
    }

    private void initData() {
        // The counter is 1-based: currentPosition 2 with five images shows "3/5"; with a null or
        // empty list it is left unset.
        if (images != null && images.size() > 0) {
            tv_num.setText((currentPosition + 1)+"/"+images.size());
        }


        // The adapter receives the same list instance, so the counter and the pages count the same
        // entries.
        adapter = new BillPreviewActAdapter1(R.layout.item_bill_preview1, images, type,false);
        recyclerView.setAdapter(adapter);

        adapter.setMyClickListener(new BillPreviewActAdapter1.MyOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // With isMore, the listener hears 1 before the popup closes; otherwise the popup
                // closes first and then reports 4. The two EventBus posts follow in both cases.
                if (isMore) {
                    onLoadingListener.onJumpTo(1);
                    dismiss();
                } else {
                    dismiss();
                    onLoadingListener.onJumpTo(4);
                }
                // Delivered to subscribers registered for Long and Integer events on the default
                // bus.
                EventBus.getDefault().post(new Long(5));
                EventBus.getDefault().post(new Integer(6));
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bill_preview1;
    }

    private void initListener() {

        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        iv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击删除按钮时释放引用并关闭
                handler.removeMessages(112);
                recyclerView = null;
                images = null;
                linearLayoutManager = null;
                snapHelper = null;
                dismiss();
            }
        });

        //监听recyclerView的滑动位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The parameter shadows the field, so this check uses the RecyclerView passed to
                // the callback, which is still valid after the delete button nulls the field.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        // Takes the adapter position of the first attached child; after settling
                        // on the third of five images, position 2 gives "3/5". Any exception from
                        // the lookup or the count is printed, and the counter keeps its old text.
                        currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        tv_num.setText((currentPosition + 1)+"/"+images.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });



        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //松手时若已停在第一项却仍在滚动，则停止滚动
                if (event.getActionMasked() == MotionEvent.ACTION_UP && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(linearLayoutManager);
                    // With no snap view there is no item to compare, so the touch passes through
                    // untouched.
                    if (snapView == null )return false;
                    if (linearLayoutManager.getPosition(snapView) == 0 && recyclerView.getChildAt(0).getX() == 0 && recyclerView.canScrollHorizontally(1)) {
                        recyclerView.stopScroll();
                    }
                }
                // Returning false leaves the touch to RecyclerView's own handling in every case.
                return false;
            }
        });
    }

    public void setOnJumpToListener(OnJumpToListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }


}
