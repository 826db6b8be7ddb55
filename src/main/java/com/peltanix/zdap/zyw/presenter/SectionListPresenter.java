/*
 * Loads a course's section tree for the view: a page of top-level sections, the sub-sections of
 * one section, and the user's VIP flag. getQuesSecList chains two requests. It shows the section
 * page first and then fetches the sub-sections of the first section on that page, so in that flow
 * showList comes before showJieList. getJieList fetches sub-sections for any given section id.
 * Replies are parsed with Gson into BaseResponse wrappers, and failures produce no view call.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.SectionListContract;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;
import com.peltanix.zdap.zyw.model.SectionListModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SectionListPresenter extends BasePresenter<SectionListContract.Model, SectionListContract.View> {
    @Override
    protected SectionListContract.Model createModule() {
        return new SectionListModel();
    }

    //每页最大条
    private int pageSize = 100;

    @Override
    public void start() {

    }

    /**
     * curTemp is sent as pageIndex, and pageSize is fixed at 100 for every request.
     */
    public void getQuesSecList(long cid, int curTemp, boolean isRef) {
        Map<String, String> map = new HashMap<>();
        map.put("courseId", "" + cid);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", curTemp + "");
        getModule().GetSectionListByCourse(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<CourseSecBeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseSecBeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseSecBeanOut>>()).create().fromJson(json, type);
                List<CourseSecBeanOut> secList = d.getData();
                // The page is shown before its first section's sub-sections are requested, so the
                // view gets showList while the second reply is still pending.
                getView().showList(secList);

                // only the first section's sub-sections are loaded up front
                if (secList == null || secList.isEmpty()) {
                    // An empty or null list returns here, because get(0) below would throw on it.
                    return;
                }
                Map<String, String> map1 = new HashMap<>();
                // The nested request uses the first section's id. For example, a page whose first
                // section has id 41 sends sectionId "41".
                map1.put("sectionId", secList.get(0).getSectionId() + "");
                getModule().GetSubSectionList(map1, new OnSuccessAndFaultListener() {
                    @Override
                    public void onSuccess(String json) throws JSONException {
                        // The inner callback declares its own type and d, which shadow the outer
                        // ones and use the sub-section element type.
                        Type type = new TypeToken<BaseResponse<List<CourseSec1BeanOut>>>() {
                        }.getType();
                        BaseResponse<List<CourseSec1BeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseSec1BeanOut>>()).create().fromJson(json, type);
                        List<CourseSec1BeanOut> Secs1 = d.getData();
                        getView().showJieList(Secs1);

                    }

                    @Override
                    public void onFault(String errorMsg, int code) {

                    }
                });
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }
    /**
     * The value passed as cid is sent under the key sectionId, the same key the nested request in
     * getQuesSecList uses.
     */
    public void getJieList(long cid) {
        Map<String, String> map = new HashMap<>();
        map.put("sectionId", "" + cid);
        getModule().GetSubSectionList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Type type = new TypeToken<BaseResponse<List<CourseSec1BeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseSec1BeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<CourseSec1BeanOut>>()).create().fromJson(json, type);
                List<CourseSec1BeanOut> Secs1 = d.getData();
                getView().showJieList(Secs1);
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }
    /**
     * No parameters are sent because the map stays empty. The Boolean in the reply's Data is
     * passed to isVip as parsed.
     */
    public void IsVip() {
        HashMap<String, String> map = new HashMap<>();

        getModule().IsVip(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Type type = new TypeToken<BaseResponse<Boolean>>() {
                }.getType();
                BaseResponse<Boolean> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<Boolean>()).create().fromJson(json, type);
                getView().isVip(d.getData());
            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }
}
