/*
 * Defines the roles for a case exam. The model covers topics, the subject, company info, audit
 * certificates, the summary, submitting and cancelling. The view declares only one input getter, a
 * TrainingTopicBean. Of the model's eight calls, two take a RequestBody and six take a string map.
 * Each kind of response has its own typed callback on the view.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.entity.NewAnswerSubmitEntity;
import com.peltanix.zdap.entity.NewCompanyInfo;
import com.peltanix.zdap.entity.NewSubjectEntity;
import com.peltanix.zdap.entity.NewSummaryEntity;
import com.peltanix.zdap.entity.TrainingTopicBean;
import com.peltanix.zdap.entity.TrainingTopicsEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class CheckSubjectContract {
    public   interface View extends IBaseView{
        /**
         * The view declares no map getter, so this bean is the only input the view declares for
         * both the body-based and the map-based model calls.
         */
        TrainingTopicBean getParam();

        void Error(String code, int page);
        void Success(TrainingTopicsEntity data);

        void SubjectResult(NewSubjectEntity data);

        void SuccessCompanyInfo(NewCompanyInfo data);

        /**
         * Takes the same AuditEntity type that AuditCertificatesContract's view receives.
         */
        void ShowAudit(AuditEntity data);

        void SummaryResult(NewSummaryEntity data);

        void SubmitResult(NewAnswerSubmitEntity data);

        /**
         * Cancelling reports only a boolean, not an entity.
         */
        void cancelExam(boolean data);
    }
    public   interface Presenter{

    }
    public   interface Model extends IBaseModel{
        /**
         * This call and GetHistoryGradeTopicList are the only ones here that take a RequestBody.
         */
        void getCaseTopicList(RequestBody body, OnSuccessAndFaultListener listener);
        void getNewSubject(Map<String,String> map,OnSuccessAndFaultListener listener);
        void GetCaseDetailsInfo(Map<String,String> map,OnSuccessAndFaultListener listener);
        void GetAuditCertificates(Map<String,String> map,OnSuccessAndFaultListener listener);
        void GetNewSummary(Map<String,String> map,OnSuccessAndFaultListener listener);
        void SubmitExam(Map<String,String> map,OnSuccessAndFaultListener listener);
        void GetHistoryGradeTopicList(RequestBody body, OnSuccessAndFaultListener listener);
        void CancelSubmitExam(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
