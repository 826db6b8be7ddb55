/*
 * Splits a resource-browsing screen into a Model, a View and a Presenter. The Model has four
 * requests, two without parameters and two driven by a map. The View has three separate success
 * callbacks and three parameter maps, and the Presenter has one trigger per request. Results
 * return as raw strings, a TaskBasketBeanOut tree, or an error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class KzrtContract {
    public interface View extends IBaseView {
        void Success(String result);

        void SuccessKnowledge(String result);

        /**
         * Content results get their own callback, apart from the general and knowledge-point ones.
         */
        void SuccessContent(String result);

        void Error(String msg, int code);

        void showTree(TaskBasketBeanOut bannerEntity);

        Map<String, String> getMapInfo();

        Map<String, String> getKnowMapInfo();

        Map<String, String> getContentMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetFirstSkillCategoryList(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTierKnowledgePointList(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetXCResourceFilters(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  GetXCResources(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetFirstSkillCategoryList();

        void GetTierKnowledgePointList();

        void GetXCResourceFilters();

        void GetXCResources();

    }
}
