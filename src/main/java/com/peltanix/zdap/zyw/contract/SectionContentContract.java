/*
 * Declares two map-parameter requests for section textbook data, each reporting through its
 * listener. View takes either a list of SectionCont or a list of SecTextBeanOut.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.SecTextBeanOut;
import com.peltanix.zdap.zyw.entity.SectionCont;

import java.util.List;
import java.util.Map;

public class SectionContentContract {
    public interface Model extends IBaseModel {
        void GetPrepareSectionTextBookDetail(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetectionTextBookList(Map<String, String> map, OnSuccessAndFaultListener listener);

    }

    public interface View extends IBaseView {
        void showContent(List<SectionCont> list);
        void showJies(List<SecTextBeanOut> list);
    }

    /**
     * Declares no methods, so implementing it adds no obligations.
     */
    public interface Presenter  {
    }
}
