/*
 * Declares a student statistics contract. The model fetches the student count with the completion
 * rate, and each student's preview progress, from maps. The view takes typed results: a list of
 * PreTaskStuStaticBean.DataBean for the adapter and one PreTaskStuMountBean.DataBean for the
 * totals, or a plain error string.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.PreTaskStuMountBean;
import com.peltanix.zdap.entity.PreTaskStuStaticBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.List;
import java.util.Map;

public class StuStaticsFragContract {
    public interface View extends IBaseView {

        void showAdapterData(List<PreTaskStuStaticBean.DataBean> dataBeans);

        void showStuMount(PreTaskStuMountBean.DataBean dataBase);

        //定义错误的接口
        void Error(String error);
    }

    public interface Model extends IBaseModel {

        //获取人员总数以及学生完成率
        void GetStudentNumberAndHadCheckNumberRecord(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);

        //获取所有学生的进度
        void GetStudentPreviewCourseDetailList(Map<String, String> iMapStr, OnSuccessAndFaultListener listener);

    }

}
