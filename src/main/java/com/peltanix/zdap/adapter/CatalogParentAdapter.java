/*
 * Binds chapters, each with a header and an inner RecyclerView driven by a new
 * CatalogChildAdapter, and keeps one video row highlighted across all chapters. A click in a child
 * list stores childPos and parentPos and reports them through OnItemNumClickListener; if the video
 * is bought or free and has a url and name, the old row found through oldLayoutManager and oldPos
 * is reset and the clicked row is highlighted. Because rows may not be laid out yet when a chapter
 * is bound, mHandler retries every 50 ms (messages 111 and 1234) until the row exists. All
 * highlight state lives in shared fields, so setParentPos decides which chapter is re-highlighted
 * on its next binding.
 */
package com.peltanix.zdap.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.entity.VideoCatalogEntity;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CatalogParentAdapter extends BaseQuickAdapter<VideoCatalogEntity.DataBean, BaseViewHolder> {
    /**
     * The same list given to super, so it matches what getData() returns in the click handler.
     */
    private List<VideoCatalogEntity.DataBean> data;
    private int childPos = 0;//上个子项
    private int parentPos = 0;//上个父项
    private int oldPos = -1;//上次高亮的子项位置，初始为-1
    private final ArrayList<CatalogChildAdapter> catalogChildAdapters;
    private ConstraintLayout oldLayout;//点击视频播放后的子项背景
    private TextView oldTextView;//点击视频播放后的子项文本
    private ConstraintLayout newLayout;//新子项背景
    private TextView newTextView;//新子项文本
    private StaggeredGridLayoutManager oldLayoutManager;//子项布局管理器
    private boolean isUpdate;//是否更新视图
    private boolean isBuy;//是否购买
    private StaggeredGridLayoutManager oldHiddenLayoutManager;//功能:解决高度变高,视图未刷新的情况
    private CatalogChildAdapter oldAdapter;

    public int getChildPos() {
        return childPos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    /**
     * Checked in convert against each chapter's layout position, so changing it before a rebind
     * moves the initial highlight and the 1234 re-highlight to that chapter.
     */
    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public CatalogParentAdapter(int catalog_directory, List<VideoCatalogEntity.DataBean> data, boolean isbuy) {
        super(catalog_directory, data);
        this.data = data;
        catalogChildAdapters = new ArrayList<>();
        this.isBuy = isbuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCatalogEntity.DataBean item) {
        List<VideoCatalogEntity.DataBean.VideosBean> videosBeans = item.getVideos();
        ImageView imageView = helper.getView(R.id.catalog_item_iv);
        TextView textView = helper.getView(R.id.catalog_item_content);
        TextView videoUpdateTime = helper.getView(R.id.catalog_item_play_time);
        textView.setText(item.getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new one-column vertical manager is made per binding; the click handler below captures
        // this exact instance, so its findViewByPosition looks up rows of this chapter only.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //子项高度变高则会导致布局管理器空指针,视图未刷新故采用此准刷
        // A folded or empty chapter lays out no video rows, so it starts no polling.
        if (helper.getLayoutPosition() == 0 && parentPos == helper.getLayoutPosition() && !item.isHidden() && videosBeans.size() > 0) {
            oldLayoutManager = linearLayoutManager;
            mHandler.sendEmptyMessage(111);
        }
        // A new child adapter is made on every binding, given this chapter's videos, hidden flag
        // and layout position.
        CatalogChildAdapter catalogChildItemAdapter = new CatalogChildAdapter(R.layout.video_catalog_child_item, videosBeans, item.isHidden(), helper.getLayoutPosition());
        recyclerView.setAdapter(catalogChildItemAdapter);
        // Header taps are reported as child clicks of this adapter, which lets the outer screen
        // fold or expand the chapter.
        helper.addOnClickListener(R.id.catalog_item_cl);
        Log.i("hello", "size=" + videosBeans.size());
        // An empty chapter gets a grey title, no arrow, and its online time instead of videos.
        if (videosBeans.size() == 0) {
            textView.setTextColor(Color.parseColor("#cccccc"));
            imageView.setVisibility(View.GONE);
            videoUpdateTime.setVisibility(View.VISIBLE);
            videoUpdateTime.setText("更新时间：" + item.getOnlineTime());
        } else {
            textView.setTextColor(Color.parseColor("#333333"));
            imageView.setVisibility(View.VISIBLE);
            videoUpdateTime.setVisibility(View.GONE);
        }

        catalogChildItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions are stored and reported before any checks, so the listener hears of
                // every click, including locked videos and videos not uploaded yet.
                childPos = position;
                parentPos = helper.getLayoutPosition();
                onItemNumClickListener.onItemNumClick(childPos, parentPos);

                // A video that is not free in a course that is not bought changes no highlight,
                // and isUpdate false stops case 1234 from restoring one.
                if (!isBuy && getData().get(helper.getLayoutPosition()).getVideos().get(position).getFreeStatus() != 0) {
                    isUpdate = false;
                    return;
                }

                // A video with a null url or name only shows a toast; isUpdate and the current
                // highlight keep their earlier values.
                if (getData().get(helper.getLayoutPosition()).getVideos().get(position).getVideoUrl() == null || getData().get(helper.getLayoutPosition()).getVideos().get(position).getName() == null) {

                    ToastUtils.showToast("视频待更新...");
                    return;
                }

                //判断oldPostion
                Log.e("Tag", "oldPostion:" + oldPos);
                // Marks that a highlight exists, which case 1234 needs before it re-applies it
                // after a rebind.
                isUpdate = true;
                //先将原先的
                if (oldLayout != null && oldTextView != null) {
                    // The old row is looked up again through oldLayoutManager and oldPos instead
                    // of using the saved view, which may have been recycled; if that row is not
                    // laid out, it is left untouched and only a log line is written.
                    if (oldLayoutManager != null && oldLayoutManager.findViewByPosition(oldPos) != null) {
                        oldLayout = (ConstraintLayout) oldLayoutManager.findViewByPosition(oldPos).findViewById(R.id.catalog_child_item);
                        oldTextView = (TextView) oldLayoutManager.findViewByPosition(oldPos).findViewById(R.id.catalog_child_item_content);
                        if (oldLayout != null && oldTextView != null) {
                            oldLayout.setBackgroundResource(R.drawable.shape_video_unselect_bg);
                            oldTextView.setTextColor(Color.parseColor("#333333"));
                        } else {
                            Log.e("Tag", "oldLayout1 is null");
                        }
                    } else {
                        Log.e("Tag", "oldLayoutManager is null");
                    }
                } else {
                    Log.e("Tag", "oldLayout is null");
                }
                //获取新的
                newLayout = (ConstraintLayout) linearLayoutManager.findViewByPosition(position).findViewById(R.id.catalog_child_item);
                newTextView = (TextView) linearLayoutManager.findViewByPosition(position).findViewById(R.id.catalog_child_item_content);
                //改变颜色
                newLayout.setBackgroundResource(R.drawable.shape_video_bg);
                newTextView.setTextColor(Color.parseColor("#0E91FC"));
                //保存Old
                oldLayout = newLayout;
                oldTextView = newTextView;
                oldLayoutManager = linearLayoutManager;
                oldPos = childPos;//重点：就是这一步，将新item保存到old
            }
        });
        // A folded chapter gets the up arrow and hides its list; an expanded one gets the down
        // arrow and shows it.
        if (item.isHidden()) {
            imageView.setImageResource(R.mipmap.up_arrow);
            recyclerView.setVisibility(View.GONE);
        } else {
            imageView.setImageResource(R.mipmap.down_arrow);
            recyclerView.setVisibility(View.VISIBLE);
            //隐藏展示的子项刷新取值布局管理器
            if (parentPos == helper.getLayoutPosition()) {
                oldHiddenLayoutManager = linearLayoutManager;
                mHandler.sendEmptyMessage(1234);
            }
        }
    }

    //子项高度变高则会导致布局管理器空指针,视图未刷新故采用此准刷:解决初次取值
    Handler mHandler = new Handler() {
        // The no-argument Handler runs these messages on the looper of the thread that created the
        // adapter, the same thread that binds views, so the shared highlight fields are not
        // touched concurrently.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    // Polls every 50 ms until child 0 is laid out, then highlights it and marks it
                    // as oldPos. A pending retry is removed before the next one is queued, so one
                    // loop runs at a time; the loop stops when the condition holds.
                    if (oldLayoutManager != null && oldLayoutManager.findViewByPosition(0) != null) {
                        oldLayout = (ConstraintLayout) oldLayoutManager.findViewByPosition(0).findViewById(R.id.catalog_child_item);
                        oldTextView = (TextView) oldLayoutManager.findViewByPosition(0).findViewById(R.id.catalog_child_item_content);
                        // Setting oldPos to 0 lets the next valid click reset this default
                        // highlight.
                        oldPos = 0;
                        oldLayout.setBackgroundResource(R.drawable.shape_video_bg);
                        oldTextView.setTextColor(Color.parseColor("#0E91FC"));
                        mHandler.removeMessages(111);
                    } else {
                        this.removeMessages(111);
                        mHandler.sendEmptyMessageDelayed(111, 50);
                    }
                    break;

                //功能:解决高度变高,视图未刷新的情况
                case 1234:
                    // Retries every 50 ms while a chosen video's row is not laid out yet. With
                    // isUpdate false (no playable video chosen, or a locked click) there is no
                    // highlight to restore, so no retry is queued. A pending retry is removed
                    // before the next one is queued, so one loop runs at a time.
                    if (isUpdate && oldHiddenLayoutManager != null && oldHiddenLayoutManager.findViewByPosition(oldPos) != null) {
                        oldLayout = (ConstraintLayout) oldHiddenLayoutManager.findViewByPosition(oldPos).findViewById(R.id.catalog_child_item);
                        oldTextView = (TextView) oldHiddenLayoutManager.findViewByPosition(oldPos).findViewById(R.id.catalog_child_item_content);
                        oldLayout.setBackgroundResource(R.drawable.shape_video_bg);
                        oldTextView.setTextColor(Color.parseColor("#0E91FC"));
                        // The rebound chapter's manager becomes oldLayoutManager, so the next
                        // click's reset looks in the list now on screen.
                        oldLayoutManager = oldHiddenLayoutManager;
                        mHandler.removeMessages(1234);
                    } else if (isUpdate) {
                        this.removeMessages(1234);
                        mHandler.sendEmptyMessageDelayed(1234, 50);
                    }
                    break;
            }
        }
    };


    /**
     * subPosition is the video index inside the chapter, and groupPosition is the chapter's layout
     * position.
     */
    public interface OnItemNumClickListener {
        void onItemNumClick(int subPosition, int groupPosition);
    }

    private OnItemNumClickListener onItemNumClickListener;

    /**
     * Must be set before any video is clicked, because the click handler calls it without a check.
     */
    public void setItemNumClickListener(OnItemNumClickListener onItemNumClickListener) {
        this.onItemNumClickListener = onItemNumClickListener;
    }

}
