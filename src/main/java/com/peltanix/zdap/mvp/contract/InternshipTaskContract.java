/*
 * Connects an internship task list screen to its data. The Model posts OkHttp request bodies or a
 * parameter map and reports through an OnSuccessAndFaultListener, the View shows parsed entities,
 * and the Presenter's no-argument methods trigger each request. The View also hands out the inputs
 * it holds, as a department map and two post beans, so the Presenter can build requests without
 * parameters of its own.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.DepartmentEntity;
import com.peltanix.zdap.entity.DrillEntity;
import com.peltanix.zdap.entity.InternshipTaskEntity;
import com.peltanix.zdap.entity.postbean.DrillBean;
import com.peltanix.zdap.entity.postbean.InternshipTaskBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class InternshipTaskContract {
    public interface View extends IBaseView {
        /**
         * Passes the page number alongside the entities so the View knows which page the result
         * belongs to.
         */
        void ShowResult(InternshipTaskEntity result, int page);

        void Error(String msg, int code);

        void ShowDepatmentAlll(DepartmentEntity result);

        void ShowDrillType(DrillEntity result);

        Map<String, String> getDepartment();

        DrillBean getDrillBean();

        InternshipTaskBean getInternshipTaskBean();
    }

    public interface Model extends IBaseModel {
        void getInternshipTaskData(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getDepartmentAll(Map<String, String> map, OnSuccessAndFaultListener onSuccessAndFaultListener);

        void getDrillType(RequestBody body, OnSuccessAndFaultListener onSuccessAndFaultListener);
    }

    public interface Presenter {
        void getInternshipTaskDataLoad();

        void getInternshipTaskDataRef();

        void getInternshipTaskData();

        void getDepartmentAllData();

        void getDrillTypeData();
    }
}
