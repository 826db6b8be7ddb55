/*
 * Declares two Model requests answered through a listener, and a View that gets each result only
 * as a raw string or an error with a code.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

public class CourseQuestionFragContract {
    public interface Model extends IBaseModel {
        void GetStatisticsAllDto(Map<String, String> map, OnSuccessAndFaultListener listener);

        void GetProductInfoByIdApp(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void Success(String data);
        void Error(String error, int code);
    }

    /**
     * Empty, so an implementing presenter has nothing to provide.
     */
    public interface Presenter {

    }
}
