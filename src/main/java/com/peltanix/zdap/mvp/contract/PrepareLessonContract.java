/*
 * Declares a lesson preparation contract whose model takes one map to add or edit a course
 * preparation. The view receives either a string through UpdateSuccess or an error with an index.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class PrepareLessonContract {
    public interface View extends IBaseView {
        void UpdateSuccess(String isSuc);//修改完成回调

        //定义错误的接口
        void Error(String error,int index);

    }

    public interface Model extends IBaseModel {

        void AddOrEditCoursePrepare(Map<String,String> MapStr, OnSuccessAndFaultListener listener);
    }

    public interface Presenter {

        void ModifyStudentInfoByUserId();

        void updateName();
    }
}
