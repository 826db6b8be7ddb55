/*
 * Hands three test-task analysis requests to the matching static methods of HttpSubscribe. Each
 * call passes the caller's map unchanged and wraps the caller's listener in a new
 * OnSuccessAndFaultSub. No fields are kept, so calls share no state and may run in any order.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.AccountTotalContract;

import java.util.Map;

public class AccountTotalModel implements AccountTotalContract.Model{
    @Override
    public void TestTaskDetails(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        // A fresh wrapper is built on every call, so no subscriber object is reused between
        // requests.
        HttpSubscribe.TestTaskDetails(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void AnalyzeQuestionStudents(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.AnalyzeQuestionStudents(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void AnalyzeTaskResult(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.AnalyzeTaskResult(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

}
