/*
 * Implements InnerClsMidFragContract.Model. getListByGet hands its map and a new
 * OnSuccessAndFaultSub wrapping the caller's listener to HttpSubscribe.GetCourseTestResourceList,
 * and the class keeps no state.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.InnerClsMidFragContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class InnerClsFragModel  implements InnerClsMidFragContract.Model{
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseTestResourceList(map, new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getListByPost(RequestBody map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
    }

}
