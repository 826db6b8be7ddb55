/*
 * Loads section content for the section screens. Both methods hand the caller's parameter map,
 * plus a new OnSuccessAndFaultSub wrapping the listener, to the same-named HttpSubscribe call. The
 * class holds no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.SectionContentContract;

import java.util.Map;

public class SectionContentModel implements SectionContentContract.Model {
    /**
     * Nothing is cached here, so every call goes through to HttpSubscribe again.
     */
    @Override
    public void GetectionTextBookList(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetectionTextBookList(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }

    @Override
    public void GetPrepareSectionTextBookDetail(Map<String, String> signMap, OnSuccessAndFaultListener mOnSuccessAndFaultListener) {
        HttpSubscribe.GetPrepareSectionTextBookDetail(signMap,new OnSuccessAndFaultSub(mOnSuccessAndFaultListener));
    }


}
