/*
 * Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), written
 * from the app's calls: a FrameLayout holding its content child (from XML or added in code). Pulling
 * the content down at its top starts a refresh, pulling it up at its bottom (or a RecyclerView
 * scrolled to its end) starts a load-more; the listeners are called and finishRefresh/finishLoadMore
 * end them. A plain text header/footer shows the state while the content is pulled.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * The header and footer are plain TextViews with fixed Chinese text. In the library, version 1.x
 * uses BezierRadarHeader and BallPulseFooter by default, and such text appears only with
 * ClassicsHeader and ClassicsFooter.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;

    private float mDownY;
    private int mDragDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none
    private float mOffset;
    private RecyclerView mWatchedList;

    private final Runnable mFinishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };
    private final Runnable mFinishLoadMore = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIndicatorHeight = DensityUtil.dp2px(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = indicator(context, Gravity.TOP);
        mFooter = indicator(context, Gravity.BOTTOM);
    }

    private TextView indicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
        tv.setVisibility(INVISIBLE);
        addView(tv, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mIndicatorHeight, gravity));
        return tv;
    }

    // ---- content ----

    private View getContent() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /** The view that really scrolls: the content, or the first list/scroll view inside it. */
    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View scrollTarget() {
        View content = getContent();
        View scrollable = content == null ? null : findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchList();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isAttachedToWindow()) {
            watchList();
        }
    }

    /** Auto load-more: a RecyclerView content scrolled to its end starts a load-more. */
    private void watchList() {
        View target = scrollTarget();
        if (!(target instanceof RecyclerView) || target == mWatchedList) {
            return;
        }
        mWatchedList = (RecyclerView) target;
        mWatchedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && mEnableAutoLoadMore && !recyclerView.canScrollVertically(1)) {
                    startLoadMore(false);
                }
            }
        });
    }

    // ---- gesture ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return detectDrag(ev.getY());
        }
        return false;
    }

    /** Starts a pull when the move goes past the slop at the content's top or bottom end. */
    private boolean detectDrag(float y) {
        float dy = y - mDownY;
        View target = scrollTarget();
        if (target == null || mRefreshing || mLoading) {
            return false;
        }
        if (dy > mTouchSlop && canRefresh() && !target.canScrollVertically(-1)) {
            mDragDirection = 1;
        } else if (dy < -mTouchSlop && canLoadMore() && !target.canScrollVertically(1)) {
            mDragDirection = -1;
        } else {
            return false;
        }
        mDownY = y;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !detectDrag(ev.getY())) {
                    return true;
                }
                float dy = (ev.getY() - mDownY) / 2f;
                if (mDragDirection > 0) {
                    setOffset(Math.max(0, Math.min(dy, mIndicatorHeight * 2f)));
                    showHeader(mOffset >= mIndicatorHeight ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    setOffset(Math.min(0, Math.max(dy, -mIndicatorHeight * 2f)));
                    showFooter(-mOffset >= mIndicatorHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                boolean far = Math.abs(mOffset) >= mIndicatorHeight;
                mDragDirection = 0;
                if (direction == 0) {
                    return true;
                }
                if (far && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0) {
                        startRefresh();
                    } else {
                        startLoadMore(true);
                    }
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void showHeader(String text) {
        mHeader.setText(text);
        mHeader.setVisibility(VISIBLE);
        mFooter.setVisibility(INVISIBLE);
    }

    private void showFooter(String text) {
        mFooter.setText(text);
        mFooter.setVisibility(VISIBLE);
        mHeader.setVisibility(INVISIBLE);
    }

    private void reset() {
        setOffset(0);
        mHeader.setVisibility(INVISIBLE);
        mFooter.setVisibility(INVISIBLE);
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        setOffset(mIndicatorHeight);
        showHeader("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore(boolean pulled) {
        if (mLoading || mRefreshing || !canLoadMore()) {
            if (pulled) {
                reset();
            }
            return;
        }
        mLoading = true;
        setOffset(-mIndicatorHeight);
        showFooter("正在加载...");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Starts a refresh as if pulled: shows the header and calls the refresh listener. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Starts a load-more as if pulled: shows the footer and calls the load-more listener. */
    public boolean autoLoadMore() {
        if (mLoading || mRefreshing || !canLoadMore()) {
            return false;
        }
        startLoadMore(false);
        return true;
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout finishRefresh() {
        removeCallbacks(mFinishRefresh);
        if (mRefreshing) {
            mRefreshing = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(mFinishRefresh);
        postDelayed(mFinishRefresh, Math.max(0, delayed));
        return this;
    }

    /** Ends the refresh now; the result only matters to the real library's header text. */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    @Override
    public RefreshLayout finishLoadMore() {
        removeCallbacks(mFinishLoadMore);
        if (mLoading) {
            mLoading = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(mFinishLoadMore);
        postDelayed(mFinishLoadMore, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The text goes on a footer that finishLoadMore has just hidden, and canLoadMore now
        // blocks every pull and auto load-more, so it is never shown here. In the library, the
        // footer shows its no-more-data state.
        finishLoadMore();
        mNoMoreData = true;
        mFooter.setText("没有更多数据了");
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        // Only the flag changes here. The library also passes the state to its footer, which shows
        // or clears the no-more-data text.
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Also turns load-more on, unless setEnableLoadMore was called. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // A null listener turns load-more off here. The library only ever turns it on in this
        // call.
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        // While the content is pulled, this stub reports None. The library's RefreshState also has
        // in-between states such as PullDownToRefresh and RefreshFinish.
        return mRefreshing ? RefreshState.Refreshing : mLoading ? RefreshState.Loading : RefreshState.None;
    }

    public boolean isLoading() {
        return mLoading;
    }
}
