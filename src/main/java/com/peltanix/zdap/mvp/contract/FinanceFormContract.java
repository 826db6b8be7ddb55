/*
 * Declares one map-based Model request for list data and a View that supplies the map, shows a
 * page of entries or reports an error with a code. The Presenter's argument-free getListData
 * implies the map comes from the View's getGetParams.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.FinanceListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class FinanceFormContract {
    public interface Model extends IBaseModel {
        void getListData(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        Map<String, String> getGetParams();
        /**
         * totalCount is passed separately from the list, so it can differ from beanList.size(),
         * for example when only one page of a larger set is shown.
         */
        void showList(List<FinanceListBean.DataBean> beanList,int totalCount);
        void Error(String error, int code);
    }

    public interface Presenter {
        void getListData();
    }
}
