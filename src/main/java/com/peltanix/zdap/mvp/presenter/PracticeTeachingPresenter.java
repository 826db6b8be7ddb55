/*
 * Loads course material lists for the view by forwarding each request to the model. Most methods
 * read their parameters from getView().getMapInfo() at the moment of the call, so the view must
 * have them ready first. They pass the raw response string to getView().Success and faults to
 * getView().Error. GetProductList and GetCourseList send no parameters and instead add the
 * caller's mode to the response before it reaches the shared Success(String) callback.
 * AddWatchStatus reports neither outcome, and GetProductInfoByIdApp and GetContentsListByCoverId
 * report only successes.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.PracticeTeachingContract;
import com.peltanix.zdap.mvp.model.PracticeTeachingModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class PracticeTeachingPresenter extends BasePresenter<PracticeTeachingContract.Model, PracticeTeachingContract.View> implements PracticeTeachingContract.Presenter {
    @Override
    protected PracticeTeachingContract.Model createModule() {
        return new PracticeTeachingModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void GetSectionList() {
        // Returns before touching the model when no view is attached. Every request method in this
        // class opens with the same guard.
        if (!isViewAttached())return;
        getModule().GetSectionList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetSectionList1() {
        if (!isViewAttached())return;
        // Same flow as GetSectionList, with the same getMapInfo parameters, but through the
        // model's GetSectionList1.
        getModule().GetSectionList1(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetContentsList() {
        if (!isViewAttached())return;
        getModule().GetContentsList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetSectionFilesListByType() {
        if (!isViewAttached())return;
        // GetSectionFilesListByType and GetSectionFilesListByType1 send the same getMapInfo
        // parameters and differ only in the model method they call.
        getModule().GetSectionFilesListByType(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetSectionFilesListByType1() {
        if (!isViewAttached())return;
        getModule().GetSectionFilesListByType1(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetKzSectionList() {
        if (!isViewAttached())return;
        // GetKzSectionList, GetKzFiles, GetKzSectionGradeList and GetKzSectionListBySid all share
        // this shape, each calling its own model method and forwarding the unparsed result.
        getModule().GetKzSectionList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetKzFiles() {
        if (!isViewAttached())return;
        getModule().GetKzFiles(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetKzSectionGradeList() {
        if (!isViewAttached())return;
        getModule().GetKzSectionGradeList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetProductList(final int mode) {
        if (!isViewAttached())return;
        // Unlike the map-based requests, this model call takes only the listener. mode never
        // reaches the server and is held in the closure until the response arrives.
        getModule().GetProductList(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                // For mode 1, a response {"code":200,"data":[...]} becomes the same object with
                // "mode":1 added. A mode key already present in the response is replaced by put.
                jsonObject.put("mode",mode);
                String jsonStr = jsonObject.toJSONString();
                // The view receives the re-serialized string, not the original response text.
                getView().Success(jsonStr);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void GetCourseVideoList() {
        if (!isViewAttached())return;
        // GetCourseVideoList, GetCourseCoverList and GetContentsListByCoverId each send the
        // current getMapInfo map, so the map's contents when the call is made decide the request.
        getModule().GetCourseVideoList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetCourseList(final int mode) {
        if (!isViewAttached())return;
        // Mirrors GetProductList: mode stays in the closure and is written into the parsed
        // response before the response goes to Success.
        getModule().GetCourseList(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = JSONObject.parseObject(result);
                jsonObject.put("mode",mode);
                String jsonStr = jsonObject.toJSONString();
                getView().Success(jsonStr);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    @Override
    public void AddWatchStatus() {
        if (!isViewAttached())return;
        // Both callbacks are empty, so the view gets neither Success nor Error for this request.
        getModule().AddWatchStatus(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    @Override
    public void GetFilesByTypeData() {
        if (!isViewAttached())return;
        // The presenter method is named GetFilesByTypeData, but the model method it calls is
        // GetFilesByType.
        getModule().GetFilesByType(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetCourseCoverList() {
        if (!isViewAttached())return;
        getModule().GetCourseCoverList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetKzSectionListBySid() {
        if (!isViewAttached())return;
        getModule().GetKzSectionListBySid(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetProductInfoByIdApp() {
        if (!isViewAttached())return;
        getModule().GetProductInfoByIdApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            // A fault stops here, so the view only ever sees a successful response from this
            // request and never Error.
            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    @Override
    public void GetContentsListByCoverId() {
        if (!isViewAttached())return;
        // Same shape as GetContentsList but through its own model method, and, as in
        // GetProductInfoByIdApp, faults are not passed to the view.
        getModule().GetContentsListByCoverId(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }
}
