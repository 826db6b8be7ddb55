/*
 * Defines the roles for binding an account and reading the user. The view supplies a string map
 * through getMapinfo and receives raw String results. Each presenter operation has a model call of
 * the same name.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class AcountBindContract {
    public interface  View extends  IBaseView{
        void Success(String data);
        void Error(String code,int page);
        Map<String, String> getMapinfo();
    }

    public interface Presenter{
         void BindWechartByUser();
         void GetUserInfo();
    }

    public interface Model extends IBaseModel{
         /**
          * GetUserInfo takes only the listener, while BindWechartByUser also needs a parameter
          * map.
          */
         void GetUserInfo(OnSuccessAndFaultListener listener);
         void BindWechartByUser(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
