/*
 * Loads school course lists and records when a user previews a course or publishes a course task.
 * The two list calls pass the raw response to Success. The two record calls build a
 * RecordUserCourse from the given id plus the user id stored in preferences, send it to the model,
 * and also report through Success. Each call returns early when no view is attached, and failures
 * go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RecordUserCourse;
import com.peltanix.zdap.mvp.contract.KzSeletedContract;
import com.peltanix.zdap.mvp.model.KzSeletedModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.ShareUtils;

import org.json.JSONException;

public class KzSeletedPresenter extends BasePresenter<KzSeletedContract.Model, KzSeletedContract.View> implements KzSeletedContract.Presenter {

    @Override
    protected KzSeletedContract.Model createModule() {
        return new KzSeletedModel();
    }

    @Override
    public void GetCourseListBySchoolPlatForApp() {
        if (!isViewAttached()) {
            return;
        }
        // Parameters for this course list come from the view's getMapInfo, whereas
        // GetCourseListBySchoolCourseTaskForApp receives no parameter map from the view.
        getModule().GetCourseListBySchoolPlatForApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void RecordUserCoursePreviewAction(String courseId, String userId) {
        if (!isViewAttached()) {
            return;
        }
        RecordUserCourse userCourse = new RecordUserCourse();
        userCourse.setCourseId(courseId);
        // The user id is read from stored preferences as a long and turned into a string. With
        // nothing stored, the default -1 becomes "-1"; a stored 1024 becomes "1024".
        userCourse.setUserId(ShareUtils.getLong(getContext(),"userId",-1)+"");
        getModule().RecordUserCoursePreviewAction(userCourse, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetCourseListBySchoolCourseTaskForApp() {
        if (!isViewAttached()) {
            return;
        }
        // No parameter map from the view is passed; only the listener goes to the model.
        getModule().GetCourseListBySchoolCourseTaskForApp( new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void RecordUserPublishCourseTaskAction(String courseTaskID, String userId) {
        if (!isViewAttached()) {
            return;
        }
        RecordUserCourse userCourse = new RecordUserCourse();
        // The course task id goes into the courseId field of the record, the same field the
        // preview record uses for a course id.
        userCourse.setCourseId(courseTaskID);
        // The user id is taken from preferences in the same way as the preview record, giving "-1"
        // when none is stored.
        userCourse.setUserId(ShareUtils.getLong(getContext(),"userId",-1)+"");
        getModule().RecordUserPublishCourseTaskAction(userCourse, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void start() {

    }
}
