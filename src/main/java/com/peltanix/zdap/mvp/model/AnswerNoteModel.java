/*
 * Serves AnswerNoteContract: getRecordList sends its parameter map to
 * HttpSubscribe.GetCourseSectionHistory, so the record list comes from that call.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AnswerNoteContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class AnswerNoteModel implements AnswerNoteContract.Model {
    @Override
    public void getRecordList(Map<String, String> params, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // The listener is wrapped per call, and it is the only path for the result.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetCourseSectionHistory(params,onSuccessAndFaultSub);
    }
}
