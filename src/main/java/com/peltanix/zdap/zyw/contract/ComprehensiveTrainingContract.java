/*
 * Declares a View and Model for a training list. The Model posts an okhttp RequestBody, not a
 * string map, and answers through a listener.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.DutyTrainningBeanList;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;

import okhttp3.RequestBody;

public class ComprehensiveTrainingContract {
    public interface Presenter {

    }

    /**
     * Three methods take the same list type, so an implementation can handle a full load, a
     * refresh and further pages differently.
     */
    public interface View extends IBaseView {
        void showList(List<DutyTrainningBeanList.DataBean> list);
        void showRefresh(List<DutyTrainningBeanList.DataBean> list);
        void showMore(List<DutyTrainningBeanList.DataBean> list);
    }

    public interface Model extends IBaseModel {
        void getDutyTrainList(RequestBody requestBody, OnSuccessAndFaultListener listener);
    }
}
