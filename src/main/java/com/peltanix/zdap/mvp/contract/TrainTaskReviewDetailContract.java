/*
 * Couples a model with two listener-based calls, one taking a TeacherRecordBeanIn and the other a
 * CheckBeanIn, with a view that shows a TeacherRecordListBean, a boolean commentSuc result, or an
 * error message with a code. No presenter interface is declared here.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.entity.TeacherRecordListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

public class TrainTaskReviewDetailContract {

    public interface Model extends IBaseModel {
        void GetTeacherReadTopicList(TeacherRecordBeanIn entity, OnSuccessAndFaultListener listener);
        void TeacherReview(CheckBeanIn entity, OnSuccessAndFaultListener listener);

    }

    public interface View  extends IBaseView {
        void Error(String error, int code);
        void showResult(TeacherRecordListBean bean);
        void commentSuc(boolean success);
    }
}
