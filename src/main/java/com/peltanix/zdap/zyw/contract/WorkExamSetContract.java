/*
 * Declares RandomOrgPaper and GetTaskTopicById, both taking a prebuilt OkHttp RequestBody and
 * reporting through their listeners. View receives a TaskTopicBeanOut list and a Boolean publish
 * outcome.
 */
package com.peltanix.zdap.zyw.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.TaskTopicBeanOut;

import java.util.List;

import okhttp3.RequestBody;

public class WorkExamSetContract {
    public interface Model extends IBaseModel {
        void RandomOrgPaper(RequestBody body, OnSuccessAndFaultListener listener);
        void GetTaskTopicById(RequestBody body, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        void showQuestions(List<TaskTopicBeanOut> list);
        void pubSuc(Boolean isSuc);
    }

    public interface Presenter {
    }
}
