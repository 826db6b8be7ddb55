/*
 * Fetches certificate detail data and subject lists for the core training screens through
 * HttpSubscribe, wrapping each listener in a new OnSuccessAndFaultSub. The class holds no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;

import java.util.Map;

public class TrainMingxiModel implements CoreTrainContract.Model {
    /**
     * Method names are offset by one from their endpoints: this one calls
     * GetCertificateDetailDataList1, and the 1-suffixed method below calls
     * GetCertificateDetailDataList2.
     */
    @Override
    public void GetCertificateDetailDataList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetCertificateDetailDataList1(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetCertificateDetailDataList1(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetCertificateDetailDataList2(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    /**
     * The same offset holds for subjects: GetSubjectByType calls GetSubjectByType1, and
     * GetSubjectByType1 calls GetSubjectByType2.
     */
    @Override
    public void GetSubjectByType(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetSubjectByType1(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetSubjectByType1(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetSubjectByType2(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }


}
