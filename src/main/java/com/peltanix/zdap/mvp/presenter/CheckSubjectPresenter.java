/*
 * Issues the subject and exam requests for a case screen through CheckSubjectModel and hands each
 * parsed reply to a matching view callback. Every method returns without a request when no view is
 * attached. The two topic-list methods post the view's TrainingTopicBean as a JSON body, while the
 * others build a string-to-string map from their numeric arguments. Successful replies are parsed
 * with Gson into an entity for the view. Faults from any request land in the same Error method
 * with the message and code unchanged.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.entity.LIHuResponseBean1;
import com.peltanix.zdap.entity.NewAnswerSubmitEntity;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicBean;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.mvp.contract.CheckSubjectContract;
import com.peltanix.zdap.mvp.model.CheckSubjectModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

public class CheckSubjectPresenter extends BasePresenter<CheckSubjectModel, CheckSubjectContract.View> implements CheckSubjectContract.Presenter {

    /**
     * Supplies a new CheckSubjectModel; here the generic bound is the concrete model class, not a
     * contract interface.
     */
    @Override
    protected CheckSubjectModel createModule() {
        return new CheckSubjectModel();
    }

    @Override
    public void start() {
    }

    /**
     * Posts the view's TrainingTopicBean to the history grade topic list endpoint; the result
     * shares TrainingTopicsEntity and the Success callback with getCaseTopicListData, so the view
     * receives both through one method.
     */
    public void GetHistoryGradeTopicList() {
        if (!isViewAttached()) {
            return;
        }
        TrainingTopicBean mBean = getView().getParam();
        // The bean is serialized with a default Gson and logged at error level before being
        // wrapped as an application/json body.
        String json = new Gson().toJson(mBean);
        Log.e("HttpJson:" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().GetHistoryGradeTopicList(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TrainingTopicsEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TrainingTopicsEntity>()).create()
                        .fromJson(result, TrainingTopicsEntity.class);
                // Success receives the parsed TrainingTopicsEntity, built by a new Gson per reply
                // with NullStringToEmptyAdapterFactory registered.
                getView().Success(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    /**
     * Differs from GetHistoryGradeTopicList only in the model endpoint; the same bean from
     * getParam is used as the request body.
     */
    public void getCaseTopicListData() {
        if (!isViewAttached()) {
            return;
        }
        TrainingTopicBean mBean = getView().getParam();
        String json = new Gson().toJson(mBean);
        Log.e("HttpJson:" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        getModule().getCaseTopicList(body, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                TrainingTopicsEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<TrainingTopicsEntity>()).create()
                        .fromJson(result, TrainingTopicsEntity.class);
                getView().Success(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void GetCaseDetailsInfo(long caseId) {
        if (!isViewAttached()) {
            return;
        }
        // Numbers are sent as decimal strings because the model takes a String map; for example
        // caseId 42 becomes the entry caseId="42".
        HashMap<String, String> map = new HashMap<>();
        map.put("caseId", caseId + "");
        getModule().GetCaseDetailsInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                NewCompanyInfo info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<NewCompanyInfo>()).create()
                        .fromJson(result, NewCompanyInfo.class);
                getView().SuccessCompanyInfo(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void SubmitExam(int moduleType, int examType, long gradeId) {
        if (!isViewAttached()) {
            return;
        }
        // Keys here are capitalized (ModuleType, ExamType, GradeId), unlike the lower-case caseId
        // and id keys elsewhere; CancelSubmitExam builds the same three keys from its arguments in
        // a different order.
        HashMap<String, String> map = new HashMap<>();
        map.put("ModuleType", moduleType + "");
        map.put("ExamType", examType + "");
        map.put("GradeId", gradeId + "");
        getModule().SubmitExam(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                NewAnswerSubmitEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<NewAnswerSubmitEntity>()).create()
                        .fromJson(result, NewAnswerSubmitEntity.class);
                // The parsed NewAnswerSubmitEntity is passed whole to SubmitResult.
                getView().SubmitResult(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void GetAuditCertificates(long id) {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The argument is sent under the caseId key, as in GetCaseDetailsInfo.
        map.put("caseId", id + "");
        getModule().GetAuditCertificates(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String s) throws JSONException {
                // Unlike the other replies, this one is logged at info level and parsed with a
                // plain Gson without NullStringToEmptyAdapterFactory.
                Log.i("HttpJson", "result=" + s);
                AuditEntity auditEntity = new Gson().fromJson(s, AuditEntity.class);
                getView().ShowAudit(auditEntity);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    /**
     * 获取专题详情-测试题
     */
    public void getNewSubject(long id, int type) {
        if (!isViewAttached()) {
            return;
        }
        // Both id and type are sent; the parsed NewSubjectEntity goes to SubjectResult.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("type", type + "");
        getModule().getNewSubject(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                NewSubjectEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<NewSubjectEntity>()).create()
                        .fromJson(result, NewSubjectEntity.class);
                getView().SubjectResult(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    public void getNewSummary(long id) {
        if (!isViewAttached()) {
            return;
        }
        // Only the id is sent, and the model method called is GetNewSummary; the parsed
        // NewSummaryEntity goes to SummaryResult.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id + "");
        getModule().GetNewSummary(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                NewSummaryEntity info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<NewSummaryEntity>()).create()
                        .fromJson(result, NewSummaryEntity.class);
                getView().SummaryResult(info);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }

    /**
     * Takes the grade id first, then module and exam types, the reverse of SubmitExam's order,
     * though the request map carries the same keys.
     */
    public void CancelSubmitExam(long gradid, int ModuleType, int ExamType) {
        if (!isViewAttached()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ModuleType", ModuleType + "");
        map.put("ExamType", ExamType + "");
        map.put("GradeId", gradid + "");

        getModule().CancelSubmitExam(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                LIHuResponseBean1 info = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<LIHuResponseBean1>()).create()
                        .fromJson(result, LIHuResponseBean1.class);
                // Only the data part of the parsed LIHuResponseBean1 reaches the view, through
                // cancelExam.
                getView().cancelExam(info.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().Error(errorMsg, code);
            }
        });
    }
}
