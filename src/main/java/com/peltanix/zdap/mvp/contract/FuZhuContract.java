/*
 * Declares three pairs of Model requests (data list, left data and table data), each pair sharing
 * a map-and-listener signature. The View has a raw-string result callback and a parameter getter
 * for each of the three groups, plus one error callback with a code. No presenter methods are
 * declared.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class FuZhuContract {
    public interface Model extends IBaseModel {
        void getDataList(Map<String, String> map, OnSuccessAndFaultListener listener);
        /**
         * Same signature as getDataList, so either can be sent with the same map type.
         */
        void getDataList1(Map<String, String> map, OnSuccessAndFaultListener listener);

        void getLeftData(Map<String, String> map, OnSuccessAndFaultListener listener);

        void getLeftData1(Map<String, String> map, OnSuccessAndFaultListener listener);

        void getTableData(Map<String, String> map, OnSuccessAndFaultListener listener);

        void getTableData1(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * Results for all three groups arrive as raw strings and are parsed, if at all, by the
         * View.
         */
        void Success(String data);
        void SuccessTable(String data);
        void SuccessLeft(String data);
        void Error(String error, int code);
        Map<String, String> getParam();
        Map<String, String> getTableParam();
        Map<String, String> getLeftParam();
    }

    /**
     * Empty, so it requires nothing of an implementing class.
     */
    public interface Presenter {

    }
}
