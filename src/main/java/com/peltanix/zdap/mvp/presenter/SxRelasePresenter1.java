/*
 * Drives a set of requests through SxRelaseModel1: the data for showTree, a case's base info, case
 * question lists, and adding or removing topics. Each method checks isViewAttached() first. It
 * then either builds a small string map from its arguments or sends a request bean unchanged.
 * Replies that feed structured view methods are parsed with a Gson instance carrying
 * NullStringToEmptyAdapterFactory, while the rest pass the raw string on. Every failure goes to
 * View.Error with message and code.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CaseBeanOut;
import com.peltanix.zdap.entity.MultiSelBeanTotal;
import com.peltanix.zdap.entity.NewTaskBeanIn;
import com.peltanix.zdap.entity.TaskBasketBeanOut;
import com.peltanix.zdap.entity.TopicToTaskBeanIn;
import com.peltanix.zdap.mvp.contract.SxRelaseContract1;
import com.peltanix.zdap.mvp.model.SxRelaseModel1;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class SxRelasePresenter1 extends BasePresenter<SxRelaseContract1.Model, SxRelaseContract1.View> {
    @Override
    protected SxRelaseContract1.Model createModule() {
        return new SxRelaseModel1();
    }

    //获取树形结构的试卷篮列表
    public void GetTaskBarTopicList() {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // The map is sent empty, so the request carries no parameters from this method.
            getModule().GetTaskBarTopicList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The whole parsed TaskBasketBeanOut goes to showTree, not only its data, so
                    // the view reads every field itself.
                    TaskBasketBeanOut caseBean = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TaskBasketBeanOut>())
                            .create().fromJson(result, TaskBasketBeanOut.class);
                    getView().showTree(caseBean);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });

        }
    }

    //获取案例基础信息
    public void GetCaseBaseInfoById(long id) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // The id is sent as decimal text under caseId, so id 42 becomes caseId=42.
            map.put("caseId", "" + id);
            getModule().GetCaseBaseInfoById(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    MultiSelBeanTotal multiSelBeanTotal =
                            new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<MultiSelBeanTotal>())
                                    .create().fromJson(result, MultiSelBeanTotal.class);
                    // As with showTree, the view gets the complete parsed MultiSelBeanTotal.
                    getView().showPopParam(multiSelBeanTotal);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }


    //查询任务
    public void GetCaseQuestionList(NewTaskBeanIn bean) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // The NewTaskBeanIn is handed to the model unchanged rather than flattened into a map.
            // The reply reaches the view as a raw string through Success.
            getModule().GetCaseQuestionList(bean, new OnSuccessAndFaultListener() {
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

    //查询任务
    public void GetCaseQuestionListRefresh(NewTaskBeanIn bean, int mode) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // Sends the same request as GetCaseQuestionList, but parses the reply into CaseBeanOut
            // and hands only its data to showList.
            getModule().GetCaseQuestionList(bean, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    CaseBeanOut outBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CaseBeanOut>())
                            .create().fromJson(result, CaseBeanOut.class);
                    // mode is not read here; it is passed through unchanged so the view receives
                    // the caller's value with the data. The listener can capture it because the
                    // parameter is never reassigned.
                    getView().showList(outBean.getData(), mode);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }

    //查询任务
    public void GetCaseQuestionListMore(NewTaskBeanIn bean, int mode) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // Follows the same code path as GetCaseQuestionListRefresh. The two differ only in
            // name, so the mode value is all the view has to go by.
            getModule().GetCaseQuestionList(bean, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    CaseBeanOut outBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CaseBeanOut>())
                            .create().fromJson(result, CaseBeanOut.class);
                    getView().showList(outBean.getData(), mode);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }

    /**
     * Sends the TopicToTaskBeanIn body unchanged and reports success through addSuccess with the
     * raw reply.
     */
    public void AddTopicToTaskBar(TopicToTaskBeanIn bean) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            getModule().AddTopicToTaskBar(bean, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().addSuccess(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg, code);
                }
            });
        }

    }
    public void RemoveTopicById(long questionId) {
        if (isViewAttached()) {
            Map<String, String> map =new HashMap<>();
            // Removal by record id sends one id entry, while removal by topic sends groupId and
            // questionId instead. Both report to remSuccess.
            map.put("id", "" + questionId);

            getModule().RemoveTopicById(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().remSuccess(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg,code);
                }
            });
        }

    }
    public void RemoveTopicByTopicId(long quesId, long grpId) {
        if (isViewAttached()) {
            Map<String, String> map =new HashMap<>();
            // Arguments arrive as question id then group id, so a call with 5 and 9 sends
            // groupId=9 and questionId=5.
            map.put("groupId", "" + grpId);
            map.put("questionId", "" +quesId);

            getModule().RemoveTopicByTopicId(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // Shares remSuccess with RemoveTopicById, so the view cannot tell the two
                    // removals apart from this callback.
                    getView().remSuccess(result);
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg,code);
                }
            });
        }

    }

    @Override
    public void start() {

    }

}
