/*
 * Presenter that forwards raw reply strings to the view without parsing them.
 * GetCourseSectionHistory sends a course id as "cid" to the model's GetStatisticsAllDto call, and
 * GetProductInfoByIdApp sends an id as "id" to the model's GetProductInfoByIdApp call. Both pass a
 * successful reply straight to Success.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.CourseQuestionFragContract;
import com.peltanix.zdap.mvp.model.CourseQuestionModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class CourseQuestionPresenter extends BasePresenter<CourseQuestionFragContract.Model,CourseQuestionFragContract.View> {
    @Override
    protected CourseQuestionFragContract.Model createModule() {
        return new CourseQuestionModel();
    }

    public void GetCourseSectionHistory(long id){
        Map<String,String> map = new HashMap<>();
        map.put("cid", id+"");

        getModule().GetStatisticsAllDto(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The view receives the unparsed response text and has to decode it itself.
                // Failures go to Error with the message and code.
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg,code);
            }
        });
    }

    public void GetProductInfoByIdApp(long id){

        Map<String,String>map = new HashMap<>();
        // The map is filled before the attach check, and if no view is attached the method returns
        // without a request.
        map.put("id",id+"");

        if(!isViewAttached())return;

        getModule().GetProductInfoByIdApp(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // This uses the same Success method as the history call, so the view receives both
                // kinds of reply through one entry point.
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    @Override
    public void start() {

    }
}
