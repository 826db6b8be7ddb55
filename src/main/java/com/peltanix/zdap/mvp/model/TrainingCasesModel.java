/*
 * Serves TrainingCasesContract by passing each request to the HttpSubscribe call of the same name,
 * with the listener wrapped in a new OnSuccessAndFaultSub. The class holds no state, so the three
 * calls can be issued independently.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.TrainingCasesContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class TrainingCasesModel implements TrainingCasesContract.Model {
    @Override
    public void GetSchoolOrderCaseList(Map<String, String> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSchoolOrderCaseList(requestBody,new OnSuccessAndFaultSub(listener));
    }

    /**
     * Unlike GetSchoolOrderCaseList, this map is typed Map<String, Object>, so non-string values
     * can be sent without converting them first.
     */
    @Override
    public void GetSchoolOrderCaseListByStu(Map<String, Object> requestBody, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSchoolOrderCaseListByStu(requestBody,new OnSuccessAndFaultSub(listener));
    }

    /**
     * No request data is passed; HttpSubscribe receives only the wrapped listener.
     */
    @Override
    public void GetFilterParameters( OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetFilterParameters(new OnSuccessAndFaultSub(listener));
    }
}
