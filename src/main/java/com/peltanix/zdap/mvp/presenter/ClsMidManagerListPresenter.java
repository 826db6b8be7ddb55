/*
 * List presenter for ClsMidManageListContract that turns list JSON into ClsMidTeaListBean.DataBean
 * items and offers two item actions, delete and finish. Each action sends the record id as a
 * string under the id key, parses the reply into a ParamBoolBean and passes its data to delSuc or
 * finishSuc. A mode chosen at construction is passed to ClsMidManagerListModel when the model is
 * created.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsMidTeaListBean;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.ClsMidManageListContract;
import com.peltanix.zdap.mvp.model.ClsMidManagerListModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClsMidManagerListPresenter extends BaseListPresenter<ClsMidManageListContract.Model, ClsMidManageListContract.View> {
    /**
     * Handed to the model's constructor in createModule; the no-arg constructor leaves it at
     * Java's default of 0.
     */
    private int mode;

    public ClsMidManagerListPresenter(int mode) {
        this.mode = mode;
    }

    public ClsMidManagerListPresenter() {
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        // fastjson's toJavaList converts each array element into a ClsMidTeaListBean.DataBean.
        return array.toJavaList(ClsMidTeaListBean.DataBean.class);
    }

    @Override
    protected ClsMidManageListContract.Model createModule() {
        return new ClsMidManagerListModel(mode);
    }

    /**
     * Calls DeleteTeachCourseById with the id as a decimal string, so id 15 is sent as id="15".
     */
    public void delItem(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        getModule().DeleteTeachCourseById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ParamBoolBean mBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ParamBoolBean>()).create()
                        .fromJson(result, ParamBoolBean.class);
                getView().delSuc(mBean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    /**
     * Same request shape as delItem, sent to FinishTeacherTeachCourse; the parsed ParamBoolBean's
     * data goes to finishSuc.
     */
    public void finishCourse(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        getModule().FinishTeacherTeachCourse(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ParamBoolBean mBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<ParamBoolBean>()).create()
                        .fromJson(result, ParamBoolBean.class);
                getView().finishSuc(mBean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }
}
