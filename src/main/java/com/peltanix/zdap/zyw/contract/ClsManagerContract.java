/*
 * Declares a View that lists class bindings and reports an unlink outcome, and a Model with a
 * bind-list request and an unlink request, both answering through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.ClsBindTotalBeanOut;

import java.util.List;
import java.util.Map;

public class ClsManagerContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showBindList(List<ClsBindTotalBeanOut> list);
        /**
         * The outcome is a boxed Boolean, so an implementation has to allow for null.
         */
        public void unLinkSuc(Boolean suc);
    }

    public interface Model extends IBaseModel {
        /**
         * The long id comes after the listener, unlike the usual parameter order in these
         * contracts.
         */
        void getClsBindList(Map<String, String> map, OnSuccessAndFaultListener listener,long id);
        void UnlinkCourseClass(Map<String, String> map, OnSuccessAndFaultListener listener);
    }
}
