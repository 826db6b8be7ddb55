/*
 * Defines the roles for calendar data, user case positions and grade id creation. The view exposes
 * two maps and a single String. The model has two map-based calls and one RequestBody call.
 * Results come back as a UsePosBean, a String with a page number, or a long passed to setGradeId.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.UsePosBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class CalendaContract {
    public interface CalendaView extends IBaseView {
        Map<String, String> getCalenda();
        Map<String, String> getParam();
        /**
         * createGradeId takes a RequestBody, so this String has to be turned into a body before it
         * reaches the model.
         */
        String getParam1();

        void Success(UsePosBean data);

        void Error(String code, int page);

        void ShowList(String data, int page);

        /**
         * The grade id arrives as a primitive long through its own callback, separate from
         * Success.
         */
        void setGradeId(long data);
    }

    public interface CalendaPresenter {
        void getCalenda();

        void getCalendaRefresh();

        void getUserCase();
    }

    public interface CalendaModel extends IBaseModel {
        void getCalendaInf(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetUserCasePositionList(Map<String, String> map, OnSuccessAndFaultListener listener);

        void createGradeId(RequestBody body, OnSuccessAndFaultListener listener);
    }

}
