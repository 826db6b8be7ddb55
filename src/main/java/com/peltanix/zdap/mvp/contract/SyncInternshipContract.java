/*
 * Declares the synchronized internship list contract. The presenter's argument-free call mirrors
 * the model request, which takes a map typed like the view's getMapInfo, and results arrive as a
 * list of TrainListBean.DataBean together with a page number.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.TrainListBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class SyncInternshipContract {
    public interface View extends IBaseView {

        void Success(List<TrainListBean.DataBean> strGetFileInfo, int page);

        //定义错误的接口
        void Error(String error, int index);

        Map<String, String> getMapInfo();
    }

    public interface Model extends IBaseModel {

        //查询同步实习列表
        void GetSyncInternshipList(Map<String, String> MapStrGetInf, OnSuccessAndFaultListener listener);

    }

    public interface Presenter {
        void GetSyncInternshipList();
    }
}
