package com.peltanix.zdap.app;

import android.content.Context;

/**
 * MVP 的 V 层基础接口：BaseMvpActivity 和 BaseFragment 都实现它，给出空的默认回调，
 * 各页面的 Contract.View 继承它。
 */
public interface IBaseView {

    void showLoading();

    void dismissLoading();

    /**
     * requestType 标记是哪一个请求出错，message 是给用户看的错误信息。
     */
    void onError(Object requestType, String message);

    /**
     * BaseMvpActivity and BaseFragment implement these callbacks as empty methods, so pages
     * override only what they use.
     */
    void onEmpty(Object requestType);

    /**
     * BasePresenter.getContext falls back to the Application when this returns null.
     */
    Context getContext();

    /**
     * 权限申请步骤（daojishi）结束时的回调。写在这里，所有实现 IBaseView 的页面
     * （BaseMvpActivity、BaseFragment 的子类）都能直接使用 OnPermissionLsn 这个名字。
     */
    interface OnPermissionLsn {
        /**
         * @param isEnd true：冷却期已过且权限都已授予，可以继续；false：仍在冷却期或被拒绝
         */
        void isEnd(boolean isEnd);
    }
}
