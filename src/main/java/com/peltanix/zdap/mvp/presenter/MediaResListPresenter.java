/*
 * A list presenter whose constructor type decides how the model is built and how creatList turns a
 * JSON array into list rows. For type 1, or any value other than 2, each array element becomes a
 * MediaResListBean.DataBean. For type 2, the first element's FileList and TopicList arrays are
 * merged into one list, with files first. The other methods turn ids into a string map and send it
 * through the model. One of them records a first play and discards the outcome. The other asks for
 * a topic's operate status and reports it to the view's skip method together with a success flag.
 */
package com.peltanix.zdap.mvp.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BaseListPresenter;
import com.peltanix.zdap.entity.BaseListBeanInt;
import com.peltanix.zdap.entity.GetQuestionStatuBean;
import com.peltanix.zdap.entity.InClsResBean;
import com.peltanix.zdap.entity.MediaResListBean;
import com.peltanix.zdap.mvp.contract.MediaResListContract;
import com.peltanix.zdap.mvp.model.MediaResListModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MediaResListPresenter extends BaseListPresenter<MediaResListContract.Model, MediaResListContract.View> {
    /**
     * createModule passes this value to MediaResListModel, and creatList branches on it, so it
     * fixes both the request side and the parsing side.
     */
    private int type; //1资料列表 2文件和题目列表
    /**
     * Keeps a direct reference to the same instance that createModule returns to the base class.
     */
    private MediaResListModel mediaResListModel;

    public MediaResListPresenter(int type) {
        this.type = type;

    }

    @Override
    protected MediaResListContract.Model createModule() {
        mediaResListModel = new MediaResListModel(type);
        return mediaResListModel;
    }

    @Override
    public List<? extends BaseListBeanInt> creatList(JSONArray data) {
        // For example, with type 1 a three-element array yields three DataBean rows in the same
        // order.
        if (type == 1) {//资料列表
            return data.toJavaList(MediaResListBean.DataBean.class);

        } else if (type == 2) {//先放文件 再放题目
            // Only element 0 is read; it must hold both FileList and TopicList, and any later
            // elements are ignored.
            JSONObject jsonObject = data.getJSONObject(0);
            List<InClsResBean.DataBean.FileListBean> dataBean = jsonObject.getJSONArray("FileList").toJavaList(InClsResBean.DataBean.FileListBean.class);
            List<InClsResBean.DataBean.TopicListBean> topicListBeanList = jsonObject.getJSONArray("TopicList").toJavaList(InClsResBean.DataBean.TopicListBean.class);
            // Files are added before topics, so 2 files and 3 topics give files at positions 0–1
            // and topics at positions 2–4.
            List<BaseListBeanInt> baseListBeans = new ArrayList<>();
            baseListBeans.addAll(dataBean);
            baseListBeans.addAll(topicListBeanList);
            return baseListBeans;

        } else { //缺省状态默认是资料列表
            // Any type other than 1 or 2, for example 0, is parsed exactly like the material list.
            return data.toJavaList(MediaResListBean.DataBean.class);
        }


    }


    public void delItem(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
    }

    /*
     * 首次播放资源记录
     *
     * */
    public void getFirstRecord(long tid, long preparId, long preViewId) {
        // Each long id is turned into its decimal string by concatenation; for example, a preparId
        // of 12 becomes "12" under CoursePrepareId.
        Map<String, String> map = new HashMap<>();
        map.put("CoursePrepareId", preparId + "");
        map.put("CoursePreviewId", preViewId + "");
        map.put("CourseId", tid + "");
        // Both callbacks are empty, so neither the reply nor a failure reaches the view.
        getModule().StudentFirstCheckCoursePreview(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {

            }

            @Override
            public void onFault(String errorMsg, int what) {

            }
        });
    }

    /**
     * questionType is not sent with the request; it is only carried into both callbacks and handed
     * to skip unchanged.
     */
    public void GetCourseTestTopicOperateStatus(long teachCourseId, long questionId, int questionType) {
        Map<String, String> map = new HashMap<>();
        map.put("TeachCourseId", teachCourseId + "");
        map.put("TopicId", questionId + "");
        getModule().GetCourseTestTopicOperateStatus(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                GetQuestionStatuBean questionStatuBean = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory()).create().fromJson(result, GetQuestionStatuBean.class);
                // On success, the view receives true along with the parsed status bean.
                getView().skip(true, questionStatuBean, questionType);
            }

            @Override
            public void onFault(String errorMsg, int what) {
                // On failure, the view receives false with a null bean, so skip must not read the
                // bean when the flag is false.
                getView().skip(false, null, questionType);

            }
        });
    }


}
