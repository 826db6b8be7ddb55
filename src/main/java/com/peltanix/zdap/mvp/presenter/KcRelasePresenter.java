/*
 * Sends course, knowledge-point, question-type and task-cart requests for one view. Each method
 * returns early when no view is attached; otherwise it calls the model method of the same name
 * with a parameter map from the view and a listener. Knowledge-point and course-info requests take
 * getKnowMapInfo and answer through SuccessKnowledge. The topic, question-type and cart requests
 * take getMapInfo and answer through Success with the raw string. Only GetTaskBarTopicList parses
 * its response into an object, and all failures go to Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RandomAddTaskCartBean;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.mvp.contract.KcRelaseContract;
import com.peltanix.zdap.mvp.model.KcRelaseModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;

import org.json.JSONException;

public class KcRelasePresenter extends BasePresenter<KcRelaseContract.Model, KcRelaseContract.View> implements KcRelaseContract.Presenter {

    /**
     * Returns a new KcRelaseModel as the contract's model.
     */
    @Override
    protected KcRelaseContract.Model createModule() {
        return new KcRelaseModel();
    }


    /**
     * Does nothing, so requests happen only when the view calls a method.
     */
    @Override
    public void start() {

    }

    /**
     * Sends an empty parameter map, so the topic tree does not depend on any values held by the
     * view.
     */
    public void GetTaskBarTopicList () {
        if (!isViewAttached()) {
            return;
        }

        getModule().GetTaskBarTopicList(new HashMap<>(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // Parses the response into a TaskBasketBeanOut using the adapter factory and
                // passes it to showTree. A body that fails to parse makes fromJson throw before
                // showTree runs.
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
                TaskBasketBeanOut beanOut = gson.fromJson(result, TaskBasketBeanOut.class);
                getView().showTree(beanOut);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetCourseKnowledgePointList() {
        if (!isViewAttached()) {
            return;
        }
        // Knowledge-point parameters come from getKnowMapInfo, a different map from the getMapInfo
        // used by the topic and cart calls, so the two sets of values can differ.
        getModule().GetCourseKnowledgePointList(getView().getKnowMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().SuccessKnowledge(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetSeftTierKnowledgePointList() {
        if (!isViewAttached()) {
            return;
        }
        // Uses the same parameters and the same SuccessKnowledge callback as
        // GetCourseKnowledgePointList, with only a different model request, so the callback alone
        // does not show which of the two answered.
        getModule().GetSeftTierKnowledgePointList(getView().getKnowMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().SuccessKnowledge(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetCourseTopicList() {
        if (!isViewAttached()) {
            return;
        }
        // Topic-list results share Success with every cart and question-type call below, and the
        // raw string carries no marker of which request produced it.
        getModule().GetCourseTopicList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void AddTaskCart() {
        if (!isViewAttached()) {
            return;
        }
        // Adding, deleting, listing, counting and clearing cart entries all read the same
        // getMapInfo map. The view must fill it with the values the next call expects before
        // invoking that call.
        getModule().AddTaskCart(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });



    }

    @Override
    public void DeleteTaskCart() {
        if (!isViewAttached()) {
            return;
        }
        getModule().DeleteTaskCart(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });



    }

    @Override
    public void GetQuestionTypes() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetQuestionTypes(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });

    }

    @Override
    public void GetTaskCartList() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetTaskCartList(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });



    }

    @Override
    public void ClearTaskCart() {
        if (!isViewAttached()) {
            return;
        }
        getModule().ClearTaskCart(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetCourseInfoByCourseId() {
        if (!isViewAttached()) {
            return;
        }
        // Course info arrives through SuccessKnowledge, like the knowledge-point lists, and takes
        // its parameters from getKnowMapInfo.
        getModule().GetCourseInfoByCourseId(getView().getKnowMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().SuccessKnowledge(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetRandomQuestionType() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetRandomQuestionType(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    @Override
    public void GetTaskCartCountByCourseId() {
        if (!isViewAttached()) {
            return;
        }
        getModule().GetTaskCartCountByCourseId(getView().getMapInfo(), new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

    /**
     * The only method here whose input comes from the caller rather than from the view; the bean
     * goes to the model as given.
     */
    @Override
    public void RandomAddTaskCarts(RandomAddTaskCartBean bean) {
        if (!isViewAttached()) {
            return;
        }
        getModule().RandomAddTaskCarts(bean,new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {
                getView().Error(errorMsg, errorCode);
            }
        });
    }

}
