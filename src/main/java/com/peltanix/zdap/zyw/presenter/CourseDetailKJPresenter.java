/*
 * Fetches course file lists and membership status for CourseDetailFragmentContract.View3 through
 * CourseDetailKJModel. Each method builds a string map and calls one model endpoint. It then
 * parses the reply with a fresh Gson into a BaseResponse and hands the data to one view method.
 * The two list loaders send an empty list to the view on failure, while the membership check
 * ignores failure.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.entity.CourseMyListBeanOut;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.SecFileBeanOut;
import com.peltanix.zdap.zyw.model.CourseDetailKJModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CourseDetailKJPresenter extends BasePresenter<CourseDetailFragmentContract.Model3, CourseDetailFragmentContract.View3> {
    @Override
    protected CourseDetailFragmentContract.Model3 createModule() {
        return new CourseDetailKJModel();
    }

    /**
     * QuerySourceType is always sent as "0"; only the course and SecionType vary. For example,
     * CourseId 5 and SecionType 1 are sent as "5" and "1".
     */
    public void getSecFileList(long CourseId, int SecionType) {

        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId + "");
        map.put("QuerySourceType", "0");
        map.put("SectionType", SecionType + "");
        getModule().GetPrepareSectionFilesList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SecFileBeanOut>>>() {
                }.getType();
                BaseResponse<List<SecFileBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                getView().showFileList(response.getData());


            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().showFileList(new ArrayList<>());
            }
        });
    }

    /**
     * Differs from getSecFileList in several ways: it uses the lowercase keys cid and fileType, a
     * different endpoint and the CourseMyListBeanOut result type, and it reports through
     * showFileList1.
     */
    public void getSectionFilesListById(long cid, int fileType) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid + "");
        map.put("fileType", fileType + "");
        getModule().GetSectionFilesListById(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<CourseMyListBeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseMyListBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                List<CourseMyListBeanOut> data = response.getData();
                getView().showFileList1(data);
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().showFileList1(new ArrayList<>());
            }
        });
    }

    /**
     * 判断是否开通会员
     */
    public void IsVip() {
        // Returns before any request when no view is attached, so no membership request is started
        // without a view.
        if (!isViewAttached()) {
            return;
        }
        // The request carries no parameters, so the map is sent empty.
        HashMap<String, String> map = new HashMap<>();
        getModule().IsVip(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                // The Boolean data is passed unchanged to isVip.
                getView().isVip(response.getData());

            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    @Override
    public void start() {

    }


}
