/*
 * Fetches after-school video data in two steps: first the grade list for an id, then the chapter
 * list under one expanded grade's cover id. Each method builds a one-entry parameter map from its
 * argument rather than from the view. It then hands the raw reply string to the view's Success.
 */
package com.peltanix.zdap.mvp.presenter;

import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.mvp.contract.AfterSchoolContract;
import com.peltanix.zdap.mvp.model.AfterSchoolModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 课后服务
 */

public class AfterScholPresenter extends BasePresenter<AfterSchoolContract.Model, AfterSchoolContract.View> {

    @Override
    protected AfterSchoolContract.Model createModule() {
        return new AfterSchoolModel();
    }

    public void GetSectionVideoGradeList(String cid) {

        Map<String, String> param = new HashMap<String, String>();
        // Concatenating with an empty string turns the argument into text. A null cid becomes the
        // string "null" instead of leaving the map value null.
        param.put("cid", "" + cid);
        getModule().GetSectionVideoGradeList(param, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);

            }

            @Override
            public void onFault(String errorMsg, int errorType) {

            }
        });

    }

    /**
     * 展开年级下面的 章列表数据
     *
     * @param coverId
     */
    public void GetSectionVideoGradeListByCoverId(String coverId) {

        Map<String, String> param = new HashMap<String, String>();
        // This uses the same conversion as cid, so the coverId key is always present in the map,
        // even when the argument is null.
        param.put("coverId", "" + coverId);
        getModule().GetSectionVideoGradeListByCoverId(param, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                getView().Success(result);

            }

            @Override
            public void onFault(String errorMsg, int errorType) {

            }
        });

    }

    @Override
    public void start() {

    }
}
