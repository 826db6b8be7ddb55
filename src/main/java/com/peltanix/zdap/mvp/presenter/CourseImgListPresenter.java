/*
 * List presenter on BaseListPresenter that uses CourseImgListModel and, in creatList, maps each
 * fastjson array element to ImgListBean.DataBean, the nested item type.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ImgListBean;
import com.peltanix.zdap.mvp.contract.CourseImgListContract;
import com.peltanix.zdap.mvp.model.CourseImgListModel;

import java.util.List;

public class CourseImgListPresenter extends BaseListPresenter<CourseImgListContract.Model, CourseImgListContract.View> {
    @Override
    protected CourseImgListContract.Model createModule() {
        return new CourseImgListModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // toJavaList converts the elements in order, so the list keeps the array's order, and an
        // empty array gives an empty list.
        return array.toJavaList(ImgListBean.DataBean.class);
    }
}
