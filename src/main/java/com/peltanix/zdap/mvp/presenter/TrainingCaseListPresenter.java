/*
 * Backs a list presenter with TrainingCaseListModel and turns a fastjson array into
 * CourseTrainListBeanOut.DataBean items.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.CourseTrainListBeanOut;
import com.peltanix.zdap.mvp.contract.TrainCaseListContract;
import com.peltanix.zdap.mvp.model.TrainingCaseListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainingCaseListPresenter extends BaseListPresenter<TrainCaseListContract.Model, TrainCaseListContract.View> {
    @Override
    protected TrainCaseListContract.Model createModule() {
        return new TrainingCaseListModel();
    }


    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // toJavaList maps each array element to a DataBean; the wildcard return type compiles only
        // because DataBean is a BaseListBeanInt.
        return array.toJavaList(CourseTrainListBeanOut.DataBean.class);
    }

    public void delItem(long taskId){
        Map<String,String> mapInfo=new HashMap<>();
        mapInfo.put("id",taskId+"");
    }
}
