/*
 * Sends the list, delete and finish requests for ClsMidManageListContract through HttpSubscribe,
 * each with the caller's listener wrapped in a new OnSuccessAndFaultSub. All three are gated by
 * the mode given at construction. With mode 2 none of them sends anything, and the listener is
 * never called.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.ClsMidManageListContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

import okhttp3.RequestBody;

public class ClsMidManagerListModel implements ClsMidManageListContract.Model {

    /**
     * Fixed for the object's life and read only by the mode != 2 checks below.
     */
    private int mode;

    public ClsMidManagerListModel(int mode){
        this.mode=mode;
    }

    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        // For example, a model built with mode 1 sends the request, while one built with mode 2
        // returns at once.
        if(mode!=2) {
            OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
            HttpSubscribe.GetTeachCourseTeacherList(map, sub);
        }
    }

    @Override
    public void DeleteTeachCourseById(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        if(mode!=2) {
            OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
            HttpSubscribe.DeleteTeachCourseById(map, sub);
        }

    }

    @Override
    public void FinishTeacherTeachCourse(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        if(mode!=2) {
            OnSuccessAndFaultSub sub = new OnSuccessAndFaultSub(onSuccessAndFaultListener);
            HttpSubscribe.FinishTeacherTeachCourse(map, sub);
        }
    }

    @Override
    public void getListByPost(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener) {

    }
}
