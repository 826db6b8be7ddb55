/*
 * Loads media resource lists and related course-test data over the network, choosing which list
 * request getListByGet sends from the type fixed at construction. The other requests pass the
 * caller's map through as received and report back only through the listener wrapped in an
 * OnSuccessAndFaultSub.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.MediaResListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class MediaResListModel implements MediaResListContract.Model {
    /**
     * Chooses the list request in getListByGet; it is set once in the constructor and never
     * changed afterwards.
     */
    private int type;
    public MediaResListModel(int type) {
        this.type = type;
    }

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // Types 1 and 3 both send GetCoursePrepareFilesList, and type 2 sends
        // GetCourseTestResourceList. For any other value, such as 0, no request is made and the
        // listener is never called.
        if(type==1) {
            HttpSubscribe.GetCoursePrepareFilesList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
        }else if(type==2) {
            HttpSubscribe.GetCourseTestResourceList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
        }else if(type==3) {
            HttpSubscribe.GetCoursePrepareFilesList(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
        }
    }

    @Override
    public void StudentFirstCheckCoursePreview(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.StudentFirstCheckCoursePreview(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetCourseTestTopicOperateStatus(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetCourseTestTopicOperateStatus(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void GetQuestion(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetQuestion(map,  new OnSuccessAndFaultSub(onSuccessAndFaultListener));
    }

    @Override
    public void getListByPost(RequestBody requestBody, OnSuccessAndFaultListener onSuccessAndFaultListener) {
    }

}
