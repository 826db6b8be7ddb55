/*
 * Keeps the BaseMvpActivity behavior but leaves the status bar untouched through an empty
 * initImmersionBar.
 */
package com.peltanix.zdap.app;

/**
 * 课程详情类页面的基类（CourseDetailActivity）：与 BaseMvpActivity 相同，页面自己设置
 * 折叠标题栏和状态栏，所以这里不处理状态栏。
 */
public abstract class BaseCourseActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    @Override
    protected void initImmersionBar() {
    }
}
