/*
 * Implements UnknownCommentContract.Model. Its one request, AddStudentDoubtCourseFileRecord, wraps
 * the caller's listener in a new OnSuccessAndFaultSub and hands it to HttpSubscribe together with
 * the comment payload.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.entity.CommentBeanIn;
import com.peltanix.zdap.mvp.contract.UnknownCommentContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class CommentSendModel implements UnknownCommentContract.Model {
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }

    @Override
    public void AddStudentDoubtCourseFileRecord(CommentBeanIn s, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.AddStudentDoubtCourseFileRecord(s,sub);
    }
}
