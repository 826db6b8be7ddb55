/*
 * Gathers the requests for a list-heavy screen covering course files, course and exam lists,
 * internship and order lists, class membership and VIP status. Most Model calls take a parameter
 * map, and all report through an OnSuccessAndFaultListener. GetMyKzCourseList, GetCourseInfoByUser
 * and IsVip take no map, and GetJobTrainingEndRecord posts an OkHttp RequestBody. The View only
 * receives raw result strings or an error with a code, and offers a single map through getMapInfo
 * as the source for map-driven requests.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CashierPaymentBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class MyClassifyContract {
    public interface View extends IBaseView {
        void Success(String result);

        void Error(String msg, int code);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {
        void GetCourceFilesListByPage(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetZhenShuCourseList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void StudentQuitClassByTeacher(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetExamCourseDetailsList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseListByPageNew(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetPaidJobInternshipList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetPracticeExamListByPage(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetMyKzCourseList(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetBuyCourseList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetStudentListByClassId(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void UnlinkTeacherClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void FindUpdateCase(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        /**
         * Takes a map, while GetCourseInfoByUser below fetches without one.
         */
        void GetCourseInfoByUser1(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseInfoByUser(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetCourseJuniorOrderList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void AddUpdateClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        /**
         * The only call here that posts a RequestBody instead of a map.
         */
        void GetJobTrainingEndRecord(RequestBody applicationInfo, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        /**
         * Takes no map here, unlike the map-driven IsVip in MineContract.
         */
        void IsVip(OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetCourceFilesListByPage();

        void GetTeacherClassRelationList();

        void IsVip();

        void UnlinkTeacherClass();

        void FindUpdateCase();

        void GetCourseListByPageNew();

        void GetPaidJobInternshipList();

        void GetPracticeExamListByPage();

        void GetMyKzCourseList();

        void GetBuyCourseList();

        void GetStudentListByClassId();

        void GetCourseInfoByUser1();

        void GetCourseInfoByUser();

        void GetCourseJuniorOrderList();

        void AddUpdateClass();

        /**
         * Takes a CashierPaymentBean as an argument because the View has no getter for it, and the
         * Model needs that data as a RequestBody.
         */
        void  GetJobTrainingEndRecord(CashierPaymentBean cashierPaymentBean);
    }
}
