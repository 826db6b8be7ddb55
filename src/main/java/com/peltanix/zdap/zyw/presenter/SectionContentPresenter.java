/*
 * Loads a course section's content in two forms: a textbook content list for a section id, and the
 * prepared textbook detail for a course and section pair. Each method sends its ids as a string
 * map through the model. It then parses the reply with Gson into a BaseResponse that wraps a list,
 * and passes Data to its own view method. Failures produce no view call in either method.
 */
package com.peltanix.zdap.zyw.presenter;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.BaseResponse;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;
import com.peltanix.zdap.zyw.contract.SectionContentContract;
import com.peltanix.zdap.zyw.entity.SecTextBeanOut;
import com.peltanix.zdap.zyw.entity.SectionCont;
import com.peltanix.zdap.zyw.model.SectionContentModel;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SectionContentPresenter extends BasePresenter<SectionContentContract.Model, SectionContentContract.View> {

    @Override
    protected SectionContentContract.Model createModule() {
        return new SectionContentModel();
    }

    @Override
    public void start() {

    }

    /**
     * Sends the section id under the key sid, and the parsed SectionCont list goes to showContent.
     */
    public void getSectionTextBookList(long sid) {

        Map<String, String> map = new HashMap<>();
        map.put("sid", "" + sid);
        getModule().GetectionTextBookList(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<SectionCont>>>() {
                }.getType();
                // The TypeToken keeps the List element type, which a plain class literal would
                // lose to erasure, so each element is built as a SectionCont.
                BaseResponse<List<SectionCont>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<SectionCont>>()).create().fromJson(json, type);
                getView().showContent(d.getData());
            }

            // A failed request is dropped, with no dialog, toast or view call following it.
            @Override
            public void onFault(String errorMsg, int code) {

            }
        });
    }
    /**
     * Both ids are sent as strings; for example, cid 3 and sid 8 send CourseId "3" and SectionId
     * "8". The parsed SecTextBeanOut list goes to showJies.
     */
    public void getSectionPrepareText(long cid, long sid) {
        Map<String, String> map = new HashMap<>();
        map.put("CourseId", "" + cid);
        map.put("SectionId", "" + sid);
        getModule().GetPrepareSectionTextBookDetail(map, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String json) throws JSONException {
                /**
                 * 解析json转成bean
                 */
                Type type = new TypeToken<BaseResponse<List<SecTextBeanOut>>>() {
                }.getType();
                BaseResponse<List<SecTextBeanOut>> d = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<List<SecTextBeanOut>>()).create().fromJson(json, type);
                getView().showJies(d.getData());

            }

            @Override
            public void onFault(String errorMsg, int code) {

            }
        });

    }

}
