/*
 * Fetches product categories and product queries through ClassifyModel. Both replies reach the
 * view as a raw string through the same Success method, so the view receives both kinds of reply
 * through one callback, and both faults go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ClassifyContract;
import com.peltanix.zdap.mvp.model.ClassifyModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import org.json.JSONException;

public class ClassifyPresenter extends BasePresenter<ClassifyContract.Model, ClassifyContract.View> implements ClassifyContract.Presenter {
    @Override
    protected ClassifyContract.Model createModule() {
        return new ClassifyModel();
    }

    @Override
    public void start() {

    }

    /**
     * Takes no input; the category list request carries no parameters.
     */
    @Override
    public void GetProductCategoryListApp() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetProductCategoryListApp(new OnSuccessAndFaultListener() {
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

    /**
     * The query parameters come from the view's getMapInfo at call time and are passed to the
     * model as they are.
     */
    @Override
    public void QueryProductsApp() {
        if (!isViewAttached()) {
            return;
        }
        getModule().QueryProductsApp(getView().getMapInfo(), new OnSuccessAndFaultListener() {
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
