package com.peltanix.zdap.app;

import android.content.Context;

/**
 * MVP 的 P 层基类。页面在 onCreate 中 attachView、在 onDestroy 中 detachView；
 * 模型在第一次 attachView 时由 createModule() 创建（子类构造函数里设置的字段此时已可用）。
 *
 * @param <M> 模型（Contract.Model）
 * @param <V> 视图（Contract.View）
 */
public abstract class BasePresenter<M, V> {

    private V mView;
    private M mModule;

    public void attachView(V view) {
        mView = view;
        // The model is created once and kept across detach and attach. createModule runs after the
        // subclass constructor, so the subclass's fields are already set.
        if (mModule == null) {
            mModule = createModule();
        }
    }

    /**
     * 解除后 getView() 返回 null，所以回调里应先判断 isViewAttached()。
     */
    public void detachView() {
        mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public V getView() {
        return mView;
    }

    public M getModule() {
        // The model is also created lazily here, so getModule works before attachView.
        if (mModule == null) {
            mModule = createModule();
        }
        return mModule;
    }

    /**
     * 视图所在页面的 Context；视图已解除时退回到 Application。
     */
    public Context getContext() {
        // A detached view, or one whose getContext returns null, falls back to the Application
        // context.
        if (mView instanceof IBaseView && ((IBaseView) mView).getContext() != null) {
            return ((IBaseView) mView).getContext();
        }
        return YsxApplication.getConText();
    }

    protected abstract M createModule();

    public abstract void start();
}
