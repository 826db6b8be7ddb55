/*
 * Drives a knowledge map screen by requesting the tiered knowledge point list, resource filters,
 * resource contents and first-level skill categories, and forwarding each raw JSON result to a
 * view callback. Requests run only while a view is attached. The knowledge list and skill
 * categories take no view parameters, while the two resource requests read theirs from the view.
 * Filter and skill category results share the Success callback, so the view cannot tell which
 * request produced a given result unless only one is pending. The knowledge request also times its
 * round trip using two fields and logs the span.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.KzrtContract;
import com.peltanix.zdap.mvp.model.KzrtModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import org.json.JSONException;

public class KzrtPresenter extends BasePresenter<KzrtContract.Model, KzrtContract.View> implements KzrtContract.Presenter {

    @Override
    protected KzrtContract.Model createModule() {
        return new KzrtModel();
    }

    @Override
    public void start() {
    }
    /**
     * Wall-clock milliseconds when the tiered knowledge request is sent; overlapping requests
     * share it, so the logged time runs from the latest start.
     */
    long startTime;
    /**
     * Set when that request succeeds; e.g. a start of 1000 and an end of 1350 log a time of 350.
     */
    long endTime;
    @Override
    public void GetTierKnowledgePointList() {
        if (isViewAttached()) {
            // Taken before the model call so the span covers the whole round trip.
            startTime=System.currentTimeMillis();
            Log.i("hello","startTime="+System.currentTimeMillis());
            getModule().GetTierKnowledgePointList(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The view handles the result before endTime is read, so the logged time
                    // includes that handling.
                    getView().SuccessKnowledge(result);
                    endTime=System.currentTimeMillis();
                    Log.i("hello","endTime="+endTime);
                    Log.i("hello","tmie ="+(endTime-startTime));
                }
                @Override
                public void onFault(String errorMsg, int code) {
                    // Failures log no timing.
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetXCResourceFilters() {
        if (isViewAttached()) {
            getModule().GetXCResourceFilters(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetXCResources() {
        if (isViewAttached()) {
            getModule().GetXCResources(getView().getContentMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessContent(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetFirstSkillCategoryList() {
        if (isViewAttached()) {
            // Takes no view parameters; its result goes to Success, the same callback used for
            // resource filters.
            getModule().GetFirstSkillCategoryList(new OnSuccessAndFaultListener() {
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

}
