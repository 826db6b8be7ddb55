/*
 * Declares Model requests for loading and submitting exam papers, managing favourite and error
 * topics, and a CountDown request. Every request except SaveFavoritesTopic takes a String map. The
 * View has one string-taking callback for each kind of outcome and no error callback.
 */
package com.peltanix.zdap.mvp.contract;

import com.peltanix.zdap.app.IBaseModel;
import com.peltanix.zdap.app.IBaseView;
import com.peltanix.zdap.entity.CollectInBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.entity.ExamNewBean;

import java.util.Map;

public class ExamZSContract {
    public interface Model extends IBaseModel {
        void GetCourseExamPaperBasicInfo(Map<String, String> map, OnSuccessAndFaultListener listener);

        void SubmitExam(Map<String,String> map, OnSuccessAndFaultListener listener);

        /**
         * The only request here built from a typed CollectInBean instead of a map, so its fields
         * are fixed by that class.
         */
        void SaveFavoritesTopic(CollectInBean collectInBean, OnSuccessAndFaultListener listener);

        void GetFavoritesTopicList(Map<String,String> map, OnSuccessAndFaultListener listener);
        /**
         * One of three removal requests (with RemoveFavoritesId and RemoveErrorsTopic) that share
         * the map-and-listener shape.
         */
        void RemoveFavoritesTopic(Map<String,String> map, OnSuccessAndFaultListener listener);

        void GetErrorsTopicList(Map<String, String> map, OnSuccessAndFaultListener listener);

        void RemoveFavoritesId(Map<String, String> map, OnSuccessAndFaultListener listener);

        void RemoveErrorsTopic(Map<String, String> map, OnSuccessAndFaultListener listener);

        void CountDown(Map<String, String> map, OnSuccessAndFaultListener listener);
    }

    public interface View extends IBaseView {
        /**
         * Uses the ExamNewBean from the zyw.entity package, the same type as ExamCardZSContract.
         */
        void showQuestions(ExamNewBean exam);

        void afterSubmit(String s);

        void afterCollcet(String s);

        void cancelCollcet(String s);

        void removeSuc(String str);

        /**
         * Like the other View callbacks here, it receives a plain String, so any parsing happens
         * before or inside the View.
         */
        void saveTimeSuc(String s);

    }
}
