/*
 * Fetches the files of a course and the exam info of a section through the model, then hands each
 * JSON reply, parsed into an entity, to the attached view. Both request methods stop early when no
 * view is attached and send a one-entry string map holding the id. Each passes an anonymous
 * listener to the model. On success the listener parses with a Gson built with
 * NullStringToEmptyAdapterFactory; on failure it forwards the message and method code to the
 * view's Error.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.CourseAllFileInfListBean;
import com.peltanix.zdap.entity.SecitonExamBeanOut;
import com.peltanix.zdap.mvp.contract.CourseResContract;
import com.peltanix.zdap.mvp.model.CourseResourceModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.Holder.NodeQuestionChildHolder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

//课程资源
public class CourseResourcePresenter extends BasePresenter<CourseResContract.Model, CourseResContract.View> {

    @Override
    protected CourseResContract.Model createModule() {
        return new CourseResourceModel();
    }

    //根据课程标识获取课程下所有文件信息
    public void GetCourseInfoByCourseId(final long courseId) {
        // The attachment check runs once, before the request; the callbacks below call getView()
        // again without repeating it.
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The id goes out as its decimal string, so 42 is sent as "42".
        params.put("courseId", courseId + "");
        getModule().GetCourseInfoByCourseId(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                CourseAllFileInfListBean courseAllFileInfListBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<CourseAllFileInfListBean>())
                        .create().fromJson(result, CourseAllFileInfListBean.class);

                // The parsed bean goes to Success. On failure, Error receives the server message
                // and the method code instead.
                getView().Success(courseAllFileInfListBean);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                getView().Error(errorMsg, method);
            }
        });
    }

    public void GetSectionExamInfo(long sectionId, NodeQuestionChildHolder mediaChildHolder) {
        if (!isViewAttached()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sectionId", sectionId + "");
        getModule().GetSectionExamInfo(params, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                SecitonExamBeanOut sectionExamInfo = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<SecitonExamBeanOut>())
                        .create().fromJson(result, SecitonExamBeanOut.class);

                // The holder passed into this method is handed back unchanged with the parsed exam
                // info, so the view gets the same holder that started the request.
                getView().skip(sectionExamInfo, mediaChildHolder);
            }

            @Override
            public void onFault(String errorMsg, int method) {
                getView().Error(errorMsg, method);
            }
        });
    }

    @Override
    public void start() {

    }
}
