/*
 * Lists, saves and removes notes and records watch status by calling NoteModel, and parses each
 * JSON reply with Gson into a BaseResponse before handing typed data to the view. List replies
 * become BaseResponse<List<NoteEntity>> and the other three become BaseResponse<Boolean>, each
 * parsed by a Gson with a NullStringToEmptyAdapterFactory registered. Outgoing bodies for saving
 * and watch status are serialized to JSON, logged, and wrapped as application/json RequestBody
 * objects. Every method does nothing when the view is detached, and every fault goes to the view's
 * Error unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.NoteBean;
import com.peltanix.zdap.entity.NoteEntity;
import com.peltanix.zdap.mvp.contract.NoteContract;
import com.peltanix.zdap.mvp.model.NoteModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class NotePresenter extends BasePresenter<NoteContract.Model,NoteContract.View>
    implements NoteContract.Presenter {

    /**
     * Declared to return the concrete NoteModel while the base class is typed with
     * NoteContract.Model, which Java allows as a covariant return.
     */
    @Override
    protected NoteModel createModule() {
        return new NoteModel();
    }

    @Override
    public void GetCourseNoteList() {
        if(!isViewAttached()){
            return;
        }
        // Both list methods send the view's getParam() to the same GetCourseNoteList request and
        // differ only in the flag given to ShowList.
        getModule().GetCourseNoteList(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the generic argument List<NoteEntity> at
                // runtime, so Gson can build a list of NoteEntity objects rather than raw maps.
                Type type = new TypeToken<BaseResponse<List<NoteEntity>>>(){}.getType();
                BaseResponse<List<NoteEntity>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<NoteEntity>>())
                        .create()
                        .fromJson(result,type);
                // Flag 0 marks a reply to GetCourseNoteList; GetCourseNoteListRef sends the same
                // request but reports 1, so the view can treat the two results differently.
                getView().ShowList(response.getData(),0);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void GetCourseNoteListRef() {
        if(!isViewAttached()){
            return;
        }
        getModule().GetCourseNoteList(getView().getParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<NoteEntity>>>(){}.getType();
                BaseResponse<List<NoteEntity>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<NoteEntity>>())
                        .create()
                        .fromJson(result,type);
                getView().ShowList(response.getData(),1);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void SaveNote() {
        if(!isViewAttached())
            return;
        NoteBean noteBean=getView().getNoteBean();
        // The note is serialized with a plain Gson, without the adapter factory used for parsing
        // replies.
        Gson gson=new Gson();
        String json=gson.toJson(noteBean);
        Log.e("HttpJson:"+json);
        // The JSON text is wrapped as an application/json body; with no charset in the media type,
        // OkHttp encodes the string as UTF-8.
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),json);
        getModule().SaveNote(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>(){}.getType();
                BaseResponse<Boolean> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create()
                        .fromJson(result,type);
                // A null parse result is reported as Success(false) instead of failing; a non-null
                // response passes its data through as is.
                if(response!=null){
                    getView().Success(response.getData());
                }else{
                    getView().Success(false);
                }
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
            getView().Error(errorMsg,errorCode);
            }
        });
    }

    @Override
    public void RemoveSuccess() {
        if(!isViewAttached())
            return;
        // Parameters come from getRemoveParam(); the parsed Boolean goes to the view's
        // RemoveSuccess, which shares its name with this presenter method.
        getModule().RemoveNote(getView().getRemoveParam(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create()
                        .fromJson(result,type);
                getView().RemoveSuccess(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void AddWatchStatus(long courseId, long sectionId, long resourceId) {
        if(!isViewAttached())
            return;
        // Builds the body with fastjson rather than Gson, as three numeric fields: courseId 12,
        // sectionId 3 and resourceId 45 give an object holding "CourseId":12, "SectionId":3 and
        // "ResourceId":45.
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("CourseId",courseId);
        jsonObject.put("SectionId",sectionId);
        jsonObject.put("ResourceId",resourceId);
        String json=jsonObject.toJSONString();
        Log.e("HttpJson:"+json);
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),json);
        getModule().AddWatchStatus(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>())
                        .create()
                        .fromJson(result,type);
                getView().AddWatchSucess(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg,errorCode);
            }
        });
    }

    /**
     * Empty; requests start only from the methods above.
     */
    @Override
    public void start() {

    }
}
