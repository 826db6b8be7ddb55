/*
 * Backs CheckSubjectContract with nine requests: case topic lists, a new subject by type, a new
 * summary, case details, history grade topics and audit certificates, plus SubmitExam and
 * CancelSubmitExam. Each method wraps the listener in a new OnSuccessAndFaultSub and delegates to
 * HttpSubscribe. Two names differ from the call made: getNewSubject goes to GetNewSubjectByType
 * and SubmitExam goes to NewSubmitExam. No state is kept, so any order such as submitting before
 * cancelling is left to the caller.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CheckSubjectContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CheckSubjectModel implements CheckSubjectContract.Model{
    @Override
    public void getCaseTopicList(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // The topic list query takes a prepared RequestBody rather than a map.
        HttpSubscribe.getCaseTopicList(requestBody,onSuccessAndFaultSub);
    }

    @Override
    public void getNewSubject(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This routes to HttpSubscribe.GetNewSubjectByType, so the map must carry whatever that
        // method reads.
        HttpSubscribe.GetNewSubjectByType(params,onSuccessAndFaultSub);
    }

    @Override
    public void GetNewSummary(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetNewSummary(params,onSuccessAndFaultSub);
    }

    @Override
    public void CancelSubmitExam(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // CancelSubmitExam and SubmitExam take maps and are independent calls here; neither checks
        // the other's outcome.
        HttpSubscribe.CancelSubmitExam(params,onSuccessAndFaultSub);
    }

    @Override
    public void SubmitExam(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This routes to HttpSubscribe.NewSubmitExam, not to a method named SubmitExam.
        HttpSubscribe.NewSubmitExam(params,onSuccessAndFaultSub);
    }

    @Override
    public void GetCaseDetailsInfo(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCaseDetailsInfo(map,onSuccessAndFaultSub);
    }

    @Override
    public void GetHistoryGradeTopicList(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // Like getCaseTopicList, this one needs a RequestBody built by the caller.
        HttpSubscribe.GetHistoryGradeTopicList(requestBody,onSuccessAndFaultSub);
    }

    @Override
    public void GetAuditCertificates(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        // This is the same call as AuditCertificatesModel.GetAuditCertificates, so the two
        // contracts share it.
        HttpSubscribe.GetAuditCertificates(map,onSuccessAndFaultSub);
    }
}
