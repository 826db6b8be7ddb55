/*
 * Connects a course screen to its model for five remote lookups: tiered knowledge points, course
 * knowledge points, resource filters, resource contents and course skill points. Each request
 * method first checks that a view is attached, reads its request parameters from the view at that
 * moment and hands the model a listener. On success the raw result string goes to a view callback
 * chosen for that request, and each failure goes to the shared Error callback with its message and
 * code. The presenter holds no state of its own, so the requests can be issued in any order.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.KzrtCourseContract;
import com.peltanix.zdap.mvp.model.KzrtCourseModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class KzrtCoursePresenter extends BasePresenter<KzrtCourseContract.Model, KzrtCourseContract.View> implements KzrtCourseContract.Presenter {
    @Override
    protected KzrtCourseContract.Model createModule() {
        // The model built here is a KzrtCourseModel, matching the contract's Model type that
        // getModule() is declared to return.
        return new KzrtCourseModel();
    }

    @Override
    public void start() {

    }
    @Override
    public void GetSeftTierKnowledgePointList() {
        // Without an attached view there is nothing to read parameters from or report to, so the
        // request is skipped with no callback at all.
        if (isViewAttached()) {
            // Parameters are taken from getKnowMapInfo when the call is made, so the view must
            // have them filled in before invoking this.
            getModule().GetSeftTierKnowledgePointList(getView().getKnowMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The JSON string is passed on unparsed, so the view does all decoding.
                    getView().SuccessKnowledge(result);
                }
                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetCourseKnowledgePointList() {
        if (isViewAttached()) {
            // Uses getKnowInfo rather than getKnowMapInfo and reports to SuccessKnowledgeInfo,
            // keeping this result apart from the tiered list above.
            getModule().GetCourseKnowledgePointList(getView().getKnowInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessKnowledgeInfo(result);
                }
                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }

    @Override
    public void GetXCResourceFilters() {
        if (isViewAttached()) {
            // Filter results use the generic Success callback.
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
            // Content results go to SuccessContent so the view can tell them apart from the filter
            // response.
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
    public void GetCourseSkillPointList() {
        if (isViewAttached()) {
            // Skill points have their own parameter getter and their own SuccessSkill callback.
            getModule().GetCourseSkillPointList(getView().getSkillInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().SuccessSkill(result);
                }
                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }
    }
}
