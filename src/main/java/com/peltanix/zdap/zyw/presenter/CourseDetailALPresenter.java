/*
 * Loads the case lists shown on a course detail page. getTrainingList fetches scene training
 * entries for a course, and GetCourseCaseListById fetches course cases for a case id. Each builds
 * a one-entry form map, parses the reply with Gson into a BaseResponse holding a typed list, and
 * passes its data to the matching view method. Neither method checks first that a view is
 * attached. A fault also reaches the view, as an empty list.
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
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.AnLiBeanOut;
import com.peltanix.zdap.zyw.entity.CourseAnLiBeanOut;
import com.peltanix.zdap.zyw.model.CourseDetailALModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CourseDetailALPresenter extends BasePresenter<CourseDetailFragmentContract.Model5, CourseDetailFragmentContract.View5> {
    @Override
    protected CourseDetailFragmentContract.Model5 createModule() {
        return new CourseDetailALModel();
    }

    @Override
    public void start() {

    }

    public void getTrainingList(long courseId){
        Map<String, String> map = new HashMap<>();
        // The course id is sent under "CourseId" as text, so 15 becomes "15".
        map.put("CourseId",courseId+"");
        getModule().GetPrepareSectionSceneTrainingList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                // The TypeToken carries the generic list type into Gson. The
                // NullStringToEmptyAdapterFactory is registered on a fresh builder for each
                // response.
                Type type = new TypeToken<BaseResponse<List<AnLiBeanOut>>>(){}.getType();
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<BaseResponse<List<AnLiBeanOut>>>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                BaseResponse<List<AnLiBeanOut>> baseResponse= gson.fromJson(s, type);

                getView().showFileList(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                // Passes an empty ArrayList rather than null, so a fault shows up in the view as a
                // list with no entries.
                getView().showFileList(new ArrayList<AnLiBeanOut>());
            }
        });
    }

    public void GetCourseCaseListById(long caseId){
        Map<String, String> map = new HashMap<>();
        // The case id is sent under the key "cid".
        map.put("cid",caseId+"");
        getModule().GetCourseCaseListById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<CourseAnLiBeanOut>>>(){}.getType();
                GsonBuilder gb = new GsonBuilder();
                TypeAdapterFactory tf = new NullStringToEmptyAdapterFactory<BaseResponse<List<CourseAnLiBeanOut>>>();
                gb.registerTypeAdapterFactory(tf);
                Gson gson = gb.create();
                BaseResponse<List<CourseAnLiBeanOut>> baseResponse= gson.fromJson(s, type);

                getView().showFileList1(baseResponse.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                // As in getTrainingList, a fault produces an empty list instead of an error call.
                getView().showFileList1(new ArrayList<CourseAnLiBeanOut>());
            }
        });
    }


}
