/*
 * Groups the Model and View interfaces for a category and product screen, plus a Presenter. The
 * Model's two requests return nothing and report their outcome to an OnSuccessAndFaultListener.
 * The View takes a raw string result or an error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ClassifyContract {
    public interface Model extends IBaseModel {
        void GetProductCategoryListApp(OnSuccessAndFaultListener listener);

        void QueryProductsApp(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(String data);

        void Error(String error, int code);

        /**
         * The Presenter methods take no arguments, so any query map has to be supplied from
         * outside them; this is the only map-returning method in the contract.
         */
        Map<String, String> getMapInfo();
    }

    public interface Presenter {
        void GetProductCategoryListApp();

        void QueryProductsApp();
    }
}
