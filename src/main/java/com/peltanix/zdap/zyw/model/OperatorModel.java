/*
 * Posts an operation-log RequestBody by wrapping the listener in a new OnSuccessAndFaultSub and
 * handing both to HttpSubscribe.OperationLog. The class keeps no state.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.OperatorContract;

import okhttp3.RequestBody;

public class OperatorModel implements OperatorContract.Model {
    @Override
    public void OperationLog(RequestBody body, OnSuccessAndFaultListener listener) {
        HttpSubscribe.OperationLog(body, new OnSuccessAndFaultSub(listener));
    }
}
