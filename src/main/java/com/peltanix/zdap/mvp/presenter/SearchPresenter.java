/*
 * Forwards two product queries to SearchModel: the category list, and a product search built from
 * the view's getMapInfo map. The raw reply string goes unchanged to the view's Success, and
 * failures go to Error. Each method starts a request only while a view is attached.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.SearchContract;
import com.peltanix.zdap.mvp.model.SearchModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class SearchPresenter extends BasePresenter<SearchContract.Model, SearchContract.View> implements SearchContract.Presenter {

    @Override
    protected SearchContract.Model createModule() {
        return new SearchModel();
    }

    /**
     * Takes no parameters from the view. Its reply reaches the same Success method as a
     * product-search reply, and nothing in the call marks which request a reply answers.
     */
    @Override
    public void GetProductCategoryListApp() {
        if (isViewAttached()) {
            getModule().GetProductCategoryListApp(new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String reason, int errorCode) {
                    getView().Error(reason, errorCode);
                }
            });
        }
    }

    @Override
    public void QueryProductsApp() {
        if (isViewAttached()) {
            getModule().QueryProductsApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String reason, int errorCode) {
                    getView().Error(reason, errorCode);
                }
            });
        }
    }

    @Override
    public void start() {

    }
}
