/*
 * Requests the sync internship list by forwarding the caller's map to
 * HttpSubscribe.GetSyncInternshipList, with the listener wrapped in a new OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.SyncInternshipContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class SyncInternshipModel implements SyncInternshipContract.Model {
    @Override
    public void GetSyncInternshipList(Map<String, String> map, OnSuccessAndFaultListener listener) {
        HttpSubscribe.GetSyncInternshipList(map, new OnSuccessAndFaultSub(listener));
    }
}
