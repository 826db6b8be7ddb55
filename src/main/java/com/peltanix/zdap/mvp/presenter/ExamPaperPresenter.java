/*
 * Fetches the exam paper list for a course id and paper type, and hands the raw reply string to
 * the view's Success without parsing it; a failure produces no view call.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.ExamPaperContract;
import com.peltanix.zdap.mvp.model.ExamPaperModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ExamPaperPresenter extends BasePresenter<ExamPaperContract.Model, ExamPaperContract.View> {
    @Override
    protected ExamPaperContract.Model createModule() {
        return new ExamPaperModel();
    }

    @Override
    public void start() {

    }

    public void getExamPaperList(String cid,String type) {

        Map<String, String> params = new HashMap<>();
        // String concatenation turns each argument into text, so a null cid or type is sent as the
        // literal "null" rather than being left out.
        params.put("cid", "" + cid);
        params.put("paperType", "" + type);

        getModule().GetExamPaperList(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

                getView().Success(result);
            }

            @Override
            public void onFault(String errorMsg, int errorCode) {

            }
        });
    }
}
