/*
 * Declares student record requests, each reporting through its listener: a status change, an
 * answer-record lookup, and an exam submission cancel sent as an OkHttp RequestBody. The Presenter
 * methods take no arguments. View exposes getStudentStatus and getTaskExam, which return maps of
 * the type that SetStudentStatusById and getTaskExamAnswerRecord accept.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.DutyTaskStaticBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TrianStuRecordBeanOut;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class TrainStusRecordContract {
    public interface Model extends IBaseModel {
        void SetStudentStatusById(Map<String, String> map, OnSuccessAndFaultListener listener);
        void getTaskExamAnswerRecord(Map<String, String> map, OnSuccessAndFaultListener listener);
        void CancelExamSubmit(RequestBody  jsonBody, OnSuccessAndFaultListener listener);

    }

    public interface View extends IBaseView {
        void showRefresh(List<TrianStuRecordBeanOut> list);
        void ShowList(List<TrianStuRecordBeanOut> list);
        void showStaticBean(DutyTaskStaticBean bean);
        void flushData(Boolean result);
        Map<String, String> getStudentStatus();
        Map<String, String> getTaskExam();
        /**
         * Identifies the item by an int position rather than by a bean.
         */
        void updateItem(int position);
    }

    public interface Presenter {
        void getTaskExamAnswerRecord();
        void getTaskExamAnswerRecordRef();//刷新
        void SetStudentStatusById();//更改状态
    }
}
