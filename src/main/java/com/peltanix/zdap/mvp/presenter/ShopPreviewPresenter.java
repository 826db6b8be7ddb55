/*
 * Issues three section-related requests through ShopPreviewModel. Each one is guarded by
 * isViewAttached() and reads its parameters from the same getView().getMapInfo(). All three send
 * the raw result string to the single View.Success method and send failures to View.Error with
 * message and code. From the callback alone the view cannot tell which request answered, so any
 * distinction must come from the view's own state.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ShopPreviewContract;
import com.peltanix.zdap.mvp.model.ShopPreviewModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class ShopPreviewPresenter extends BasePresenter<ShopPreviewContract.Model,ShopPreviewContract.View> implements
        ShopPreviewContract.Presenter {
    @Override
    protected ShopPreviewContract.Model createModule() {
        return new ShopPreviewModel();
    }

    @Override
    public void start() {

    }

    @Override
    public void GetSectionFilesListById() {
        // When the view is detached the method returns without sending anything, and no callback
        // follows.
        if (isViewAttached()) {
            getModule().GetSectionFilesListById(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetSectionListByCourse() {
        if (isViewAttached()) {
            // Shares getMapInfo() with the other two requests, so whatever that map holds at call
            // time is what gets sent.
            getModule().GetSectionListByCourse(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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

    @Override
    public void GetSubSectionList() {
        if (isViewAttached()) {
            getModule().GetSubSectionList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
