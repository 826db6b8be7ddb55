/*
 * Requests finished course test statistics through ClsMidStaticModel and passes the raw reply
 * string, unparsed, to the view's Success; faults go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ClassMidStatContract;
import com.peltanix.zdap.mvp.model.ClsMidStaticModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ClassiMidPresenter extends BasePresenter<ClassMidStatContract.Model, ClassMidStatContract.View> {
    @Override
    protected ClassMidStatContract.Model createModule() {
        return new ClsMidStaticModel();
    }

    @Override
    public void start() {

    }

    /**
     * No presenter contract is implemented, so this method is reached through the concrete class.
     */
    public void GetFinishedCourseTestStatisticsList(long taskId, long classId) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("TestTaskId", taskId + "");
        // ClassId is added only for a positive id: classId 0 sends just TestTaskId, while classId
        // 7 adds ClassId="7", so callers pass 0 or less to leave it out.
        if (classId > 0) {
            map.put("ClassId", classId + "");
        }
        getModule().GetFinishedCourseTestStatisticsList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
