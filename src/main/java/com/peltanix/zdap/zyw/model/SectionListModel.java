/*
 * Fetches course sections and their subsections and checks VIP status. Each method forwards its
 * parameter map, with a new OnSuccessAndFaultSub wrapping the listener, to one static
 * HttpSubscribe method. No fields are held, so the three calls are independent.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.SectionListContract;

import java.util.Map;

public class SectionListModel implements SectionListContract.Model {
    @Override
    public void GetSectionListByCourse(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetSectionListByCourse(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetSubSectionList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetSubSectionList(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    /**
     * Uses the same HttpSubscribe.IsVip call as the exam models.
     */
    @Override
    public void IsVip(Map<String, String> value, OnSuccessAndFaultListener listener) {
        HttpSubscribe.IsVip(value, new OnSuccessAndFaultSub(listener));
    }
}
