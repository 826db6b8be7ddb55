/*
 * Fetches topic data through TrainingAllTopicModel and hands the view a
 * TrainingTaskAllResultEntity. Each reply is parsed twice: fastjson first picks out the object
 * under "data" and writes it back to a JSON string, then Gson with NullStringToEmptyAdapterFactory
 * maps that string to the entity. GetEaxmTopicInfoData and GetHistoryGradeTopicInfo take their
 * parameters from getView().getAllParam() and report to View.Success. GetSelectEaxmTopicInfoData
 * builds its parameters from its arguments and reports to View.SelectSuccess. All three send
 * nothing when no view is attached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.mvp.contract.TrainingAllTopicContract;
import com.peltanix.zdap.mvp.model.TrainingAllTopicModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class TrainingAllTopicPresenter extends BasePresenter<TrainingAllTopicModel, TrainingAllTopicContract.View> implements TrainingAllTopicContract.Presenter {
    @Override
    protected TrainingAllTopicModel createModule() {
        return new TrainingAllTopicModel();
    }




    @Override
    public void start() {

    }

    /**
     * 获取试题，结果取自返回的 data 字段
     */
    public void GetEaxmTopicInfoData() {
        if (isViewAttached()) {

            // Parameters come from getAllParam() at call time; the same source feeds
            // GetHistoryGradeTopicInfo.
            getModule().GetEaxmTopicInfo(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // The response must hold a JSON object under "data": a missing or null value
                    // leaves jsonObject2 null so the next line throws, and an array there fails
                    // this cast.
                    JSONObject jsonObject2 =(JSONObject) jsonObject.get("data");
                    // Going back through toJSONString means Gson, with its registered factory,
                    // does the mapping to the entity rather than fastjson.
                    TrainingTaskAllResultEntity entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(jsonObject2.toJSONString(), TrainingTaskAllResultEntity.class);
                    getView().Success(entity);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }

    /**
     * 按指定条件获取试题
     */
    public void GetSelectEaxmTopicInfoData(long topicId,long gradeId,int questionType ,int moduleType,int type,long topicParentId,int certificateMainSubNode) {
        if (isViewAttached()) {
            // Every argument becomes decimal text; for example, topicId 105 becomes "105" and
            // certificateMainSubNode 0 becomes "0".
            Map<String, String> map = new HashMap<>();
            map.put("topicId",""+topicId);
            map.put("questionType",""+questionType);
            map.put("gradeId",gradeId+"");
            map.put("moduleType",moduleType+"");
            // The type argument is sent under the key examType.
            map.put("examType",type+"");
            map.put("certificateMainSubNode",certificateMainSubNode+"");
            // Keys are sent exactly as written, including the capital T in TopicParentId, while
            // the other keys start in lower case.
            map.put("TopicParentId",topicParentId+"");
            // This uses the same model call as GetEaxmTopicInfoData, but with this map in place of
            // the view's parameters.
            getModule().GetEaxmTopicInfo(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONObject jsonObject2 =(JSONObject) jsonObject.get("data");
                    TrainingTaskAllResultEntity entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(jsonObject2.toJSONString(), TrainingTaskAllResultEntity.class);
                    // This result goes to SelectSuccess, not Success, so the view handles it apart
                    // from the other two fetches.
                    getView().SelectSuccess(entity);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }
    /**
     * 获取历次考试的试题
     */
    public void GetHistoryGradeTopicInfo() {
        if (isViewAttached()) {

            // A different model call that takes the same view parameters as GetEaxmTopicInfoData.
            getModule().GetHistoryGradeTopicInfo(getView().getAllParam(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    JSONObject jsonObject2 =(JSONObject) jsonObject.get("data");
                    TrainingTaskAllResultEntity entity = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().fromJson(jsonObject2.toJSONString(), TrainingTaskAllResultEntity.class);

                    // This reports through Success, as GetEaxmTopicInfoData does, so the view
                    // receives both results in the same callback.
                    getView().Success(entity);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }



}
