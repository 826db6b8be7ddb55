/*
 * Loads a paged detail list and a count record for one course preview, building each request map
 * itself from numeric ids rather than asking the view. Every method runs only while the view is
 * attached and parses the response with a Gson instance that has NullStringToEmptyAdapterFactory
 * registered. It then hands the bean's data to the view. The two list overloads differ only in the
 * KeyWord entry and share the showAdapterData callback, while the count request reports to
 * showStuMount. Failures reach View.Error with the message alone, and the numeric code is dropped.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.PreTaskStuMountBean;
import com.peltanix.zdap.entity.PreTaskStuStaticBean;
import com.peltanix.zdap.mvp.contract.StuStaticsFragContract;
import com.peltanix.zdap.mvp.model.StuStaticFragModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class StuStaticPresenter extends BasePresenter<StuStaticsFragContract.Model, StuStaticsFragContract.View> {
    @Override
    protected StuStaticsFragContract.Model createModule() {
        return new StuStaticFragModel();
    }

    //班级整体情况列表数据
    public void GetStudentPreviewCourseDetailList(long atlasId, long planId, int page, int pageSize) {
        if (isViewAttached()) {
            // Values are sent as decimal strings. For example, atlasId 12, planId 0, page 1 and
            // pageSize 20 give CoursePreviewId=12, PageIndex=1, PageSize=20 and no ClassId entry.
            Map<String, String> map = new HashMap<>();
            map.put("CoursePreviewId", "" + atlasId);          //关联图集id
            // A planId of 0 leaves ClassId out of the request entirely instead of sending 0.
            if (planId != 0)
                map.put("ClassId", "" + planId);
            map.put("PageIndex", "" + page);
            map.put("PageSize", "" + pageSize);
            getModule().GetStudentPreviewCourseDetailList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    PreTaskStuStaticBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PreTaskStuStaticBean>()).create().fromJson(result, PreTaskStuStaticBean.class);
                    getView().showAdapterData(bean.getData());
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    // Only errorMsg is forwarded, because this view's Error takes no code
                    // argument.
                    getView().Error(errorMsg);
                }
            });
        }
    }

    //班级整体情况列表数据搜索
    public void GetStudentPreviewCourseDetailList(long atlasId, long planId, int page, int pageSize, String key) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // The key is concatenated into text, so a null key is sent as the word null, and an
            // empty key gives an empty KeyWord entry.
            map.put("KeyWord", "" + key);
            map.put("CoursePreviewId", "" + atlasId);          //关联图集id
            if (planId != 0)
                map.put("ClassId", "" + planId);
            map.put("PageIndex", "" + page);
            map.put("PageSize", "" + pageSize);

            // Results land in the same showAdapterData callback as the overload without a keyword.
            getModule().GetStudentPreviewCourseDetailList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    PreTaskStuStaticBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PreTaskStuStaticBean>()).create().fromJson(result, PreTaskStuStaticBean.class);
                    getView().showAdapterData(bean.getData());
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg);
                }
            });
        }
    }

    //前置学习任务-学生总数和提交总数
    public void GetStudentNumberAndHadCheckNumberRecord(long atlasId, long planId) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            map.put("CoursePreviewId", "" + atlasId);          //关联图集id
            if (planId != 0)
                map.put("ClassId", "" + planId);
            // No paging entries are added here; only the preview id and the optional ClassId are
            // sent.
            getModule().GetStudentNumberAndHadCheckNumberRecord(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    PreTaskStuMountBean bean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<PreTaskStuMountBean>()).create().fromJson(result, PreTaskStuMountBean.class);
                    getView().showStuMount(bean.getData());
                }

                @Override
                public void onFault(String errorMsg, int code) {
                    getView().Error(errorMsg);
                }
            });
        }
    }

    @Override
    public void start() {

    }

}
