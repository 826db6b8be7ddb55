/*
 * Manages a teacher's class bindings: getClsBindList fetches the bound classes for a course, type
 * and year, and UnlinkCourseClass removes one binding. Both methods return early if no view is
 * attached and dismiss the shared loading dialog when the model answers. On a fault they only
 * dismiss the dialog, without telling the view.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.zyw.contract.ClsManagerContract;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;
import com.peltanix.zdap.zyw.model.ClsManagerModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ClsManagerPresenter extends BasePresenter<ClsManagerContract.Model, ClsManagerContract.View> implements ClsManagerContract.Presenter {
    public void getClsBindList(long subjectId,int type,String year) {
        if(!isViewAttached()){
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A subjectId of 0 leaves CourseId out of the query entirely. Any other value is sent as
        // text, so 7 is sent as "7".
        if(subjectId!=0)
          map.put("CourseId",subjectId+"");
        map.put("QuerySourceType",type+"");
        // String concatenation turns a null year into the text "null".
        map.put("year",year+"");
        // subjectId is passed to the model a second time, alongside the map.
        getModule().getClsBindList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                // The TypeToken keeps the full generic type
                // BaseResponse<List<ClsBindTotalBeanOut>> so Gson can build typed list elements. A
                // plain class literal would lose the element type.
                Type type = new TypeToken<BaseResponse<List<ClsBindTotalBeanOut>>>(){}.getType();
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<BaseResponse<List<ClsBindTotalBeanOut>>>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                BaseResponse<List<ClsBindTotalBeanOut>> baseResponse= gson.fromJson(s, type);

                getView().showBindList(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        },subjectId);
    }

    public void UnlinkCourseClass(long teacherClassId) {
        if(!isViewAttached()){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("teacherClassId",teacherClassId+"");
        getModule().UnlinkCourseClass(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                AlertDialogUtils.getInstance().dismissDialog();
                // parseBoolean yields true only for the text "true" in any letter case. Any other
                // body, including a JSON object, gives false.
                boolean sus=Boolean.parseBoolean(s);

                getView().unLinkSuc(sus);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                AlertDialogUtils.getInstance().dismissDialog();
            }
        });
    }

    @Override
    protected ClsManagerModel createModule() {
        return new ClsManagerModel();
    }

    @Override
    public void start() {

    }
}
