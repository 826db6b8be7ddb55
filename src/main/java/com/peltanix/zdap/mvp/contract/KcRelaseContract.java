/*
 * Describes a screen that browses a course's topics and knowledge points and fills a task cart
 * from them. Every Model call reports through an OnSuccessAndFaultListener. All but
 * RandomAddTaskCarts take a string map of parameters, while RandomAddTaskCarts takes a
 * RandomAddTaskCartBean. The View exposes two parameter maps, one general and one for knowledge
 * points, and receives results as raw strings or as a TaskBasketBeanOut tree.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class KcRelaseContract {
    public interface View extends IBaseView {
        void Success(String result);

        /**
         * Has its own callback so knowledge-point results can be handled apart from the general
         * Success string.
         */
        void SuccessKnowledge(String result);

        void Error(String msg, int code);

        void showTree(TaskBasketBeanOut bannerEntity);

        Map<String, String> getMapInfo();

        /**
         * Kept separate from getMapInfo so knowledge-point requests can carry parameters of their
         * own.
         */
        Map<String, String> getKnowMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetCourseInfoByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetQuestionTypes(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetSeftTierKnowledgePointList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void AddTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        /**
         * The only Model call here that takes a bean instead of a map, so the random-add options
         * arrive as one structured object.
         */
        void RandomAddTaskCarts(RandomAddTaskCartBean argument,OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetRandomQuestionType(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTaskBarTopicList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTaskCartCountByCourseId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTaskCartList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void DeleteTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void ClearTaskCart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetCourseInfoByCourseId();

        void GetQuestionTypes();

        void GetCourseTopicList();

        void GetCourseKnowledgePointList();

        void GetSeftTierKnowledgePointList();

        void AddTaskCart();
        /**
         * Unlike the other Presenter methods, takes its input as an argument, because the View
         * exposes no getter for a RandomAddTaskCartBean.
         */
        void RandomAddTaskCarts(RandomAddTaskCartBean argument);

        void GetRandomQuestionType();

        void GetTaskCartCountByCourseId();

        void GetTaskCartList();

        void DeleteTaskCart();

        void ClearTaskCart();
    }
}
