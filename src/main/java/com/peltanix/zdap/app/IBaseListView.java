package com.peltanix.zdap.app;

import java.util.List;

/**
 * 分页列表页面的 V 层，由 BaseListActivity / BaseListFragment 实现。
 *
 * @param <T> 行数据类型
 */
public interface IBaseListView<T> extends IBaseView {

    /**
     * 一页数据到达（可能为 null）。mode 为 1 时替换列表，否则追加到列表末尾。
     */
    void showList(List<T> list);

    /**
     * 这一页请求失败：结束刷新/加载动画。
     */
    void showListFail(String msg, int code);
}
