/*
 * Loads class bindings and unlinks a course from a class through HttpSubscribe, wrapping the
 * listener in a new OnSuccessAndFaultSub on every call.
 */
package com.peltanix.zdap.zyw.model;

import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;
import com.peltanix.zdap.zyw.contract.ClsManagerContract;

import java.util.Map;

public class ClsManagerModel implements ClsManagerContract.Model {
    @Override
    public void getClsBindList(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener, long regId) {

        // regId only selects the endpoint and is not forwarded. Any non-zero value, say 5, goes to
        // getClsBindListOld, while 0 goes to getClsBindList, and the same map is sent in both
        // branches.
        if(regId!=0){
            HttpSubscribe.getClsBindListOld(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
        }else {
            HttpSubscribe.getClsBindList(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
        }



    }
    @Override
    public void UnlinkCourseClass(Map<String, String> map, OnSuccessAndFaultListener OnSuccessAndFaultListener) {
        HttpSubscribe.UnlinkCourseClass(map,new OnSuccessAndFaultSub(OnSuccessAndFaultListener));
    }
}
