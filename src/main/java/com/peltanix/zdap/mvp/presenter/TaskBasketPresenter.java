/*
 * Loads a topic list into the view, and deletes topics either for a whole group or by a chosen
 * set, through TaskBasketModel. Each reply is parsed with a Gson carrying
 * NullStringToEmptyAdapterFactory. Both delete paths report to View.clearSuc, using 0 for the
 * group delete and 1 for the delete by ids. clearSuc is called on the fault path as well as the
 * success path, with false after the error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.RemoveTopicByIdsInfo;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.contract.TaskBasketContract;
import com.peltanix.zdap.mvp.model.TaskBasketModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TaskBasketPresenter extends BasePresenter<TaskBasketContract.Model,TaskBasketContract.View>{
    @Override
    protected TaskBasketContract.Model createModule() {
        return new TaskBasketModel();
    }


    @Override
    public void start() {

    }

    public void GetTaskBarTopicList() {
        if (isViewAttached()) {
            // The request goes out with an empty map; no filter or paging values are added.
            Map<String,String> map = new HashMap<>();
            getModule().GetTaskBarTopicList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    TaskBasketBeanOut entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, TaskBasketBeanOut.class);
                    // The whole parsed TaskBasketBeanOut is passed on, not just its data part.
                    getView().showTree(entity);
                }
                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    public void RemoveToicAll(long groupId) {
        if (isViewAttached()) {
            Map<String,String> map = new HashMap<>();
            // groupId travels as decimal text; for example, 42 becomes "42".
            map.put("groupId",groupId+"");
            getModule().RemoveToicAll(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LIHuResponseBean1 entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, LIHuResponseBean1.class);
                    // 0 tells clearSuc that this result came from RemoveToicAll.
                    getView().clearSuc(entity.getData(),0);
                }
                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                    // After the error is shown, clearSuc gets false with the same 0, so the view's
                    // handling for a group delete also runs on failure.
                    getView().clearSuc(false,0);
                }
            });
        }
    }


    public void RemoveTopicByIds(RemoveTopicByIdsInfo info){
        if (isViewAttached()) {
            // info is handed to the model as given; unlike RemoveToicAll, no map is built here.
            getModule().RemoveTopicByIds(info, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    LIHuResponseBean1 entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(result, LIHuResponseBean1.class);
                    getView().clearSuc(entity.getData(),1);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                    // Same failure pattern as RemoveToicAll, tagged 1.
                    getView().clearSuc(false,1);
                }
            });
        }
    }


}
