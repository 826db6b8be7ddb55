/*
 * Implements CourseQuestionFragContract.Model with a statistics load and a product info load. Each
 * wraps the caller's listener in a new OnSuccessAndFaultSub and forwards the unchanged map to
 * HttpSubscribe.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.CourseQuestionFragContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class CourseQuestionModel implements CourseQuestionFragContract.Model{
    @Override
    public void GetStatisticsAllDto(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetStatisticsAllDto(map,sub);
    }

    @Override
    public void GetProductInfoByIdApp(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        OnSuccessAndFaultSub sub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetProductInfoByIdApp(map,sub);
    }
}
