/*
 * Defines the roles for a check-out flow. The flow has four operations: fetching question info,
 * fetching other topics, adding a refusal record and submitting an answer. Each presenter method
 * takes no arguments and pairs with a model call. The view supplies two maps for the two fetches
 * and two beans for the two body-based calls, and it has one typed callback per response.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.AddResultBean;
import com.peltanix.zdap.entity.AddResultEntity;
import com.peltanix.zdap.entity.OtherTopicEntity;
import com.peltanix.zdap.entity.QuestionInfoEntity;
import com.peltanix.zdap.entity.SubmitCheckBean;
import com.peltanix.zdap.entity.SubmitCheckEntity;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class CheckOutContract {

    public   interface CheckOutView extends IBaseView{
        Map<String, String> getQuestion();
        Map<String, String> getOtherTopic();
        /**
         * The two bean getters feed model calls that take a RequestBody, so each bean has to be
         * turned into a body first.
         */
        AddResultBean getAddResultInfo();
        SubmitCheckBean getSubmitCheckInfo();
        void Success(QuestionInfoEntity data);
        void ShowData(OtherTopicEntity data);
        void Error(String code,int page);
        /**
         * submit and AddResult take different entity types, so the submit and refusal-record
         * responses stay separate.
         */
        void submit(SubmitCheckEntity data);
        void AddResult(AddResultEntity data);
    }
    public   interface CheckOutPresenter{
        void getQuestionInfo();
        void getOtherTopicList();
        void addRefusalRecordData();

        /**
         * This presenter method and the three before it have no parameters, so every input has to
         * come from the view getters above.
         */
        void submitCheckAnswer();
    }
    public   interface CheckOutModel extends IBaseModel{
        void getQuestion(Map<String, String> map, OnSuccessAndFaultListener listener);
        void getOtherTopic(Map<String, String> map, OnSuccessAndFaultListener listener);
        void addRefusalRecord(RequestBody body, OnSuccessAndFaultListener listener);
        void submitAnswer(RequestBody body, OnSuccessAndFaultListener listener);
    }
}
