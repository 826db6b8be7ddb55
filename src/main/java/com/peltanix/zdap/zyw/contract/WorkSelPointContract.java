/*
 * Declares one map-parameter request, GetSectionList1, which reports through its listener. View
 * has three callbacks that all take a SecListBeanOut list.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;

import java.util.List;
import java.util.Map;

public class WorkSelPointContract {
    public interface Model extends IBaseModel {
        void GetSectionList1(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * The three callbacks share one parameter type, so only the method chosen tells the lists
         * apart.
         */
        void showZhang(List<SecListBeanOut> list);
        void showJieList(List<SecListBeanOut> list);
        void showFirstJie(List<SecListBeanOut> list);
    }

    public interface Presenter {
    }
}
