/*
 * Runs downloads in an Android service that is both started and bound. Each start command whose
 * intent carries a "downPath" extra builds a new DownLoadUtil from the path, name and URL extras,
 * then starts it. Bound clients reach the same service instance through MyBinder. They then start,
 * pause or delete that shared DownLoadUtil. The field stays null until such a start command
 * arrives, so the control methods depend on one having run first.
 */
package com.peltanix.zdap.mvp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.peltanix.zdap.app.YsxApplication;
import com.peltanix.zdap.utils.DownLoadUtil;

public class VideoDownLoadService extends Service {

    private static final String TAG = "MyService";

    /**
     * One binder instance, handed out by every onBind call.
     */
    private MyBinder myBinder = new MyBinder();
    /**
     * Replaced on every start command that has a path, so control calls always act on the latest
     * download.
     */
    public DownLoadUtil downLoadUtil;
    public Long currentSize = 0L;
    public Long max = 0L;

    /**
     * Returns the service object itself, so callers in the same process call its methods directly
     * instead of going through IPC.
     */
    public class MyBinder extends Binder {
        public VideoDownLoadService getService() {
            return VideoDownLoadService.this;
        }

    }


    /**
     * Resumes only when DownLoadUtil reports an HTTP tool, so a call before the tool exists does
     * nothing.
     */
    public void startDownLoad() {
        if (downLoadUtil.getmDownloadHttpTool() != null) {
            downLoadUtil.start();
        }
    }

    public void stopDownLoad(){
        if (downLoadUtil.getmDownloadHttpTool() != null) {
            downLoadUtil.pause();
        }
    }

    /**
     * Unlike start and stop, this delegates without checking for the HTTP tool.
     */
    public void deleteDownLoad(){
        downLoadUtil.delete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
    }

    public DownLoadUtil getDownLoadUtil() {
        return downLoadUtil;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // A null intent reaches here when the system restarts the service, and no download is
        // created then.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        } else {
            String path = intent.getStringExtra("downPath");
            // Without a path the previous DownLoadUtil, if any, stays in place.
            if (path == null) {
                return super.onStartCommand(intent, flags, startId);
            }
            String temp = intent.getStringExtra("videoName");
            String nameUrl = intent.getStringExtra("downUrl");
            // The file name is the videoName extra plus ".mp4", for example "lesson1" gives
            // "lesson1.mp4", and a missing extra gives "null.mp4".
            downLoadUtil = new DownLoadUtil(4, path,
                    temp+".mp4",
                    nameUrl, temp, this, YsxApplication.getApp().videoDownLoadBeanDao);
            downLoadUtil.start();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

}
