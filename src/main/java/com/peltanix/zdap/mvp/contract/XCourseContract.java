/*
 * Gathers one broad screen contract. The view supplies a String-valued and a Boolean-valued
 * parameter map and receives results as raw strings through Success or SuccessZs. The model holds
 * forty-eight request methods, each taking a listener. The presenter has a same-named trigger for
 * every model method, and all but one of those triggers take no arguments.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.XTZRelaseBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class XCourseContract {
    public interface View extends IBaseView {
        /**
         * Source of String-valued parameters; forty-one model calls take a Map<String,String>, the
         * type this getter returns.
         */
        Map<String,String> getMapInfo();
        /**
         * The only Boolean-valued parameter source; its type matches GetCertificateList, the one
         * model call that takes Map<String,Boolean>.
         */
        Map<String,Boolean> getMapInfo1();
        /**
         * Results arrive as plain strings rather than typed beans, so turning them into objects is
         * left to whoever receives them.
         */
        void Success(String result);
        /**
         * A second String result channel beside Success; the view can tell the two apart only by
         * which method is called.
         */
        void SuccessZs(String result);
        /**
         * The view's single error callback, carrying a message and a numeric code.
         */
        void Error(String error,int code);
    }

    /**
     * Every method returns void and takes an OnSuccessAndFaultListener as its last argument, so
     * outcomes are delivered through that listener rather than a return value.
     */
    public interface Model extends IBaseModel {
        /**
         * One of five calls that take only a listener, along with GetUserPreviewCourseInfoForApp,
         * GetCertificateTeacherInfo, GetClassesInfo and FindPeoplePlanByUserid; none of them
         * carries caller-supplied parameters.
         */
        void GetMineCertificateList(OnSuccessAndFaultListener listener);
        void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener listener);
        void GetPersonalDetails(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetNoticeDetail(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSubjectsListX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetInspectionPeopleListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void DeleteNotice(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetExamPaperBasicInfoView(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetExamPaper(Map<String,String> map, OnSuccessAndFaultListener listener);
        void Verification( Map<String,String> map,OnSuccessAndFaultListener listener);
        void GetHistoryGradeList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void SubmitExamX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCaseByIdX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCourseSkillList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSkillListByLevel(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetAppTrainingCourseList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetQuestionInfoX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetQuestionInfoViewX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCertificateTeacherInfo(OnSuccessAndFaultListener listener);
        void GetTasksListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetNoticeReadersListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetInspectionPlanListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSummaryList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCertificateSummerDataListX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCertificateDetailDataListX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCertificateBalanceDataListX(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetTasks(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetTasksListPageByStudent(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetNoticeClassReadersListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetNoticeListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetTaskStatistical(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetClassesInfo(OnSuccessAndFaultListener listener);
        /**
         * The only call keyed by Boolean values; its map type matches getMapInfo1, not getMapInfo.
         */
        void GetCertificateList(Map<String,Boolean> map, OnSuccessAndFaultListener listener);
        void GetClassesList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetCertificateClassesList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetClassesStudentListPage(Map<String,String> map, OnSuccessAndFaultListener listener);
        /**
         * Takes a whole XTZRelaseBean instead of a map, matching the presenter's SaveNotice.
         */
        void SaveNotice(XTZRelaseBean map, OnSuccessAndFaultListener listener);
        void GetWorkFieldCaseByLevel(Map<String,String> map, OnSuccessAndFaultListener listener);
        void SaveTasks(Map<String,String> map, OnSuccessAndFaultListener listener);
        void SaveSettings(Map<String,String> map, OnSuccessAndFaultListener listener);
        void SaveClasses(Map<String,String> map, OnSuccessAndFaultListener listener);
        void DeleteClasses(Map<String,String> map, OnSuccessAndFaultListener listener);
        void DeleteTasks(Map<String,String> map, OnSuccessAndFaultListener listener);
        void DeleteClassesStudent(Map<String,String> map, OnSuccessAndFaultListener listener);
        void SaveClassesStudent(Map<String,String> map, OnSuccessAndFaultListener listener);
        void FindPeoplePlanByUserid(OnSuccessAndFaultListener listener);
        void GetTestCaseDescList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSkillCaseListByLevelApp(Map<String,String> map, OnSuccessAndFaultListener listener);
    }

    /**
     * Each of the forty-eight model methods has a presenter method of the same name. Because these
     * take no map, any request parameters must be gathered inside the implementation, for example
     * from the view's getMapInfo or getMapInfo1.
     */
    public interface Presenter {
        void GetTestCaseDescList();
        void GetMineCertificateList();
        void GetUserPreviewCourseInfoForApp();
        void GetPersonalDetails();
        void GetNoticeDetail();
        void DeleteNotice();
        void GetExamPaper();
        void GetExamPaperBasicInfoView();
        void GetHistoryGradeList();
        void SubmitExamX();
        void GetNoticeReadersListPage();
        void GetSummaryList();
        void GetCertificateSummerDataListX();
        void GetCertificateDetailDataListX();
        void GetCertificateBalanceDataListX();
        /**
         * The explicit public modifier here and on the next two lines changes nothing, since
         * interface methods are implicitly public.
         */
        public void GetTasks();
        public void GetTasksListPage();
        public void FindPeoplePlanByUserid();
        void GetClassesInfo();
        void GetCertificateList();
        void GetCertificateClassesList();
        void GetClassesList();
        /**
         * The only presenter method with an argument; the bean is handed in by the caller instead
         * of being read from a view getter.
         */
        void SaveNotice(XTZRelaseBean bean);
        void GetInspectionPlanListPage();
        void GetSubjectsListX();
        void Verification();
        void GetInspectionPeopleListPage();
        void GetCaseByIdX();
        void GetCourseSkillList();
        void GetAppTrainingCourseList();
        void GetQuestionInfoX();
        void GetQuestionInfoViewX();
        void GetCertificateTeacherInfo();
        void GetSkillListByLevel();
        void GetSkillCaseListByLevelApp();
        void GetWorkFieldCaseByLevel();
        void SaveTasks();
        void SaveSettings();
        void GetTasksListPageByStudent();
        void SaveClasses();
        void DeleteClasses();
        void GetNoticeClassReadersListPage();
        void GetNoticeListPage();
        void DeleteTasks();
        void GetClassesStudentListPage();
        void DeleteClassesStudent();
        void SaveClassesStudent();
        void GetTaskStatistical();
    }
}
