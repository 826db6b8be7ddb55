/*
 * Shows the progress of the download held by VideoDownLoadService and lists the mp4 files already
 * saved in the app's own storage. onCreate binds the service, and the connection stores it. A
 * one-second ticker, running only between onResume and onPause, redraws the progress bar and the
 * pause label from the service's max and currentSize. The pause, resume and delete buttons act
 * through the service and redraw at once. The file list is rebuilt on resume, after a delete and
 * once progress reaches the end. onDestroy stops the ticker and unbinds.
 */
package com.peltanix.zdap.mvp.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltanix.zdap.R;
import com.peltanix.zdap.app.BaseMvpActivity;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.service.VideoDownLoadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载: 正在下载的视频(VideoDownLoadService)的进度, 可暂停/继续/删除;
 * 下面列出已下载到本机的视频, 点击播放.
 */
public class DownLoadWebviewActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Bound to the main looper, so the ticker runs on the UI thread where the views are changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Null until onServiceConnected and again after a disconnect; each use checks it.
     */
    private VideoDownLoadService service;
    private View cl_downloading;
    private ProgressBar pb_down;
    private TextView tv_progress;
    private Button btn_pause;
    private BaseQuickAdapter<File, BaseViewHolder> adapter;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((VideoDownLoadService.MyBinder) binder).getService();
            // Draws once as soon as binding completes instead of waiting up to a second for the
            // ticker.
            refreshProgress();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
            // Reschedules itself every second; only removeCallbacks in onPause and onDestroy stops
            // the loop.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_load_webview);
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        cl_downloading = findViewById(R.id.cl_downloading);
        pb_down = findViewById(R.id.pb_down);
        tv_progress = findViewById(R.id.tv_progress);
        btn_pause = findViewById(R.id.btn_pause);
        RecyclerView rv = findViewById(R.id.recyclerView);
        tv_title.setText("我的下载");
        iv_back.setOnClickListener(this);
        btn_pause.setOnClickListener(this);
        findViewById(R.id.btn_delete).setOnClickListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_down_load_file) {
            @Override
            protected void convert(BaseViewHolder helper, File item) {
                helper.setText(R.id.tv_file_name, item.getName());
                // Size in megabytes with one decimal: 5,767,168 bytes / 1024 / 1024 gives 5.5M.
                helper.setText(R.id.tv_file_size, String.format("%.1fM", item.length() / 1024f / 1024f));
            }
        };
        adapter.setEmptyView(getEmptyView());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, XVideoViewActivity.class);
            // Passes the saved file's absolute path as the playUrl extra.
            intent.putExtra("playUrl", adapter.getData().get(position).getAbsolutePath());
            startActivity(intent);
        });
        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbind is in
        // onDestroy.
        bindService(new Intent(this, VideoDownLoadService.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The files are rescanned on each resume, so files finished or removed while the screen
        // was away show correctly. The ticker is then started.
        adapter.setNewData(findVideos());
        handler.post(ticker);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(ticker);
    }

    private void refreshProgress() {
        // With no service or no download object, the progress panel is hidden.
        if (service == null || service.getDownLoadUtil() == null) {
            cl_downloading.setVisibility(View.GONE);
            return;
        }
        cl_downloading.setVisibility(View.VISIBLE);
        // Null sizes count as 0.
        long max = service.max == null ? 0 : service.max;
        long cur = service.currentSize == null ? 0 : service.currentSize;
        // The math is done in long, truncated and guarded against a max of 0. For example, 734 of
        // 1000 bytes gives 73, and a max of 0 gives 0.
        int percent = max > 0 ? (int) (cur * 100 / max) : 0;
        pb_down.setProgress(percent);
        tv_progress.setText(percent + "%");
        boolean downloading = service.getDownLoadUtil().getmDownloadHttpTool().isDownloading();
        btn_pause.setText(downloading ? "暂停" : "继续");
        // Once current reaches max, the list is rescanned to pick up the finished file; this
        // repeats on every tick while that stays true.
        if (max > 0 && cur >= max) {
            adapter.setNewData(findVideos());
        }
    }

    /**
     * 本应用目录下已下载的 mp4.
     */
    private List<File> findVideos() {
        List<File> list = new ArrayList<>();
        collect(getExternalFilesDir(null), list);
        collect(getFilesDir(), list);
        return list;
    }

    private void collect(File dir, List<File> out) {
        // A null or non-directory root is skipped; getExternalFilesDir can return null when
        // external storage is unavailable.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error, so that case is skipped too.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Subdirectories are walked recursively, and only names ending in .mp4
            // (case-sensitive) are collected.
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().endsWith(".mp4")) {
                out.add(f);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pause:
                if (service != null && service.getDownLoadUtil() != null) {
                    // The button toggles on the live download state, not on its label text.
                    if (service.getDownLoadUtil().getmDownloadHttpTool().isDownloading()) {
                        service.stopDownLoad();
                    } else {
                        service.startDownLoad();
                    }
                    refreshProgress();
                }
                break;
            case R.id.btn_delete:
                if (service != null && service.getDownLoadUtil() != null) {
                    // After a delete, both the progress panel and the saved-file list are redrawn.
                    service.deleteDownLoad();
                    refreshProgress();
                    adapter.setNewData(findVideos());
                }
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; this screen talks only to the service.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The ticker is removed before unbinding, so no tick runs during teardown.
        handler.removeCallbacks(ticker);
        unbindService(connection);
        super.onDestroy();
    }
}
