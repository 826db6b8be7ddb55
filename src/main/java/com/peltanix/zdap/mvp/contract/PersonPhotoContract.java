/*
 * Groups the interfaces for a personal profile screen with photo upload. The view supplies a
 * single file URL, a file list and an info map; their types line up with the model's single-image,
 * multi-image and map-based update requests. Outcomes return through Success with a Boolean,
 * UpdateSuccess with a string, or an indexed Error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class PersonPhotoContract {
    public interface View extends IBaseView {
        void Success(Boolean isSuc);

        void UpdateSuccess(String isSuc);//修改完成回调

        String getFileUrl();

        List<String> getFileList();

        Map<String, String> getMapInfo();

        void Error(String error, int index);
    }

    public interface Model extends IBaseModel {
        void changeInf(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        void uploadImg(String urlPath, OnSuccessAndFaultListener listener);

        void UpdatePersonalDetails(Map<String, String> MapStr, OnSuccessAndFaultListener listener);//修改个人信息

        /**
         * Takes a list of paths where uploadImg takes one, and the view's getFileList returns the
         * same List<String> type.
         */
        void uploadImgList(List<String> urlPathList, OnSuccessAndFaultListener listener);

        //更新人员信息
        void ModifyStudentInfoByUserId(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        void updateName(Map<String, String> MapStr, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {
        void ModifyStudentInfoByUserId();

        void updateName();
    }
}
