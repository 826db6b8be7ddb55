/*
 * Shows a horizontal, snapping pager of images, with a "position/total" counter and a back arrow.
 * The launching Intent must carry a WebImgEntity that holds the image list and the image to show
 * first. getIntentInfo reads them and reverses the list unless isReverse is false. initView sets
 * up the snapping RecyclerView, initListener keeps the counter in step with scrolling, and
 * initData finds the starting image, attaches the adapter and scrolls there after a delay.
 * onCreate's order matters: initListener needs recyclerView from initView, and initData needs
 * imgList and currentImg from getIntentInfo.
 */
package com.peltanix.zdap.mvp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peltanix.zdap.R;
import com.peltanix.zdap.adapter.TitlePreviewActAdapter;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.h5.WebImgEntity;
import com.peltanix.zdap.weiget.ScrollCompatRecyclerView;

import java.util.Collections;
import java.util.List;

public class TitlePrevewActivity extends BaseMvpActivity {
    private ScrollCompatRecyclerView recyclerView;
    private TextView tv_num;
    private ImageView iv_del;
    private ImageView iv_back;
    private TitlePreviewActAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private LinearSnapHelper snapHelper;
    private List<String> imgList;
    private int currentPosition;
    private String currentImg;
    private WebImgEntity webImgEntity;
    private boolean isReverse = true;

    private void initView() {
        recyclerView = findViewById(R.id.recyclerView_bill_preview);
        tv_num = findViewById(R.id.tv_num);
        iv_del = findViewById(R.id.iv_del);
        iv_back = findViewById(R.id.web_back);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // LinearSnapHelper settles each fling on the item nearest the centre, so the images stop
        // one at a time.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Only the back arrow is shown; the delete icon stays hidden.
        iv_del.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_bill_preview);
        getIntentInfo();
        initView();
        initListener();
        initData();
    }

    private void getIntentInfo() {
        // The extra must be present, because getList is called on it directly.
        webImgEntity = getIntent().getParcelableExtra("webImgEntity");
        isReverse = getIntent().getBooleanExtra("isReverse", true);
        imgList = webImgEntity.getList();
        // The list is reversed in place, so it must be modifiable. For example, [a, b, c] becomes
        // [c, b, a], and a current image c then sits at position 0.
        if (isReverse)
            Collections.reverse(imgList);
        currentImg = webImgEntity.getNowImg();
    }

    private void initData() {
        if (imgList != null && imgList.size() > 0) {
            // If the same image appears twice, the last match wins. If nothing matches,
            // currentPosition stays 0. currentImg must be non-null whenever the list has items.
            for (int i = 0; i < imgList.size(); i++) {//判断当前图片是第几张位置，以便刷新
                if (currentImg.equals(imgList.get(i)))
                    currentPosition = i;
            }
        }
        //延时滚动到当前图片位置
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The 500 ms delay lets the adapter attached below lay out first. The null check
                // covers back or delete having cleared recyclerView before the delay ran out.
                if (recyclerView != null)
                    recyclerView.scrollToPosition(currentPosition);
            }
        }, 500);
        // The counter is 1-based: position 2 in a list of 5 shows "3/5", and a null list shows
        // "1/0".
        tv_num.setText((currentPosition + 1) + "/" + (imgList == null ? 0 : imgList.size()));
        adapter = new TitlePreviewActAdapter(R.layout.item_bill_preview, imgList);
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared before finishing, and the delayed scroll's null check
                // tolerates this.
                recyclerView = null;
                imgList = null;
                linearLayoutManager = null;
                snapHelper = null;
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The recyclerView parameter shadows the field, so this check uses the scrolling
                // view itself.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    try {
                        // The adapter position of the first attached child becomes
                        // currentPosition. Failures such as a null imgList are caught and printed,
                        // and the counter keeps its last value.
                        currentPosition = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                        tv_num.setText((currentPosition + 1) + "/" + imgList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        // If the finger lifts while the list is idle, the event is passed on
                        // untouched.
                        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            return false;
                        }
                        // If the snap target is item 0, it sits exactly at x 0 and the list can
                        // still scroll toward later items, the running scroll is stopped so it
                        // rests on the first image.
                        View view = snapHelper.findSnapView(linearLayoutManager);
                        if (view != null) {
                            int pos = linearLayoutManager.getPosition(view);
                            //滑动到第一张时停止滚动
                            if (pos == 0 && recyclerView.getChildAt(0).getX() == 0 && recyclerView.canScrollHorizontally(1)) {
                                recyclerView.stopScroll();
                            }
                        }
                        break;
                }
                // Returning false lets the RecyclerView handle every event as usual.
                return false;
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter because this screen makes no requests.
        return null;
    }

    /**
     * The empty body replaces the base class's immersion bar setup with nothing for this screen.
     */
    @Override
    protected void initImmersionBar() {
    }
    @Override
    public void onBackPressed() {
        recyclerView = null;
        imgList = null;
        linearLayoutManager = null;
        snapHelper = null;
        finish();
    }
}
