/*
 * Backs AcountBindContract with two stateless calls. GetUserInfo sends no parameters, and
 * BindWechartByUser sends a parameter map. Each wraps the listener and hands it to the
 * HttpSubscribe method of the same name.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.AcountBindContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class AcountBindModel implements AcountBindContract.Model {

    @Override
    public void GetUserInfo(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // GetUserInfo takes no map, so only the wrapped listener is passed on.
        OnSuccessAndFaultSub onSuccessAndFaultSub=new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.GetUserInfo(onSuccessAndFaultSub);
    }

    @Override

    public void BindWechartByUser (Map<String, String> params,OnSuccessAndFaultListener onSuccessAndFaultListener){
        // The params map goes to HttpSubscribe unchanged; this class adds no keys, so the caller
        // must supply every value the request needs.
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
        HttpSubscribe.BindWechartByUser(params,onSuccessAndFaultSub);
    }
}
