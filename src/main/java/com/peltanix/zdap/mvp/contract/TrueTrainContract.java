/*
 * Has a view that supplies a string and shows a list of TrainListBean.DataBean items with a count,
 * a model that sends an okhttp RequestBody with a listener, and a presenter with getListData and
 * getListMore triggers.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import okhttp3.RequestBody;

public class TrueTrainContract {
    public interface View extends IBaseView {
        /**
         * count arrives separately from the list, so it need not equal list.size().
         */
        void showList(List<TrainListBean.DataBean> list, int count);
        String getTrainInf();
        void Error(String error, int code);
    }

    public interface Model extends IBaseModel {
        void getListData(RequestBody params, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {
        void getListData();
        void getListMore();
    }
}
