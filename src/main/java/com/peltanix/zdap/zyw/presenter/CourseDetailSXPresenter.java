/*
 * Loads a course's sections and their sub-sections, plus membership status, for
 * CourseDetailFragmentContract.View1 through CourseDetailSXModel. getQuesSecList fetches one page
 * of sections and shows it. It then immediately fetches the sub-sections of the first section on
 * that page. getJieList fetches the sub-sections of any given section. Both paths deliver through
 * showJieList. Every reply is parsed by a fresh Gson into a BaseResponse, and every failure
 * callback does nothing.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.CourseDetailFragmentContract;
import com.peltanix.zdap.zyw.entity.CourseSec1BeanOut;
import com.peltanix.zdap.zyw.entity.CourseSecBeanOut;
import com.peltanix.zdap.zyw.model.CourseDetailSXModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class CourseDetailSXPresenter extends BasePresenter<CourseDetailFragmentContract.Model1, CourseDetailFragmentContract.View1> {
    /**
     * Fixed page size, sent with every section page request.
     */
    private int pageSize = 100;

    @Override
    protected CourseDetailFragmentContract.Model1 createModule() {
        return new CourseDetailSXModel();
    }

    /**
     * For example, pageIndex 3 sends courseId, pageSize "100" and pageIndex "3". The sub-section
     * request follows only when the returned page has at least one section.
     */
    public void getQuesSecList(long CourseId, int pageIndex, boolean isEmpty) {

        Map<String, String> map = new HashMap<>();
        map.put("courseId", CourseId + "");
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        getModule().GetSectionListByCourse(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<List<CourseSecBeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseSecBeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                List<CourseSecBeanOut> data = response.getData();

                // The section page goes to the view before the sub-section request is made, even
                // when data is null or empty.
                getView().showList(data);
                if (data != null && data.size() > 0) {
                    Map<String, String> map = new HashMap<>();
                    // Uses the first section of the returned page, so requesting a later page
                    // loads that page's first section rather than the course's first.
                    map.put("sectionId", data.get(0).getSectionId() + "");
                    getModule().GetSubSectionList(map, new OnSuccessAndFaultListener() {
                        @Override
                        public void onSuccess(String result) throws JSONException {
                            final Type type = new TypeToken<BaseResponse<List<CourseSec1BeanOut>>>() {
                            }.getType();
                            BaseResponse<List<CourseSec1BeanOut>> response = new GsonBuilder()
                                    .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                                    .create().fromJson(result, type);
                            List<CourseSec1BeanOut> data1 = response.getData();
                            getView().showJieList(data1);
                        }

                        @Override
                        public void onFault(String errorMsg, int code) {
                        }
                    });
                }
            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    /**
     * Requests the sub-sections of one section by id and passes the reply data straight to
     * showJieList.
     */
    public void getJieList(long sectionId) {

        Map<String, String> map = new HashMap<>();
        map.put("sectionId", sectionId + "");
        getModule().GetSubSectionList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                final Type type = new TypeToken<BaseResponse<List<CourseSec1BeanOut>>>() {
                }.getType();
                BaseResponse<List<CourseSec1BeanOut>> response = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>())
                        .create().fromJson(result, type);
                getView().showJieList(response.getData());

            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    /**
     * 判断是否开通会员
     */
    public void IsVip() {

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
                getView().isVip(response.getData());

            }

            @Override
            public void onFault(String errorMsg, int code) {
            }
        });
    }

    /**
     * Does no work at start; every request is triggered by an explicit method call.
     */
    @Override
    public void start() {

    }
}
