/*
 * Describes a screen whose view supplies two parameter maps, one with String values and one with
 * Object values. The model runs the matching list requests plus a filter-parameter request, each
 * reporting through a listener, and the presenter has a no-argument trigger for each.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.BTaskPopupBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class TrainingCasesContract {
    public interface View  extends IBaseView {
        void Result(String Name,int ID);
        void Success(String SelectName,int SelectID);
        /**
         * Object values let this map carry non-string entries; its type matches only
         * GetSchoolOrderCaseListByStu.
         */
        Map<String,Object> getCaseinfoByStu();
        Map<String,String> getCaseinfo();
        void Error(String error,int code);
        void getData(BTaskPopupBean result);
    }

    public interface Model extends IBaseModel {
        void GetSchoolOrderCaseList(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSchoolOrderCaseListByStu(Map<String,Object> map, OnSuccessAndFaultListener listener);
        /**
         * Takes no map, so this request carries no caller-supplied parameters.
         */
        void GetFilterParameters(OnSuccessAndFaultListener filterListener);

    }

    public interface Presenter {
        void GetFilterParameters();
        void GetSchoolOrderCaseList();
        void GetSchoolOrderCaseListByStu();
    }
}
