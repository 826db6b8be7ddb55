/*
 * Issues the mine screen's requests for user info, preview-course state, teacher-class relations,
 * class updates and VIP status. Each method calls the HttpSubscribe method of the same name and
 * wraps the listener in a new OnSuccessAndFaultSub. Methods without a map send no parameters
 * chosen by the caller.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.MineContract;
import com.peltanix.zdap.netsubscribe.HttpSubscribe;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.netutils.OnSuccessAndFaultSub;

import java.util.Map;

public class MineModel implements MineContract.Model {
    @Override
    public void GetUserInfo(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserInfo(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Issues the same HttpSubscribe call as LoginModel's method of the same name, and the
     * following method likewise matches LoginModel's.
     */
    @Override
    public void IsExistUserPreviewCourseAction(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsExistUserPreviewCourseAction(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetUserPreviewCourseInfoForApp(new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.GetTeacherClassRelationList(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    @Override
    public void UpdateClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.UpdateClass(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }

    /**
     * Forwards the caller's map, whereas MyClassifyModel.IsVip always sends an empty HashMap to
     * the same HttpSubscribe.IsVip call.
     */
    @Override
    public void IsVip(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener) {
        HttpSubscribe.IsVip(map,  new OnSuccessAndFaultSub( onSuccessAndFaultListener));
    }
}
