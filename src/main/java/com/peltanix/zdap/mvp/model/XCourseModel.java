/*
 * Maps each operation of XCourseContract.Model onto the HttpSubscribe call of the same name,
 * except GetExamPaperBasicInfoView, which goes to GetExamPaperBasicInfoViewX. Every method wraps
 * the caller's OnSuccessAndFaultListener in a new OnSuccessAndFaultSub, passes it along with the
 * request data, and returns nothing, so results reach the caller only through that listener. The
 * class holds no fields, so calls share no state and this model imposes no order on them.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.mvp.contract.XCourseContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class XCourseModel implements XCourseContract.Model {
    /**
     * Unlike the other map-taking methods, this one takes a Map<String, Boolean>, so a string
     * parameter map built for the neighbouring requests cannot be reused here.
     */
    @Override
    public void GetCertificateList(Map<String, Boolean> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateList(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The map is passed on untouched: no keys are added, checked or defaulted, so the caller must
     * build every parameter the request needs, and an empty map reaches HttpSubscribe as it is.
     */
    @Override
    public void GetCertificateBalanceDataListX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateBalanceDataListX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetAppTrainingCourseList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetAppTrainingCourseList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCourseSkillList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCourseSkillList(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * SaveSettings and Verification both forward the map as it stands; neither reads anything back
     * into this model, so any later screen state comes only from the listener.
     */
    @Override
    public void SaveSettings(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SaveSettings(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void Verification(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.Verification(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetNoticeReadersListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetNoticeReadersListPage(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * The model does not reload any list after a delete, so a caller that shows GetClassesList
     * must request it again itself.
     */
    @Override
    public void DeleteClasses(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.DeleteClasses(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * This is a separate HttpSubscribe call from GetNoticeReadersListPage, with its own map, not a
     * filter applied here on that result.
     */
    @Override
    public void GetNoticeClassReadersListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetNoticeClassReadersListPage(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetNoticeListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetNoticeListPage(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * GetTasksListPageByStudent further down targets a different HttpSubscribe call with the same
     * map shape, so the caller picks the variant and this class does not choose between them.
     */
    @Override
    public void GetTasksListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTasksListPage(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetTasks(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTasks(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * SaveClassesStudent and DeleteClassesStudent each send their own map; this class keeps no
     * record of class membership between the two.
     */
    @Override
    public void SaveClassesStudent(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SaveClassesStudent(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void DeleteTasks(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.DeleteTasks(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * SaveClasses is paired with DeleteClasses above, and both rely on the caller to supply the
     * identifying keys in the map.
     */
    @Override
    public void SaveClasses(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SaveClasses(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCertificateClassesList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateClassesList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void SaveTasks(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SaveTasks(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetTestCaseDescList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTestCaseDescList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetTaskStatistical(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTaskStatistical(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSubjectsListX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSubjectsListX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void DeleteNotice(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.DeleteNotice(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSkillListByLevel(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSkillListByLevel(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSkillCaseListByLevelApp(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSkillCaseListByLevelApp(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetWorkFieldCaseByLevel(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetWorkFieldCaseByLevel(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCertificateSummerDataListX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateSummerDataListX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetHistoryGradeList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetHistoryGradeList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetClassesList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetClassesList(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetSummaryList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSummaryList(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * This is the only method here whose HttpSubscribe target name differs from its own, because
     * the X suffix is added. Renaming either side means checking the other.
     */
    @Override
    public void GetExamPaperBasicInfoView(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExamPaperBasicInfoViewX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetNoticeDetail(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetNoticeDetail(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetExamPaper(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetExamPaper(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetPersonalDetails(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetPersonalDetails(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetInspectionPlanListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetInspectionPlanListPage(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetQuestionInfoViewX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetQuestionInfoViewX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetInspectionPeopleListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetInspectionPeopleListPage(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetClassesStudentListPage(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetClassesStudentListPage(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void DeleteClassesStudent(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.DeleteClassesStudent(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetTasksListPageByStudent(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTasksListPageByStudent(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetQuestionInfoX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetQuestionInfoX(map, new OnSuccessAndFaultSub(listener));
    }

    /**
     * SubmitExamX forwards the answer map as given. Building the map from GetExamPaper or
     * GetQuestionInfoX results is left to the caller.
     */
    @Override
    public void SubmitExamX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SubmitExamX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCaseByIdX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCaseByIdX(map, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCertificateDetailDataListX(Map<String, String> map, OnSuccessAndFaultListener listener) {
        // This is the last map-taking method. The methods below send no request parameters of
        // their own.
        HttpSubscribe.GetCertificateDetailDataListX(map, new OnSuccessAndFaultSub(listener));
    }


    /**
     * Only the wrapped listener is handed to HttpSubscribe, so any user or class identity these
     * requests need is not supplied by this model.
     */
    @Override
    public void FindPeoplePlanByUserid(OnSuccessAndFaultListener listener) {
        HttpSubscribe.FindPeoplePlanByUserid(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetMineCertificateList(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetMineCertificateList(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetClassesInfo(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetClassesInfo(new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void GetCertificateTeacherInfo(OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetCertificateTeacherInfo(new OnSuccessAndFaultSub(listener));
    }

    /**
     * The notice travels as an XTZRelaseBean object, not a map, so its fields carry the request
     * data into HttpSubscribe.SaveNotice.
     */
    @Override
    public void SaveNotice(XTZRelaseBean xtzRelaseBean, OnSuccessAndFaultListener listener) {
        HttpSubscribe.SaveNotice(xtzRelaseBean,new OnSuccessAndFaultSub(listener));
    }


}
