/*
 * Declares an internship publishing contract. The model lists order cases from a map typed like
 * the view's getMapinfo and fetches filter parameters with only a listener, and both outcomes
 * reach the view as a raw string through Success or as an indexed Error.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class SxRelaseContract {
    public interface View extends IBaseView {

        void Success(String str);


        Map<String, String> getMapinfo();//获取map的信息

        void Error(String error, int index);
    }

    public interface Model extends IBaseModel {
        //查询单执行活动的任务
        void GetSchoolOrderCaseList(Map<String, String> MapStr, OnSuccessAndFaultListener listener);

        /**
         * Needs no map, so the filter parameters depend on nothing the view supplies.
         */
        void GetFilterParameters(OnSuccessAndFaultListener listener);//发布实习

    }

    public interface Presenter {

        //获取systyleLabs的
        void GetFilterParameters();

        /*****************************发布实习****************************************/
        //查询单执行活动的任务
        void GetSchoolOrderCaseList();//发布实习

    }
}
