/*
 * Wraps a single skill point list request. When the view is attached, it passes the view's
 * getSkillMapInfo() map to SkillPointModel.GetSkillPointList. It then returns the raw result
 * string to View.Success, or the error message and code to View.Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.SkillPointContract;
import com.peltanix.zdap.mvp.model.SkillPointModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SkillPointPresenter extends BasePresenter<SkillPointContract.Model, SkillPointContract.View> implements SkillPointContract.Presenter {

    @Override
    protected SkillPointContract.Model createModule() {
        return new SkillPointModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void GetSkillPointList() {
        // With no attached view the call does nothing and neither callback runs.
        if (isViewAttached()) {
            getModule().GetSkillPointList(getView().getSkillMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg,code);
                }
            });
        }
    }
}
