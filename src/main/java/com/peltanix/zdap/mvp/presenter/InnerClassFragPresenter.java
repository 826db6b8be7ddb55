/*
 * Turns a list response into one flat list of items. It reads the first JSON object of the array,
 * converts that object's FileList and TopicList arrays to beans, and returns the files followed by
 * the topics.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.InClsResBean;
import com.peltanix.zdap.mvp.contract.InnerClsMidFragContract;
import com.peltanix.zdap.mvp.model.InnerClsFragModel;

import java.util.ArrayList;
import java.util.List;

public class InnerClassFragPresenter extends BaseListPresenter<InnerClsMidFragContract.Model, InnerClsMidFragContract.View> {

    @Override
    protected InnerClsMidFragContract.Model createModule() {
        return new InnerClsFragModel();
    }

    @Override// 重写list的转化函数
    public List<? extends BaseListBeanInt> creatList(JSONArray jsonArray) {
        // Only index 0 is read. The array must hold at least one element, and that object must
        // carry both FileList and TopicList arrays, or the conversion fails.
        JSONObject jsonObject = jsonArray.getJSONObject(0);
        List<BaseListBeanInt> list = new ArrayList<>();
        List<InClsResBean.DataBean.FileListBean> fileListBeanList = jsonObject.getJSONArray("FileList").toJavaList(InClsResBean.DataBean.FileListBean.class);
        List<InClsResBean.DataBean.TopicListBean> topicListBeanList = jsonObject.getJSONArray("TopicList").toJavaList(InClsResBean.DataBean.TopicListBean.class);
        // Files are added before topics, so with 2 files and 3 topics, positions 0-1 hold files
        // and positions 2-4 hold topics.
        list.addAll(fileListBeanList);
        list.addAll(topicListBeanList);
        return list;
    }
}
