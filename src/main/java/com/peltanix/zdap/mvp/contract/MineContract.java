/*
 * Backs a profile screen. The Model loads user info, teacher-class relations, class updates, VIP
 * status and preview-course checks, each reporting through an OnSuccessAndFaultListener, and the
 * Presenter has one no-argument trigger per Model call. The View takes string results, a VIP flag,
 * or an error with a code, and supplies the request map.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class MineContract {
    public interface View extends IBaseView {
        void Success(String result);

        void ClassSuccess(String result);

        void SuccessIsKz(String result);

        void Error(String msg, int code);

        /**
         * VIP status arrives as a plain boolean rather than as a string to parse.
         */
        void IsVip(boolean result);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {
        public void GetUserInfo(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetTeacherClassRelationList(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void UpdateClass(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void IsVip(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void IsExistUserPreviewCourseAction(OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void GetTeacherClassRelationList();

        void UpdateClass();

        void IsVip();

        void GetUserPreviewCourseInfoForApp();

        void IsExistUserPreviewCourseAction();

        void GetUserInfo();
    }
}
