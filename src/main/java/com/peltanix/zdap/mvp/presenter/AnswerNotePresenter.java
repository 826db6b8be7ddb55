/*
 * Loads training-task answer records and routes them to one of three view methods by mode: 0 for
 * the fixed list, 1 for a pull-down refresh, 2 for loading more. The parameter map comes from the
 * caller, not from the view. For modes 0 to 2, both success and failure end in the view method for
 * that mode. This lets the view's list or loading state finish either way. A failure simply
 * delivers an empty list.
 */
package com.peltanix.zdap.mvp.presenter;

import com.google.gson.GsonBuilder;
import com.peltanix.zdap.adapter.NullStringToEmptyAdapterFactory;
import com.peltanix.zdap.app.BasePresenter;
import com.peltanix.zdap.entity.RecordListBean;
import com.peltanix.zdap.mvp.contract.AnswerNoteContract;
import com.peltanix.zdap.mvp.model.AnswerNoteModel;
import com.peltanix.zdap.netutils.OnSuccessAndFaultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 回答笔记【培训任务】
 */

public class AnswerNotePresenter extends BasePresenter<AnswerNoteContract.Model, AnswerNoteContract.View> {

    @Override
    protected AnswerNoteContract.Model createModule() {
        return new AnswerNoteModel();
    }

    /**
     * @param modes 获取数据的模式 <br/>0 列表固有数据 <br/>1 下拉刷新<br/>2 加载更多数据
     */
    public void getRecordList(final int modes, Map<String, String> param) {
        getModule().getRecordList(param, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // A null bean or a null data list is passed on as an empty list to the view method
                // for the mode, so a refresh or load-more with no data still finishes in the view.
                RecordListBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<RecordListBean>())
                        .create().fromJson(result, RecordListBean.class);
                List<RecordListBean.DataBean> list = bean == null ? null : bean.getData();
                if (list == null) {
                    list = new ArrayList<RecordListBean.DataBean>();
                }
                // Any mode other than 0, 1 or 2 matches no case, so the view is not called at all.
                switch (modes) {
                    case 0:
                        getView().showList(list);
                        break;
                    case 1:
                        getView().showRefresh(list);
                        break;
                    case 2:
                        getView().showMore(list);
                        break;
                }
            }

            @Override
            public void onFault(String errorMsg, int errorType) {
                // No error text reaches the view, so a failed request looks like an empty page.
                // For example, a failed load-more with mode 2 calls showMore with an empty list.
                switch (modes) {
                    case 0:
                        getView().showList(new ArrayList<RecordListBean.DataBean>());
                        break;
                    case 1:
                        getView().showRefresh(new ArrayList<RecordListBean.DataBean>());
                        break;
                    case 2:
                        getView().showMore(new ArrayList<RecordListBean.DataBean>());
                        break;
                }
            }
        });
    }

    @Override
    public void start() {

    }
}
