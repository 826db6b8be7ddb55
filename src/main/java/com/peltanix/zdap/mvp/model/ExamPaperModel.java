/*
 * Implements ExamPaperContract.Model with one method that hands the caller's map and a fresh
 * OnSuccessAndFaultSub wrapping its listener to HttpSubscribe.GetExamPaperList; the class keeps no
 * state.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ExamPaperContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class ExamPaperModel implements ExamPaperContract.Model {
    @Override
    public void GetExamPaperList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetExamPaperList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }
}
