/*
 * Defines the roles for submitting answers and reading exam results. The view supplies two inputs:
 * an AnswerSubmitBean for the body-based SubmitAnswer call, and a string map from getAllParam for
 * the three map-based calls. Each kind of response has its own callback on the view, so the
 * model's results stay typed.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AnswerSubmitBean;
import com.peltanix.zdap.entity.AnswerSubmitEntity;
import com.peltanix.zdap.entity.AnswerZongheResult;
import com.peltanix.zdap.entity.SendReasonEntity;
import com.peltanix.zdap.entity.TrainingTaskAllResultEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class AnswerSubmitContract {
    public interface View extends IBaseView{
        /**
         * The model's SubmitAnswer takes a RequestBody, not this bean, so the bean has to be
         * turned into a body before it can be sent.
         */
        AnswerSubmitBean getParam();
        void Success(AnswerSubmitEntity data, int page);
        void Error(String code,int page);
        /**
         * Result, ResultZonghe and ResultReasonList each take a different entity type, which lets
         * the view tell the responses apart by callback rather than by inspecting data.
         */
        void Result(TrainingTaskAllResultEntity data);
        void ResultZonghe(AnswerZongheResult data);
        void ResultReasonList(SendReasonEntity data);
        Map<String, String> getAllParam();
    }
    public interface Presenter{

    }
    public interface Model extends IBaseModel{
        void SubmitAnswer(RequestBody body, OnSuccessAndFaultListener listener);
        void GetEaxmTopicInfo(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetHistoryGradeTopicInfo(Map<String,String> map, OnSuccessAndFaultListener listener);
        void GetSendBackReasonList(Map<String,String> map, OnSuccessAndFaultListener listener);

    }
}
