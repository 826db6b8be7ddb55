/*
 * Gives the list presenter base a task-list model, plus the element type it uses to turn a JSON
 * array into BKcTaskListBean.DataBean objects.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BKcTaskListBean;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.mvp.contract.CourseTaskManageListContract;
import com.peltanix.zdap.mvp.model.CourseTaskManagerListModel;

import java.util.List;

public class CourseTaskManagerListPresenter
        extends BaseListPresenter<CourseTaskManageListContract.Model, CourseTaskManageListContract.View> {
    /**
     * Nothing in this class assigns mode, so createModule passes its default of 0 to the model.
     */
    private int mode;

    @Override
    protected CourseTaskManageListContract.Model createModule() {
        return new CourseTaskManagerListModel(mode);
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray jsonArray) {
        return jsonArray.toJavaList(BKcTaskListBean.DataBean.class);
    }
}
