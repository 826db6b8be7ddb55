/*
 * Loads one question and submits answers to it, passing the raw reply JSON to the view without
 * parsing it. Loading sends the grade, question and exam type as string map entries. Both submit
 * paths fill a SubmitBeanIn with the same ids, exam type and time used, and differ only in whether
 * the answer is one string or a list of part answers. Every failure is shown as a toast instead of
 * being passed to the view.
 */
package com.peltanix.zdap.zyw.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.SubmitBeanIn;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.Log;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.QuestionFragContract;
import com.peltanix.zdap.zyw.model.QuestionFragModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class QuestionFragPresenter extends BasePresenter<QuestionFragContract.Model, QuestionFragContract.View> {
    @Override
    protected QuestionFragContract.Model createModule() {
        return new QuestionFragModel();
    }

    @Override
    public void start() {

    }

    /**
     * Returns without a request if no view is attached. The three numbers are sent as decimal
     * strings; for example, gradeId 12 is sent as "12".
     */
    public void getQuestionInf(long gradeId, long questionId, int examType) {
        if (!isViewAttached()) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("gradeId", "" + gradeId);
        map.put("questionId", questionId + "");
        map.put("examType", examType + "");
        getModule().GetQuestionInfo(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // The reply string is handed over whole, and the view does the parsing.
                getView().showQuestionInf(json);

            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });

    }

    /**
     * sectionId is stored through setRalativeId, type becomes the exam type, and usedTime is
     * stored as the seconds used.
     */
    public void submitQuestion(long queId, long gradeId, String answers, long courseId, long sectionId, int type, long usedTime) {
        if (!isViewAttached()) {
            return;
        }
        SubmitBeanIn sub = new SubmitBeanIn();
        sub.setAnswerValue(answers);
        sub.setQuestionId(queId);
        sub.setGradeId(gradeId);
        sub.setRalativeId(sectionId);
        sub.setCourseId(courseId);
        sub.setExamType(type);
        sub.setUsedSeconds(usedTime);

        getModule().SubmitAnswer(sub, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // Only this single-answer path logs the reply before passing it on.
                Log.e("httpjson:" + json);
                getView().showResultInf(json);
            }

            // A failed submit is shown to the user as a toast.
            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Same as submitQuestion, but it sends a list of per-part answers instead of one answer
     * string. Failures are likewise shown as a toast.
     */
    public void submitMultiQuestion(long queId, long gradeId, List<SubmitBeanIn.MultiQuestionAnswersBean> answers, long courseId, long sectionId, int type, long usedTime) {
        if (!isViewAttached()) {
            return;
        }
        SubmitBeanIn sub = new SubmitBeanIn();
        // Only the list of part answers is set here; setAnswerValue is not called on this bean.
        sub.setMultiQuestionAnswers(answers);
        sub.setQuestionId(queId);
        sub.setGradeId(gradeId);
        sub.setRalativeId(sectionId);
        sub.setCourseId(courseId);
        sub.setExamType(type);
        sub.setUsedSeconds(usedTime);

        getModule().SubmitAnswer(sub, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                // The reply goes to the same showResultInf that submitQuestion uses.
                getView().showResultInf(json);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }
}
