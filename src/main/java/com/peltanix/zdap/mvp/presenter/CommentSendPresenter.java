/*
 * Presenter on BaseListPresenter with CommentSendModel as its model. creatList maps array elements
 * to ClsTeachItemBean, and AddStudentDoubtCourseFileRecord passes a filled CommentBeanIn to the
 * model and reports the result through the view's addSuc.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.ClsTeachItemBean;
import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.entity.ParamBoolBean;
import com.peltanix.zdap.mvp.contract.UnknownCommentContract;
import com.peltanix.zdap.mvp.model.CommentSendModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import org.json.JSONException;

public class CommentSendPresenter extends BaseListPresenter<UnknownCommentContract.Model, UnknownCommentContract.View> {
    @Override
    protected UnknownCommentContract.Model createModule() {
        return new CommentSendModel();
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray array) {
        return array.toJavaList(ClsTeachItemBean.class);
    }

    public void AddStudentDoubtCourseFileRecord(CommentBeanIn bean){
        // The CommentBeanIn goes to the model as given, so no parameter map is built here.
        getModule().AddStudentDoubtCourseFileRecord(bean, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                        .create();
                // The reply is parsed with Gson plus NullStringToEmptyAdapterFactory. The local
                // name bean shadows the method's CommentBeanIn parameter, so the outer bean cannot
                // be reached inside this callback.
                ParamBoolBean bean = gson.fromJson(result,ParamBoolBean.class);
                getView().addSuc(bean.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                // Every failure reaches the view as addSuc(false), and errorMsg and code are
                // dropped.
                getView().addSuc(false);
            }
        });
    }
}
