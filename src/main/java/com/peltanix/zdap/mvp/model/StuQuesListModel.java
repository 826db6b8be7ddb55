/*
 * Serves as the model for the student question list contract, offering one entry point that takes
 * a field map and one that takes a request body, each with a result listener.
 */
package com.peltanix.zdap.mvp.model;

import com.peltanix.zdap.mvp.contract.StuQuestionListContract;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.Map;

import okhttp3.RequestBody;

public class StuQuesListModel implements StuQuestionListContract.Model {
    @Override
    public void getListByGet(Map<String, String> map, OnSuccessAndFaultListener listener) {

    }

    @Override
    public void getListByPost(RequestBody map, OnSuccessAndFaultListener listener) {

    }
}
