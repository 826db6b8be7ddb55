/*
 * Fetches a class list through GetTeacherClassRelationList and submits a course-task request, each
 * only if a view is attached when called. The class-list reply is parsed with Gson into MyClsBean,
 * and its data goes to showClsList. The publish payload comes from the view itself, and the raw
 * reply string goes back through Success. Failures from either call reach the view's Error with
 * message and code.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.MyClsBean;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.BRelaseTaskContract;
import com.peltanix.zdap.zyw.model.BRelaseTaskModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class BRelaseTaskPresenter extends BasePresenter<BRelaseTaskContract.Model, BRelaseTaskContract.View>
        implements BRelaseTaskContract.Presenter {
    @Override
    protected BRelaseTaskContract.Model createModule() {
        return new BRelaseTaskModel();
    }

    public void GetTeacherClassRelationList(int type) {
        if (isViewAttached()) {
            Map<String, String> map = new HashMap<>();
            // The int type is sent as decimal text under QuerySourceType, e.g. 3 becomes "3".
            map.put("QuerySourceType", type + "");
            getModule().GetTeacherClassRelationList(map, new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    // The whole response is mapped to MyClsBean itself, whose getData() then
                    // supplies the list for the view.
                    MyClsBean result1 = new GsonBuilder()
                            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<MyClsBean>>()).create()
                            .fromJson(result, MyClsBean.class);
                    getView().showClsList(result1.getData());
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    @Override
    public void PublishCourseTask() {
        if (isViewAttached()) {
            // The view must be able to build the publish payload at call time, since it is read
            // from getView().getPublishCourseTask() rather than passed in.
            getModule().PublishCourseTask(getView().getPublishCourseTask(), new OnSuccessAndFaultListener() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    getView().Success(result);
                }

                @Override
                public void onFault(String errorMsg, int errorCode) {
                    getView().Error(errorMsg, errorCode);
                }
            });
        }
    }


    @Override
    public void start() {

    }
}
