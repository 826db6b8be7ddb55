/*
 * Loads two lists for the view through TrainMingxiModel, and isZhengshu picks between two endpoint
 * families for both. getData sends the IDs, type and keyword as text form values and passes the
 * parsed ZhangBeanOut1 rows to showList. getLeftAdapter fetches ZhangBeanOut2 rows for
 * showLeftList. The endpoints whose names end in 1 are read under lowercase "data", the others
 * under "Data", and each callback parses with fastjson.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut1;
import com.peltanix.zdap.entity.ZhangBeanOut2;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.model.TrainMingxiModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class TrainMingxiPresenter extends BasePresenter<CoreTrainContract.Model, CoreTrainContract.View> implements CoreTrainContract.Presenter {

    @Override
    protected TrainMingxiModel createModule() {
        return new TrainMingxiModel();
    }

    /**
     * Only the isZhengshu branch adds examType and moduleType to the map; otherwise those two
     * arguments are not sent.
     */
    public void getData(long type1ID, long type2ID, long type3ID, int type4ID, String certificateNo, boolean isZhengshu, int moduleType, int examType) {
        if (!isViewAttached()) return;

        Map<String, String> map = new HashMap<>();
        map.put("id", type1ID + "");
        map.put("gradeId", type2ID + "");
        map.put("subjectId", type3ID + "");
        map.put("type", type4ID + "");
        // String concatenation turns a null certificateNo into the text "null", so a keyword entry
        // is always put in the map.
        map.put("keyword", certificateNo + "");
        if (isZhengshu) {

            map.put("examType", examType + "");
            map.put("moduleType", moduleType + "");
            getModule().GetCertificateDetailDataList1(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    // Lowercase "data" is read for the GetCertificateDetailDataList1 reply; the
                    // other branch reads "Data".
                    JSONArray data = jsonObject.getJSONArray("data");
                    // The array is re-serialized and parsed with a TypeReference so fastjson
                    // builds typed ZhangBeanOut1 objects rather than generic JSON objects.
                    List<ZhangBeanOut1> list = JSON.parseObject(data.toJSONString(), new TypeReference<List<ZhangBeanOut1>>() {
                    });
                    getView().showList(list);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    // A failure closes the shared dialog and shows the error text; showList is not
                    // called.
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        } else {

            getModule().GetCertificateDetailDataList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    JSONArray data = jsonObject.getJSONArray("Data");
                    List<ZhangBeanOut1> list = JSON.parseObject(data.toJSONString(), new TypeReference<List<ZhangBeanOut1>>() {
                    });
                    getView().showList(list);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        }

    }

    /**
     * Fetches the rows for showLeftList for type1ID with type fixed at "0"; unlike getData it does
     * not check for an attached view or touch the dialog.
     */
    public void getLeftAdapter(long type1ID, boolean isZhengshu) {
        Map<String, String> map = new HashMap<>();
        map.put("id", type1ID + "");
        map.put("type", 0 + "");

        if (isZhengshu) {
            getModule().GetSubjectByType1(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    // Same key split as getData: "data" for GetSubjectByType1, "Data" for
                    // GetSubjectByType.
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<ZhangBeanOut2> list = JSON.parseObject(data.toJSONString(), new TypeReference<List<ZhangBeanOut2>>() {
                    });
                    getView().showLeftList(list);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    ToastUtils.showToast(errorMsg);
                }
            });
        } else {
            getModule().GetSubjectByType(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    JSONObject jsonObject = JSONObject.parseObject(result);

                    JSONArray data = jsonObject.getJSONArray("Data");
                    List<ZhangBeanOut2> list = JSON.parseObject(data.toJSONString(), new TypeReference<List<ZhangBeanOut2>>() {
                    });
                    getView().showLeftList(list);
                }

                @Override
                public void onFault(String errorMsg, int id) {
                    ToastUtils.showToast(errorMsg);
                }
            });
        }
    }

    /**
     * No loading happens here; data comes only from getData and getLeftAdapter.
     */
    @Override
    public void start() {

    }
}
