/*
 * Requests a case preview by numeric id in two forms, casePrev and casePrevNoUser, and sends each
 * to the HttpSubscribe method of the same name. The id is passed as given, with no check here for
 * zero or negative values.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.CasePreviewContract;

public class CasePreviewModel implements CasePreviewContract.Model {
    @Override
    public void casePrev(long caseId, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.casePrev(caseId,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }

    @Override
    public void casePrevNoUser(long caseId, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.casePrevNoUser(caseId,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
