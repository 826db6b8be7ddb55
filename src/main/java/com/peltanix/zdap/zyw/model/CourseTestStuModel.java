/*
 * Fetches paged testing-task lists in two forms, a student one and a general one, by passing a
 * caller-built OkHttp RequestBody to the matching HttpSubscribe method. Neither method takes any
 * other argument, so any paging values must travel inside that body. Each call wraps the listener
 * in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CourseTestTaskContract;

import okhttp3.RequestBody;

public class CourseTestStuModel implements CourseTestTaskContract.Model {
    @Override
    public void GetStudentTestingTaskByPage(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetStudentTestingTaskByPage(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void GetTestingTaskByPage(RequestBody requestBody, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.GetTestingTaskByPage(requestBody,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
