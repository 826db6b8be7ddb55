/*
 * Defines one operation that fetches audit certificates. The view supplies a string map through
 * getParam and receives an AuditEntity or an error code with an int. The presenter method takes no
 * arguments, and the model call of the same name takes the map.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AuditEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class AuditCertificatesContract {
    public interface View extends IBaseView {
        void Success(AuditEntity data);

        void Error(String code, int page);

        Map<String, String> getParam();
    }

    public interface Presenter {
         void GetAuditCertificates();
    }

    public interface Model extends IBaseModel {
        void GetAuditCertificates(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
