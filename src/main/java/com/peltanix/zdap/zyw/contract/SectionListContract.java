/*
 * Declares three map-parameter requests (sections by course, sub-sections and IsVip), each
 * delivering its outcome to the listener. View has one callback per result. Unlike most contracts
 * here, it declares no Presenter interface.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;

import java.util.List;
import java.util.Map;

public class SectionListContract {
    public interface Model extends IBaseModel {
        void GetSectionListByCourse(Map<String, String> map, OnSuccessAndFaultListener listener);
        void GetSubSectionList(Map<String, String> map, OnSuccessAndFaultListener listener);
        void IsVip(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showList(List<CourseSecBeanOut> list);
        void showJieList(List<CourseSec1BeanOut> list);
        /**
         * Takes a boxed Boolean, so a null result can be passed through.
         */
        void isVip(Boolean result);
    }

}
