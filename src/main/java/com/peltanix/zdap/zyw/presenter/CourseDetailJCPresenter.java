/*
 * Loads a course's section tree through CourseDetailJCModel and passes the parsed lists to
 * CourseDetailFragmentContract.View2. Every request sends string parameters in a map. Every reply
 * is parsed by a fresh Gson, registered with NullStringToEmptyAdapterFactory, into a BaseResponse,
 * and its data goes to one view method. SectionType 0 asks for top-level entries, and SectionType
 * 1 with a ParentId asks for the entries under one of them. getFirstJieList chains these two
 * requests so the first top-level entry's children load right after the top level. getSectionList
 * instead fetches the whole tree in one reply and splits it locally.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.SecListBeanOut;
import com.peltanix.zdap.zyw.entity.ZhangJieBean;
import com.peltanix.zdap.zyw.model.CourseDetailJCModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CourseDetailJCPresenter extends BasePresenter<CourseDetailFragmentContract.Model2, CourseDetailFragmentContract.View2> {
    @Override
    protected CourseDetailFragmentContract.Model2 createModule() {
        return new CourseDetailJCModel();
    }

    /**
     * Requests the SectionType 1 entries under ParentId. A failure still reaches the view as an
     * empty list, so showJieList is called on both outcomes.
     */
    public void showJieList(long CourseId, long ParentId) {

        Map<String, String> map = new HashMap<>();
        // Numbers become decimal strings: CourseId 42 and ParentId 7 are sent as "42" and "7".
        map.put("CourseId", CourseId + "");
        map.put("ParentId", ParentId + "");
        map.put("SectionType", "1");
        getModule().GetPrepareSectionList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // List of SecListBeanOut rather than untyped maps.
                Type type = new TypeToken<BaseResponse<List<SecListBeanOut>>>() {
                }.getType();
                BaseResponse<List<SecListBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                getView().showJieList(response.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {
                getView().showJieList(new ArrayList<>());
            }
        });
    }

    /**
     * Runs in two steps. First the top-level entries go to showZhang. Then, inside that success
     * callback, the children of the first entry are requested and sent to showFirstJie. The second
     * request needs an id from the first reply, so it cannot be issued any earlier.
     */
    public void getFirstJieList(long CourseId) {

        Map<String, String> map = new HashMap<>();
        map.put("CourseId", CourseId + "");
        map.put("SectionType", "0");
        getModule().GetPrepareSectionList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<SecListBeanOut>>>() {
                }.getType();
                BaseResponse<List<SecListBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                List<SecListBeanOut> data = response.getData();
                getView().showZhang(data);
                // no chapters, so there is no first chapter to load sections for
                if (data == null || data.isEmpty()) {
                    return;
                }

                Map<String, String> map1 = new HashMap<>();
                map1.put("CourseId", CourseId + "");
                // Suppose the first reply lists entries with ids 11 and 12. This request then asks
                // for SectionType 1 entries with ParentId "11".
                map1.put("ParentId", data.get(0).getId() + "");
                map1.put("SectionType", "1");
                getModule().GetPrepareSectionList(map1, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        Type type = new TypeToken<BaseResponse<List<SecListBeanOut>>>() {
                        }.getType();
                        BaseResponse<List<SecListBeanOut>> response = new GsonBuilder()
                                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                                .create().fromJson(result, type);
                        List<SecListBeanOut> data = response.getData();
                        getView().showFirstJie(data);
                    }

                    @Override
                    public void onFault(String errorMsg, int code) {
                        getView().showFirstJie(new ArrayList<>());
                    }
                });
            }

            // If the top-level request fails, nothing reaches the view and the second request
            // never runs.
            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }

    /**
     * Makes a single request for the whole course, keyed by lowercase courseId. The reply is split
     * here instead of issuing one request per parent.
     */
    public void getSectionList(long courseId) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId + "");
        getModule().GetSectionList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<ZhangJieBean>>>() {
                }.getType();
                BaseResponse<List<ZhangJieBean>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);

                List<ZhangJieBean> data = response.getData() != null ? response.getData() : new ArrayList<>();
                List<ZhangJieBean> zhang = new ArrayList<>();
                List<ZhangJieBean> jie = new ArrayList<>();
                List<ZhangJieBean> jie1 = new ArrayList<>();
                // a reply without data is treated as an empty list.
                for (ZhangJieBean item : data) {
                    // Items with SectionType 0 go to zhang, and any other value goes to jie. Both
                    // lists keep the reply order.
                    if (item.getSectionType() == 0) {
                        zhang.add(item);
                    } else {
                        jie.add(item);
                    }
                }
                getView().showZhang1(zhang);
                getView().showJieList1(jie);
                // Collects the jie items whose ParentId equals the id of the first zhang item.
                // showFirstJie1 is called after each match with the list so far, so the last call
                // carries every match. When nothing matches, it is never called.
                for (ZhangJieBean item : jie) {
                    if (zhang.get(0).getId() == item.getParentId()) {
                        jie1.add(item);
                        getView().showFirstJie1(jie1);
                    }
                }
            }

            // Failures leave the view untouched.
            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    /**
     * Does no work at start; requests run only when the methods above are called.
     */
    @Override
    public void start() {

    }
}
