/*
 * Loads test results for one task and exam pair. TestTaskDetails sends taskId and examId, parses
 * the reply into a BaseResponse of TestResultBeanOut and shows its data. It then chains
 * analyzeTaskResult with the same ids, so the analysis request starts only after the details
 * arrive. AnalyzeQuestionStudents runs on its own and delivers a list of ErrorStuBeanOut. Each
 * reply is parsed with a Gson built with NullStringToEmptyAdapterFactory.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.AccountTotalContract;
import com.peltanix.zdap.zyw.entity.CourseResultBeanOut;
import com.peltanix.zdap.zyw.entity.ErrorStuBeanOut;
import com.peltanix.zdap.zyw.entity.TestResultBeanOut;
import com.peltanix.zdap.zyw.model.AccountTotalModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AccountTotalPresenter extends BasePresenter<AccountTotalContract.Model, AccountTotalContract.View> {
    @Override
    protected AccountTotalContract.Model createModule() {
        return new AccountTotalModel();
    }

    public void TestTaskDetails(long taskId, long examId) {
        Map<String, String> map = new HashMap<>();
        // Ids travel as strings, e.g. taskId 42 becomes "42".
        map.put("taskId", "" + taskId);
        map.put("examId", "" + examId);
        getModule().TestTaskDetails(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // An anonymous TypeToken subclass keeps the full generic type
                // BaseResponse<TestResultBeanOut>, which a plain class literal would lose to
                // erasure.
                Type listType = new TypeToken<BaseResponse<TestResultBeanOut>>() {
                }.getType();
                BaseResponse<TestResultBeanOut> result1 = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TestResultBeanOut>()).create()
                        .fromJson(result, listType);
                getView().showTestDetail(result1.getData());
                // Runs after showTestDetail, so the view receives the details before the analysis
                // result.
                analyzeTaskResult(taskId, examId);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }


    /**
     * Public, so it can also be called directly with the same ids without fetching details first.
     */
    public void analyzeTaskResult(long taskId, long examId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        map.put("examId", "" + examId);
        getModule().AnalyzeTaskResult(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type listType = new TypeToken<BaseResponse<CourseResultBeanOut>>() {
                }.getType();
                BaseResponse<CourseResultBeanOut> result1 = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CourseResultBeanOut>()).create()
                        .fromJson(result, listType);
                getView().showResult(result1.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }

    @Override
    public void start() {

    }

    /**
     * Independent of the other two requests; the view gets the response's data list through
     * showErrorList.
     */
    public void AnalyzeQuestionStudents(long taskId, long examId) {
        Map<String, String> map = new HashMap<>();
        map.put("taskId", "" + taskId);
        map.put("examId", "" + examId);
        getModule().AnalyzeQuestionStudents(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The list type in the token lets Gson build ErrorStuBeanOut elements rather than
                // generic maps.
                Type listType = new TypeToken<BaseResponse<List<ErrorStuBeanOut>>>() {
                }.getType();
                BaseResponse<List<ErrorStuBeanOut>> result1 = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<ErrorStuBeanOut>>()).create()
                        .fromJson(result, listType);
                getView().showErrorList(result1.getData());
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }
}
