/*
 * Application subclass created once per process. onCreate stores the instance, starts Fresco,
 * opens the download-record DAO and registers lifecycle callbacks that keep allActivities ordered
 * by creation and resume. The static getters hand out the stored instance, so they return null if
 * called before onCreate has run. The finish and query helpers all read that one shared list. The
 * helpers that finish activities loop over a copy, so removals made by the destroy callback never
 * change the list being iterated.
 */
package com.peltanix.zdap.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.peltanix.zdap.utils.ShareUtils;
import com.peltanix.zdap.weiget.KcRelasePopwindow;

import com.peltanix.zdap.entity.VideoDownLoadBeanDao;
import com.peltanix.zdap.greendao.GreenDaoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口（清单中的 application）：保存全局 Context，并通过 ActivityLifecycleCallbacks
 * 维护正在运行的 Activity 列表（按打开/回到前台的先后，最后一个在最上层），
 * finishActivity / finishActivityByClassName / isLiveActivity / isTopActivity 都基于它。
 */
public class YsxApplication extends Application {

    /**
     * Set only in onCreate, so getApp and getConText return null if called before the framework
     * has run onCreate.
     */
    private static YsxApplication app;
    /** 正在运行的 Activity，最近 onResume 的在末尾 */
    public static List<Activity> allActivities = new ArrayList<>();
    /** 视频下载记录表，交给 DownLoadUtil 记录下载 */
    public VideoDownLoadBeanDao videoDownLoadBeanDao;
    /**
     * Holds only the latest popup: a second addPopwindow replaces the first. Nothing in this class
     * clears it except passing null.
     */
    private KcRelasePopwindow popwindow;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // SimpleDraweeView 使用前必须初始化
        Fresco.initialize(this);
        // Runs after Fresco is initialized and before the callbacks are registered, so the DAO is
        // ready before any activity is recorded.
        videoDownLoadBeanDao = GreenDaoHelper.getInstance().getDaoSession().getVideoDownLoadBeanDao();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                allActivities.add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 回到前台的放到末尾，isTopActivity 看末尾
                if (allActivities.remove(activity)) {
                    allActivities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // An activity stays in the list after finish until this callback removes it, so
                // the list can briefly hold activities that are finishing.
                allActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static YsxApplication getApp() {
        return app;
    }

    public static Context getConText() {
        return app;
    }

    /**
     * 关闭所有该类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Matches the exact class with equals, so subclasses of cls are left running.
        for (Activity activity : new ArrayList<>(allActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 按类名保留该类的 Activity，关闭其余所有 Activity
     */
    public void finishActivityByClassName(Class<?> cls) {
        for (Activity activity : new ArrayList<>(allActivities)) {
            // Compares full class names, so only activities whose runtime class name equals cls's
            // survive. A subclass of cls has a different name and is finished.
            if (!activity.getClass().getName().equals(cls.getName())) {
                activity.finish();
            }
        }
    }

    /**
     * 是否有该类的 Activity 还在运行（未在关闭中）
     */
    public boolean isLiveActivity(Class<?> cls) {
        for (Activity activity : allActivities) {
            // A finished but not yet destroyed activity is still in the list, so the isFinishing
            // check keeps it from counting as live.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 最上层的 Activity 是否是 simpleName 这个类（如 "QuestionCardActivity"）
     */
    public boolean isTopActivity(String simpleName) {
        // Guards get(size - 1), which would ask for index -1 on an empty list and throw.
        if (allActivities.isEmpty()) {
            return false;
        }
        // Only the simple name is compared, so same-named classes in different packages both
        // match.
        return allActivities.get(allActivities.size() - 1).getClass().getSimpleName().equals(simpleName);
    }

    /**
     * 关闭所有 Activity，退出应用
     */
    public static void exitSystem() {
        for (Activity activity : new ArrayList<>(allActivities)) {
            activity.finish();
        }
    }

    /**
     * 记录用户是否已阅读并同意服务协议和隐私政策
     */
    public void setRead(boolean read, Activity activity) {
        // Falls back to the application itself as the Context when activity is null.
        ShareUtils.putBoolean(activity != null ? activity : this, "isRead", read);
    }

    /**
     * 保存当前弹出的发布弹窗，供其中的页面关闭它
     */
    public void addPopwindow(KcRelasePopwindow popwindow) {
        this.popwindow = popwindow;
    }

    public KcRelasePopwindow getPopwindow() {
        return popwindow;
    }
}
