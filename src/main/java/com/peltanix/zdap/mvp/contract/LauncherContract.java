/*
 * Lays out what a launcher screen needs. The Model has startup requests, among them personal
 * details, user role, an experience token and a login platform message, each reporting through an
 * OnSuccessAndFaultListener. The View receives results and an image URL, and the Presenter has a
 * no-argument trigger per startup request.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class LauncherContract {
    public interface LauncherView extends IBaseView {
        /**
         * Returns a String, unlike most callbacks here, so the View hands a value back to whoever
         * reports the result.
         */
        String Success(String result);


        String Error(String msg, int code);

        void SuccessIsKz(String result);

        /**
         * Receives the image as a URL string rather than loaded data, leaving the loading to the
         * View.
         */
        void showImg(String url);

        Map<String, String> getMapInfo();
    }

    public interface LauncherModel extends IBaseModel {
        void AdvertisingSpaceChart(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetUserPreviewCourseInfoForApp(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetPersonalDetails(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void CheckUserRole(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void GetExperienceToken(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  IsExistUserPreviewCourseAction(OnSuccessAndFaultListener onSuccessAndFaultListener);

        void  GetUserLoginPlatformMessage(OnSuccessAndFaultListener onSuccessAndFaultListener);

    }

    public interface LauncherPresenter {
        void GetUserPreviewCourseInfoForApp();

        void CheckUserRole();

        void GetExperienceToken();

        void GetPersonalDetails();

        void  IsExistUserPreviewCourseAction();

        void  GetUserLoginPlatformMessage();

    }
}
