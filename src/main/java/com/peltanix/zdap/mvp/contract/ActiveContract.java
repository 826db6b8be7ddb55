/*
 * Defines four operations, each declared in both the presenter and the model under the same name.
 * Presenter methods take no arguments, and the view offers one parameter map through getMapInfo.
 * Results reach the view as raw Strings, and failures arrive as a code plus an int.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class ActiveContract {
    public interface  View extends  IBaseView{
        void Success(String data);
        void Error(String code,int page);
        Map<String, String> getMapInfo();

    }

    public interface Presenter{
         void FillInActInformation();
         void GetTeacherClassRelationList();
         void VerifyRoleActCode();
         void GetCurrentUserNewToken();
    }

    public interface Model extends IBaseModel{
        void FillInActInformation(Map<String, String> map,OnSuccessAndFaultListener listener);
        void GetTeacherClassRelationList(Map<String, String> map,OnSuccessAndFaultListener listener);
        void VerifyRoleActCode(Map<String, String> map,OnSuccessAndFaultListener listener);
        /**
         * Of the four model calls, this is the only one without a map, so no view parameters can
         * reach it through this signature.
         */
        void GetCurrentUserNewToken(OnSuccessAndFaultListener listener);
    }
}
