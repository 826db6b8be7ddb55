/*
 * Applies the same pattern to one course. The Model fetches knowledge points, skill points,
 * resource filters and resources by parameter map, each reported through an
 * OnSuccessAndFaultListener. The View keeps five success callbacks and five parameter getters, one
 * for each kind of result, plus a TaskBasketBeanOut tree callback and an error callback.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class KzrtCourseContract {
    public interface View extends IBaseView {
        void Success(String result);

        void SuccessKnowledge(String result);

        void SuccessContent(String result);

        /**
         * Separate callback for skill results, kept apart from the knowledge and content ones.
         */
        void SuccessSkill(String result);

        void SuccessKnowledgeInfo(String result);

        void Error(String msg, int code);

        void showTree(TaskBasketBeanOut bannerEntity);

        Map<String, String> getMapInfo();

        Map<String, String> getKnowMapInfo();

        Map<String, String> getSkillInfo();

        Map<String, String> getKnowInfo();

        Map<String, String> getContentMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetCourseKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetSeftTierKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseSkillPointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetXCResourceFilters(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  GetXCResources(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    /**
     * Has one trigger per Model request and none takes arguments, so their inputs have to come
     * from somewhere other than the call, such as the View's getters.
     */
    public interface Presenter {
        void GetCourseKnowledgePointList();

        void GetCourseSkillPointList();

        void GetSeftTierKnowledgePointList();

        void  GetXCResources();

        void  GetXCResourceFilters();

    }
}
