/*
 * Saves a course preparation. AddOrEditCoursePrepare sends the id, the name and the course id to
 * the model, then passes the raw response to UpdateSuccess or the fault to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.PrepareLessonContract;
import com.peltanix.zdap.mvp.model.PrepareLessonModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PrepareLessonPresenter extends BasePresenter<PrepareLessonContract.Model, PrepareLessonContract.View> {
    @Override
    protected PrepareLessonContract.Model createModule() {
        return new PrepareLessonModel();
    }

    @Override
    public void start() {

    }

    public void AddOrEditCoursePrepare(long id,String prepareName,long courseId) {
        if (!isViewAttached())return;
        Map map = new HashMap();
        // Every value is sent as a string: id 12 and courseId 7 become "12" and "7", and a null
        // prepareName becomes the text "null".
        map.put("id",""+id);
        map.put("CoursePrepareName",""+prepareName);
        map.put("CourseId",""+ courseId);
        getModule().AddOrEditCoursePrepare(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().UpdateSuccess(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
