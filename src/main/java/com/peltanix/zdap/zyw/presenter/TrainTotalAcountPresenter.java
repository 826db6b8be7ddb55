/*
 * Requests a summary list for a course and grade from one of two module endpoints and hands the
 * parsed ZhangBeanOut1 list to the view. getData builds a string parameter map whose keys depend
 * on isNewVersion, then calls the matching module method. Both success callbacks parse the reply
 * with fastjson and call showList. Both failure callbacks dismiss the shared AlertDialogUtils
 * dialog and toast the error. start does nothing, so no request is made until getData is called.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.model.TrainTotalAcountModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TrainTotalAcountPresenter extends BasePresenter<CoreTrainContract.Model1, CoreTrainContract.View1> implements CoreTrainContract.Presenter {


    @Override
    protected TrainTotalAcountModel createModule() {
        return new TrainTotalAcountModel();
    }

    /**
     * Each number is sent as its decimal text, e.g. CourseId 12 becomes "12". The new version maps
     * TrainOrder to examType and PaperType to moduleType and does not send type. The old version
     * sends type and does not send PaperType or TrainOrder.
     */
    public void getData(long CourseId, long ClassId, int SubjectType, int type, String KeyWord, boolean isNewVersion,
                        int PaperType, int TrainOrder) {
        Map<String, String> map = new HashMap<>();
        if (isNewVersion) {
            map.put("id", CourseId + "");
            map.put("gradeId", ClassId + "");
            map.put("subjectType", SubjectType + "");
            map.put("examType", TrainOrder + "");
            map.put("moduleType", PaperType + "");
            map.put("keyword", KeyWord + "");
        } else {
            map.put("id", CourseId + "");
            map.put("gradeId", ClassId + "");
            map.put("subjectType", SubjectType + "");
            map.put("type", type + "");
            map.put("keyword", KeyWord + "");
        }
        // Tests the same flag as the map-building step, so each parameter set goes to its own
        // endpoint.
        if (isNewVersion) {
            getModule().GetCertificateSummerDataListNew(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    JSONObject object = JSONObject.parseObject(json);
                    // The new endpoint's list sits under lowercase "data", while the old one's
                    // sits under "Data". fastjson keys are case-sensitive, so swapping the two
                    // would not find the array.
                    List<ZhangBeanOut1> list = JSON.parseObject(object.getJSONArray("data").toJSONString(), new TypeReference<List<ZhangBeanOut1>>() {

                    });
                    getView().showList(list);
                }

                @Override
                public void onFault(String errorMsg, int showType) {
                    // On failure the dialog is closed and the message shown, but showList is not
                    // called, so the view keeps whatever list it had.
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        } else {
            getModule().GetCertificateSummerDataList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    JSONObject object = JSONObject.parseObject(json);
                    List<ZhangBeanOut1> list = JSON.parseObject(object.getJSONArray("Data").toJSONString(), new TypeReference<List<ZhangBeanOut1>>() {

                    });
                    getView().showList(list);
                }

                @Override
                public void onFault(String errorMsg, int showType) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        }
    }


    @Override
    public void start() {

    }
}
