/*
 * Supports the teacher's review of a training task: listing topics for a teacher to read from a
 * TeacherRecordBeanIn, and submitting a review from a CheckBeanIn. Both pass the entity and a new
 * OnSuccessAndFaultSub wrapping the listener to the same-named HttpSubscribe method.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.CheckBeanIn;
import com.peltanix.zdap.entity.TeacherRecordBeanIn;
import com.peltanix.zdap.mvp.contract.TrainTaskReviewDetailContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

public class TrainTaskReviewDetailModel implements TrainTaskReviewDetailContract.Model {
    @Override
    public void GetTeacherReadTopicList(TeacherRecordBeanIn in, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetTeacherReadTopicList(in, new OnSuccessAndFaultSub(listener));
    }

    @Override
    public void TeacherReview(CheckBeanIn in, OnSuccessAndFaultListener listener) {
        HttpSubscribe.TeacherReview(in, new OnSuccessAndFaultSub(listener));
    }
}
