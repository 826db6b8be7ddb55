/*
 * Loads certificate balance rows for a selected item and shows them as a list. getData returns
 * early when no view is attached and sends the id, grade, subject type, type and keyword as form
 * values. isSecond selects which of two model endpoints is called. Each success path parses the
 * response with fastjson into a List<ZhangBeanOut3> for showList. Each fault dismisses the loading
 * dialog and shows the error message as a toast.
 */
package com.peltanix.zdap.zyw.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.ZhangBeanOut3;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.utils.AlertDialogUtils;
import com.peltanix.zdap.utils.ToastUtils;
import com.peltanix.zdap.zyw.contract.CoreTrainContract;
import com.peltanix.zdap.zyw.model.CoureseChildModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CoureseChildPresenter  extends BasePresenter<CoreTrainContract.Model2, CoreTrainContract.View2> implements CoreTrainContract.Presenter {

    @Override
    public void start() {

    }

    @Override
    protected CoureseChildModel createModule() {
        return new CoureseChildModel();
    }

    public void getData(long id, long gradeId ,int subjectType,int type, String keyWord,boolean isSecond){
        if(!isViewAttached()){
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id",id+"");
        map.put("gradeId",gradeId+"");
        map.put("subjectType",subjectType+"");
        map.put("type",type+"");
        // Concatenation turns a null keyWord into the text "null" rather than leaving it empty.
        map.put("keyword",keyWord+"");
        // The two endpoints are read with differently cased keys: the isSecond branch reads "data"
        // and the other reads "Data". A reply using the other casing yields a null array, and
        // toJSONString then throws.
        if(isSecond){
            getModule().GetCertificateBalanceDataList1(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    JSONObject jsonObject= JSONObject.parseObject(s);
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    // The array is written back to a string and parsed again with a TypeReference,
                    // so fastjson knows the element type of the list.
                    List<ZhangBeanOut3> zhangBeanOut2List = JSON.parseObject(jsonArray.toJSONString(),new TypeReference<List<ZhangBeanOut3>>(){});
                    getView().showList(zhangBeanOut2List);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        }else {
            getModule().GetCertificateBalanceDataList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String s) throws JSONException {
                    JSONObject jsonObject= JSONObject.parseObject(s);
                    JSONArray jsonArray=jsonObject.getJSONArray("Data");
                    List<ZhangBeanOut3> zhangBeanOut2List = JSON.parseObject(jsonArray.toJSONString(),new TypeReference<List<ZhangBeanOut3>>(){});
                    getView().showList(zhangBeanOut2List);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    AlertDialogUtils.getInstance().dismissDialog();
                    ToastUtils.showToast(errorMsg);
                }
            });
        }

    }
}
